/*
 * Lists no modules of its own, so the PaymentPresenter binding for the fragment must come from the
 * parent graph.
 */
package br.com.ixtevik.euemprestei.loan.payment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects PaymentDialogFragment; the builder receives the fragment being injected.
 */
@Subcomponent
public interface PaymentSubcomponent extends AndroidInjector<PaymentDialogFragment> {

   @Subcomponent.Builder
   abstract class PaymentSubcomponentBuilder extends AndroidInjector.Builder<PaymentDialogFragment> {
   }
}
