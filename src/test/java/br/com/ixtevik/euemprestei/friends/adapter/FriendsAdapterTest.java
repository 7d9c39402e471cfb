/*
 * Exercises FriendsAdapter's search filter and tap selection without an activity. Rows are created
 * and bound by hand inside a bare FrameLayout, and filtering is awaited by polling the main
 * looper. The loan list adapter's test reuses the same filter helper.
 */
package br.com.ixtevik.euemprestei.friends.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Filter;
import android.widget.FrameLayout;

import br.com.ixtevik.euemprestei.document.Friend;
import java.util.Arrays;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FriendsAdapterTest {

    /** The search matches name, email or phone, ignoring case; an empty search lists everyone again. */
    @Test
    public void searchMatchesNameEmailOrPhone() throws InterruptedException {
        Friend ana = new Friend("Ana", "ana@example.com", null, null, null);
        Friend bruno = new Friend("Bruno", "b@example.com", null, "11999990000", null);
        FriendsAdapter adapter = new FriendsAdapter(Arrays.asList(ana, bruno), (view, position) -> Unit.INSTANCE);

        // ANA matches a name despite case; b@ex is part of only one email; 1199 matches inside the
        // one phone number.
        filter(adapter.getFilter(), "ANA");
        assertEquals(Arrays.asList(ana), adapter.getFriends());
        filter(adapter.getFilter(), "b@ex");
        assertEquals(Arrays.asList(bruno), adapter.getFriends());
        filter(adapter.getFilter(), "1199");
        assertEquals(Arrays.asList(bruno), adapter.getFriends());
        filter(adapter.getFilter(), "");
        assertEquals(Arrays.asList(ana, bruno), adapter.getFriends());
    }

    /** A tap selects only that friend, also when a search has moved the rows since the last tap. */
    @Test
    public void aTapAfterASearchLeavesOnlyThatFriendSelected() throws InterruptedException {
        Friend ana = new Friend("Ana", null, null, null, null);
        Friend bruno = new Friend("Bruno", null, null, null, null);
        FriendsAdapter adapter = new FriendsAdapter(Arrays.asList(ana, bruno), (view, position) -> Unit.INSTANCE);
        // The first tap selects the first friend; after the search the only row, position 0, is
        // the second friend, so the second tap must also clear the first.
        tap(adapter, 0);
        filter(adapter.getFilter(), "bru");
        tap(adapter, 0);
        assertFalse(ana.isSelected());
        assertTrue(bruno.isSelected());
    }

    private static void tap(FriendsAdapter adapter, int position) {
        // A throwaway row is created and bound at the given position each time, so the click goes
        // to whichever friend the current list holds there.
        FriendsAdapter.FriendHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, position);
        row.itemView.performClick();
    }

    /** Filtering runs on the Filter's worker thread and publishes on the main looper. */
    public static void filter(Filter filter, String text) throws InterruptedException {
        boolean[] done = {false};
        filter.filter(text, count -> done[0] = true);
        // Polls up to 2000 times at 5 ms, about 10 seconds, idling the main looper each pass so
        // the published results are delivered; on timeout it returns without throwing and the
        // caller sees the list unchanged.
        for (int i = 0; i < 2000 && !done[0]; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
