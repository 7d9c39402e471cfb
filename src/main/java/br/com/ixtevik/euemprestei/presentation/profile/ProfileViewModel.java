/*
 * Holds the profile that ProfileActivity shows. load asks the repository for a document reference
 * by id, fetches that document, and publishes a successful result into the LiveData that
 * getProfile returns.
 */
package br.com.ixtevik.euemprestei.presentation.profile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.ixtevik.euemprestei.core.ResultKt;
import br.com.ixtevik.euemprestei.data.firestore.ProfileLookupRepository;
import br.com.ixtevik.euemprestei.document.ProfileDocument;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileViewModel extends ViewModel {
    private final ProfileLookupRepository repository;
    /**
     * The constructor always assigns a MutableLiveData, which is why load can cast it to set
     * values; callers only see it as read-only LiveData.
     */
    private LiveData<ProfileDocument> profileLiveData;

    public final LiveData<ProfileDocument> getProfile() {
        return this.profileLiveData;
    }

    /**
     * Reads the profile with this id through the repository; a failed read leaves the value unset.
     */
    public final void load(String profileId) {
        // LiveData.setValue, used below, must be called on the main thread, so fetchDocument must
        // run this callback there.
        repository.fetchDocument(repository.getDocumentById(profileId), result -> {
            ProfileDocument profile = ResultKt.getOrNull(result);
            if (profile != null) {
                ((MutableLiveData<ProfileDocument>) profileLiveData).setValue(profile);
            }
            // Unit.INSTANCE is the return value the Kotlin function type requires.
            return Unit.INSTANCE;
        });
    }

    public ProfileViewModel(ProfileLookupRepository repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.profileLiveData = new MutableLiveData<>();
    }
}
