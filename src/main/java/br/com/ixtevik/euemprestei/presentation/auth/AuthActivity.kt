/*
 * Hosts the sign-up and sign-in screens as two tabs of a ViewPager under the toolbar set up by the
 * base activity. onCreate builds the pager and tab bar, then jumps to sign-in if the launching
 * intent asks for it. Tab titles are set bold when selected and medium otherwise, by reaching into
 * the TabLayout's child views. The tab order fixed in setupViewPager is what showSignInPage,
 * onBackPressed and ARG_TAB_SELECTED rely on.
 */
package br.com.ixtevik.euemprestei.presentation.auth

import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager
import br.com.ixtevik.euemprestei.R
import br.com.ixtevik.euemprestei.ViewIds
import br.com.ixtevik.euemprestei.core.base.BaseToolbarActivity
import br.com.ixtevik.euemprestei.core.pager.TabPagerAdapter
import br.com.ixtevik.euemprestei.presentation.auth.signin.SignInFragment
import br.com.ixtevik.euemprestei.presentation.auth.signup.SignUpFragment
import com.google.android.material.tabs.TabLayout

class AuthActivity : BaseToolbarActivity() {

    override fun getLayoutId(): Int = R.layout.activity_auth

    companion object {
        /**
         * Intent extra key: a value of 1 opens the sign-in tab, while any other value or a missing
         * extra keeps sign-up.
         */
        const val ARG_TAB_SELECTED = "ARG_TAB_SELECTED"
    }

    private fun setupViewPager() {
        val adapter = TabPagerAdapter(supportFragmentManager)
        // Insertion order sets the positions: sign-up is 0 and sign-in is 1.
        adapter.items.add(Pair(SignUpFragment(), getString(R.string.fragmentSignup_title)))
        adapter.items.add(Pair(SignInFragment(), getString(R.string.fragmentSignin_title)))
        findViewById<ViewPager>(ViewIds.viewPager)!!.adapter = adapter
        findViewById<TabLayout>(ViewIds.tabLayout)!!.setupWithViewPager(findViewById(ViewIds.viewPager))
        // Posted so the tab views exist before the selected tab is bolded.
        findViewById<TabLayout>(ViewIds.tabLayout)!!.post {
            styleSelectedTab(findViewById<ViewPager>(ViewIds.viewPager)!!.currentItem)
        }
        findViewById<TabLayout>(ViewIds.tabLayout)!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            // Resets every tab title to medium, not only the one being left; onTabSelected then
            // bolds the new tab.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val mediumFontFamily = ResourcesCompat.getFont(this@AuthActivity, R.font.work_sans_medium)
                // The TabLayout's first child holds the tab views; each tab's title is its second child
                val tabStrip: ViewGroup = findViewById<TabLayout>(ViewIds.tabLayout)!!.getChildAt(0) as ViewGroup
                for (i in 0 until tabStrip.childCount) {
                    val tabView = tabStrip.getChildAt(i) as LinearLayout
                    val tabTextView = tabView.getChildAt(1) as TextView
                    tabTextView.typeface = mediumFontFamily
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to index 0.
                styleSelectedTab(tab?.position ?: 0)
            }
        })
    }

    /**
     * Relies on the same child layout as onTabUnselected, so index must be a real tab position (0
     * or 1 here), or the cast of getChildAt's result fails.
     */
    private fun styleSelectedTab(index: Int) {
        val boldFontFamily = ResourcesCompat.getFont(this, R.font.work_sans_bold)
        val tabStrip: ViewGroup = findViewById<TabLayout>(ViewIds.tabLayout)!!.getChildAt(0) as ViewGroup
        val tabView = tabStrip.getChildAt(index) as LinearLayout
        val tabTextView = tabView.getChildAt(1) as TextView
        tabTextView.typeface = boldFontFamily
    }

    fun showSignInPage() {
        // Already on sign-in, so skip the animated scroll.
        if (findViewById<ViewPager>(ViewIds.viewPager)!!.currentItem == 1) return
        findViewById<ViewPager>(ViewIds.viewPager)!!.setCurrentItem(1, true)
    }

    /**
     * Back on the sign-in tab returns to sign-up; only from sign-up does the activity close.
     */
    override fun onBackPressed() {
        if (findViewById<ViewPager>(ViewIds.viewPager)!!.currentItem == 1) {
            findViewById<ViewPager>(ViewIds.viewPager)!!.setCurrentItem(0, true)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewPager()
        // Must follow setupViewPager, since switching pages needs the adapter in place.
        if (intent.getIntExtra(ARG_TAB_SELECTED, 0) == 1) {
            showSignInPage()
        }
    }
}
