/*
 * Provides loans as an RxJava Observable emitting List<Loan> values, annotated non-null.
 */
package br.com.ixtevik.euemprestei.contract;

import androidx.annotation.NonNull;

import br.com.ixtevik.euemprestei.document.Loan;

import java.util.List;

public interface LoanListRepository {

    @NonNull
    io.reactivex.Observable<List<Loan>> getLoans();
}
