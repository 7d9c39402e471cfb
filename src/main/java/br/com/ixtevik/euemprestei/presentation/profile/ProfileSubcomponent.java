/*
 * Dagger-Android subcomponent for ProfileActivity that installs ProfileViewModelModule, so the
 * activity's view model comes from ViewModelProviders.
 */
package br.com.ixtevik.euemprestei.presentation.profile;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
   modules = {ProfileModule.ProfileViewModelModule.class}
)
public interface ProfileSubcomponent extends AndroidInjector<ProfileActivity> {

   @Subcomponent.Builder
   abstract class ProfileSubcomponentBuilder extends AndroidInjector.Builder<ProfileActivity> {
   }
}
