/*
 * Checks the loan list filter on two hand-built loans, reusing the friends test's polling filter
 * helper.
 */
package br.com.ixtevik.euemprestei.loan;

import static br.com.ixtevik.euemprestei.friends.adapter.FriendsAdapterTest.filter;
import static org.junit.Assert.assertEquals;

import br.com.ixtevik.euemprestei.document.Emitter;
import br.com.ixtevik.euemprestei.document.Loan;
import br.com.ixtevik.euemprestei.document.ReceiverDocument;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** The search rule beyond a description match (MainScreenTest): the other party's name also matches. */
@RunWith(RobolectricTestRunner.class)
public class LoanListAdapterTest {

    /**
     * The adapter starts empty; updateLoans supplies the list the filter searches.
     */
    private final LoanListAdapter adapter = new LoanListAdapter(Collections.<Loan>emptyList(),
            (view, position) -> Unit.INSTANCE);

    private static Loan loan(String description, String emitter, String receiver) {
        Loan loan = new Loan();
        loan.setDescription(description);
        loan.setEmitter(new Emitter(emitter, null, null));
        // Each loan has one receiver under key r; the emitter and receiver references are left
        // null and the filter is given names only.
        loan.setReceivers(Collections.singletonMap("r", new ReceiverDocument(receiver, null, null)));
        return loan;
    }

    @Test
    public void searchMatchesTheReceiverOrTheEmitterName() throws Exception {
        adapter.updateLoans(Arrays.asList(loan("Pizza", "Me", "Ana"), loan("Rent", "Bob", "Me")));
        // ana matches only the first loan's receiver, case ignored; BOB matches only the second
        // loan's emitter. Me is on both sides, so neither query could use it to tell the loans
        // apart.
        filter(adapter.getFilter(), "ana");
        assertEquals(1, adapter.getItemCount());
        assertEquals("Pizza", adapter.getLoans().get(0).getDescription());
        filter(adapter.getFilter(), "BOB");
        assertEquals(1, adapter.getItemCount());
        assertEquals("Rent", adapter.getLoans().get(0).getDescription());
    }
}
