/*
 * Declares the use case that loads one Loan, looked up by the String id carried in Params.
 * GetLoanUseCaseDefaults gives Java callers static access to the interface's default execute and
 * dispose behaviour by taking the use case instance as an explicit first argument.
 */
package br.com.ixtevik.euemprestei.contract;

import androidx.annotation.NonNull;

import br.com.ixtevik.euemprestei.core.base.UseCase;
import br.com.ixtevik.euemprestei.document.Loan;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public interface GetLoanUseCase extends UseCase<Loan, GetLoanUseCase.Params> {
    public static final class Params {
        private final String id;

        public final String getId() {
            return this.id;
        }

        public Params(@NonNull String id) {
            super();
            // A null id is rejected at construction, so getId never returns null.
            Intrinsics.checkNotNullParameter(id, "id");
            this.id = id;
        }
    }

    public static final class GetLoanUseCaseDefaults {
        public static void execute(@NonNull GetLoanUseCase useCase,
                                   @NonNull GetLoanUseCase.Params params,
                                   @NonNull Function1<? super Loan, Unit> onSuccess,
                                   @NonNull Function1<? super Throwable, Unit> onError) {
            Intrinsics.checkNotNullParameter(params, "params");
            Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
            Intrinsics.checkNotNullParameter(onError, "onError");
            // The callbacks are forwarded unchanged after the null checks above.
            UseCase.DefaultImpls.execute(useCase, params, onSuccess, onError);
        }

        /**
         * Clears the use case's disposables through the default dispose.
         */
        public static void clearDisposables(@NonNull GetLoanUseCase useCase) {
            UseCase.DefaultImpls.dispose(useCase);
        }
    }
}
