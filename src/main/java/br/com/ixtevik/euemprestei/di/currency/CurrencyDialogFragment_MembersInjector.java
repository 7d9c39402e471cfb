package br.com.ixtevik.euemprestei.di.currency;

import dagger.MembersInjector;

public final class CurrencyDialogFragment_MembersInjector implements MembersInjector<CurrencyDialogFragment> {
   /**
    * Writes straight into the public field, which is why presenter cannot be private.
    */
   public static void injectPresenter(CurrencyDialogFragment instance, CurrencyPresenter presenter) {
      instance.presenter = presenter;
   }
}
