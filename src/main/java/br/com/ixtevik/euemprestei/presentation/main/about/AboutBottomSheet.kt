/*
 * Shows the current session in a navigation drawer inside a bottom sheet, and sends each menu
 * choice to login, sign-out, an app list, or closing the sheet. An injected SessionPresenter
 * drives it. onViewCreated attaches the sheet and asks for the session state, and the presenter
 * answers through setSessionActive, showAuthState, showOtherApps and showError. Four getters build
 * MobApp descriptions from resources. onDestroyView detaches the presenter so its callbacks no
 * longer reach a view whose layout is gone.
 */
package br.com.ixtevik.euemprestei.presentation.main.about

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import br.com.ixtevik.euemprestei.R
import br.com.ixtevik.euemprestei.core.base.BaseBottomSheetDialogFragment
import br.com.ixtevik.euemprestei.core.extensions.toast
import br.com.ixtevik.euemprestei.document.UserDocument
import br.com.ixtevik.euemprestei.presentation.auth.AuthActivity
import br.com.ixtevik.euemprestei.presentation.profile.ProfileActivity
import kotlinx.android.synthetic.main.fragment_bottomsheet_main.*
import app.model.MobApp
import lib.apps.about.ui.list.AppListLauncher
import javax.inject.Inject

/**
 * Implements SessionView so the presenter can push session state, app lists and errors back into
 * this sheet.
 */
class AboutBottomSheet : BaseBottomSheetDialogFragment(), SessionView {

    /**
     * Must be injected before onViewCreated, which attaches this sheet to it and asks it to check
     * the logged-in user.
     */
    @Inject
    lateinit var presenter: SessionPresenter

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment; the sign-up link uses it to delay opening the auth screen.
     */
    private val handler = Handler()

    /**
     * Every field except the creator is a resource id or literal; getString is called here, so the
     * fragment must be attached to a context when this runs.
     */
    override fun getMobillsApp(): MobApp {
            val mobillsCreator = getString(R.string.mobills_creator)

            return MobApp(
                name = R.string.mobills_about,
                description = R.string.mobills_meta_description,
                about = R.string.mobills_description,
                url = "https://play.google.com/store/apps/details?id=com.example.finance&hl=pt_BR",
                creator = mobillsCreator,
                icon = R.mipmap.ic_mobills,
                banner = R.drawable.banner_mobills,
                headerColor = R.color.white,
                headerTextColor = R.color.colorMobillsAbout,
                rate = 4.6,
                appSize = 16,
                useLightStatusBar = true
            )
        }

    /**
     * Same shape as the getter above, with its own resources, rating and size; the creator comes
     * from the same string resource.
     */
    override fun getWeeksApp(): MobApp {
            val weeksCreator = getString(R.string.mobills_creator)

            return MobApp(
                name = R.string.weeks_about,
                description = R.string.weeks_meta_description,
                about = R.string.weeks_description,
                url = "https://play.google.com/store/apps/details?id=com.example.weeks&hl=pt_BR",
                creator = weeksCreator,
                icon = R.mipmap.ic_weeks,
                banner = R.drawable.banner_weeks,
                headerColor = R.color.colorWeeksAbout,
                headerTextColor = R.color.white,
                rate = 4.8,
                appSize = 3,
                useLightStatusBar = true
            )
        }

    /**
     * Same shape again, with its own resources; rate 4.5 and appSize 3 are passed through
     * unchanged.
     */
    override fun getMyBillsApp(): MobApp {
            val myBillsCreator = getString(R.string.mobills_creator)

            return MobApp(
                name = R.string.my_bills_about,
                description = R.string.my_bills_meta_description,
                about = R.string.my_bills_description,
                url = "https://play.google.com/store/apps/details?id=com.example.bills&hl=pt_BR",
                creator = myBillsCreator,
                icon = R.mipmap.ic_mybills,
                banner = R.drawable.banner_mybills,
                headerColor = R.color.colorMyBillsAbout,
                headerTextColor = R.color.white,
                rate = 4.5,
                appSize = 3,
                useLightStatusBar = true
            )
        }

