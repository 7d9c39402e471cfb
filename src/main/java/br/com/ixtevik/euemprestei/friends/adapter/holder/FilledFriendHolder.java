/*
 * Fills a friend row. It marks the item view selected from the friend's flag, shows name, phone
 * and email, and hides the phone and email views when their text is null or empty. Row clicks go
 * to the supplied listener with the holder's adapter position. A null friend is tolerated and
 * clears the texts.
 */
package br.com.ixtevik.euemprestei.friends.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import br.com.ixtevik.euemprestei.ViewIds;
import br.com.ixtevik.euemprestei.core.extensions.ViewUtilsKt;
import br.com.ixtevik.euemprestei.document.Friend;
import br.com.ixtevik.euemprestei.friends.adapter.FriendsAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FilledFriendHolder extends FriendsAdapter.FriendHolder {

    public FilledFriendHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bind(@Nullable Friend friend, @NonNull final Function2<? super View, ? super Integer, Unit> clickListener) {
        // A null friend counts as unselected, so a reused view never keeps an old selected state.
        itemView.setSelected(friend != null ? friend.isSelected() : false);
        AppCompatTextView tvName = itemView.findViewById(ViewIds.tvName);
        tvName.setText(friend != null ? friend.getName() : null);

        AppCompatTextView tvPhone = itemView.findViewById(ViewIds.tvPhone);
        tvPhone.setText(friend != null ? friend.getPhone() : null);
        CharSequence phone = friend != null ? friend.getPhone() : null;
        boolean phoneEmpty;
        // Null and zero-length phones both hide the view. A phone of one space stays visible,
        // because only the length is checked.
        if (phone != null && phone.length() != 0) {
            phoneEmpty = false;
        } else {
            phoneEmpty = true;
        }

        ViewUtilsKt.setVisible(tvPhone, !phoneEmpty);

        AppCompatTextView tvEmail = itemView.findViewById(ViewIds.tvEmail);
        tvEmail.setText(friend != null ? friend.getEmail() : null);
        CharSequence email = friend != null ? friend.getEmail() : null;
        boolean emailEmpty;
        if (email != null && email.length() != 0) {
            emailEmpty = false;
        } else {
            emailEmpty = true;
        }

        ViewUtilsKt.setVisible(tvEmail, !emailEmpty);
        // The listener is set again on each bind, so a recycled view calls the handler of the row
        // it now shows.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Function2 listener = clickListener;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // The position is read at click time, not at bind time, so it follows later moves.
                // It can be RecyclerView.NO_POSITION (-1) while the row is being removed.
                listener.invoke(it, FilledFriendHolder.this.getAdapterPosition());
            }
        });
    }
}
