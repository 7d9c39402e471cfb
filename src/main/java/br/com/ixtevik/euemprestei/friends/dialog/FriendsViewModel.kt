/*
 * Loads the friend list on one scheduler and delivers it on another. Each emission or error is
 * published as a Result through the friends LiveData. Subscriptions are collected in a
 * CompositeDisposable, and onCleared empties it.
 */
package br.com.ixtevik.euemprestei.friends.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.ixtevik.euemprestei.core.DomainException
import br.com.ixtevik.euemprestei.core.Result
import br.com.ixtevik.euemprestei.document.Friend
import br.com.ixtevik.euemprestei.loan.data.FriendListLoader
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

/**
 * The logged user's friends as LiveData of Result. The list follows the friends query, so a
 * friend added while the dialog is open arrives as a new Success.
 */
class FriendsViewModel(
    private val getFriendsInteractor: FriendListLoader,
    private val subscribeOnScheduler: Scheduler,
    private val observeOnScheduler: Scheduler
) : ViewModel() {

    private val disposables = CompositeDisposable()
    private val mutableFriends = MutableLiveData<Result<List<Friend>>>()
    val friends: LiveData<Result<List<Friend>>> = mutableFriends

    /**
     * Each call adds another subscription, and earlier ones stay active until onCleared.
     */
    fun loadFriends() {
        try {
            // The callbacks assign value, which LiveData allows only on the main thread, so
            // observeOnScheduler must run there. An error ends the stream, and the throwable is
            // wrapped in a new Exception.
            disposables.add(getFriendsInteractor.getFriends()
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribe(
                    { mutableFriends.value = Result.Success(it) },
                    { mutableFriends.value = Result.Failure(Exception(it)) }
                ))
        } catch (e: DomainException.UserNotLoggedInException) {
            // Thrown at call time, before any Observable exists.
            mutableFriends.value = Result.Failure(e)
        }
    }

    override fun onCleared() {
        // clear disposes every subscription, so no callback writes friends after the ViewModel is
        // cleared, and the container stays usable.
        disposables.clear()
        super.onCleared()
    }
}
