/*
 * Dagger bindings for the loan list. LoanViewModelModule builds a new LoanListViewModel from the
 * repository and the io and mainThread schedulers, typed as a plain ViewModel.
 * FragmentViewModelModule instead returns the instance kept for the fragment, found through
 * ViewModelProviders with the injected factory.
 */
package br.com.ixtevik.euemprestei.loan.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import br.com.ixtevik.euemprestei.contract.LoanListRepository;

import io.reactivex.Scheduler;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import kotlin.jvm.internal.Intrinsics;

@Module(includes = {LoanModule.LoanViewModelModule.class})
public abstract class LoanModule {

    @Module
    public static final class FragmentViewModelModule {
        public FragmentViewModelModule() {
        }

        @Provides
        public final LoanListViewModel provideLoanViewModel(ViewModelProvider.Factory factory, LoanListFragment target) {
            Intrinsics.checkNotNullParameter(factory, "factory");
            Intrinsics.checkNotNullParameter(target, "target");
            // Returns the view model already stored for this fragment when there is one, so
            // re-injection after recreation gets the same instance; the factory runs only when
            // none exists.
            LoanListViewModel model = ViewModelProviders.of(target, factory)
                    .get(LoanListViewModel.class);
            Intrinsics.checkNotNullExpressionValue(model, "ViewModelProviders.of(ta…nceViewModel::class.java]");
            return model;
        }
    }

    @Module
    public static final class LoanViewModelModule {

        @Provides
        public final ViewModel provideViewModel(LoanListRepository interactor, @Named("io") Scheduler subscribeOnScheduler, @Named("mainThread") Scheduler observeOnScheduler) {
            Intrinsics.checkNotNullParameter(interactor, "interactor");
            Intrinsics.checkNotNullParameter(subscribeOnScheduler, "subscribeOnScheduler");
            Intrinsics.checkNotNullParameter(observeOnScheduler, "observeOnScheduler");
            return new LoanListViewModel(interactor, subscribeOnScheduler, observeOnScheduler);
        }

    }
}
