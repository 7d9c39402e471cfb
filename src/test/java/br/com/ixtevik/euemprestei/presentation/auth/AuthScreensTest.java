/*
 * Robolectric tests that drive AuthActivity's sign-up and sign-in pages and ForgotActivity through
 * their views, checking field errors, snackbars, the progress dialog and which activity is
 * launched next. open() builds the activity with the tab extra (0 is sign-up and 1 is sign-in in
 * these tests) and drains the looper. Both pages share view ids, so page() finds each page's root
 * through its fragment type. Snackbar text is found by walking the view tree, and the after-hook
 * moves the clock on so that one snackbar is gone before another is expected. One test replaces
 * FirebaseAuth's static instance through reflection so it can decide when anonymous sign-in ends.
 */
package br.com.ixtevik.euemprestei.presentation.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import br.com.ixtevik.euemprestei.R;
import br.com.ixtevik.euemprestei.di.AppModule;
import br.com.ixtevik.euemprestei.di.PreferencesFactory;
import br.com.ixtevik.euemprestei.document.ProfileDocument;
import br.com.ixtevik.euemprestei.presentation.auth.forgot.ForgotActivity;
import br.com.ixtevik.euemprestei.presentation.auth.signin.SignInFragment;
import br.com.ixtevik.euemprestei.presentation.auth.signup.SignUpFragment;
import br.com.ixtevik.euemprestei.presentation.main.MainActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The sign-in screens, through MainApp's component and the stubs' in-memory backend. */
@RunWith(RobolectricTestRunner.class)
public class AuthScreensTest {

    private static void idle() {
        // Runs only the tasks due now; anything posted with a delay needs idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Snackbars are one per process: a snackbar left showing would hold the next test's back. */
    @After
    public void letTheSnackbarGo() {
        // Moves the clock 3 s, so a shown snackbar times out and is dismissed. Tests also call it
        // between two expected snackbars.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static AuthActivity open(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthActivity.class)
                .putExtra(AuthActivity.ARG_TAB_SELECTED, tab);
        // setup() takes the activity through create, start, resume and visible, so the pager's
        // fragments exist once it has idled.
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, intent).setup().get();
        idle();
        return auth;
    }

