/*
 * Turns adding a friend into a stream of FriendState values. addFriend posts Loading(true),
 * registers this object as the submitter's listener and submits; the outcome arrives through
 * onSuccess or onError. Each outcome posts Loading(false) and then Added or Error, so observers
 * see loading stop before the result. state is the read-only view of mutableState.
 */
package br.com.ixtevik.euemprestei.friend.add;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.ixtevik.euemprestei.document.Friend;
import br.com.ixtevik.euemprestei.loan.data.FriendSubmitter;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AddFriendViewModel extends ViewModel implements FriendSubmitter.Listener {
   @NotNull
   private final MutableLiveData<FriendState> mutableState;
   @NotNull
   private final LiveData<FriendState> state;
   private final FriendSubmitter interactor;

   @NotNull
   public final LiveData<FriendState> getState() {
      return this.state;
   }

   @Override
   public void onError(@NotNull Exception exception) {
      Intrinsics.checkParameterIsNotNull(exception, "exception");
      // setValue delivers synchronously, so an active observer sees both values in order, while an
      // inactive one later receives only the last. It must run on the main thread, so callbacks
      // must arrive there.
      this.mutableState.setValue(new FriendState.Loading(false));
      this.mutableState.setValue(new FriendState.Error(exception));
   }

   @Override
   public void onSuccess(@NotNull Friend friend) {
      Intrinsics.checkParameterIsNotNull(friend, "friend");
      this.mutableState.setValue(new FriendState.Loading(false));
      this.mutableState.setValue(new FriendState.Added(friend));
   }

   public final void addFriend(@NotNull Friend friend) {
      Intrinsics.checkParameterIsNotNull(friend, "friend");
      this.mutableState.setValue(new FriendState.Loading(true));

      try {
         // The listener is registered before submitting so that a result delivered during submit
         // is not lost.
         this.interactor.setListener(this);
         this.interactor.submit(friend);
      } catch (Exception e) {
         this.mutableState.setValue(new FriendState.Loading(false));
         this.mutableState.setValue(new FriendState.Error(e));
      }

   }

   public AddFriendViewModel(@NotNull FriendSubmitter addFriendInteractor) {
      Intrinsics.checkParameterIsNotNull(addFriendInteractor, "addFriendInteractor");
      this.interactor = addFriendInteractor;
      this.mutableState = new MutableLiveData<>();
      this.state = this.mutableState;
   }
}
