/*
 * Robolectric tests of the menu sheet that MainActivity opens from its navigation icon. Each test
 * first sets up a session, either a signed-up account or an anonymous sign-up run through the
 * sign-up presenter. openSheet() then builds Main, opens the sheet and keeps its root view for the
 * text() and menu() helpers. Follow-on screens are checked by taking the intent each tap started
 * and building the target activity from it. That runs the chain from Main through the sheet to the
 * profile, about list, app detail or auth screen.
 */
package br.com.ixtevik.euemprestei.presentation.main.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ixtevik.euemprestei.MainApp;
import br.com.ixtevik.euemprestei.R;
import br.com.ixtevik.euemprestei.TestAccounts;
import br.com.ixtevik.euemprestei.data.firestore.UserSessionState;
import br.com.ixtevik.euemprestei.di.AppModule;
import br.com.ixtevik.euemprestei.di.PreferencesFactory;
import br.com.ixtevik.euemprestei.presentation.auth.AuthActivity;
import br.com.ixtevik.euemprestei.presentation.auth.signup.SignUpFragment;
import br.com.ixtevik.euemprestei.presentation.main.MainActivity;
import br.com.ixtevik.euemprestei.presentation.profile.ProfileActivity;
import br.com.ixtevik.euemprestei.presentation.splash.SplashActivity;

