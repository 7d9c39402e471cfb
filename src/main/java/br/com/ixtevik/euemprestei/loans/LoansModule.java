/*
 * Dagger modules for the loans screen. ViewModelModule builds a LoansViewModel from a
 * LoanListLoader and two named schedulers. FragmentModule fetches the fragment's LoansViewModel
 * through ViewModelProviders using an injected factory.
 */
package br.com.ixtevik.euemprestei.loans;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import br.com.ixtevik.euemprestei.contract.LoanListLoader;

import io.reactivex.Scheduler;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Named;

/**
 * Including ViewModelModule makes its ViewModel binding available wherever LoansModule is
 * installed.
 */
@Module(includes = LoansModule.ViewModelModule.class)
public abstract class LoansModule {

    @Module
    public static final class ViewModelModule
    {
        @Provides
        public final ViewModel provideViewModel(LoanListLoader getLoansByTypeInteractor, @Named("io") Scheduler subscribeOnScheduler, @Named("mainThread") Scheduler observeOnScheduler)
        {
            Intrinsics.checkNotNullParameter(getLoansByTypeInteractor, "getLoansByTypeInteractor");
            Intrinsics.checkNotNullParameter(subscribeOnScheduler, "subscribeOnScheduler");
            Intrinsics.checkNotNullParameter(observeOnScheduler, "observeOnScheduler");

            return new LoansViewModel(getLoansByTypeInteractor, subscribeOnScheduler, observeOnScheduler);
        }
    }

    @Module
    public static final class FragmentModule {
        @Provides
        public final LoansViewModel provideLoansViewModel(ViewModelProvider.Factory factory, LoansFragment target) {
            Intrinsics.checkNotNullParameter(factory, "factory");
            Intrinsics.checkNotNullParameter(target, "target");

            // Returns the LoansViewModel already stored for this fragment if there is one. The
            // factory creates one only when the store has none.
            ViewModel viewModel = ViewModelProviders.of(target, factory).get(LoansViewModel.class);
            Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(ta…ansViewModel::class.java]");
            return (LoansViewModel)viewModel;
        }
    }
}
