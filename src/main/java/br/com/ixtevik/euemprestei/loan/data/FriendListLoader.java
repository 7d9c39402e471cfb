/*
 * Supplies the friend list as an Observable that may emit several lists. FriendsViewModel
 * subscribes to it and turns each emission into a Result.
 */
package br.com.ixtevik.euemprestei.loan.data;

import br.com.ixtevik.euemprestei.core.DomainException;
import br.com.ixtevik.euemprestei.document.Friend;

import io.reactivex.Observable;

import java.util.List;

public interface FriendListLoader {

    /**
     * Can throw UserNotLoggedInException at call time, before any Observable exists.
     */
    Observable<List<Friend>> getFriends() throws DomainException.UserNotLoggedInException;
}