import com.selnomex.about.ui.activity.MobAboutActivity;
import com.selnomex.about.ui.activity.MobAppDetailActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.provider.FirebaseInitProvider;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** The menu sheet as Main opens it, through MainApp's component and the stubs. */
@RunWith(RobolectricTestRunner.class)
public class AboutBottomSheetTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    /**
     * Root view of the sheet found by openSheet; it stays null if no AboutBottomSheet was added,
     * and the helpers then fail.
     */
    private View sheet;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts Main and taps its navigation icon. */
    private void openSheet() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // android.R.id.home is the id the navigation icon reports, so selecting it acts as the
        // icon's tap; idle() lets the sheet's fragment transaction commit before it is looked up.
        main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AboutBottomSheet) {
                sheet = f.requireView();
            }
        }
    }

    private String text(int id) {
        return ((TextView) sheet.findViewById(id)).getText().toString();
    }

    private Menu menu() {
        return ((NavigationView) sheet.findViewById(R.id.navigationView)).getMenu();
    }

    /**
     * Each call consumes one started intent, so calls must follow the order of the taps that
     * started them.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void namedUserSeesNameAndEmailAndOpensTheProfile() {
        // The phone number given at sign-up is later read back unchanged on the profile screen.
        TestAccounts.signUpAna("+5511999990000");
        openSheet();
        assertEquals("Ana", text(R.id.tvCurrentName));
        assertEquals("ana@example.com", text(R.id.tvCurrentEmail));
        assertTrue(menu().findItem(R.id.menu_logout).isVisible());
        assertFalse(menu().findItem(R.id.menu_login).isVisible());

        sheet.findViewById(R.id.tvCurrentName).performClick();
        // Builds ProfileActivity from the intent the name tap started, so the profile reads the
        // same session the sheet showed.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, next(main)).setup().get();
        idle();
        assertEquals("Ana", ((TextView) profile.findViewById(R.id.tvName)).getText().toString());
        assertEquals("ana@example.com", ((TextView) profile.findViewById(R.id.tvEmail)).getText().toString());
        assertEquals("+5511999990000", ((TextView) profile.findViewById(R.id.tvPhone)).getText().toString());
    }

    @Test
    public void anonymousUserGetsASignUpLinkAndTheLoginItemOpensSignIn() {
        SignUpFragment signUp = new SignUpFragment();
        ((MainApp) app).androidInjector().inject(signUp);
        signUp.presenter.signUpAnonymously();
        idle();
        openSheet();
        assertEquals("Anonymous user", text(R.id.tvCurrentName));
        assertEquals("No account yet. Sign up", text(R.id.tvCurrentEmail));
        // An anonymous account is a session too: it gets the logout item.
        assertTrue(menu().findItem(R.id.menu_logout).isVisible());
        assertFalse(menu().findItem(R.id.menu_login).isVisible());

        TextView email = sheet.findViewById(R.id.tvCurrentEmail);
        Spanned spanned = (Spanned) email.getText();
        // Taps the first clickable span in the email line, the sign-up link, then advances 500 ms
        // so work it posts with a delay runs before the intent is read.
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(email);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent signUpTab = next(main);
        assertEquals(AuthActivity.class.getName(), signUpTab.getComponent().getClassName());
        // Tab 0 is sign-up, and the default −1 makes a missing extra fail the check.
        assertEquals(0, signUpTab.getIntExtra("ARG_TAB_SELECTED", -1));
        assertFalse(main.isFinishing());

        // The login item shows only for a session without a user; its tap opens the sign-in tab.
        menu().performIdentifierAction(R.id.menu_login, 0);
        idle();
        // Tab 1 is sign-in; unlike logout, this path leaves Main running.
        assertEquals(1, next(main).getIntExtra("ARG_TAB_SELECTED", -1));
        assertFalse(main.isFinishing());
    }

    @Test
    public void aboutItemListsTheFourAppsAndATapShowsOneThatOpensItsLink() {
        TestAccounts.signUpAna("+5511999990000");
        openSheet();
        menu().performIdentifierAction(R.id.menu_about, 0);
        idle();
        MobAboutActivity about = Robolectric.buildActivity(MobAboutActivity.class, next(main)).setup().get();
        assertEquals("Other apps", ((TextView) about.findViewById(R.id.textTitle)).getText().toString());
        RecyclerView recycler = about.findViewById(R.id.recyclerView);
        // The list is measured and laid out by hand on a 480 × 4000 area, tall enough for view
        // holders of the first two cards to exist.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 4000);
        assertEquals(4, recycler.getAdapter().getItemCount());
        View second = recycler.findViewHolderForAdapterPosition(1).itemView;
        // Each card's header keeps its own app's colour.
        assertNotEquals(headerColor(recycler.findViewHolderForAdapterPosition(0).itemView), headerColor(second));
        // The details button, in the header's text colour, sits on the header so that it reads.
        assertNotNull(((View) second.findViewById(R.id.viewHeaderBackground).getParent()).findViewById(R.id.buttonAppAction));
        second.findViewById(R.id.cardApp).performClick();

        MobAppDetailActivity detail = Robolectric.buildActivity(MobAppDetailActivity.class, next(about)).setup().get();
        assertEquals("Weeks", ((TextView) detail.findViewById(R.id.textAppName)).getText().toString());
        // The detail button starts an ACTION_VIEW intent for the app's store page.
        detail.findViewById(R.id.button).performClick();
        Intent link = next(detail);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.weeks&hl=pt_BR", link.getDataString());

        // With activity checking on, starting an intent that no activity resolves throws, and the
        // detail screen answers with the toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        detail.findViewById(R.id.button).performClick();
        assertEquals("Could not open the link.", ShadowToast.getTextOfLatestToast());
    }

    private static int headerColor(View card) {
        // Reads the solid colour of the header layer inside the card's layered header background.
        LayerDrawable layers = (LayerDrawable) card.findViewById(R.id.viewHeaderBackground).getBackground();
        return ((GradientDrawable) layers.findDrawableByLayerId(R.id.headerBackgroundLayer)).getColor().getDefaultColor();
    }

    @Test
    public void logoutOpensSignInAndTheNextStartGoesToAuth() {
        // Logout opens the sign-in tab (1) and finishes Main; the session is then read again
        // through the preferences factory to check it was cleared.
        TestAccounts.signUpAna("+5511999990000");
        openSheet();
        menu().performIdentifierAction(R.id.menu_logout, 0);
        idle();
        Intent signIn = next(main);
        assertEquals(AuthActivity.class.getName(), signIn.getComponent().getClassName());
        assertEquals(1, signIn.getIntExtra("ARG_TAB_SELECTED", -1));
        assertTrue(main.isFinishing());
        UserSessionState session = PreferencesFactory.proxyProvidePreferences(new AppModule(), app);
        assertFalse(session.isLoggedIn());
        assertNull(session.getUser());

        // The content provider initialises Firebase as on a real launch. Then 100 ms of looper
        // time lets the splash screen route, and with no session it goes to Auth.
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(AuthActivity.class.getName(), next(splash).getComponent().getClassName());
    }
}
