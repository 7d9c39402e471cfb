/*
 * Builds FriendsViewModel on the real friends interactor, Firestore and a preferences session,
 * with trampoline schedulers so loading runs on the test thread. Every Result the LiveData emits
 * is recorded in order.
 */
package br.com.ixtevik.euemprestei.friends.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import br.com.ixtevik.euemprestei.auth.presenter.GetFriendsInteractor;
import br.com.ixtevik.euemprestei.core.DomainException;
import br.com.ixtevik.euemprestei.core.Result;
import br.com.ixtevik.euemprestei.data.firestore.FirestoreFriendRepository;
import br.com.ixtevik.euemprestei.data.firestore.SharedPreferencesUserStore;
import br.com.ixtevik.euemprestei.document.Friend;
import br.com.ixtevik.euemprestei.document.UserDocument;
import com.google.firebase.firestore.FirebaseFirestore;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FriendsViewModelTest {

    @Test
    public void listsTheLoggedUsersFriendsByNameAndFollowsNewOnes() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferencesUserStore session = new SharedPreferencesUserStore(context.getSharedPreferences("session", 0));
        FriendsViewModel viewModel = new FriendsViewModel(new GetFriendsInteractor(session, new FirestoreFriendRepository()),
                Schedulers.trampoline(), Schedulers.trampoline());
        List<Result<List<Friend>>> states = new ArrayList<>();
        // observeForever needs no lifecycle owner, so every value the LiveData posts is appended
        // to states.
        viewModel.getFriends().observeForever(states::add);

        viewModel.loadFriends();
        // The session starts empty, so the first emission is a Failure carrying the shared
        // not-logged-in instance.
        assertSame(DomainException.UserNotLoggedInException.INSTANCE, ((Result.Failure<?>) states.get(0)).getException());

        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        session.setUser(new UserDocument(firestore.document("profiles/p1")));
        firestore.document("profiles/p1/friends/b").set(new Friend("Bruno", null, null, "11999990000", null));
        // This friend belongs to another profile, p2, and must not be listed.
        firestore.document("profiles/p2/friends/c").set(new Friend("Carla", null, null, null, null));
        // Loading keeps listening after its first result, so the friend written afterwards appears
        // in a later emission.
        viewModel.loadFriends();
        firestore.document("profiles/p1/friends/a").set(new Friend("Ana", "ana@example.com", null, null, null));
        shadowOf(Looper.getMainLooper()).idle();

        // Only the last emission is checked: it holds p1's two friends sorted by name, so the
        // friend written last comes first.
        List<Friend> friends = ((Result.Success<List<Friend>>) states.get(states.size() - 1)).getValue();
        assertEquals(2, friends.size());
        assertEquals("Ana", friends.get(0).getName());
        assertEquals("Bruno", friends.get(1).getName());
    }
}
