/*
 * Dagger subcomponent that injects an AddLoanActivity; its builder takes the activity instance and
 * produces this injector.
 */
package br.com.ixtevik.euemprestei.presentation.loan.add;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AddLoanSubcomponent extends AndroidInjector<AddLoanActivity> {

	@Subcomponent.Builder
	abstract class AddLoanSubcomponentBuilder extends AndroidInjector.Builder<AddLoanActivity> {}
}
