/*
 * Shows the user's friends with a search box and reports the chosen ones to the attached context
 * through Listener. onCreateDialog wires the list, the search box and the add button, observes
 * viewModel.friends and starts a load. Each Success replaces the full list in friends and
 * reapplies the current search. onResume then takes over the positive button, so confirmSelection
 * alone decides whether the dialog closes.
 */
package br.com.ixtevik.euemprestei.friends.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.ixtevik.euemprestei.R
import br.com.ixtevik.euemprestei.core.Result
import br.com.ixtevik.euemprestei.core.extensions.setVisible
import br.com.ixtevik.euemprestei.core.extensions.toast
import br.com.ixtevik.euemprestei.document.Friend
import br.com.ixtevik.euemprestei.friend.add.AddFriendDialog
import br.com.ixtevik.euemprestei.friends.adapter.FriendsAdapter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Lists the user's friends with a search box, lets the user pick one (or several) and hands the
 * pick to the host; "New friend" opens AddFriendDialog, and the friend it adds joins the list.
 */
class FriendsDialogFragment : DialogFragment() {

    @Inject
    lateinit var viewModel: FriendsViewModel

    /**
     * Null when the attached context does not implement Listener; in that case the pick is dropped
     * but the dialog still closes.
     */
    private var listener: Listener? = null
    private lateinit var viewDialog: View
    private lateinit var alertDialog: AlertDialog
    /**
     * Built with an empty list and a lambda that ignores both of its arguments; confirmSelection
     * reads isSelected from the friends instead.
     */
    private val friendsAdapter = FriendsAdapter(emptyList()) { _, _ -> }

    /**
     * The full list of the last load; the adapter's own list shrinks while a search is typed.
     */
    private var friends: List<Friend> = emptyList()

    interface Listener {
        fun onFriendSelected(vararg friends: Friend)
    }

    override fun onAttach(context: Context) {
        // Injection precedes super.onAttach, so viewModel is set before any later lifecycle
        // callback uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        listener = context as? Listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        viewDialog = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_friends, null)

        // Mode 0 picks a single friend; any other mode toggles several.
        friendsAdapter.setMultiSelect((arguments?.getInt(ARG_SELECTION_MODE) ?: 0) != 0)
        viewDialog.findViewById<RecyclerView>(R.id.rvFriends)!!.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = friendsAdapter
        }

        val editSearch = viewDialog.findViewById<EditText>(R.id.editSearch)!!
        editSearch.addTextChangedListener(object : TextWatcher {
            // Filtering runs asynchronously and narrows only what the adapter shows, while the
            // friends field keeps the whole list.
            override fun afterTextChanged(s: Editable?) = friendsAdapter.filter.filter(s)

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        viewDialog.findViewById<View>(R.id.btnAddFriend)!!.setOnClickListener {
            AddFriendDialog().show(childFragmentManager, AddFriendDialog::class.java.simpleName)
        }

        // Observed with this fragment as lifecycle owner; every result, success or failure, first
        // hides the progress bar.
        viewModel.friends.observe(this, Observer { result ->
            showLoading(false)
            when (result) {
                is Result.Success -> {
                    // A null value becomes an empty list, so neither the adapter nor
                    // confirmSelection ever sees null.
                    friends = result.value.orEmpty()
                    friendsAdapter.updateFriends(friends)
                    // A search typed before this list arrived applies to it too.
                    friendsAdapter.filter.filter(editSearch.text)
                }
                is Result.Failure -> toast(result.exception.message ?: getString(R.string.friendsDialog_error_unknow))
            }
        })
        showLoading(true)
        viewModel.loadFriends()

        // Both buttons get null listeners here, and the positive one is replaced in onResume.
        alertDialog = AlertDialog.Builder(requireContext(), R.style.AppTheme_AlertDialogTheme)
            .setView(viewDialog)
            .setPositiveButton(R.string.friendsDialog_btn_positive_select, null)
            .setNegativeButton(R.string.alertDialog_btn_cancel, null)
            .create()
        return alertDialog
    }

    override fun onResume() {
        // By onResume the DialogFragment has already shown the dialog in onStart, so getButton
        // returns the real button.
        super.onResume()
        // Set on the Button itself, so an empty pick keeps the dialog open.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { confirmSelection() }
    }

    private fun confirmSelection() {
        // Reads every friend from the last load, including any the current search hides, not just
        // the rows on screen.
        val selected = friends.filter { it.isSelected }
        if (selected.isEmpty()) {
            toast(getString(R.string.friendsDialog_message_choose_a_friend))
        } else {
            listener?.onFriendSelected(*selected.toTypedArray())
            dismiss()
        }
    }

    private fun showLoading(loading: Boolean) {
        viewDialog.findViewById<View>(R.id.progressBar)!!.setVisible(loading)
    }

    companion object {
        private const val ARG_SELECTION_MODE = "ARG_SELECTION_MODE"

        /**
         * The mode is stored in arguments, which the fragment keeps when the system re-creates it,
         * and onCreateDialog reads it back.
         */
        fun newInstance(selectionMode: Int) = FriendsDialogFragment().apply {
            arguments = Bundle().apply { putInt(ARG_SELECTION_MODE, selectionMode) }
        }
    }
}
