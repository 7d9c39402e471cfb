package br.com.ixtevik.euemprestei.presentation.profile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.ixtevik.euemprestei.data.firestore2.ProfileLookupRepository;
import br.com.ixtevik.euemprestei.document.ProfileDocument;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileViewModel extends ViewModel {
    private final ProfileLookupRepository repository;
    private LiveData<ProfileDocument> profileLiveData;

    public final LiveData<ProfileDocument> getProfile() {
        return this.profileLiveData;
    }

    public ProfileViewModel(ProfileLookupRepository repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        // Starts as an empty MutableLiveData with no value, so observers get no onChanged call
        // until a value is set.
        this.profileLiveData = (LiveData) (new MutableLiveData());
    }
}
