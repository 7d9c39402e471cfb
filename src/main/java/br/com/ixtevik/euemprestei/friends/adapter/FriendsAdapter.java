package br.com.ixtevik.euemprestei.friends.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ixtevik.euemprestei.R;
import br.com.ixtevik.euemprestei.core.extensions.ViewUtilsKt;
import br.com.ixtevik.euemprestei.document.Friend;
import br.com.ixtevik.euemprestei.friends.adapter.filter.FriendFilter;
import br.com.ixtevik.euemprestei.friends.adapter.holder.EmptyFriendHolder;
import br.com.ixtevik.euemprestei.friends.adapter.holder.FilledFriendHolder;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

/**
 * Adapter for a friend list. It shows one placeholder row when the list is empty, and either
 * single selection or toggled multi-selection depending on the multiSelect flag.
 */
public final class FriendsAdapter extends RecyclerView.Adapter<FriendsAdapter.FriendHolder> implements Filterable {

    @NonNull
    private final Function2<View, Integer, Unit> clickListener;

    private boolean multiSelect;

    @NonNull
    private List<Friend> friends;

    /**
     * The single selected friend in single-select mode, or null for none. It is kept by friend,
     * not by row, because a search or an update moves the rows.
     */
    private Friend selectedFriend;

    private Filter friendFilter;

    static {
        new Companion(null);
    }

    public FriendsAdapter(@NonNull List<Friend> friends, @NonNull Function2<? super View, ? super Integer,
            Unit> clickListener) {
        this.clickListener = (Function2<View, Integer, Unit>) clickListener;
        // The adapter keeps its own mutable copy, so updateFriends can clear and refill it without
        // touching the caller's list.
        this.friends = CollectionsKt.toMutableList(friends);
        // The filter is built over the list passed in, not over the adapter's copy.
        this.friendFilter = new FriendFilter(this, friends);
    }

    // Default-argument constructor: bit 0 of the mask means no friends list was given.
    public FriendsAdapter(List<Friend> friends, Function2<? super View, ? super Integer, Unit> clickListener,
            int defaults, DefaultConstructorMarker marker) {
        this((defaults & 1) != 0 ? CollectionsKt.<Friend>emptyList() : friends, clickListener);
    }

    private void refresh() {
        notifyDataSetChanged();
    }

    // An empty list still shows one placeholder row.
    @Override
    public int getItemCount() {
        return friends.isEmpty() ? 1 : friends.size();
    }

    @Override
    public int getItemViewType(int position) {
        int count = getItemCount();
        // View types are -1 for the empty placeholder, 1 for multi-select rows and 0 for
        // single-select rows.
        return count == 1 && friends.isEmpty() ? -1 : multiSelect ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull FriendHolder holder, int position) {
        // The type is recomputed from the current state rather than read from the holder, so a
        // setMultiSelect change applies from the next bind.
        int viewType = getItemViewType(position);
        boolean empty = viewType == -1;
        boolean multiSelect = viewType == 1;
        if (!empty) {
            if (multiSelect) bindMultiSelectHolder(holder, position);
            else bindSingleSelectHolder(holder, position);
        } else bindEmptyHolder(holder);
    }

    @Override
    public FriendHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        boolean empty = viewType == -1;
        // Only the placeholder type gets the empty layout. Types 0 and 1 share the filled row
        // layout.
        return !empty ? new FilledFriendHolder(ViewUtilsKt.inflate$default(parent, R.layout.recycler_item_friend,
                false, 2, null))
                : new EmptyFriendHolder(ViewUtilsKt.inflate$default(parent, R.layout.recycler_item_friend_empty,
                false, 2, null));
    }

    @NonNull
    public final List<Friend> getFriends() {
        // Returns the live backing list. Changes made through it are not announced to the
        // RecyclerView.
        return friends;
    }

    /**
     * Replaces the contents in place, rebuilds the filter over the new list, then redraws every
     * row.
     */
    public final void updateFriends(@NonNull List<Friend> list) {
        friends.clear();
        friends.addAll(list);
        friendFilter = new FriendFilter(this, list);
        refresh();
    }

    @Override
    public Filter getFilter() {
        return friendFilter;
    }

    public final void setMultiSelect(boolean multiSelect) {
        // The flag is only stored. Rows already on screen keep their old mode until they are
        // rebound.
        this.multiSelect = multiSelect;
    }

    private void bindEmptyHolder(@NonNull FriendHolder holder) {
        // The placeholder row gets no friend and a listener that ignores clicks.
        holder.bind(null, EmptyClickListener.INSTANCE);
    }

    // Single selection: moves the selection to the clicked row and reports the click.
    private void bindSingleSelectHolder(@NonNull FriendHolder holder, final int position) {
        holder.bind(friends.get(position), new Function2<View, Integer, Unit>() {
            @Override
            public Unit invoke(View view, Integer adapterPosition) {
                selectItem(view, adapterPosition);
                return Unit.INSTANCE;
            }

            public final void selectItem(@NonNull View view, int adapterPosition) {
                // Clear the previous selection before marking the new one, so at most one friend
                // stays selected.
                if (selectedFriend != null) {
                    selectedFriend.setSelected(false);
                }
                Friend friend = CollectionsKt.getOrNull(FriendsAdapter.this.friends, position);
                if (friend != null) {
                    friend.setSelected(true);
                }
                // Both the old and the new row are redrawn. For example, moving from row 2 to row
                // 5 rebinds rows 2 and 5.
                notifyItemChanged(friends.indexOf(selectedFriend));
                selectedFriend = friend;
                notifyItemChanged(position);
                // The listener receives the position captured at bind time.
                FriendsAdapter.this.clickListener.invoke(view, position);
            }
        });
    }

    // Multiple selection: toggles the clicked row.
    private void bindMultiSelectHolder(@NonNull FriendHolder holder, final int position) {
        holder.bind(friends.get(position), new Function2<View, Integer, Unit>() {
            @Override
            public Unit invoke(View view, Integer adapterPosition) {
                toggleSelection(view, adapterPosition);
                return Unit.INSTANCE;
            }

            public final void toggleSelection(@NonNull View view, int adapterPosition) {
                // Flips only this row. Other selections are left as they are.
                Friend friend = CollectionsKt.getOrNull(FriendsAdapter.this.getFriends(), position);
                if (friend != null) {
                    friend.setSelected(!friend.isSelected());
                }
                notifyItemChanged(position);
            }
        });
    }

    /**
     * Base holder. bind receives null for the placeholder row.
     */
    public static abstract class FriendHolder extends RecyclerView.ViewHolder {
        public FriendHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bind(@Nullable Friend friend, @NonNull Function2<? super View, ? super Integer, Unit> clickListener);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
