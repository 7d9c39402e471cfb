/*
 * Submits a Friend in two stages. Bad input is rejected by exceptions thrown from submit itself,
 * and the outcome of an accepted submission reaches the registered Listener.
 */
package br.com.ixtevik.euemprestei.loan.data;

import br.com.ixtevik.euemprestei.core.DomainException;
import br.com.ixtevik.euemprestei.document.Friend;

/**
 * Contract for submitting a friend, with the outcome delivered to a single registered listener.
 */
public interface FriendSubmitter {

    /**
     * Set it before calling submit, because results go only to the registered listener.
     */
    void setListener(Listener listener);

    /**
     * Callers must handle the three declared DomainException types as well as the listener
     * callbacks.
     */
    void submit(Friend friend) throws DomainException.InvalidEmailException, DomainException.EmptyNameException, DomainException.ShortPhoneException;

    interface Listener {

        void onSuccess(Friend friend);

        void onError(Exception error);
    }
}
