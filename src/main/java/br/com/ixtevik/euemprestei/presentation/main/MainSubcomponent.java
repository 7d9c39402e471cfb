/*
 * Dagger-Android subcomponent that injects MainActivity; its builder adds nothing to
 * AndroidInjector.Builder.
 */
package br.com.ixtevik.euemprestei.presentation.main;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MainSubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class MainSubcomponentBuilder extends AndroidInjector.Builder<MainActivity> {
    }
}