    /**
     * Same shape again, with its own resources and a banner resource whose name differs from the
     * app's other resource names.
     */
    override fun getMobcredApp(): MobApp {
            val mobcredCreator = getString(R.string.mobills_creator)

            return MobApp(
                name = R.string.mobcred_about,
                description = R.string.mobcred_meta_description,
                about = R.string.mobcred_description,
                url = "https://play.google.com/store/apps/details?id=com.example.credit&hl=pt_BR",
                creator = mobcredCreator,
                icon = R.mipmap.ic_mobcred,
                banner = R.drawable.banner_emprestimo,
                headerColor = R.color.colorMobcredAbout,
                headerTextColor = R.color.white,
                rate = 4.1,
                appSize = 4,
                useLightStatusBar = true
            )
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.fragment_bottomsheet_main,
            container,
            false
        )
    }

    override fun onDestroyView() {
        // Detaches before the superclass tears the view down, so a late presenter callback does
        // not touch the synthetic view references of a destroyed layout.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // Light navigation bar for the sheet on API 26+
        if (dialog != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dialog?.window?.apply {

                // Needs the window to hold a view with id container, because casting a null lookup
                // to View throws; clearing fitsSystemWindows lets the sheet draw under the
                // navigation bar.
                val decorView = this.decorView
                (findViewById<View>(R.id.container) as View).fitsSystemWindows = false
                // OR keeps the flags already set and only adds the light navigation bar flag,
                // which draws dark navigation icons.
                decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.apply {
            // Attaching must come before checkUserLogged so that the presenter's answer has a view
            // to reach.
            attachView(this@AboutBottomSheet)
            checkUserLogged()
        }

        // Returning true marks the item as handled; any other id returns false.
        navigationView.setNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.menu_login -> {
                    // Passing false keeps the host activity alive under the auth screen, which
                    // opens on tab 1.
                    navigateToLogin(false)
                    true
                }

                R.id.menu_logout -> {
                    presenter.signOut()
                    true
                }

                R.id.menu_about -> {
                    // The loaded list arrives later through showOtherApps.
                    presenter.loadOtherApps()
                    true
                }

                R.id.menu_home -> {
                    dismiss()
                    true
                }

                else -> false
            }
        }
    }

    /**
     * Exactly one of login and logout stays visible: active true hides login and shows logout, and
     * false does the reverse.
     */
    override fun setSessionActive(active: Boolean) {
        navigationView.menu.apply {
            findItem(R.id.menu_login).isVisible = !active
            findItem(R.id.menu_logout).isVisible = active
        }
    }

    /**
     * There are three cases. A signed-in user fills the header. A null user opens the auth screen
     * and finishes the host, even when anonymous is true. An anonymous user with a document gets a
     * placeholder name and an email line with a clickable sign-up link.
     */
    override fun showAuthState(anonymous: Boolean, user: UserDocument?) {
        if (!anonymous && user != null) {
            tvCurrentName.apply {
                text = user.name
                // The header opens the signed-in user's profile.
                setOnClickListener {
                    startActivity(Intent(context, ProfileActivity::class.java).putExtra("ARG_PROFILE", user.profile?.id))
                }
            }

            tvCurrentEmail.apply {
                text = user.email
            }

        } else if (user == null) {
            context?.let { context ->
                val intent = Intent(context, AuthActivity::class.java)
                // The following cast assumes the fragment's context is an Activity.
                context.startActivity(intent, null)
                (context as Activity).finish()
            }
        } else {
            val signUp = getString(R.string.fragmentMainNavigation_label_signup)
            val anonymousName = getText(R.string.fragmentMainNavigation_label_name_anonymous)
            val anonymousEmail = getString(R.string.fragmentMainNavigation_label_email_anonymous, signUp)

            // The sign-up label is formatted into the email text, and indexOf finds where it
            // starts; for example, an 8-character label at index 20 gives both spans the range 20
            // to 28. The format string must contain the label for this index to be valid.
            val signUpPosition = anonymousEmail.indexOf(signUp)

            val signUpClickableSpan = object : ClickableSpan() {
                override fun onClick(clickSpan: View) {
                    // Clearing pending callbacks first means repeated taps within the delay open
                    // the auth screen only once, 500 ms after the last tap.
                    handler.removeCallbacksAndMessages(null)

                    handler.postDelayed({
                        context?.let { context ->

                            val intent = Intent(context, AuthActivity::class.java).apply {
                                // Tab 0 here, whereas navigateToLogin selects tab 1.
                                putExtra("ARG_TAB_SELECTED", 0)
                            }

                            context.startActivity(intent, null)
                        }
                    }, 500)
                }
            }

            val accentColor = ContextCompat.getColor(requireContext(), R.color.colorAccent)

            // The color span and the click span cover the same range; INCLUSIVE_INCLUSIVE lets
            // that range grow if text is inserted at either end.
            val spannableSignUp = SpannableString(anonymousEmail).apply {
                ForegroundColorSpan(accentColor).also {
                    setSpan(
                        it,
                        signUpPosition,
                        signUpPosition + signUp.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                setSpan(
                    signUpClickableSpan,
                    signUpPosition,
                    signUpPosition + signUp.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }

            tvCurrentName.apply {
                text = anonymousName
            }

            tvCurrentEmail.apply {
                text = spannableSignUp
                // Without LinkMovementMethod, taps on the text would not reach the ClickableSpan.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    override fun showOtherApps(apps: List<MobApp>) {
        // The sheet is dismissed only while it is attached and not already being removed; the app
        // list activity is started either way.
        if (isAdded && !isRemoving) {
            dismiss()
        }

        startActivity(
            AppListLauncher.AppListBuilder().apply {
                setTitle(R.string.mobills_apps)
                setDescription(R.string.mobills_description_about)
                setApps(apps)
            }.build(context = requireContext())
        )
    }

    /**
     * There is nothing to refresh in this sheet; the override only meets the SessionView contract.
     */
    override fun refresh() = Unit

    override fun showError(exception: Exception) {
        // Falls back to a default message when the exception carries none.
        val errorMessage = exception.message ?: getString(R.string.alertDialog_message_default)
        toast(errorMessage)
    }

    override fun navigateToLogin(finishActivity: Boolean) {
        // Does nothing when the fragment has no context; when finishActivity is true it also
        // finishes the host, which the cast assumes is an Activity.
        context?.let { context ->

            val intent = Intent(context, AuthActivity::class.java).apply {
                putExtra("ARG_TAB_SELECTED", 1)
            }

            context.startActivity(intent, null)
            if (finishActivity) {
                (context as Activity).finish()
            }
        }
    }
}
