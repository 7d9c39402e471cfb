/*
 * Drives SplashActivity under Robolectric and checks which screen it starts next. A fresh start
 * should open the sign-in screen, a start once an account exists should open the main screen, and
 * a failed profile load should show an error dialog. Each test builds the package's launch intent,
 * optionally with an extra carrying a URI, then advances the main looper past the splash delay
 * before reading the started intents. Sign-in and document state live in the in-memory backend of
 * the current application, so each test starts with no accounts, while sign-ups and writes carry
 * over to later starts within one test. Every read or write is followed by idling the main looper
 * so that its task completes before the next step.
 */
package br.com.ixtevik.euemprestei.presentation.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import br.com.ixtevik.euemprestei.di.AppModule;
import br.com.ixtevik.euemprestei.di.PreferencesFactory;
import br.com.ixtevik.euemprestei.document.ProfileDocument;
import br.com.ixtevik.euemprestei.presentation.auth.AuthActivity;
import br.com.ixtevik.euemprestei.TestAccounts;
import br.com.ixtevik.euemprestei.presentation.main.MainActivity;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.provider.FirebaseInitProvider;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Start and route, through MainApp's component and the stubs' in-memory backend. */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {
    private Context app;

    @Before
    public void setUp() {
        // Robolectric does not create content providers by itself, so the Firebase init provider
        // is set up by hand before any Firebase call is made.
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        app = RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        // Runs every task queued on the paused main looper, so that task listeners have run before
        // the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the launcher activity, as Android would, and lets its 100 ms delay pass. */
    private SplashActivity start(String extra, String uri) {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (extra != null) {
            launch.putExtra(extra, uri);
        }
        // setup() takes the activity through create, start and resume, so its delayed routing is
        // already posted when the looper is advanced.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return splash;
    }

    private static String next(Activity activity) {
        // Each call removes one intent from the shadow's queue of started activities, so a second
        // call reads the following one and null means nothing more was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // An intent without a component is implicit, such as one that opens a link, so its data
        // URI is returned instead of a class name.
        return next == null ? null : next.getComponent() == null ? next.getDataString()
                : next.getComponent().getClassName();
    }

    private void signUp() {
        TestAccounts.signUpAna("");
    }

    @Test
    public void freshStartGoesToAuthAndAStartAfterSignUpGoesToMain() {
        // A new application has no signed-in account, so the splash routes to AuthActivity.
        assertEquals(AuthActivity.class.getName(), next(start(null, null)));
        // The sign-up stays in the current application's backend, so the second start finds a user
        // and routes to MainActivity.
        signUp();
        assertEquals(MainActivity.class.getName(), next(start(null, null)));
    }

    @Test
    public void failedLoadShowsTheErrorDialogWhoseTryAgainRoutesAgainAndCancelCloses() {
        signUp();
        // Reads the signed-up user's profile and keeps a copy, so that deleting it makes the next
        // splash load fail and setting it again lets a retry succeed.
        DocumentReference profile =
                PreferencesFactory.proxyProvidePreferences(new AppModule(), app).getUser().getProfile();
        Task<DocumentSnapshot> read = profile.get();
        // getResult throws on an unfinished task, so the looper must complete the read first.
        idle();
        ProfileDocument saved = read.getResult().toObject(ProfileDocument.class);
        profile.delete();
        idle();

        SplashActivity splash = start(null, null);
        // The failed load shows an AlertDialog instead of routing, which is why nothing has been
        // started yet.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(next(splash));
        // The document is restored before the positive button is pressed, so the retried load
        // succeeds and routes to MainActivity.
        profile.set(saved);
        idle();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(MainActivity.class.getName(), next(splash));

        // Deleting the profile again makes a new splash fail; pressing its negative button must
        // finish that activity.
        profile.delete();
        idle();
        SplashActivity closing = start(null, null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(closing.isFinishing());
    }

    /** The routing starts first; Robolectric hands the started intents back newest first. */
    @Test
    public void linkOrAppExtraOpensItsUri() {
        // With the link extra, the splash starts both the URI and the routing; routing leads to
        // the auth screen because no account was signed up in this test.
        SplashActivity linked = start("link", "https://example.com/link");
        assertEquals("https://example.com/link", next(linked));
        assertEquals(AuthActivity.class.getName(), next(linked));
        // The app extra is handled the same way as the link extra.
        SplashActivity opened = start("app", "https://example.com/app");
        assertEquals("https://example.com/app", next(opened));
        assertEquals(AuthActivity.class.getName(), next(opened));
    }
}
