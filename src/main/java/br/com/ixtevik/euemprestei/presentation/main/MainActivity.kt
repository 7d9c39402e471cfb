/*
 * Hosts the loan summary screen, where three list fragments share one container. The six summary
 * labels, the bottom-app-bar filter popup and the add-loan result all switch between those
 * fragments through replaceFragment, which goes back to an existing back-stack entry for a tag
 * instead of adding a second one. A back-stack listener re-bolds the summary pair of whichever
 * fragment is on screen. The injected presenter is attached in onCreate and asked to load in
 * onStart and again after a loan is added. It answers through showLoanBalance, showError and
 * showCanShowAllLoans. Search text is debounced on a handler and passed to fragments that
 * implement TextListener, and the FAB is hidden while search or the filter popup is open.
 */
package br.com.ixtevik.euemprestei.presentation.main

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import br.com.ixtevik.euemprestei.R
import br.com.ixtevik.euemprestei.core.BackPressedListener
import br.com.ixtevik.euemprestei.core.RateAppDialog
import br.com.ixtevik.euemprestei.core.TextListener
import br.com.ixtevik.euemprestei.core.base.BaseFragment
import br.com.ixtevik.euemprestei.core.base.BottomAppBarActivity
import br.com.ixtevik.euemprestei.core.extensions.hideKeyboard
import br.com.ixtevik.euemprestei.core.extensions.toast
import br.com.ixtevik.euemprestei.loan.model.LoanAmounts
import br.com.ixtevik.euemprestei.loan.ui.LoanListFragment
import br.com.ixtevik.euemprestei.loans.LoansFragment
import br.com.ixtevik.euemprestei.presentation.loan.add.AddLoanActivity
import br.com.ixtevik.euemprestei.presentation.main.about.AboutBottomSheet
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.android.synthetic.main.activity_main.*
import java.text.NumberFormat
import javax.inject.Inject

class MainActivity : BottomAppBarActivity(), MainView, View.OnClickListener {

    @Inject
    lateinit var presenter: MainPresenter

    private val layoutId: Int = R.layout.activity_main

    private lateinit var mainNavigationFragment: AboutBottomSheet
    private lateinit var fragmentReceiver: LoansFragment
    private lateinit var fragmentEmitter: LoansFragment
    private lateinit var fragmentBalance: LoanListFragment
    /**
     * Built once in onCreate and only shown by the appbar_filter action, so onCreate must assign
     * it before that menu item can be selected.
     */
    private lateinit var popupMenuFilter: PopupMenu
    /**
     * Assigned in onCreate only if the popup menu has a menu_show_completed item, before onStart
     * first calls the presenter, whose answer arrives through showCanShowAllLoans.
     */
    private lateinit var menuItemShowAll: MenuItem

    /**
     * Only the search listeners post to this handler, so clearing all of its callbacks drops
     * nothing but a pending filter.
     */
    private val handler = Handler()

    /**
     * Only fragments that implement TextListener receive the text, and a null query is passed on
     * unchanged; the others are skipped silently.
     */
    private fun filterFragments(data: String?) {
        listOf(fragmentBalance, fragmentEmitter, fragmentReceiver)
            .filterIsInstance<TextListener>()
            .forEach {
                it.onTextEntered(data)
            }
    }

    private fun applyTypeface(textStyle: Typeface?, vararg textViews: TextView) {
        textViews.forEach {
            it.typeface = textStyle
        }
    }

    /**
     * Resets all six labels to regular and then bolds one pair. For example, 1 bolds the
     * tvLoanFromYou pair, and any value other than 0, 1 or 2 leaves every label regular.
     */
    private fun updateSummaryStyle(tabSelected: Int) {

        fun getBoldFont() = ResourcesCompat.getFont(this, R.font.work_sans_bold)
        fun getRegularFont() = ResourcesCompat.getFont(this, R.font.work_sans_regular)

        applyTypeface(getRegularFont(),
                tvBallanceTotal, tvBallanceTotalValue,
                tvLoanToYou, tvLoanToYouValue,
                tvLoanFromYou, tvLoanFromYouValue)

        when (tabSelected) {
            0 -> applyTypeface(getBoldFont(), tvBallanceTotal, tvBallanceTotalValue)
            1 -> applyTypeface(getBoldFont(), tvLoanFromYou, tvLoanFromYouValue)
            2 -> applyTypeface(getBoldFont(), tvLoanToYou, tvLoanToYouValue)
        }
    }

