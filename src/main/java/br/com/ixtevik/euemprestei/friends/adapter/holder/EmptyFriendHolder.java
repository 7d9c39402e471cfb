/*
 * Holder for the placeholder row of an empty friend list. bind ignores both the friend and the
 * listener, so the row keeps its layout as given and gets no click listener.
 */
package br.com.ixtevik.euemprestei.friends.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.ixtevik.euemprestei.document.Friend;
import br.com.ixtevik.euemprestei.friends.adapter.FriendsAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyFriendHolder extends FriendsAdapter.FriendHolder {
    public EmptyFriendHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bind(@Nullable Friend friend, @NonNull Function2<? super View, ? super Integer, Unit> clickListener) {
    }
}
