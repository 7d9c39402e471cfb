/*
 * Declares the use case that fetches the transactions of one loan, named by the loanId in Params,
 * with a List of TransactionDocument as its result. GetTransactionsUseCaseDefaults gives Java
 * callers static access to the interface's default execute and dispose by taking the use case as
 * an explicit first argument.
 */
package br.com.ixtevik.euemprestei.contract;

import androidx.annotation.NonNull;

import br.com.ixtevik.euemprestei.core.base.UseCase;
import br.com.ixtevik.euemprestei.document.TransactionDocument;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public interface GetTransactionsUseCase extends UseCase<List<TransactionDocument>, GetTransactionsUseCase.Params> {

    public static final class Params {
        private final String loanId;

        public final String getLoanId() {
            return this.loanId;
        }

        public Params(@NonNull String loanId) {
            super();
            // A null loanId fails here, so getLoanId never returns null.
            Intrinsics.checkNotNullParameter(loanId, "loanId");
            this.loanId = loanId;
        }
    }

    public static final class GetTransactionsUseCaseDefaults {
        /**
         * onSuccess takes List<TransactionDocument>, the use case's result type. The call is
         * forwarded after null checks on params and both callbacks.
         */
        public static void execute(@NonNull GetTransactionsUseCase useCase,
                                   @NonNull GetTransactionsUseCase.Params params,
                                   @NonNull Function1<? super List<TransactionDocument>,
                                           Unit> onSuccess,  @NonNull Function1<? super Throwable,
                                           Unit> onError) {
            // Checks run in parameter order, so a null params is reported before any null
            // callback.
            Intrinsics.checkNotNullParameter(params, "params");
            Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
            Intrinsics.checkNotNullParameter(onError, "onError");
            UseCase.DefaultImpls.execute(useCase, params, onSuccess, onError);
        }

        /**
         * Releases the use case's disposables through UseCase's default dispose.
         */
        public static void clearDisposables(@NonNull GetTransactionsUseCase useCase) {
            UseCase.DefaultImpls.dispose(useCase);
        }
    }
}
