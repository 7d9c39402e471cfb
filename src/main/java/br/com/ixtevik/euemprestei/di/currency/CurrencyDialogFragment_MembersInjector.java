/*
 * Fills the presenter field of CurrencyDialogFragment. injectMembers asks the provider for a
 * presenter on every call and passes it to the static injectPresenter, which writes the field
 * directly; that is why the field is public.
 */
package br.com.ixtevik.euemprestei.di.currency;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrencyDialogFragment_MembersInjector implements MembersInjector<CurrencyDialogFragment> {
   private final Provider<CurrencyPresenter> presenterProvider;

   public CurrencyDialogFragment_MembersInjector(Provider<CurrencyPresenter> presenterProvider) {
      this.presenterProvider = presenterProvider;
   }

   @Override
   public void injectMembers(CurrencyDialogFragment instance) {
      injectPresenter(instance, presenterProvider.get());
   }

   /**
    * Static, so a caller that already holds a presenter can assign it without going through the
    * provider.
    */
   public static void injectPresenter(CurrencyDialogFragment instance, CurrencyPresenter presenter) {
      instance.presenter = presenter;
   }
}
