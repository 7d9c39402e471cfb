/*
 * Declares the loan-deletion use case as a UseCase that yields a Boolean for a given loan. Params
 * wraps the single Loan argument and rejects null when it is built, so getLoan never returns null.
 * DeleteLoanUseCaseDefaults gives Java callers static entry points that null-check their arguments
 * and then hand off to the UseCase default implementations for executing and disposing.
 */
package br.com.ixtevik.euemprestei.contract;

import androidx.annotation.NonNull;

import br.com.ixtevik.euemprestei.core.base.UseCase;
import br.com.ixtevik.euemprestei.document.Loan;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Use case that completes with a Boolean. Its only parameter is the loan to delete.
 */
public interface DeleteLoanUseCase extends UseCase<Boolean, DeleteLoanUseCase.Params> {

    /**
     * Immutable: the loan is final and has no setter.
     */
    public static final class Params {
        private final Loan loan;

        public final Loan getLoan() {
            return this.loan;
        }

        /**
         * Fails fast on a null loan, before the field is set.
         */
        public Params(@NonNull Loan loan) {
            super();
            Intrinsics.checkNotNullParameter(loan, "loan");
            this.loan = loan;
        }
    }

    /**
     * Static forwarders to UseCase's shared execute and clearDisposables. They add only argument
     * null checks.
     */
    public static final class DeleteLoanUseCaseDefaults {
        public static void execute(@NonNull DeleteLoanUseCase useCase, @NonNull DeleteLoanUseCase.Params params,
                                   @NonNull Function1<? super Boolean, Unit> onSuccess,
                                   @NonNull Function1<? super Throwable, Unit> onError) {
            // params and both callbacks are checked here, but useCase itself is not.
            Intrinsics.checkNotNullParameter(params, "params");
            Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
            Intrinsics.checkNotNullParameter(onError, "onError");
            // Running the deletion and delivering its result are left entirely to the UseCase
            // default. onSuccess receives the Boolean and onError receives any Throwable.
            UseCase.DefaultImpls.execute(useCase, params, onSuccess, onError);
        }

        public static void clearDisposables(@NonNull DeleteLoanUseCase useCase) {
            UseCase.DefaultImpls.dispose(useCase);
        }
    }
}
