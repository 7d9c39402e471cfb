/*
 * Narrows the adapter's friend list to the friends whose name, email or phone contains the typed
 * text, ignoring case and surrounding spaces. performFiltering builds a new list from
 * friendsOriginal, and publishResults copies that list into adapter.friends and asks the adapter
 * to redraw.
 */
package br.com.ixtevik.euemprestei.friends.adapter.filter

import android.widget.Filter
import br.com.ixtevik.euemprestei.document.Friend
import br.com.ixtevik.euemprestei.friends.adapter.FriendsAdapter

class FriendFilter(
    private val adapter: FriendsAdapter,
    private val friendsOriginal: List<Friend>
) : Filter() {
    override fun performFiltering(constraint: CharSequence?): FilterResults {
        // Each pass fills its own list, so a new pass never changes the one being published.
        val filteredList: ArrayList<Friend> = ArrayList()
        // A null or empty query restores every friend.
        if (constraint.isNullOrEmpty()) {
            filteredList.addAll(friendsOriginal)
        } else {
            // For example, " Ana " becomes "ana", which matches the name "Mariana".
            val filterPattern = constraint.toString().toLowerCase().trim()
            for (friend in friendsOriginal) {
                // The else-if chain adds each friend at most once, even when several fields match.
                if (friend.name.toString().toLowerCase().trim().contains(filterPattern)) {

                    filteredList.add(friend)
                } else if (friend.email.toString().toLowerCase().trim()
                        .contains(filterPattern)
                ) {
                    filteredList.add(friend)
                } else if (friend.phone.toString().toLowerCase().trim()
                        .contains(filterPattern)
                ) {
                    filteredList.add(friend)
                }
            }
        }

        return FilterResults().apply {
            values = filteredList
            count = filteredList.size
        }
    }

    override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults) {
        adapter.friends.clear()
        // The cast relies on values always being the ArrayList built in performFiltering.
        adapter.friends.addAll(filterResults.values as ArrayList<Friend>)
        adapter.notifyDataSetChanged()
    }

}
