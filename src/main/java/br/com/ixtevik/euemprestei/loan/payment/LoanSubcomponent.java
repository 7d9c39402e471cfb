package br.com.ixtevik.euemprestei.loan.payment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects PaymentDialogFragment; the builder receives the fragment being injected.
 */
@Subcomponent
public interface LoanSubcomponent extends AndroidInjector<PaymentDialogFragment> {

   @Subcomponent.Builder
   abstract class LoanSubcomponentBuilder extends AndroidInjector.Builder<PaymentDialogFragment> {
   }
}
