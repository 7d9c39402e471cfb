/*
 * Gives two ways of getting a ProfileViewModel. ProfileRepositoryModule, which this module
 * includes, builds one straight from the repository and exposes it as a plain ViewModel.
 * ProfileViewModelModule, installed by ProfileSubcomponent, fetches one through ViewModelProviders
 * for the activity, using an injected factory.
 */
package br.com.ixtevik.euemprestei.presentation.profile;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import br.com.ixtevik.euemprestei.data.firestore.ProfileLookupRepository;

import kotlin.jvm.internal.Intrinsics;

import dagger.Module;
import dagger.Provides;

@Module(
   includes = {ProfileModule.ProfileRepositoryModule.class}
)
public abstract class ProfileModule {

   @Module
   public static final class ProfileViewModelModule {
      @Provides
      public final ProfileViewModel provideViewModelFromFactory(final ViewModelProvider.Factory factory, final
       ProfileActivity target) {
         Intrinsics.checkNotNullParameter(factory, "factory");
         Intrinsics.checkNotNullParameter(target, "target");
         // ViewModelProviders ties the instance to the activity's ViewModelStore, so repeated
         // requests for the same activity return the same view model.
         ProfileViewModel viewModel = ViewModelProviders.of(target, factory).get(ProfileViewModel.class);
         Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(ta\u2026ileViewModel::class.java]");
         return viewModel;
      }

   }

   @Module
   public static final class ProfileRepositoryModule {
      @Provides
      public final ViewModel provideRepositoryViewModel(final ProfileLookupRepository repository) {
         Intrinsics.checkNotNullParameter(repository, "repository");
         return new ProfileViewModel(repository);
      }

   }

}
