/*
 * Checks an e-mail address, then asks FirebaseAuthSource to send a password reset and passes the
 * answer to a PasswordResetCallback. resetPassword throws validation errors at once and returns
 * before the reply comes back. The reply reaches ResetPasswordLambda, which reads the listener
 * field only when it arrives.
 */
package br.com.ixtevik.euemprestei.auth.presenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import br.com.ixtevik.euemprestei.core.DomainException;
import br.com.ixtevik.euemprestei.core.Result;
import br.com.ixtevik.euemprestei.core.extensions.EmailValidatorKt;
import br.com.ixtevik.euemprestei.data.firebase.FirebaseAuthSource;
import br.com.ixtevik.euemprestei.contract.PasswordResetManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Requests a password reset for an e-mail address and reports the outcome to the listener set at
 * the time the reply arrives.
 */
public final class ForgotPasswordInteractor implements PasswordResetManager {

    /**
     * Kept between calls; a callback set after resetPassword still gets that request's reply,
     * because the lambda reads this field late.
     */
    private PasswordResetCallback listener;
    private final FirebaseAuthSource service;

    public ForgotPasswordInteractor(@NotNull FirebaseAuthSource service) {
        // Throws an exception naming service when a Java caller passes null, before the field is
        // set.
        Intrinsics.checkNotNullParameter(service, "service");
        this.service = service;
    }

    @Override
    public void setCallback(@Nullable PasswordResetCallback sessionCallback) {
        this.listener = sessionCallback;
    }

    @Nullable
    public PasswordResetCallback getListener() {
        return this.listener;
    }

    @Override
    public void resetPassword(@Nullable String username) throws DomainException.InvalidEmailException, DomainException.EmptyEmailException {
        // Emptiness is checked before format, so null and "" give EmptyEmailException, while a
        // blank " " goes on to the format check.
        if (username == null || username.length() == 0) {
            // EmptyEmailException.INSTANCE is one shared object, so every empty request throws the
            // same exception instance.
            throw DomainException.EmptyEmailException.INSTANCE;
        } else if (EmailValidatorKt.isNotValidEmail(username)) {
            // isNotValidEmail alone decides the format; any address it rejects throws before the
            // service is called.
            throw DomainException.InvalidEmailException.INSTANCE;
        } else {
            // Local class used in place of a Kotlin lambda: Lambda(1) records an arity of one, and
            // invoke delegates to onResult.
            final class ResetPasswordLambda extends Lambda<Unit> implements Function1<Result<? extends Object>, Unit> {
                ResetPasswordLambda() {
                    super(1);
                }

                /**
                 * Returns Unit to satisfy Function1's return type; the value carries no meaning.
                 */
                @Override
                public Unit invoke(Result<? extends Object> result) {
                    onResult(result);
                    return Unit.INSTANCE;
                }

                public final void onResult(@NotNull Result<? extends Object> it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Only Success and Failure are reported. With no listener set, the result is
                    // dropped.
                    if (it instanceof Result.Success) {
                        PasswordResetManager.PasswordResetCallback listener = getListener();
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    } else if (it instanceof Result.Failure) {
                        PasswordResetManager.PasswordResetCallback listener = getListener();
                        if (listener != null) {
                            // Passes the failure's exception on as it is; the listener sees
                            // whatever the auth source put in Result.Failure.
                            listener.onError(((Result.Failure) it).getException());
                        }
                    }
                }
            }
            // Validation errors are thrown synchronously; the reset result only arrives through
            // the callback.
            this.service.resetPassword(username, new ResetPasswordLambda());
        }
    }
}
