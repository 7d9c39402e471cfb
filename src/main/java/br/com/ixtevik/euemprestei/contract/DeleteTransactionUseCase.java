/*
 * Declares the transaction-deletion use case, a UseCase that yields a Boolean for a loan id paired
 * with the transaction to remove. Params holds both values immutably and refuses nulls when built,
 * so getLoanId and getTransaction never return null. DeleteTransactionUseCaseDefaults follows the
 * same pattern as the loan-deletion defaults: it validates params and both callbacks, then passes
 * everything unchanged to UseCase's shared execute and dispose.
 */
package br.com.ixtevik.euemprestei.contract;

import androidx.annotation.NonNull;

import br.com.ixtevik.euemprestei.core.base.UseCase;
import br.com.ixtevik.euemprestei.document.TransactionDocument;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Use case that completes with a Boolean. Its parameters pair a loan id with the transaction
 * document to delete.
 */
public interface DeleteTransactionUseCase extends UseCase<Boolean, DeleteTransactionUseCase.Params> {

    public static final class Params {
        private final String loanId;
        private final TransactionDocument transaction;

        public final String getLoanId() {
            return this.loanId;
        }

        public final TransactionDocument getTransaction() {
            return this.transaction;
        }

        /**
         * Both fields are required. A null for either one fails before any field is assigned. An
         * empty loanId is not rejected here.
         */
        public Params(@NonNull String loanId, @NonNull TransactionDocument transaction) {
            super();
            // The checks run in declaration order, so a call with both arguments null reports
            // loanId first.
            Intrinsics.checkNotNullParameter(loanId, "loanId");
            Intrinsics.checkNotNullParameter(transaction, "transaction");
            this.loanId = loanId;
            this.transaction = transaction;
        }
    }

    /**
     * Forwards to UseCase's default execute and clearDisposables after null-checking params and
     * both callbacks. useCase itself is not checked.
     */
    public static final class DeleteTransactionUseCaseDefaults {
        public static void execute(@NonNull DeleteTransactionUseCase useCase,
                                   @NonNull DeleteTransactionUseCase.Params params,
                                   @NonNull Function1<? super Boolean, Unit> onSuccess,
                                   @NonNull Function1<? super Throwable, Unit> onError) {
            Intrinsics.checkNotNullParameter(params, "params");
            Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
            Intrinsics.checkNotNullParameter(onError, "onError");
            // Nothing is returned; the outcome reaches the caller only through onSuccess or
            // onError.
            UseCase.DefaultImpls.execute(useCase, params, onSuccess, onError);
        }

        public static void clearDisposables(@NonNull DeleteTransactionUseCase useCase) {
            // Disposal is delegated without any check, so a null useCase goes straight to the
            // UseCase default.
            UseCase.DefaultImpls.dispose(useCase);
        }
    }
}
