/*
 * States emitted while adding a friend: Loading carries whether work is running, Added follows a
 * successful submit, and Error carries the failure. Each nested state passes null to the marker
 * constructor, which only delegates to the private one.
 */
package br.com.ixtevik.euemprestei.friend.add;

import br.com.ixtevik.euemprestei.document.Friend;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class FriendState {
   private FriendState() {
   }

   // $FF: synthetic method
   public FriendState(DefaultConstructorMarker $constructor_marker) {
      this();
   }

   public static final class Loading extends FriendState {
      private final boolean loading;

      /**
       * true when a submit starts, false once it succeeds or fails.
       */
      public Loading(boolean loading) {
         super((DefaultConstructorMarker)null);
         this.loading = loading;
      }

      public final boolean isLoading() {
         return this.loading;
      }
   }

   public static final class Added extends FriendState {
      public Added(@NotNull Friend friend) {
         super((DefaultConstructorMarker)null);
         // Throws if friend is null.
         Intrinsics.checkParameterIsNotNull(friend, "friend");
      }
   }

   public static final class Error extends FriendState {
      @NotNull
      private final Throwable throwable;

      @NotNull
      public final Throwable getThrowable() {
         return this.throwable;
      }

      public Error(@NotNull Throwable throwable) {
         super((DefaultConstructorMarker)null);
         // Throws if throwable is null, so getThrowable never returns null.
         Intrinsics.checkParameterIsNotNull(throwable, "throwable");
         this.throwable = throwable;
      }
   }
}