    /** Both pages hold fields with the same ids, so each is looked up in its own page. */
    private static View page(AuthActivity auth, Class<? extends Fragment> type) {
        for (Fragment fragment : auth.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                // requireView() throws if this page's view has not been created yet.
                return fragment.requireView();
            }
        }
        // The test fails with the name of the page type that was not found.
        throw new AssertionError(type.getName());
    }

    private static void type(View page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    /**
     * Idles after the click so that listeners, validation and backend callbacks have all run
     * before assertions.
     */
    private static void click(View page, int id) {
        page.findViewById(id).performClick();
        idle();
    }

    private static String error(View page, int id) {
        CharSequence error = ((TextInputLayout) page.findViewById(id)).getError();
        // A layout with no error gives null, which is returned as is so that "no error" can be
        // asserted.
        return error == null ? null : error.toString();
    }

    /** The text of the newest snackbar in the view tree. */
    private static String snackbar(View view) {
        // Walks depth-first. Every later match overwrites text, so the last snackbar in child
        // order wins, and an appended view comes after older ones.
        String text = null;
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            text = ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String child = snackbar(((ViewGroup) view).getChildAt(i));
                text = child != null ? child : text;
            }
        }
        return text;
    }

    private static String snackbar(Activity activity) {
        return snackbar(activity.getWindow().getDecorView());
    }

    private static String started(Activity activity) {
        // getNextStartedActivity removes the intent from Robolectric's queue. A second call gives
        // the next started intent, or null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Gives null when nothing was started, which lets failures be asserted with assertNull.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String text(int id) {
        // Expected messages come from the app's string resources, so the tests follow any change
        // of wording.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * The name is fixed and the phone may be empty, as later tests pass "" and the form accepts a
     * blank phone.
     */
    private static AuthActivity signUp(String phone, String email, String password) {
        AuthActivity auth = open(0);
        View signUp = page(auth, SignUpFragment.class);
        type(signUp, R.id.edtName, "Ana");
        type(signUp, R.id.edtPhone, phone);
        type(signUp, R.id.edtEmail, email);
        type(signUp, R.id.edtPassword, password);
        click(signUp, R.id.btnSignUp);
        return auth;
    }

    @Test
    public void signUpValidationsShowTheirMessageOnTheirField() {
        View signUp = page(open(0), SignUpFragment.class);
        // An empty form reports the name first.
        click(signUp, R.id.btnSignUp);
        assertEquals(text(R.string.fragmentSignin_error_name_is_empty), error(signUp, R.id.inputLayoutName));
        type(signUp, R.id.edtName, "Ana");
        click(signUp, R.id.btnSignUp);
        assertEquals(text(R.string.fragmentSignin_error_email_is_empty), error(signUp, R.id.inputLayoutEmail));
        type(signUp, R.id.edtEmail, "ana@");
        click(signUp, R.id.btnSignUp);
        // An address without a domain fails the format check rather than the empty check.
        assertEquals(text(R.string.fragmentSignin_error_email_is_invalid), error(signUp, R.id.inputLayoutEmail));
        type(signUp, R.id.edtEmail, "ana@example.com");
        // A too-short phone is rejected only once name and email are valid; clearing it below lets
        // validation reach the password.
        type(signUp, R.id.edtPhone, "5511");
        click(signUp, R.id.btnSignUp);
        assertEquals(text(R.string.fragmentSignin_error_phone_is_invalid), error(signUp, R.id.inputLayoutPhone));
        type(signUp, R.id.edtPhone, "");
        click(signUp, R.id.btnSignUp);
        assertEquals(text(R.string.fragmentSignin_error_password_is_empty), error(signUp, R.id.inputLayoutPassword));
        // A failed validation leaves the button enabled, so the user can submit again.
        assertTrue(signUp.findViewById(R.id.btnSignUp).isEnabled());
    }

    @Test
    public void signUpWithEmailStoresTheProfileAndOpensMain() {
        AuthActivity auth = signUp("+55 11 98765-4321", "ana@example.com", "secret1");
        assertEquals(MainActivity.class.getName(), started(auth));
        assertTrue(auth.isFinishing());
        // The profile is read through the same preferences the app builds from a new AppModule.
        // get() gives a Task that completes only after the idle.
        Task<DocumentSnapshot> read = PreferencesFactory.proxyProvidePreferences(
                new AppModule(), RuntimeEnvironment.getApplication()).getUser().getProfile().get();
        idle();
        ProfileDocument profile = read.getResult().toObject(ProfileDocument.class);
        assertEquals("ana@example.com", profile.getEmail());
        // The phone is stored as digits only: "+55 11 98765-4321" becomes "5511987654321".
        assertEquals("5511987654321", profile.getPhone());
    }

    @Test
    public void weakPasswordAndExistingEmailShowTheirErrors() {
        AuthActivity auth = signUp("", "ana@example.com", "short");
        View signUp = page(auth, SignUpFragment.class);
        // The backend rejects the short password as weak; the button comes back enabled.
        assertEquals(text(R.string.firebaseAuthService_error_week_password), snackbar(auth));
        assertTrue(signUp.findViewById(R.id.btnSignUp).isEnabled());
        // The next snackbar shows once this one has gone.
        letTheSnackbarGo();
        // The account is created beforehand, so the form's sign-up collides with an existing
        // email.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("bia@example.com", "secret1");
        type(signUp, R.id.edtEmail, "bia@example.com");
        type(signUp, R.id.edtPassword, "secret1");
        click(signUp, R.id.btnSignUp);
        assertEquals("An account already exists for bia@example.com.", snackbar(auth));
        // A failed sign-up never starts Main.
        assertNull(started(auth));
    }

    @Test
    public void useWithoutAnAccountOpensMain() {
        AuthActivity auth = open(0);
        click(page(auth, SignUpFragment.class), R.id.btnSignInAnonymous);
        assertEquals(MainActivity.class.getName(), started(auth));
        // An anonymous sign-in is recorded in the preferences, read through isAnonymouts.
        assertTrue(PreferencesFactory.proxyProvidePreferences(
                new AppModule(), RuntimeEnvironment.getApplication()).getUser().isAnonymouts());
    }

    @Test
    public void failedAnonymousSignInShowsTheErrorAndBringsTheFormBack() throws Exception {
        FirebaseAuth.getInstance();
        // The static field is overwritten with a subclass whose signInAnonymously returns a task
        // that is never finished on its own, so the test controls when it fails.
        Field instance = FirebaseAuth.class.getDeclaredField("instance");
        instance.setAccessible(true);
        TaskCompletionSource<AuthResult> answer = new TaskCompletionSource<>();
        instance.set(null, new FirebaseAuth() {
            @Override
            public Task<AuthResult> signInAnonymously() {
                return answer.getTask();
            }
        });
        AuthActivity auth = open(0);
        View signUp = page(auth, SignUpFragment.class);
        click(signUp, R.id.btnSignInAnonymous);
        // Back does not take the progress dialog away while the sign-in runs.
        ShadowDialog.getLatestDialog().onBackPressed();
        // Back is pressed while the task is pending; the progress dialog must still show after the
        // idle.
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Failing the task with a network exception puts its message in the snackbar, hides the
        // progress dialog and enables the button again.
        answer.setException(new FirebaseNetworkException("No connection"));
        idle();
        assertEquals("No connection", snackbar(auth));
        assertTrue(signUp.findViewById(R.id.btnSignInAnonymous).isEnabled());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(started(auth));
    }

    @Test
    public void signInShowsFieldErrorsAndTheWrongPasswordThenOpensMain() {
        // Signing up first creates the account that the sign-in page logs into, and that sign-up
        // itself opens Main.
        assertEquals(MainActivity.class.getName(), started(signUp("", "ana@example.com", "secret1")));
        AuthActivity auth = open(1);
        View signIn = page(auth, SignInFragment.class);
        // The sign-in page checks email empty, email format, then password empty, each on its own
        // layout.
        click(signIn, R.id.btnSignIn);
        assertEquals(text(R.string.fragmentSignin_error_email_is_empty), error(signIn, R.id.inputLayoutEmail));
        type(signIn, R.id.edtEmail, "ana@");
        click(signIn, R.id.btnSignIn);
        assertEquals(text(R.string.fragmentSignin_error_email_is_invalid), error(signIn, R.id.inputLayoutEmail));
        type(signIn, R.id.edtEmail, "ana@example.com");
        click(signIn, R.id.btnSignIn);
        assertEquals(text(R.string.fragmentSignin_error_password_is_empty), error(signIn, R.id.inputLayoutPassword));
        type(signIn, R.id.edtPassword, "wrong1");
        click(signIn, R.id.btnSignIn);
        // A wrong password shows the backend's message and starts nothing; the right one then
        // opens Main and finishes this screen.
        assertEquals("The password is wrong.", snackbar(auth));
        assertNull(started(auth));
        type(signIn, R.id.edtPassword, "secret1");
        click(signIn, R.id.btnSignIn);
        assertEquals(MainActivity.class.getName(), started(auth));
        assertTrue(auth.isFinishing());
    }

    @Test
    public void resetPasswordShowsFieldErrorsTheUnknownEmailAndTheSuccess() {
        // The account exists before the screen opens, so the reset for this email can succeed.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana@example.com", "secret1");
        AuthActivity auth = open(1);
        click(page(auth, SignInFragment.class), R.id.btnForgot);
        // The forgot screen is started only after work posted with a delay, so the clock is moved
        // 400 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Intent next = shadowOf(auth).getNextStartedActivity();
        assertEquals(ForgotActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric does not launch started intents, so the captured intent is built into a
        // ForgotActivity by hand.
        ForgotActivity forgot = Robolectric.buildActivity(ForgotActivity.class, next).setup().get();
        // The coordinator root serves as the page that the form helpers search.
        View form = forgot.findViewById(R.id.coordinator);
        click(form, R.id.btnSend);
        assertEquals(text(R.string.fragmentSignin_error_email_is_empty), error(form, R.id.inputLayoutEmail));
        type(form, R.id.edtEmail, "ana@");
        click(form, R.id.btnSend);
        assertEquals(text(R.string.fragmentSignin_error_email_is_invalid), error(form, R.id.inputLayoutEmail));
        type(form, R.id.edtEmail, "bia@example.com");
        click(form, R.id.btnSend);
        // An unknown email gets the backend's error; the snackbar is cleared before the success
        // message is checked.
        assertEquals("No account exists for bia@example.com.", snackbar(forgot));
        letTheSnackbarGo();
        type(form, R.id.edtEmail, "ana@example.com");
        click(form, R.id.btnSend);
        assertEquals(text(R.string.forgotActivity_message_email_successfully_sent), snackbar(forgot));
        // After success the progress bar is hidden again.
        assertFalse(forgot.findViewById(R.id.progressBar).isShown());
    }

    @Test
    public void haveAnAccountSwitchesToSignInAndBackReturnsThenCloses() {
        AuthActivity auth = open(0);
        ViewPager pager = auth.findViewById(R.id.viewPager);
        // The sign-up page's close button moves the pager to the sign-in tab; 300 ms lets the page
        // change finish.
        click(page(auth, SignUpFragment.class), R.id.btnClose);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1, pager.getCurrentItem());
        // Back on sign-in returns to the sign-up tab without finishing. Back on sign-up then
        // finishes the activity.
        auth.onBackPressed();
        idle();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(auth.isFinishing());
        auth.onBackPressed();
        assertTrue(auth.isFinishing());
    }
}
