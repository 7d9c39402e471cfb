/*
 * Dagger module that gathers each screen's module listed in includes and turns the map of
 * ViewModel providers available in the graph into one ViewModelProvider.Factory. Components that
 * install this module get all of those bindings through it.
 */
package br.com.ixtevik.euemprestei.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import br.com.ixtevik.euemprestei.core.viewmodel.MapViewModelFactory;
import br.com.ixtevik.euemprestei.di.currency.CurrencyModule;
import br.com.ixtevik.euemprestei.friend.add.AddFriendModule;
import br.com.ixtevik.euemprestei.friends.dialog.FriendsModule;
import br.com.ixtevik.euemprestei.loandetail.DetailModule;
import br.com.ixtevik.euemprestei.loans.LoansModule;
import br.com.ixtevik.euemprestei.loan.payment.PaymentModule;
import br.com.ixtevik.euemprestei.presentation.auth.AuthModule;
import br.com.ixtevik.euemprestei.presentation.auth.forgot.ForgotModule;
import br.com.ixtevik.euemprestei.presentation.auth.signin.SignInModule;
import br.com.ixtevik.euemprestei.presentation.auth.signup.SignUpModule;
import br.com.ixtevik.euemprestei.presentation.loan.add.AddLoanModule;
import br.com.ixtevik.euemprestei.presentation.main.MainModule;
import br.com.ixtevik.euemprestei.presentation.main.about.SessionModule;
import br.com.ixtevik.euemprestei.presentation.profile.ProfileModule;
import br.com.ixtevik.euemprestei.presentation.splash.SplashModule;

import dagger.Module;
import dagger.Provides;

import java.util.Map;

import javax.inject.Provider;

/**
 * Only the modules listed here come in through this module. If one is dropped, its bindings are
 * gone from any component that relies on this list for them.
 */
@Module(includes = {
        SplashModule.class,
        AuthModule.class,
        SignInModule.class,
        SignUpModule.class,
        ForgotModule.class,
        MainModule.class,
        SessionModule.class,
        CurrencyModule.class,
        ProfileModule.class,
        AddLoanModule.class,
        AddFriendModule.class,
        LoansModule.class,
        PaymentModule.class,
        FriendsModule.class,
        br.com.ixtevik.euemprestei.loan.ui.LoanModule.class,
        DetailModule.class
})

public final class ViewModelModule {

    // The map is keyed by ViewModel class and holds a Provider per entry rather than an instance,
    // so no ViewModel is built when the factory is created. Without a scope annotation, each
    // injection of the factory gets a new MapViewModelFactory.
    @Provides
    public final ViewModelProvider.Factory provideViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> providers) {
        return new MapViewModelFactory(providers);
    }



}