    private fun setupFragments() {

        mainNavigationFragment = AboutBottomSheet()
        // After recreation the fragment manager has restored the three lists, so they are taken
        // back by tag rather than new ones added on top.
        val restored = supportFragmentManager.findFragmentByTag(FRAGMENT_LOAN_BALANCE) as LoanListFragment?
        fragmentBalance = restored ?: LoanListFragment()

        with(LoansFragment.factory) {
            fragmentReceiver = supportFragmentManager.findFragmentByTag(FRAGMENT_RECEIVER) as LoansFragment?
                    ?: newReceiverInstance(this@MainActivity)
            fragmentEmitter = supportFragmentManager.findFragmentByTag(FRAGMENT_EMITTER) as LoansFragment?
                    ?: newEmitterInstance(this@MainActivity)
        }

        // Only the balance fragment's lookup decides whether the three fragments are added, so a
        // recreated activity does not add copies on top of the restored ones.
        if (restored == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragmentContent, fragmentBalance, FRAGMENT_LOAN_BALANCE)
                    .add(R.id.fragmentContent, fragmentEmitter, FRAGMENT_EMITTER)
                    .add(R.id.fragmentContent, fragmentReceiver, FRAGMENT_RECEIVER)
                    .commit()
        }

        // Runs after every push or pop, including back presses, so the bolded summary pair follows
        // the fragment on screen rather than the last label tapped.
        supportFragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                when (getCurrentFragment()) {
                    fragmentBalance -> updateSummaryStyle(0)
                    fragmentReceiver -> updateSummaryStyle(1)
                    fragmentEmitter -> updateSummaryStyle(2)
                }
            }
        })
    }

    private fun replaceFragment(
            fragment: BaseFragment,
            fragmentTag: String
    ) {
        // A fragment that is already added is on screen, so tapping its own label does nothing.
        if (!fragment.isAdded) {
            // With flags 0, this pops down to the newest entry named fragmentTag and keeps that
            // entry. If it is found, that tab is shown again without pushing a duplicate entry.
            if (supportFragmentManager.popBackStackImmediate(fragmentTag, 0))
                return

            supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                            android.R.animator.fade_in,
                            android.R.animator.fade_out)
                    .replace(R.id.fragmentContent, fragment, fragmentTag)
                    .addToBackStack(fragmentTag)
                    .commit()
        }
    }

    companion object {
        const val FRAGMENT_LOAN_BALANCE = "FRAGMENT_LOAN_BALANCE"
        const val FRAGMENT_RECEIVER = "FRAGMENT_RECEIVER"
        const val FRAGMENT_EMITTER = "FRAGMENT_EMITTER"
    }

    override fun showLoanBalance(loanBalance: LoanAmounts) {

        // The formatter follows the device's default locale. In a US locale, for example, a
        // balance of 1500.5 is shown as "$1,500.50".
        val currencyInstance = NumberFormat.getCurrencyInstance()

        tvBallanceTotalValue.text = currencyInstance.format(loanBalance.balance)
        tvLoanToYouValue.text = currencyInstance.format(loanBalance.lent)
        tvLoanFromYouValue.text = currencyInstance.format(loanBalance.borrowed)
    }

    override fun showError(exception: Exception) {
        // Falls back to a string resource when the exception has no message, so the toast is never
        // empty.
        toast(exception.message ?: getString(R.string.firebaseAuthService_error_unknown))
    }

    override fun refresh() {
        hideKeyboard()
    }

    override fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
    ) {

        super.onActivityResult(requestCode, resultCode, data)

        // 1000 is the request code that the FAB passes to startActivityForResult, so only a result
        // from AddLoanActivity reaches this branch.
        if (requestCode == 1000
                && resultCode == Activity.RESULT_OK) {

            // A null intent gives a null index and changes no tab, while an intent without the
            // extra reads as 0 and opens the emitter list.
            val newLoanIndex = data?.getIntExtra("ARG_LOAN_TYPE", 0)

            when (newLoanIndex) {
                0 -> replaceFragment(fragmentEmitter, FRAGMENT_EMITTER)
                1 -> replaceFragment(fragmentReceiver, FRAGMENT_RECEIVER)
            }

            RateAppDialog.from(this).apply {
                withAppName(getString(R.string.app_name))
                withPackageName(packageName)
                showIfNeeded()
            }

            // The same call made in onStart, so the summary totals are reloaded after a new loan
            // is saved.
            presenter.onStart()
        }
    }

    override fun onBackPressed() {
        // The first tab was pushed onto the back stack in onCreate, so with one entry left, back
        // closes the activity instead of popping to an empty container.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            finish()
        } else {
            val fragmentOnScreen = getCurrentFragment()

            // The fragment gets its own back handling first, and then the activity pops the back
            // stack.
            if (fragmentOnScreen is BackPressedListener) {
                fragmentOnScreen.onBackPressed()
            }

            super.onBackPressed()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvBallanceTotal, R.id.tvBallanceTotalValue -> {
                replaceFragment(fragmentBalance, FRAGMENT_LOAN_BALANCE)
            }
            R.id.tvLoanToYou, R.id.tvLoanToYouValue -> {
                replaceFragment(fragmentEmitter, FRAGMENT_EMITTER)
            }
            R.id.tvLoanFromYou, R.id.tvLoanFromYouValue -> {
                replaceFragment(fragmentReceiver, FRAGMENT_RECEIVER)
            }
            else -> {
                // nothing to do here!
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Attached before any fragments or listeners are set up, so the presenter has its view
        // before its first call.
        presenter.attachView(this)

        setupFragments()

        PopupMenu(this, bottomAppBar, Gravity.END).apply {
            menuInflater.inflate(R.menu.menu_bottomappbar_main_filter, menu)
            menu.findItem(R.id.menu_show_completed)?.let {
                menuItemShowAll = it
            }
            popupMenuFilter = this
            setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem): Boolean {
                    when (item.itemId) {
                        R.id.menu_filter_ballance -> replaceFragment(fragmentBalance, FRAGMENT_LOAN_BALANCE)
                        R.id.menu_filter_loan -> replaceFragment(fragmentReceiver, FRAGMENT_RECEIVER)
                        R.id.menu_filter_borrowed -> replaceFragment(fragmentEmitter, FRAGMENT_EMITTER)
                        R.id.menu_show_completed -> {
                            // Toggles the check mark and hands the new state to the presenter,
                            // which reports back through showCanShowAllLoans. The shown tab's
                            // view is then recreated, so it loads its list again with the new state.
                            item.isChecked = !item.isChecked
                            // The popup item's check state is the value sent to the presenter,
                            // while the field menuItemShowAll is what the presenter's reply
                            // updates.
                            presenter.setCanShowAllLoans(item.isChecked)
                            getCurrentFragment()?.let {
                                supportFragmentManager.beginTransaction().detach(it).attach(it).commit()
                            }
                        }
                        else -> return false
                    }

                    return true
                }
            })

            // Bring the FAB back once the filter menu closes
            setOnDismissListener {
                if (fabAction.isOrWillBeHidden) {
                    fabAction.show()
                }
            }
        }

        tvBallanceTotal.setOnClickListener(this)
        tvBallanceTotalValue.setOnClickListener(this)
        tvLoanFromYou.setOnClickListener(this)
        tvLoanFromYouValue.setOnClickListener(this)
        tvLoanToYou.setOnClickListener(this)
        tvLoanToYouValue.setOnClickListener(this)

        fabAction.setOnClickListener {

            val intent = Intent(this, AddLoanActivity::class.java)

            // The extra matches the indexes that onActivityResult reads back, 0 for the emitter
            // list and 1 for the receiver list. The balance tab sends no extra.
            when (getCurrentFragment()?.tag) {
                FRAGMENT_EMITTER -> intent.putExtra("ARG_LOAN_TYPE", 0)
                FRAGMENT_RECEIVER -> intent.putExtra("ARG_LOAN_TYPE", 1)
            }

            startActivityForResult(intent, 1000)
        }

        // Only on a first launch, because after recreation the fragment manager restores the back
        // stack and the tab that was shown.
        if (savedInstanceState == null) {
            replaceFragment(fragmentBalance, FRAGMENT_LOAN_BALANCE)
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bottomappbar_main, menu)
        val searchItem = menu.findItem(R.id.appbar_search)
        val searchView = searchItem.actionView as SearchView

        // Returning true from both callbacks lets the search view expand and collapse, and the FAB
        // is hidden for as long as search is open.
        searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                if (fabAction.isOrWillBeHidden) {
                    fabAction.show()
                }
                return true
            }

            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                if (fabAction.isOrWillBeShown) {
                    fabAction.hide()
                }
                return true
            }

        })

        // Debounce the search text before filtering the fragments
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // refresh hides the keyboard. A submit, like a text change, goes through the same
                // 400 ms delay.
                refresh()
                handler.apply {
                    // Each keystroke cancels the filter posted by the previous one. Typing "a" and
                    // then "b" within 400 ms therefore filters once, for "ab".
                    removeCallbacksAndMessages(null)
                    postDelayed({ filterFragments(query) }, 400L)
                }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                handler.apply {
                    removeCallbacksAndMessages(null)
                    postDelayed({ filterFragments(newText) }, 400L)
                }
                return true
            }
        })

        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // Detached before super.onDestroy, so the presenter stops reporting to this activity as it
        // is torn down.
        presenter.detachView()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item?.itemId) {
            R.id.appbar_filter -> {

                if (fabAction.isOrWillBeShown) {
                    // The popup is shown only after the FAB's hide animation ends, posted so it
                    // opens on the next frame. The popup's dismiss listener then brings the FAB
                    // back.
                    fabAction.hide(object : FloatingActionButton.OnVisibilityChangedListener() {
                        override fun onHidden(fab: FloatingActionButton?) {
                            super.onHidden(fab)
                            fab?.post {
                                popupMenuFilter.show()
                            }
                        }
                    })
                } else {
                    popupMenuFilter.show()
                }

                true
            }
            android.R.id.home -> {
                // The isAdded check keeps a second tap from showing the bottom sheet twice.
                if (!mainNavigationFragment.isAdded) {
                    mainNavigationFragment.show(supportFragmentManager, mainNavigationFragment.tag)
                }
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun showCanShowAllLoans(canShowAllLoans: Boolean) {
        menuItemShowAll.isChecked = canShowAllLoans
    }

    override fun getLayoutId(): Int = layoutId

}
