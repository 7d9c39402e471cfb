/*
 * Dagger subcomponent that injects a ForgotActivity; its builder takes the activity instance and
 * produces this injector.
 */
package br.com.ixtevik.euemprestei.presentation.auth.forgot;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ForgotSubcomponent extends AndroidInjector<ForgotActivity> {

	@Subcomponent.Builder
	abstract class ForgotSubcomponentBuilder extends AndroidInjector.Builder<ForgotActivity> {}
}
