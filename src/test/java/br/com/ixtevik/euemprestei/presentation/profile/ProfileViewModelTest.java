package br.com.ixtevik.euemprestei.presentation.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import br.com.ixtevik.euemprestei.data.firestore.ProfileRepository;
import br.com.ixtevik.euemprestei.document.ProfileDocument;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileViewModelTest {

    @Test
    public void loadShowsTheStoredProfile() {
        ProfileRepository repository = new ProfileRepository();
        ProfileDocument stored = new ProfileDocument();
        stored.setName("Ana");
        stored.setPhone("+5511999990000");
        repository.add(stored, null);
        shadowOf(Looper.getMainLooper()).idle();

        ProfileViewModel viewModel = new ProfileViewModel(repository);
        viewModel.load(stored.getId());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ana", viewModel.getProfile().getValue().getName());
        assertEquals("+5511999990000", viewModel.getProfile().getValue().getPhone());
    }
}
