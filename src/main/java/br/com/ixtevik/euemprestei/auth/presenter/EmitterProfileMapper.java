/*
 * Marks each loan in an emitted list with whether the given profile is its emitter, for use in an
 * Rx map step; the list and its loans are changed in place, and the same list is returned.
 */
package br.com.ixtevik.euemprestei.auth.presenter;

import com.google.firebase.firestore.DocumentReference;

import java.util.Iterator;
import java.util.List;

import br.com.ixtevik.euemprestei.document.Emitter;
import br.com.ixtevik.euemprestei.document.Loan;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class EmitterProfileMapper implements Function {
    final DocumentReference profile;

    public final List<Loan> applyProfile(List<Loan> list) {
        Iterator<Loan> iterator = list.iterator();

        while(iterator.hasNext()) {
            Loan loan = iterator.next();
            Emitter emitter = loan.getEmitter();
            // A loan without an emitter compares null with the profile, which gives false unless
            // the profile is also null.
            Boolean isEmitter = Intrinsics.areEqual(emitter != null ? emitter.getProfile() : null, this.profile);

            loan.setEmitter(isEmitter);
        }

        return list;
    }

    @Override
    public Object apply(Object loans) {
        List list = (List) loans;
        applyProfile(list);
        return list;
    }

    EmitterProfileMapper(DocumentReference profile) {
        this.profile = profile;
    }

}
