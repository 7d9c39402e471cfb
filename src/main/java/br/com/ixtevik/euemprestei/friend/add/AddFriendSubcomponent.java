/*
 * Dagger subcomponent that injects an AddFriendDialog, installing AddFriendViewModelModule so the
 * view model is fetched for the dialog instance bound through the builder.
 */
package br.com.ixtevik.euemprestei.friend.add;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
   modules = {AddFriendModule.AddFriendViewModelModule.class}
)
public interface AddFriendSubcomponent extends AndroidInjector<AddFriendDialog> {

   @Subcomponent.Builder
   public abstract class Builder extends AndroidInjector.Builder<AddFriendDialog> {
   }
}
