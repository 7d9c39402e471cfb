package br.com.ixtevik.euemprestei.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.ixtevik.euemprestei.core.extensions.ExtensionsKt;
import br.com.ixtevik.euemprestei.presentation.auth.forgot.ForgotPresenterImpl;
import br.com.ixtevik.euemprestei.presentation.auth.forgot.ForgotView;
import br.com.ixtevik.euemprestei.auth.presenter.UserLookupUseCaseImpl;
import br.com.ixtevik.euemprestei.data.firebase.FirebaseAuthSource;
import com.google.firebase.auth.FirebaseAuth;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    @Test
    public void getOrNullGivesOnlyASuccessValue() {
        assertEquals("x", ResultsKt.getOrNull(new Result.Success<>("x")));
        assertNull(ResultsKt.getOrNull(new Result.Failure<String>(new Exception())));
        assertNull(ResultKt.getOrNull(new Result.Loading()));
        assertNull(ResultKt.getOrNull(Result.Initial.INSTANCE));
        assertNull(ResultKt.getOrNull(null));
    }

    @Test
    public void isNotValidEmail() {
        assertTrue(ExtensionsKt.isNotValidEmail(null));
        assertTrue(ExtensionsKt.isNotValidEmail(""));
        assertTrue(ExtensionsKt.isNotValidEmail("ana@"));
        assertFalse(ExtensionsKt.isNotValidEmail("ana@example.com"));
    }

    /** UserLookupUseCaseImpl throws the nested singletons; ForgotPresenterImpl catches them under the same class. */
    @Test
    public void presenterCatchesTheExceptionTheManagerThrows() {
        List<String> calls = new ArrayList<>();
        ForgotView view = (ForgotView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ForgotView.class}, (proxy, method, args) -> calls.add(method.getName()) ? null : null);
        ForgotPresenterImpl presenter = new ForgotPresenterImpl(
                new UserLookupUseCaseImpl(new FirebaseAuthSource(FirebaseAuth.getInstance())));
        presenter.attachView(view);
        presenter.sendPasswordReset("");
        presenter.sendPasswordReset("ana@");
        assertEquals(Arrays.asList("showLoading", "refresh", "showInvalidEmailError", "hideLoading",
                "showLoading", "refresh", "showNetworkError", "hideLoading"), calls);
    }
}
