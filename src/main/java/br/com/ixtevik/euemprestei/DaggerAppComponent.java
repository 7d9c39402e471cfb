/*
 * Builds the object graph that dagger.android uses to give MainApp, its six activities and its ten
 * fragments their presenters and view models. Builder.build() puts in default modules, requires a
 * MainApp and a Context, and passes itself to initialize(), which creates one builder provider per
 * screen and a chain of providers behind the view model map. inject(MainApp) gives the app two
 * DispatchingAndroidInjector instances keyed by screen class. When a screen is injected, the
 * dispatcher seeds and builds that screen's subcomponent, and the subcomponent's inject() stores
 * either a presenter assembled on the spot by the private factory methods or a view model obtained
 * through viewModelFactory(). Apart from the providers and modules held in fields, this class
 * keeps nothing between calls, so each injection builds its presenter and use cases anew.
 */
package br.com.ixtevik.euemprestei;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import br.com.ixtevik.euemprestei.di.ViewModelModule;
import br.com.ixtevik.euemprestei.di.ViewModelFactoryProvider;
import br.com.ixtevik.euemprestei.friends.dialog.FriendsModule;
import br.com.ixtevik.euemprestei.friends.dialog.FriendsViewModelFactory;
import br.com.ixtevik.euemprestei.friends.dialog.FriendsModuleViewModelFactory;
import br.com.ixtevik.euemprestei.friends.dialog.FriendsDialogFragment;
import br.com.ixtevik.euemprestei.friends.dialog.FriendsSubcomponent;
import br.com.ixtevik.euemprestei.friends.dialog.FriendsDialogFragment_MembersInjector;
import br.com.ixtevik.euemprestei.friends.dialog.FriendsViewModel;
import br.com.ixtevik.euemprestei.friend.add.AddFriendModule;
import br.com.ixtevik.euemprestei.friend.add.AddFriendViewModelProvider_Factory;
import br.com.ixtevik.euemprestei.friend.add.AddFriendDialog;
import br.com.ixtevik.euemprestei.friend.add.AddFriendSubcomponent;
import br.com.ixtevik.euemprestei.friend.add.AddFriendMembersInjector;
import br.com.ixtevik.euemprestei.friend.add.AddFriendViewModel;
import br.com.ixtevik.euemprestei.loan.payment.PaymentPresenterFactory;
import br.com.ixtevik.euemprestei.loan.payment.PaymentDialogFragment;
import br.com.ixtevik.euemprestei.loan.payment.PaymentSubcomponent;
import br.com.ixtevik.euemprestei.loan.payment.PaymentDialogFragmentMembersInjector;
import br.com.ixtevik.euemprestei.loan.payment.PaymentPresenter;
import br.com.ixtevik.euemprestei.di.currency.CurrencyPresenterImpl;
import br.com.ixtevik.euemprestei.di.currency.CurrencyDialogFragment;
import br.com.ixtevik.euemprestei.di.currency.CurrencySubcomponent;
import br.com.ixtevik.euemprestei.di.currency.CurrencyDialogFragment_MembersInjector;
import br.com.ixtevik.euemprestei.loan.ui.LoanModule;
import br.com.ixtevik.euemprestei.loan.ui.LoanViewModelProvideFactory;
import br.com.ixtevik.euemprestei.loan.ui.LoanViewModelFactory;
import br.com.ixtevik.euemprestei.loan.ui.LoanListFragment;
import br.com.ixtevik.euemprestei.loan.ui.LoanListSubcomponent;
import br.com.ixtevik.euemprestei.loan.ui.LoanListFragmentInjector;
import br.com.ixtevik.euemprestei.loan.ui.LoanListViewModel;
import br.com.ixtevik.euemprestei.loans.LoansModule;
import br.com.ixtevik.euemprestei.loans.LoansViewModelFactory;
import br.com.ixtevik.euemprestei.loans.LoansModuleViewModelFactory;
import br.com.ixtevik.euemprestei.loans.LoansFragment;
import br.com.ixtevik.euemprestei.loans.LoansSubcomponent;
import br.com.ixtevik.euemprestei.loans.LoansFragment_MembersInjector;
import br.com.ixtevik.euemprestei.loans.LoansViewModel;
import br.com.ixtevik.euemprestei.loandetail.DetailModule;
import br.com.ixtevik.euemprestei.loandetail.ProvideDetailViewModelFactory;
import br.com.ixtevik.euemprestei.loandetail.ProvideViewModelFactory;
import br.com.ixtevik.euemprestei.loandetail.LoanDetailsFragment;
import br.com.ixtevik.euemprestei.loandetail.DetailSubcomponent;
import br.com.ixtevik.euemprestei.loandetail.DetailFragmentMembersInjector;
import br.com.ixtevik.euemprestei.loandetail.LoanDetailsViewModel;
import br.com.ixtevik.euemprestei.contract.CurrentProfileLoader;
import br.com.ixtevik.euemprestei.contract.CurrentUserLoader;
import br.com.ixtevik.euemprestei.contract.GetLoanUseCase;
import br.com.ixtevik.euemprestei.contract.LogoutManager;
import br.com.ixtevik.euemprestei.contract.LoanAmountsLoader;
import br.com.ixtevik.euemprestei.contract.TransactionManager;
import br.com.ixtevik.euemprestei.contract.PasswordResetManager;
import br.com.ixtevik.euemprestei.contract.LoanManager;
import br.com.ixtevik.euemprestei.contract.AnonymousSignUpManager;
import br.com.ixtevik.euemprestei.contract.LoginManager;
import br.com.ixtevik.euemprestei.contract.PreferencesUpdater;
import br.com.ixtevik.euemprestei.contract.RegistrationManager;
import br.com.ixtevik.euemprestei.contract.PreferencesLoader;
import br.com.ixtevik.euemprestei.di.FirebaseSourceFactory;
import br.com.ixtevik.euemprestei.di.FriendRepositoryFactory;
import br.com.ixtevik.euemprestei.di.ProfileRepositoryFactory;
import br.com.ixtevik.euemprestei.di.TransactionRepositoryFactory;
import br.com.ixtevik.euemprestei.di.PreferencesFactory;
import br.com.ixtevik.euemprestei.di.UserRepositoryFactory;
import br.com.ixtevik.euemprestei.di.LoanRepositoryFactory;
import br.com.ixtevik.euemprestei.di.UseCaseModule;
import br.com.ixtevik.euemprestei.di.ProvideCurrentProfileLoaderFactory;
import br.com.ixtevik.euemprestei.di.ProvideDeleteLoanUseCaseFactory;
import br.com.ixtevik.euemprestei.di.ProvideCurrentUserLoaderFactory;
import br.com.ixtevik.euemprestei.di.ProvideFriendListLoaderFactory;
import br.com.ixtevik.euemprestei.di.ProvideLoanListRepositoryFactory;
import br.com.ixtevik.euemprestei.di.ProvideLoanListLoaderFactory;
import br.com.ixtevik.euemprestei.di.ProvideFriendSubmitterFactory;
import br.com.ixtevik.euemprestei.di.ProvideGetLoanUseCaseFactory;
import br.com.ixtevik.euemprestei.di.ProvideLogoutManagerFactory;
import br.com.ixtevik.euemprestei.di.ProvideLoanAmountsLoaderFactory;
import br.com.ixtevik.euemprestei.di.ProvideTransactionManagerFactory;
import br.com.ixtevik.euemprestei.di.ProvidePasswordResetManagerFactory;
import br.com.ixtevik.euemprestei.di.ProvideLoanManagerFactory;
import br.com.ixtevik.euemprestei.di.ProvideAnonymousSignUpManagerFactory;
import br.com.ixtevik.euemprestei.di.ProvideLoginManagerFactory;
import br.com.ixtevik.euemprestei.di.ProvidePreferencesUpdaterFactory;
import br.com.ixtevik.euemprestei.di.ProvideRegistrationManagerFactory;
import br.com.ixtevik.euemprestei.di.ProvidePreferencesLoaderFactory;
import br.com.ixtevik.euemprestei.di.ProvideGetTransactionsUseCaseFactory;
import br.com.ixtevik.euemprestei.di.ProvideDeleteTransactionUseCaseFactory;
import br.com.ixtevik.euemprestei.data.firestore.UserSessionState;
import br.com.ixtevik.euemprestei.presentation.auth.AuthActivity;
import br.com.ixtevik.euemprestei.presentation.auth.AuthSubcomponent;
import br.com.ixtevik.euemprestei.presentation.auth.forgot.ForgotActivity;
import br.com.ixtevik.euemprestei.presentation.auth.forgot.ForgotSubcomponent;
import br.com.ixtevik.euemprestei.presentation.auth.forgot.ForgotActivityMembersInjector;
import br.com.ixtevik.euemprestei.presentation.auth.forgot.ForgotModule;
import br.com.ixtevik.euemprestei.presentation.auth.forgot.ForgotPresenterFactory;
import br.com.ixtevik.euemprestei.presentation.auth.forgot.ForgotPresenter;
import br.com.ixtevik.euemprestei.presentation.auth.signin.SignInModule;
import br.com.ixtevik.euemprestei.presentation.auth.signin.SignInPresenterFactory;
import br.com.ixtevik.euemprestei.presentation.auth.signin.SignInFragment;
import br.com.ixtevik.euemprestei.presentation.auth.signin.SignInSubcomponent;
import br.com.ixtevik.euemprestei.presentation.auth.signin.SignInFragmentMembersInjector;
import br.com.ixtevik.euemprestei.presentation.auth.signin.SignInPresenter;
import br.com.ixtevik.euemprestei.presentation.auth.signup.SignUpModule;
import br.com.ixtevik.euemprestei.presentation.auth.signup.SignUpPresenterFactory;
import br.com.ixtevik.euemprestei.presentation.auth.signup.SignUpFragment;
import br.com.ixtevik.euemprestei.presentation.auth.signup.SignUpSubcomponent;
import br.com.ixtevik.euemprestei.presentation.auth.signup.SignUpFragmentMembersInjector;
import br.com.ixtevik.euemprestei.presentation.auth.signup.SignUpPresenter;
import br.com.ixtevik.euemprestei.presentation.loan.add.AddLoanActivity;
import br.com.ixtevik.euemprestei.presentation.loan.add.AddLoanSubcomponent;
import br.com.ixtevik.euemprestei.presentation.loan.add.AddLoanActivityMembersInjector;
import br.com.ixtevik.euemprestei.presentation.loan.add.AddLoanModule;
import br.com.ixtevik.euemprestei.presentation.loan.add.AddLoanPresenterFactory;
import br.com.ixtevik.euemprestei.presentation.loan.add.AddLoanPresenter;
import br.com.ixtevik.euemprestei.presentation.main.MainActivity;
import br.com.ixtevik.euemprestei.presentation.main.MainSubcomponent;
import br.com.ixtevik.euemprestei.presentation.main.MainActivityMembersInjector;
import br.com.ixtevik.euemprestei.presentation.main.MainModule;
import br.com.ixtevik.euemprestei.presentation.main.MainPresenter_Factory;
import br.com.ixtevik.euemprestei.presentation.main.MainPresenter;
import br.com.ixtevik.euemprestei.presentation.main.about.SessionModule;
import br.com.ixtevik.euemprestei.presentation.main.about.SessionPresenter_Factory;
import br.com.ixtevik.euemprestei.presentation.main.about.AboutBottomSheet;
import br.com.ixtevik.euemprestei.presentation.main.about.SessionSubcomponent;
import br.com.ixtevik.euemprestei.presentation.main.about.AboutBottomSheetMembersInjector;
import br.com.ixtevik.euemprestei.presentation.main.about.SessionPresenter;
import br.com.ixtevik.euemprestei.presentation.profile.ProfileActivity;
import br.com.ixtevik.euemprestei.presentation.profile.ProfileSubcomponent;
import br.com.ixtevik.euemprestei.presentation.profile.ProfileActivityMembersInjector;
import br.com.ixtevik.euemprestei.presentation.profile.ProfileModule;
import br.com.ixtevik.euemprestei.presentation.profile.ProfileViewModel_Factory;
import br.com.ixtevik.euemprestei.presentation.profile.ProfileModule_ProvideViewModelFactory;
import br.com.ixtevik.euemprestei.presentation.profile.ProfileViewModel;
import br.com.ixtevik.euemprestei.presentation.splash.SplashActivity;
import br.com.ixtevik.euemprestei.presentation.splash.SplashSubcomponent;
import br.com.ixtevik.euemprestei.presentation.splash.SplashActivity_MembersInjector;
import br.com.ixtevik.euemprestei.presentation.splash.SplashModule;
import br.com.ixtevik.euemprestei.presentation.splash.SplashPresenterFactory;
import br.com.ixtevik.euemprestei.presentation.splash.SplashPresenter;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Dependency graph of the application: wires the modules to the activities,
 * fragments and view models.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Builder providers for the activity subcomponents. initialize() assigns them and
     * activityInjectorFactories() puts them into its map. Each get() returns a new builder, so a
     * builder seeded for one activity is never handed to another.
     */
    private Provider<MainSubcomponent.MainSubcomponentBuilder> mainActivitySubcomponentBuilderProvider;
    private Provider<ProfileSubcomponent.ProfileSubcomponentBuilder> profileActivitySubcomponentBuilderProvider;
    private Provider<AddLoanSubcomponent.AddLoanSubcomponentBuilder> addLoanActivitySubcomponentBuilderProvider;
    /**
     * The provider chain behind the view model map runs from here to loanDetailsViewModelProvider.
     * initialize() assigns each field once, in dependency order, and after that the fields are
     * only read.
     */
    private ProfileRepositoryFactory profileRepositoryProvider;
    private ProfileModule_ProvideViewModelFactory profileViewModelProvider;
    /**
     * Holds the builder's context for factories that take a Provider<Context>. The plain context
     * field below serves localStorage() instead.
     */
    private Provider<Context> contextProvider;
    private PreferencesFactory localStorageProvider;
    private FriendRepositoryFactory friendRepositoryProvider;
    private ProvideFriendSubmitterFactory addFriendUseCaseProvider;
    /**
     * Named in full because the simple name ProvideViewModelFactory is already imported from the
     * loandetail package.
     */
    private br.com.ixtevik.euemprestei.friend.add.ProvideViewModelFactory addFriendViewModelProvider;
    private LoanRepositoryFactory loanRepositoryProvider;
    private ProvideLoanListRepositoryFactory loanListUseCaseProvider;
    /**
     * Both scheduler providers come from AppComponent.AppModule and feed seven providers: the loan
     * list, loans and friends view model providers, and the get-loan, get-transactions,
     * delete-loan and delete-transaction use case providers.
     */
    private AppComponent_AppModule_ProvideIoSchedulerFactory ioSchedulerProvider;
    private AppComponent_AppModule_ProvideMainSchedulerFactory mainSchedulerProvider;
    /**
     * Each view model provider field here matches one key in viewModelProviders(). A view model
     * without such a field cannot be put into that map.
     */
    private LoanViewModelFactory loanListViewModelProvider;
    private ProvideLoanListLoaderFactory getLoanListUseCaseProvider;
    private LoansModuleViewModelFactory loansViewModelProvider;
    private ProvideFriendListLoaderFactory getFriendsUseCaseProvider;
    private FriendsModuleViewModelFactory friendsViewModelProvider;
    private ProvideGetLoanUseCaseFactory getLoanUseCaseProvider;
    private TransactionRepositoryFactory transactionRepositoryProvider;
    private ProvideGetTransactionsUseCaseFactory getTransactionsUseCaseProvider;
    private ProvideDeleteLoanUseCaseFactory deleteLoanUseCaseProvider;
    private ProvideDeleteTransactionUseCaseFactory deleteTransactionUseCaseProvider;
    private ProvideViewModelFactory loanDetailsViewModelProvider;
    /**
     * Module instances copied from Builder for the methods that build presenters and use cases on
     * demand. build() fills in every module it lacks, so none of these is null once the
     * constructor returns.
     */
    private SignInModule.SignInPresenterModule signInPresenterModule;
    private UseCaseModule useCaseModule;
    private br.com.ixtevik.euemprestei.di.AppModule coreModule;
    /**
     * The builder's Context, which build() refuses when it is null. localStorage() passes it to
     * di.AppModule on each call.
     */
    private Context context;
    private SignUpModule.SignUpPresenterModule signUpPresenterModule;
    private SessionModule.SessionPresenterModule sessionPresenterModule;
    /**
     * Read by viewModelFactory(), which each of the six view model subcomponents calls on every
     * injection.
     */
    private ViewModelModule viewModelFactoryModule;
    private br.com.ixtevik.euemprestei.loan.payment.PaymentModule.PaymentPresenterModule paymentPresenterModule;
    /**
     * Supplies the io and main schedulers that getLoanUseCase() asks for directly.
     */
    private AppComponent.AppModule appModule;
    private SplashModule.SplashPresenterModule splashPresenterModule;
    private ForgotModule.ForgotPresenterModule forgotPresenterModule;
    private MainModule.MainPresenterModule mainPresenterModule;
    private AddLoanModule.AddLoanPresenterModule addLoanPresenterModule;
    /**
     * Builder providers for the ten fragment subcomponents, read by fragmentInjectorFactories().
     * As with the activity ones, each get() returns a new builder.
     */
    private Provider<SignInSubcomponent.SignInSubcomponentBuilder> signInFragmentSubcomponentBuilderProvider;
    private Provider<SignUpSubcomponent.SignUpSubcomponentBuilder> signUpFragmentSubcomponentBuilderProvider;
    private Provider<SessionSubcomponent.SessionSubcomponentBuilder> aboutBottomSheetSubcomponentBuilderProvider;
    private Provider<CurrencySubcomponent.CurrencySubcomponentBuilder> currencyDialogSubcomponentBuilderProvider;
    private Provider<AddFriendSubcomponent.Builder> addFriendDialogSubcomponentBuilderProvider;
    private Provider<LoanListSubcomponent.Builder> loanListFragmentSubcomponentBuilderProvider;
    private Provider<LoansSubcomponent.Builder> loansFragmentSubcomponentBuilderProvider;
    private Provider<FriendsSubcomponent.Builder> friendsDialogSubcomponentBuilderProvider;
    private Provider<PaymentSubcomponent.PaymentSubcomponentBuilder> paymentDialogSubcomponentBuilderProvider;
    private Provider<DetailSubcomponent.DetailSubcomponentBuilder> loanDetailsFragmentSubcomponentBuilderProvider;
    private Provider<SplashSubcomponent.SplashSubcomponentBuilder> splashActivitySubcomponentBuilderProvider;
    private Provider<AuthSubcomponent.AuthSubcomponentBuilder> authActivitySubcomponentBuilderProvider;
    private Provider<ForgotSubcomponent.ForgotSubcomponentBuilder> forgotActivitySubcomponentBuilderProvider;

    /**
     * Reached only from Builder.build(), after its null checks, so initialize() can read the
     * builder's fields without checking them.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Calls localStorage() twice, once inside signOutUseCase() and once inside
     * getCurrentUserUseCase(), and returns a new presenter on every call.
     */
    private SessionPresenter sessionPresenter() {
        return SessionPresenter_Factory.proxyProvidePresenter(sessionPresenterModule,
                signOutUseCase(), getCurrentUserUseCase());
    }

    /**
     * The GetLoanUseCase here comes from the direct method, not from the provider that the
     * loan details view model uses.
     */
    private PaymentPresenter paymentPresenter() {
        // Of the three use cases passed in, getLoanUseCase() and getCurrentUserUseCase() each call
        // localStorage() once and addTransactionUseCase() never does, so building one payment
        // presenter costs two local storage calls.
        return PaymentPresenterFactory.createProvidedPresenter(paymentPresenterModule,
                getLoanUseCase(), addTransactionUseCase(), getCurrentUserUseCase());
    }

    /**
     * One local storage call, made through checkSessionUseCase(). The splash presenter needs
     * nothing else.
     */
    private SplashPresenter splashPresenter() {
        return SplashPresenterFactory.providePresenter(splashPresenterModule,
                checkSessionUseCase());
    }

    /**
     * Needs no local storage. resetPasswordUseCase() takes only the auth source from di.AppModule.
     */
    private ForgotPresenter forgotPresenter() {
        return ForgotPresenterFactory.proxyProvidePresenter(forgotPresenterModule,
                resetPasswordUseCase());
    }

    /**
     * All three use cases call localStorage(), so building one main presenter costs three local
     * storage calls. The arguments go in the order amounts loader, preferences loader, preferences
     * updater, which follows the module method.
     */
    private MainPresenter mainPresenter() {
        return MainPresenter_Factory.proxyProvideMainPresenter(mainPresenterModule,
                getLoanAmountsUseCase(), getPreferencesUseCase(), updatePreferencesUseCase());
    }

    /**
     * saveLoanUseCase() and addTransactionUseCase() each ask di.AppModule for a loan repository.
     * Together with getCurrentUserUseCase(), this presenter costs two localStorage() calls.
     */
    private AddLoanPresenter addLoanPresenter() {
        return AddLoanPresenterFactory.proxyProvidePresenter(addLoanPresenterModule,
                saveLoanUseCase(), addTransactionUseCase(), getCurrentUserUseCase());
    }

    /**
     * This is called once for every use case that needs local storage, so one presenter can
     * trigger several calls. This class keeps no instance; whether those calls share one is left
     * to di.AppModule.
     */
    private UserSessionState localStorage() {
        // Uses the plain context field rather than contextProvider. Both hold the same Context
        // that the builder received.
        return PreferencesFactory.proxyProvidePreferences(coreModule, context);
    }

    /**
     * Only signUpPresenter() calls this, next to signUpUseCase().
     */
    private AnonymousSignUpManager signUpAnonymousUseCase() {
        // Auth, user repository and profile repository each come from a separate di.AppModule call,
        // here and in every other method; nothing in this class caches them. The argument order
        // follows the module method. RegistrationManager takes the same four dependencies in a
        // different order, so copy lists with care.
        return ProvideAnonymousSignUpManagerFactory.proxyProvideAnonymousSignUpManager(useCaseModule,
                FirebaseSourceFactory.proxyProvideFirebaseSource(coreModule), localStorage(),
                UserRepositoryFactory.proxyProvideUserRepository(coreModule),
                ProfileRepositoryFactory.proxyProvideProfileRepository(coreModule));
    }

    /**
     * Only signInPresenter() calls this. It takes the auth source, local storage and the user
     * repository, in that order.
     */
    private LoginManager signInUseCase() {
        return ProvideLoginManagerFactory.proxyProvideLoginManager(useCaseModule,
                FirebaseSourceFactory.proxyProvideFirebaseSource(coreModule), localStorage(),
                UserRepositoryFactory.proxyProvideUserRepository(coreModule));
    }

    /**
     * Only sessionPresenter() calls this. It takes the auth source and local storage.
     */
    private LogoutManager signOutUseCase() {
        return ProvideLogoutManagerFactory.proxyProvideLogoutManager(useCaseModule,
                FirebaseSourceFactory.proxyProvideFirebaseSource(coreModule), localStorage());
    }

    /**
     * The arguments go in the order auth source, profile repository, user repository, local
     * storage. Only signUpPresenter() calls this.
     */
    private RegistrationManager signUpUseCase() {
        return ProvideRegistrationManagerFactory.proxyProvideRegistrationManager(useCaseModule,
                FirebaseSourceFactory.proxyProvideFirebaseSource(coreModule),
                ProfileRepositoryFactory.proxyProvideProfileRepository(coreModule),
                UserRepositoryFactory.proxyProvideUserRepository(coreModule), localStorage());
    }

    /**
     * Only splashPresenter() calls this, and local storage is its one dependency.
     */
    private CurrentProfileLoader checkSessionUseCase() {
        return ProvideCurrentProfileLoaderFactory.proxyProvideCurrentProfileLoader(useCaseModule, localStorage());
    }

    /**
     * Only mainPresenter() calls this, alongside getPreferencesUseCase(), and each of the two
     * makes its own local storage call.
     */
    private PreferencesUpdater updatePreferencesUseCase() {
        return ProvidePreferencesUpdaterFactory.proxyProvidePreferencesUpdater(useCaseModule, localStorage());
    }

    /**
     * Runs once, from the constructor. The builder providers come first because they need nothing.
     * The module fields follow, and then the provider chain, where each create() call takes
     * providers made on earlier lines. Moving a line above one of its inputs would pass a null
     * field into that factory.
     */
    private void initialize(Builder builder) {
        // Each anonymous provider is an inner class of this component, and so is each builder it
        // creates. A subcomponent built from it can therefore call this component's presenter
        // methods and viewModelFactory().
        signInFragmentSubcomponentBuilderProvider = new Provider<SignInSubcomponent.SignInSubcomponentBuilder>() {
            @Override
            public SignInSubcomponent.SignInSubcomponentBuilder get() {
                return new SignInFragmentSubcomponentBuilder();
            }
        };
        signUpFragmentSubcomponentBuilderProvider = new Provider<SignUpSubcomponent.SignUpSubcomponentBuilder>() {
            @Override
            public SignUpSubcomponent.SignUpSubcomponentBuilder get() {
                return new SignUpFragmentSubcomponentBuilder();
            }
        };
        aboutBottomSheetSubcomponentBuilderProvider = new Provider<SessionSubcomponent.SessionSubcomponentBuilder>() {
            @Override
            public SessionSubcomponent.SessionSubcomponentBuilder get() {
                return new AboutBottomSheetSubcomponentBuilder();
            }
        };
        currencyDialogSubcomponentBuilderProvider = new Provider<CurrencySubcomponent.CurrencySubcomponentBuilder>() {
            @Override
            public CurrencySubcomponent.CurrencySubcomponentBuilder get() {
                return new CurrencyDialogSubcomponentBuilder();
            }
        };
        addFriendDialogSubcomponentBuilderProvider = new Provider<AddFriendSubcomponent.Builder>() {
            @Override
            public AddFriendSubcomponent.Builder get() {
                return new AddFriendDialogSubcomponentBuilder();
            }
        };
        loanListFragmentSubcomponentBuilderProvider = new Provider<LoanListSubcomponent.Builder>() {
            @Override
            public LoanListSubcomponent.Builder get() {
                return new LoanListFragmentSubcomponentBuilder();
            }
        };
        loansFragmentSubcomponentBuilderProvider = new Provider<LoansSubcomponent.Builder>() {
            @Override
            public LoansSubcomponent.Builder get() {
                return new LoansFragmentSubcomponentBuilder();
            }
        };
        friendsDialogSubcomponentBuilderProvider = new Provider<FriendsSubcomponent.Builder>() {
            @Override
            public FriendsSubcomponent.Builder get() {
                return new FriendsDialogSubcomponentBuilder();
            }
        };
        paymentDialogSubcomponentBuilderProvider = new Provider<PaymentSubcomponent.PaymentSubcomponentBuilder>() {
            @Override
            public PaymentSubcomponent.PaymentSubcomponentBuilder get() {
                return new PaymentDialogSubcomponentBuilder();
            }
        };
        loanDetailsFragmentSubcomponentBuilderProvider = new Provider<DetailSubcomponent.DetailSubcomponentBuilder>() {
            @Override
            public DetailSubcomponent.DetailSubcomponentBuilder get() {
                return new LoanDetailsFragmentSubcomponentBuilder();
            }
        };
        splashActivitySubcomponentBuilderProvider = new Provider<SplashSubcomponent.SplashSubcomponentBuilder>() {
            @Override
            public SplashSubcomponent.SplashSubcomponentBuilder get() {
                return new SplashActivitySubcomponentBuilder();
            }
        };
        authActivitySubcomponentBuilderProvider = new Provider<AuthSubcomponent.AuthSubcomponentBuilder>() {
            @Override
            public AuthSubcomponent.AuthSubcomponentBuilder get() {
                return new AuthActivitySubcomponentBuilder();
            }
        };
        forgotActivitySubcomponentBuilderProvider = new Provider<ForgotSubcomponent.ForgotSubcomponentBuilder>() {
            @Override
            public ForgotSubcomponent.ForgotSubcomponentBuilder get() {
                return new ForgotActivitySubcomponentBuilder();
            }
        };
        // The activity builder providers are assigned after the fragment ones. The order does not
        // matter, because no map reads these fields until inject(MainApp) runs after construction.
        mainActivitySubcomponentBuilderProvider = new Provider<MainSubcomponent.MainSubcomponentBuilder>() {
            @Override
            public MainSubcomponent.MainSubcomponentBuilder get() {
                return new MainActivitySubcomponentBuilder();
            }
        };
        profileActivitySubcomponentBuilderProvider = new Provider<ProfileSubcomponent.ProfileSubcomponentBuilder>() {
            @Override
            public ProfileSubcomponent.ProfileSubcomponentBuilder get() {
                return new ProfileActivitySubcomponentBuilder();
            }
        };
        addLoanActivitySubcomponentBuilderProvider = new Provider<AddLoanSubcomponent.AddLoanSubcomponentBuilder>() {
            @Override
            public AddLoanSubcomponent.AddLoanSubcomponentBuilder get() {
                return new AddLoanActivitySubcomponentBuilder();
            }
        };
        // Only modules that later methods read are stored. The view model modules, such as
        // builder.profileViewModelModule, are used in this method alone to create providers and
        // are not kept.
        signInPresenterModule = builder.signInPresenterModule;
        useCaseModule = builder.useCaseModule;
        coreModule = builder.coreModule;
        context = builder.context;
        signUpPresenterModule = builder.signUpPresenterModule;
        sessionPresenterModule = builder.sessionPresenterModule;
        viewModelFactoryModule = builder.viewModelFactoryModule;
        // This comes first because profileViewModelProvider and addFriendUseCaseProvider below both
        // take it.
        profileRepositoryProvider = ProfileRepositoryFactory.create(builder.coreModule);
        // The profile view model provider depends only on the profile repository provider. The
        // profile subcomponent reaches it by passing viewModelFactory(), whose map holds it under
        // ProfileViewModel.
        profileViewModelProvider = ProfileModule_ProvideViewModelFactory.create(
                builder.profileViewModelModule, profileRepositoryProvider);
        // Wraps the builder's context so that PreferencesFactory, which takes a Provider<Context>,
        // can receive it.
        contextProvider = InstanceFactory.create(builder.context);
        // Local storage is reached two ways. This provider feeds the use cases behind the view
        // models, and localStorage() feeds the use cases behind the presenters. Both call
        // di.AppModule with the context that build() required to be non-null.
        localStorageProvider = PreferencesFactory.create(builder.coreModule, contextProvider);
        // Shared by the add-friend use case provider and the friend list use case provider below.
        friendRepositoryProvider = FriendRepositoryFactory.create(builder.coreModule);
        // Takes local storage, the profile repository and the friend repository, in that order.
        // Both repository providers come from di.AppModule through builder.coreModule.
        addFriendUseCaseProvider = ProvideFriendSubmitterFactory.create(builder.useCaseModule,
                localStorageProvider, profileRepositoryProvider, friendRepositoryProvider);
        // Written with its full name because the simple name ProvideViewModelFactory refers to the
        // loandetail class used for loanDetailsViewModelProvider.
        addFriendViewModelProvider = br.com.ixtevik.euemprestei.friend.add.ProvideViewModelFactory.create(
                builder.addFriendViewModelModule, addFriendUseCaseProvider);
        // This must exist before the loan list, loans, get-loan, delete-loan and delete-transaction
        // providers that take it.
        loanRepositoryProvider = LoanRepositoryFactory.create(builder.coreModule);
        // Feeds the loan list view model. ProvideLoanListLoaderFactory below takes the same two
        // providers but yields a separate use case, which goes to the loans view model.
        loanListUseCaseProvider = ProvideLoanListRepositoryFactory.create(builder.useCaseModule,
                localStorageProvider, loanRepositoryProvider);
        // Both scheduler providers use builder.appModule, which is also kept in the appModule
        // field so that getLoanUseCase() can call it directly.
        ioSchedulerProvider = AppComponent_AppModule_ProvideIoSchedulerFactory.create(builder.appModule);
        mainSchedulerProvider = AppComponent_AppModule_ProvideMainSchedulerFactory.create(builder.appModule);
        // Takes the use case, the io scheduler and the main scheduler, in that order. The loans
        // and friends view model providers below follow the same pattern.
        loanListViewModelProvider = LoanViewModelFactory.create(
                builder.loanListViewModelModule, loanListUseCaseProvider, ioSchedulerProvider,
                mainSchedulerProvider);
        // Shares localStorageProvider and loanRepositoryProvider with loanListUseCaseProvider.
        getLoanListUseCaseProvider = ProvideLoanListLoaderFactory.create(builder.useCaseModule,
                localStorageProvider, loanRepositoryProvider);
        // Takes getLoanListUseCaseProvider rather than loanListUseCaseProvider, so the loans and
        // loan list view models draw on different use cases.
        loansViewModelProvider = LoansModuleViewModelFactory.create(
                builder.loansViewModelModule, getLoanListUseCaseProvider, ioSchedulerProvider,
                mainSchedulerProvider);
        // Takes local storage and the friend repository. friendRepositoryProvider was created
        // above for the add-friend chain.
        getFriendsUseCaseProvider = ProvideFriendListLoaderFactory.create(builder.useCaseModule,
                localStorageProvider, friendRepositoryProvider);
        // The last of the three view model providers that take the schedulers directly.
        friendsViewModelProvider = FriendsModuleViewModelFactory.create(
                builder.friendsViewModelModule, getFriendsUseCaseProvider, ioSchedulerProvider,
                mainSchedulerProvider);
        // The get-loan use case has two construction paths. The loan details view model gets it
        // through this provider, and PaymentPresenter gets it through getLoanUseCase(). A
        // change to its dependencies has to be made in both places, or the two screens will build
        // it differently.
        getLoanUseCaseProvider = ProvideGetLoanUseCaseFactory.create(builder.useCaseModule,
                localStorageProvider, loanRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider);
        // This must exist before the get-transactions and delete-transaction providers that take it.
        transactionRepositoryProvider = TransactionRepositoryFactory.create(builder.coreModule);
        // Unlike getLoanUseCaseProvider, this takes no local storage provider: only the
        // transaction repository and the two schedulers.
        getTransactionsUseCaseProvider = ProvideGetTransactionsUseCaseFactory.create(builder.useCaseModule, transactionRepositoryProvider,
                ioSchedulerProvider, mainSchedulerProvider);
        // Needs only the loan repository and the two schedulers.
        deleteLoanUseCaseProvider = ProvideDeleteLoanUseCaseFactory.create(builder.useCaseModule,
                loanRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider);
        // The transaction repository goes before the loan repository here. The argument order
        // follows the module method.
        deleteTransactionUseCaseProvider = ProvideDeleteTransactionUseCaseFactory.create(builder.useCaseModule,
                transactionRepositoryProvider, loanRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider);
        // The four use case providers go in as get loan, get transactions, delete loan, delete
        // transaction. This view model provider takes no scheduler of its own.
        loanDetailsViewModelProvider = ProvideViewModelFactory.create(
                builder.loanDetailsViewModelModule, getLoanUseCaseProvider, getTransactionsUseCaseProvider,
                deleteLoanUseCaseProvider, deleteTransactionUseCaseProvider);
        // These modules are read only by the presenter methods, which run after construction, so
        // assigning them last changes nothing.
        paymentPresenterModule = builder.paymentPresenterModule;
        appModule = builder.appModule;
        splashPresenterModule = builder.splashPresenterModule;
        forgotPresenterModule = builder.forgotPresenterModule;
        mainPresenterModule = builder.mainPresenterModule;
        addLoanPresenterModule = builder.addLoanPresenterModule;
    }

    /**
     * Each call builds two new dispatching injectors, with new class maps behind them, and stores
     * them in the app. inject(MainApp) is its only caller.
     */
    private MainApp injectMainApp(MainApp app) {
        MainApp_MembersInjector.injectFragmentInjector(app, fragmentInjector());
        MainApp_MembersInjector.injectActivityInjector(app, activityInjector());
        return app;
    }

    /**
     * Entry point. Callers set the application and the context and then call build(), which
     * performs the checks.
     */
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Takes local storage, the loan repository and the profile repository. Only addLoanPresenter()
     * calls it.
     */
    private LoanManager saveLoanUseCase() {
        return ProvideLoanManagerFactory.proxyProvideLoanManager(useCaseModule, localStorage(),
                LoanRepositoryFactory.proxyProvideLoanRepository(coreModule),
                ProfileRepositoryFactory.proxyProvideProfileRepository(coreModule));
    }

    /**
     * Takes no local storage, only the transaction and loan repositories. addLoanPresenter() and
     * paymentPresenter() each call it, so each makes its own module calls.
     */
    private TransactionManager addTransactionUseCase() {
        return ProvideTransactionManagerFactory.proxyProvideTransactionManager(useCaseModule,
                TransactionRepositoryFactory.proxyProvideTransactionRepository(coreModule),
                LoanRepositoryFactory.proxyProvideLoanRepository(coreModule));
    }

    /**
     * Built from the six-entry activity map. The second map argument is passed empty.
     */
    private DispatchingAndroidInjector<Activity> activityInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(activityInjectorFactories(), ImmutableMap.of());
    }

    /**
     * Works like activityInjector() but over the ten fragment entries. Fragment here is the
     * androidx type imported above.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorFactories(), ImmutableMap.of());
    }

    /**
     * Each of the six view model subcomponents calls this on every injection, so the factory
     * object and its map are rebuilt each time.
     */
    private ViewModelProvider.Factory viewModelFactory() {
        return ViewModelFactoryProvider.provideViewModelFactory(
                viewModelFactoryModule, viewModelProviders());
    }

    /**
     * Only forgotPresenter() uses this. The auth source is its one dependency.
     */
    private PasswordResetManager resetPasswordUseCase() {
        return ProvidePasswordResetManagerFactory.proxyProvidePasswordResetManager(useCaseModule,
                FirebaseSourceFactory.proxyProvideFirebaseSource(coreModule));
    }

    /**
     * The schedulers here come straight from AppModule rather than from ioSchedulerProvider and
     * mainSchedulerProvider. The dependency list must stay in step with getLoanUseCaseProvider
     * in initialize().
     */
    private GetLoanUseCase getLoanUseCase() {
        return ProvideGetLoanUseCaseFactory.proxyProvideGetLoanUseCase(useCaseModule, localStorage(),
                LoanRepositoryFactory.proxyProvideLoanRepository(coreModule),
                AppComponent_AppModule_ProvideIoSchedulerFactory.proxyProvideIoScheduler(appModule),
                AppComponent_AppModule_ProvideMainSchedulerFactory.proxyProvideMainScheduler(appModule));
    }

    /**
     * Only mainPresenter() calls this. It needs local storage and a loan repository.
     */
    private LoanAmountsLoader getLoanAmountsUseCase() {
        return ProvideLoanAmountsLoaderFactory.proxyProvideLoanAmountsLoader(useCaseModule,
                localStorage(), LoanRepositoryFactory.proxyProvideLoanRepository(coreModule));
    }

    /**
     * The session, payment and add-loan presenters each call this separately, so each gets its own
     * use case.
     */
    private CurrentUserLoader getCurrentUserUseCase() {
        return ProvideCurrentUserLoaderFactory.proxyProvideCurrentUserLoader(useCaseModule,
                localStorage());
    }

    /**
     * Only mainPresenter() calls this. Local storage is its one dependency.
     */
    private PreferencesLoader getPreferencesUseCase() {
        return ProvidePreferencesLoaderFactory.proxyProvidePreferencesLoader(useCaseModule, localStorage());
    }

    // Builders of the fragment subcomponents, keyed by fragment class
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
        // The expected size of 10 matches the ten puts below. The raw builder lets providers of
        // specific subcomponent builder types go into a map typed by AndroidInjector.Factory
        // without a compile-time check. Guava's build() throws if a class key is put twice.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(10);
        builder.put(SignInFragment.class, signInFragmentSubcomponentBuilderProvider);
        builder.put(SignUpFragment.class, signUpFragmentSubcomponentBuilderProvider);
        builder.put(AboutBottomSheet.class, aboutBottomSheetSubcomponentBuilderProvider);
        builder.put(CurrencyDialogFragment.class, currencyDialogSubcomponentBuilderProvider);
        builder.put(AddFriendDialog.class, addFriendDialogSubcomponentBuilderProvider);
        builder.put(LoanListFragment.class, loanListFragmentSubcomponentBuilderProvider);
        builder.put(LoansFragment.class, loansFragmentSubcomponentBuilderProvider);
        builder.put(FriendsDialogFragment.class, friendsDialogSubcomponentBuilderProvider);
        builder.put(PaymentDialogFragment.class, paymentDialogSubcomponentBuilderProvider);
        builder.put(LoanDetailsFragment.class, loanDetailsFragmentSubcomponentBuilderProvider);
        return builder.build();
    }

    // Builders of the activity subcomponents, keyed by activity class
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorFactories() {
        // The expected size of 6 matches the six puts. Adding an activity screen means adding its
        // provider field, its assignment in initialize() and an entry here.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(6);
        builder.put(SplashActivity.class, splashActivitySubcomponentBuilderProvider);
        builder.put(AuthActivity.class, authActivitySubcomponentBuilderProvider);
        builder.put(ForgotActivity.class, forgotActivitySubcomponentBuilderProvider);
        builder.put(MainActivity.class, mainActivitySubcomponentBuilderProvider);
        builder.put(ProfileActivity.class, profileActivitySubcomponentBuilderProvider);
        builder.put(AddLoanActivity.class, addLoanActivitySubcomponentBuilderProvider);
        return builder.build();
    }

    // View model providers used by the view model factory
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
        // Keys are the view model classes a ViewModelProvider asks for. Values are the providers
        // created once in initialize(), so every factory returned by viewModelFactory() shares
        // them. A view model class that is not listed has no entry in the map given to
        // ViewModelModule.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(6);
        // One entry per view model. The raw builder does not check that each key matches the type
        // its provider yields, so pairing ProfileViewModel with another view model's provider
        // would compile.
        builder.put(ProfileViewModel.class, profileViewModelProvider);
        builder.put(AddFriendViewModel.class, addFriendViewModelProvider);
        builder.put(LoanListViewModel.class, loanListViewModelProvider);
        builder.put(LoansViewModel.class, loansViewModelProvider);
        builder.put(FriendsViewModel.class, friendsViewModelProvider);
        builder.put(LoanDetailsViewModel.class, loanDetailsViewModelProvider);
        return builder.build();
    }

    /**
     * Returns a new presenter on each call, with a new sign-in use case behind it.
     */
    private SignInPresenter signInPresenter() {
        return SignInPresenterFactory.providePresenter(signInPresenterModule,
                signInUseCase());
    }

    /**
     * The arguments go in the order module, full sign-up use case, anonymous sign-up use case.
     */
    private SignUpPresenter signUpPresenter() {
        return SignUpPresenterFactory.providePresenter(
                signUpPresenterModule, signUpUseCase(), signUpAnonymousUseCase());
    }

    /**
     * Fills the app with its fragment and activity injectors. Every later screen injection goes
     * through those two objects.
     */
    @Override
    public void inject(MainApp app) {
        injectMainApp(app);
    }

    /**
     * Ignores its builder. The seeded activity is not needed, because the presenter comes from
     * component-level methods.
     */
    private final class AddLoanActivitySubcomponentImpl implements AddLoanSubcomponent {
        private AddLoanActivitySubcomponentImpl(AddLoanActivitySubcomponentBuilder builder) {}

        /**
         * Stores a new AddLoanPresenter, so two injections of the same activity give it two
         * different presenters.
         */
        private AddLoanActivity injectAddLoanActivity(AddLoanActivity activity) {
            AddLoanActivityMembersInjector.injectPresenter(activity, DaggerAppComponent.this.addLoanPresenter());
            return activity;
        }

        @Override
        public void inject(AddLoanActivity activity) {
            injectAddLoanActivity(activity);
        }
    }

    /**
     * build() requires a seeded activity and seedInstance() refuses null, so this subcomponent is
     * made only for an actual AddLoanActivity.
     */
    private final class AddLoanActivitySubcomponentBuilder extends AddLoanSubcomponent.AddLoanSubcomponentBuilder {
        private AddLoanActivity activity;

        @Override
        public AddLoanSubcomponent build() {
            // Throws when build() runs before seedInstance().
            if (activity == null) {
                throw new IllegalStateException(AddLoanActivity.class.getCanonicalName() + " must be set");
            }
            return new AddLoanActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AddLoanActivity activity) {
            Preconditions.checkNotNull(activity);
            this.activity = activity;
        }
    }

    /**
     * Keeps the seeded activity and the module, because profileViewModel() passes both to the
     * module method.
     */
    private final class ProfileActivitySubcomponentImpl implements ProfileSubcomponent {
        private ProfileModule.ProfileViewModelModule activityModule;
        private ProfileActivity activity;

        private ProfileActivitySubcomponentImpl(ProfileActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Each call passes a new ViewModelProvider.Factory, with the module first and the activity
         * last.
         */
        private ProfileViewModel profileViewModel() {
            return ProfileViewModel_Factory.proxyProvideProfileViewModel(activityModule,
                    DaggerAppComponent.this.viewModelFactory(), activity);
        }

        /**
         * Copies the two builder fields. build() has already made sure neither is null.
         */
        private void initialize(ProfileActivitySubcomponentBuilder builder) {
            activityModule = builder.activityModule;
            activity = builder.activity;
        }

        private ProfileActivity injectProfileActivity(ProfileActivity activity) {
            // Stores the view model built by profileViewModel() into the activity.
            ProfileActivityMembersInjector.injectViewModel(activity, profileViewModel());
            return activity;
        }

        @Override
        public void inject(ProfileActivity activity) {
            injectProfileActivity(activity);
        }
    }

    /**
     * No method in this builder sets activityModule, so build() always puts a default
     * ProfileViewModelModule in it.
     */
    private final class ProfileActivitySubcomponentBuilder extends ProfileSubcomponent.ProfileSubcomponentBuilder {
        private ProfileModule.ProfileViewModelModule activityModule;
        private ProfileActivity activity;

        @Override
        public ProfileSubcomponent build() {
            // The module is defaulted before the activity check, so a missing activity still
            // throws an IllegalStateException naming ProfileActivity.
            if (activityModule == null) {
                activityModule = new ProfileModule.ProfileViewModelModule();
            }
            if (activity == null) {
                throw new IllegalStateException(ProfileActivity.class.getCanonicalName() + " must be set");
            }
            return new ProfileActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ProfileActivity activity) {
            // A null activity raises a NullPointerException from Preconditions here, before
            // build() is reached.
            Preconditions.checkNotNull(activity);
            this.activity = activity;
        }
    }

    /**
     * Ignores its builder. Each injection stores a new MainPresenter built by mainPresenter().
     */
    private final class MainActivitySubcomponentImpl implements MainSubcomponent {
        private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {}

        private MainActivity injectMainActivity(MainActivity activity) {
            MainActivityMembersInjector.injectPresenter(activity, DaggerAppComponent.this.mainPresenter());
            return activity;
        }

        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }
    }

    /**
     * Follows the same pattern as the other activity builders: the activity must be seeded and
     * non-null, or build() throws.
     */
    private final class MainActivitySubcomponentBuilder extends MainSubcomponent.MainSubcomponentBuilder {
        private MainActivity activity;

        @Override
        public MainSubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
            }
            return new MainActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MainActivity activity) {
            Preconditions.checkNotNull(activity);
            this.activity = activity;
        }
    }

    /**
     * Ignores its builder. ForgotActivity gets a new presenter backed only by the password reset
     * use case.
     */
    private final class ForgotActivitySubcomponentImpl implements ForgotSubcomponent {
        private ForgotActivitySubcomponentImpl(ForgotActivitySubcomponentBuilder builder) {}

        private ForgotActivity injectForgotActivity(ForgotActivity activity) {
            ForgotActivityMembersInjector.injectPresenter(activity, DaggerAppComponent.this.forgotPresenter());
            return activity;
        }

        @Override
        public void inject(ForgotActivity activity) {
            injectForgotActivity(activity);
        }
    }

    /**
     * build() throws an IllegalStateException naming ForgotActivity when no activity was seeded.
     */
    private final class ForgotActivitySubcomponentBuilder extends ForgotSubcomponent.ForgotSubcomponentBuilder {
        private ForgotActivity activity;

        @Override
        public ForgotSubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(ForgotActivity.class.getCanonicalName() + " must be set");
            }
            return new ForgotActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ForgotActivity activity) {
            Preconditions.checkNotNull(activity);
            this.activity = activity;
        }
    }

    /**
     * inject() leaves AuthActivity unchanged. The subcomponent exists so that the activity map
     * holds an entry for AuthActivity.
     */
    private final class AuthActivitySubcomponentImpl implements AuthSubcomponent {
        private AuthActivitySubcomponentImpl(AuthActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(AuthActivity activity) {}
    }

    /**
     * Still requires a seeded activity, even though the subcomponent it builds never reads it.
     */
    private final class AuthActivitySubcomponentBuilder extends AuthSubcomponent.AuthSubcomponentBuilder {
        private AuthActivity activity;

        @Override
        public AuthSubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(AuthActivity.class.getCanonicalName() + " must be set");
            }
            return new AuthActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AuthActivity activity) {
            Preconditions.checkNotNull(activity);
            this.activity = activity;
        }
    }

    /**
     * Ignores its builder. SplashActivity gets a presenter whose session check costs one local
     * storage call.
     */
    private final class SplashActivitySubcomponentImpl implements SplashSubcomponent {
        private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {}

        private SplashActivity injectSplashActivity(SplashActivity activity) {
            SplashActivity_MembersInjector.injectPresenter(activity, DaggerAppComponent.this.splashPresenter());
            return activity;
        }

        @Override
        public void inject(SplashActivity activity) {
            injectSplashActivity(activity);
        }
    }

    /**
     * build() throws an IllegalStateException naming SplashActivity when no activity was seeded.
     */
    private final class SplashActivitySubcomponentBuilder extends SplashSubcomponent.SplashSubcomponentBuilder {
        private SplashActivity activity;

        @Override
        public SplashSubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
            }
            return new SplashActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SplashActivity activity) {
            Preconditions.checkNotNull(activity);
            this.activity = activity;
        }
    }

    /**
     * Keeps the seeded fragment and the module, because loanDetailsViewModel() passes both to the
     * module method.
     */
    private final class LoanDetailsFragmentSubcomponentImpl implements DetailSubcomponent {
        private DetailModule.DetailFragmentModule fragmentModule;
        private LoanDetailsFragment fragment;

        private LoanDetailsFragmentSubcomponentImpl(LoanDetailsFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Called once per injection, so each call comes with a new ViewModelProvider.Factory.
         */
        private LoanDetailsViewModel loanDetailsViewModel() {
            // Unlike the loan list, loans and friends dialog subcomponents, this module
            // method takes the fragment before the factory. The add-friend subcomponent does the
            // same.
            return ProvideDetailViewModelFactory.create(fragmentModule,
                    fragment, DaggerAppComponent.this.viewModelFactory());
        }

        /**
         * Copies the module and the fragment. build() guarantees that both are present.
         */
        private void initialize(LoanDetailsFragmentSubcomponentBuilder builder) {
            fragmentModule = builder.fragmentModule;
            fragment = builder.fragment;
        }

        private LoanDetailsFragment injectLoanDetailsFragment(LoanDetailsFragment fragment) {
            // Stores the view model from loanDetailsViewModel() into the fragment.
            DetailFragmentMembersInjector.injectViewModel(fragment, loanDetailsViewModel());
            return fragment;
        }

        @Override
        public void inject(LoanDetailsFragment fragment) {
            injectLoanDetailsFragment(fragment);
        }
    }

    /**
     * No method here sets fragmentModule, so build() creates a default DetailFragmentModule before
     * it checks the fragment.
     */
    private final class LoanDetailsFragmentSubcomponentBuilder extends DetailSubcomponent.DetailSubcomponentBuilder {
        private DetailModule.DetailFragmentModule fragmentModule;
        private LoanDetailsFragment fragment;

        @Override
        public DetailSubcomponent build() {
            if (fragmentModule == null) {
                fragmentModule = new DetailModule.DetailFragmentModule();
            }
            // Throws when no fragment was seeded, even though the module was defaulted just above.
            if (fragment == null) {
                throw new IllegalStateException(LoanDetailsFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new LoanDetailsFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LoanDetailsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * Ignores its builder. PaymentDialogFragment gets a new presenter from paymentPresenter() on
     * each injection.
     */
    private final class PaymentDialogSubcomponentImpl implements PaymentSubcomponent {
        private PaymentDialogSubcomponentImpl(PaymentDialogSubcomponentBuilder builder) {}

        private PaymentDialogFragment injectPaymentDialogFragment(PaymentDialogFragment fragment) {
            PaymentDialogFragmentMembersInjector.injectPresenter(fragment, DaggerAppComponent.this.paymentPresenter());
            return fragment;
        }

        @Override
        public void inject(PaymentDialogFragment fragment) {
            injectPaymentDialogFragment(fragment);
        }
    }

    /**
     * build() throws an IllegalStateException naming PaymentDialogFragment when no fragment was
     * seeded.
     */
    private final class PaymentDialogSubcomponentBuilder extends PaymentSubcomponent.PaymentSubcomponentBuilder {
        private PaymentDialogFragment fragment;

        @Override
        public PaymentSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(PaymentDialogFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new PaymentDialogSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PaymentDialogFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * Keeps the module and the fragment for friendsViewModel().
     */
    private final class FriendsDialogSubcomponentImpl implements FriendsSubcomponent {
        private FriendsModule.FragmentModule fragmentModule;
        private FriendsDialogFragment fragment;

        private FriendsDialogSubcomponentImpl(FriendsDialogSubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * The arguments go in the order module, factory, fragment, the same order used by the
         * loans and loan list subcomponents.
         */
        private FriendsViewModel friendsViewModel() {
            return FriendsViewModelFactory.proxyProvideFriendsViewModel(
                    fragmentModule, DaggerAppComponent.this.viewModelFactory(), fragment);
        }

        /**
         * Copies the module and the fragment, both non-null after build().
         */
        private void initialize(FriendsDialogSubcomponentBuilder builder) {
            fragmentModule = builder.fragmentModule;
            fragment = builder.fragment;
        }

        private FriendsDialogFragment injectFriendsDialogFragment(FriendsDialogFragment fragment) {
            FriendsDialogFragment_MembersInjector.injectViewModel(fragment, friendsViewModel());
            return fragment;
        }

        @Override
        public void inject(FriendsDialogFragment fragment) {
            injectFriendsDialogFragment(fragment);
        }
    }

    /**
     * Defaults fragmentModule to a new FriendsModule.FragmentModule, then requires the seeded
     * fragment.
     */
    private final class FriendsDialogSubcomponentBuilder extends FriendsSubcomponent.Builder {
        private FriendsModule.FragmentModule fragmentModule;
        private FriendsDialogFragment fragment;

        @Override
        public FriendsSubcomponent build() {
            if (fragmentModule == null) {
                fragmentModule = new FriendsModule.FragmentModule();
            }
            if (fragment == null) {
                throw new IllegalStateException(FriendsDialogFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new FriendsDialogSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(FriendsDialogFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * Keeps the module and the fragment for loansViewModel().
     */
    private final class LoansFragmentSubcomponentImpl implements LoansSubcomponent {
        private LoansModule.FragmentModule fragmentModule;
        private LoansFragment fragment;

        private LoansFragmentSubcomponentImpl(LoansFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Passes a new factory on each call. Its map gives LoansViewModel the provider built from
         * getLoanListUseCaseProvider.
         */
        private LoansViewModel loansViewModel() {
            return LoansViewModelFactory.proxyProvideLoansViewModel(fragmentModule,
                    DaggerAppComponent.this.viewModelFactory(), fragment);
        }

        /**
         * Copies the module and the fragment, both non-null after build().
         */
        private void initialize(LoansFragmentSubcomponentBuilder builder) {
            fragmentModule = builder.fragmentModule;
            fragment = builder.fragment;
        }

        private LoansFragment injectLoansFragment(LoansFragment fragment) {
            LoansFragment_MembersInjector.injectViewModel(fragment, loansViewModel());
            return fragment;
        }

        @Override
        public void inject(LoansFragment fragment) {
            injectLoansFragment(fragment);
        }
    }

    /**
     * Defaults fragmentModule to a new LoansModule.FragmentModule, then requires the seeded
     * fragment.
     */
    private final class LoansFragmentSubcomponentBuilder extends LoansSubcomponent.Builder {
        private LoansModule.FragmentModule fragmentModule;
        private LoansFragment fragment;

        @Override
        public LoansSubcomponent build() {
            if (fragmentModule == null) {
                fragmentModule = new LoansModule.FragmentModule();
            }
            if (fragment == null) {
                throw new IllegalStateException(LoansFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new LoansFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LoansFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * Keeps the module and the fragment for loanListViewModel().
     */
    private final class LoanListFragmentSubcomponentImpl implements LoanListSubcomponent {
        private LoanModule.FragmentViewModelModule fragmentModule;
        private LoanListFragment fragment;

        private LoanListFragmentSubcomponentImpl(LoanListFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Calls provideLoanViewModel on LoanViewModelProvideFactory directly, with the module, the
         * factory and the fragment in that order.
         */
        private LoanListViewModel loanListViewModel() {
            return LoanViewModelProvideFactory.provideLoanViewModel(fragmentModule,
                    DaggerAppComponent.this.viewModelFactory(), fragment);
        }

        /**
         * Copies the module and the fragment, both non-null after build().
         */
        private void initialize(LoanListFragmentSubcomponentBuilder builder) {
            fragmentModule = builder.fragmentModule;
            fragment = builder.fragment;
        }

        private LoanListFragment injectLoanListFragment(LoanListFragment fragment) {
            LoanListFragmentInjector.injectViewModel(fragment, loanListViewModel());
            return fragment;
        }

        @Override
        public void inject(LoanListFragment fragment) {
            injectLoanListFragment(fragment);
        }
    }

    /**
     * Defaults fragmentModule to a new LoanModule.FragmentViewModelModule, then requires the
     * seeded fragment.
     */
    private final class LoanListFragmentSubcomponentBuilder extends LoanListSubcomponent.Builder {
        private LoanModule.FragmentViewModelModule fragmentModule;
        private LoanListFragment fragment;

        @Override
        public LoanListSubcomponent build() {
            if (fragmentModule == null) {
                fragmentModule = new LoanModule.FragmentViewModelModule();
            }
            if (fragment == null) {
                throw new IllegalStateException(LoanListFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new LoanListFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LoanListFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * Keeps the module and the dialog for addFriendViewModel().
     */
    private final class AddFriendDialogSubcomponentImpl implements AddFriendSubcomponent {
        private AddFriendModule.AddFriendViewModelModule fragmentModule;
        private AddFriendDialog fragment;

        private AddFriendDialogSubcomponentImpl(AddFriendDialogSubcomponentBuilder builder) {
            initialize(builder);
        }

        private AddFriendViewModel addFriendViewModel() {
            // This module method takes the fragment before the factory, as the loan details one does.
            return AddFriendViewModelProvider_Factory.provideAddFriendViewModel(fragmentModule,
                    fragment, DaggerAppComponent.this.viewModelFactory());
        }

        /**
         * Copies the module and the dialog, both non-null after build().
         */
        private void initialize(AddFriendDialogSubcomponentBuilder builder) {
            fragmentModule = builder.fragmentModule;
            fragment = builder.fragment;
        }

        private AddFriendDialog injectAddFriendDialog(AddFriendDialog fragment) {
            // Stores the view model from addFriendViewModel() into the dialog.
            AddFriendMembersInjector.injectViewModel(fragment, addFriendViewModel());
            return fragment;
        }

        @Override
        public void inject(AddFriendDialog fragment) {
            injectAddFriendDialog(fragment);
        }
    }

    /**
     * Defaults fragmentModule to a new AddFriendViewModelModule, then requires the seeded dialog.
     */
    private final class AddFriendDialogSubcomponentBuilder extends AddFriendSubcomponent.Builder {
        private AddFriendModule.AddFriendViewModelModule fragmentModule;
        private AddFriendDialog fragment;

        @Override
        public AddFriendSubcomponent build() {
            if (fragmentModule == null) {
                fragmentModule = new AddFriendModule.AddFriendViewModelModule();
            }
            if (fragment == null) {
                throw new IllegalStateException(AddFriendDialog.class.getCanonicalName()
                        + " must be set");
            }
            return new AddFriendDialogSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AddFriendDialog fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * Ignores its builder and uses no module or component method. The presenter is constructed
     * directly during injection.
     */
    private final class CurrencyDialogSubcomponentImpl implements CurrencySubcomponent {
        private CurrencyDialogSubcomponentImpl(CurrencyDialogSubcomponentBuilder builder) {}

        private CurrencyDialogFragment injectCurrencyDialogFragment(CurrencyDialogFragment fragment) {
            // A new presenter is created for each injection, so two CurrencyDialogFragment instances
            // never share one.
            CurrencyDialogFragment_MembersInjector.injectPresenter(fragment, new CurrencyPresenterImpl());
            return fragment;
        }

        @Override
        public void inject(CurrencyDialogFragment fragment) {
            injectCurrencyDialogFragment(fragment);
        }
    }

    /**
     * build() throws an IllegalStateException naming CurrencyDialogFragment when no fragment was
     * seeded.
     */
    private final class CurrencyDialogSubcomponentBuilder extends CurrencySubcomponent.CurrencySubcomponentBuilder {
        private CurrencyDialogFragment fragment;

        @Override
        public CurrencySubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(CurrencyDialogFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new CurrencyDialogSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CurrencyDialogFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * Serves AboutBottomSheet under the SessionSubcomponent interface and ignores its builder.
     */
    private final class AboutBottomSheetSubcomponentImpl implements SessionSubcomponent {
        private AboutBottomSheetSubcomponentImpl(AboutBottomSheetSubcomponentBuilder builder) {}

        private AboutBottomSheet injectAboutBottomSheet(AboutBottomSheet fragment) {
            // A new SessionPresenter is built for each AboutBottomSheet injection.
            AboutBottomSheetMembersInjector.injectPresenter(fragment, DaggerAppComponent.this.sessionPresenter());
            return fragment;
        }

        @Override
        public void inject(AboutBottomSheet fragment) {
            injectAboutBottomSheet(fragment);
        }
    }

    /**
     * build() throws an IllegalStateException naming AboutBottomSheet when no fragment was seeded.
     */
    private final class AboutBottomSheetSubcomponentBuilder extends SessionSubcomponent.SessionSubcomponentBuilder {
        private AboutBottomSheet fragment;

        @Override
        public SessionSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(AboutBottomSheet.class
                        .getCanonicalName() + " must be set");
            }
            return new AboutBottomSheetSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AboutBottomSheet fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * Ignores its builder. The presenter comes from signUpPresenter().
     */
    private final class SignUpFragmentSubcomponentImpl implements SignUpSubcomponent {
        private SignUpFragmentSubcomponentImpl(SignUpFragmentSubcomponentBuilder builder) {}

        private SignUpFragment injectSignUpFragment(SignUpFragment fragment) {
            // This builds the sign-up and anonymous sign-up use cases, and each makes its own di.AppModule
            // calls for auth, user repository and profile repository.
            SignUpFragmentMembersInjector.injectPresenter(fragment, DaggerAppComponent.this.signUpPresenter());
            return fragment;
        }

        @Override
        public void inject(SignUpFragment fragment) {
            injectSignUpFragment(fragment);
        }
    }

    /**
     * build() throws an IllegalStateException naming SignUpFragment when no fragment was seeded.
     */
    private final class SignUpFragmentSubcomponentBuilder extends SignUpSubcomponent.SignUpSubcomponentBuilder {
        private SignUpFragment fragment;

        @Override
        public SignUpSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(SignUpFragment.class
                        .getCanonicalName() + " must be set");
            }
            return new SignUpFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SignUpFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * Ignores its builder. Each injection builds a new sign-in presenter and use case.
     */
    private final class SignInFragmentSubcomponentImpl implements SignInSubcomponent {
        private SignInFragmentSubcomponentImpl(SignInFragmentSubcomponentBuilder builder) {}

        private SignInFragment injectSignInFragment(SignInFragment fragment) {
            SignInFragmentMembersInjector.injectPresenter(fragment, DaggerAppComponent.this.signInPresenter());
            return fragment;
        }

        @Override
        public void inject(SignInFragment fragment) {
            injectSignInFragment(fragment);
        }
    }

    /**
     * build() throws an IllegalStateException naming SignInFragment when no fragment was seeded.
     */
    private final class SignInFragmentSubcomponentBuilder extends SignInSubcomponent.SignInSubcomponentBuilder {
        private SignInFragment fragment;

        @Override
        public SignInSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(SignInFragment.class
                        .getCanonicalName() + " must be set");
            }
            return new SignInFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SignInFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * Collects the two required inputs, the application and the context. Every module falls back
     * to a default instance.
     */
    private static final class Builder implements AppComponent.Builder {
        /**
         * No method of this class sets the module fields, so build() fills each one with a new
         * instance from its no-argument constructor.
         */
        private br.com.ixtevik.euemprestei.di.AppModule coreModule;
        private UseCaseModule useCaseModule;
        private SignInModule.SignInPresenterModule signInPresenterModule;
        private SignUpModule.SignUpPresenterModule signUpPresenterModule;
        private SessionModule.SessionPresenterModule sessionPresenterModule;
        private ProfileModule.ProfileRepositoryModule profileViewModelModule;
        private AddFriendModule.FriendViewModelModule addFriendViewModelModule;
        private AppComponent.AppModule appModule;
        private LoanModule.LoanViewModelModule loanListViewModelModule;
        private LoansModule.ViewModelModule loansViewModelModule;
        private FriendsModule.ViewModelModule friendsViewModelModule;
        private DetailModule.ViewModelModule loanDetailsViewModelModule;
        private ViewModelModule viewModelFactoryModule;
        private br.com.ixtevik.euemprestei.loan.payment.PaymentModule.PaymentPresenterModule paymentPresenterModule;
        private SplashModule.SplashPresenterModule splashPresenterModule;
        private ForgotModule.ForgotPresenterModule forgotPresenterModule;
        private MainModule.MainPresenterModule mainPresenterModule;
        private AddLoanModule.AddLoanPresenterModule addLoanPresenterModule;
        /**
         * Required by build() and set through application() or setApplication().
         */
        private MainApp application;
        private Context context;

        /**
         * Delegates to setApplication(), so both entry points share one null check, and returns
         * this so calls can be chained.
         */
        @Override
        public AppComponent.Builder application(MainApp app) {
            setApplication(app);
            return this;
        }

        /**
         * Delegates to setContext() for the null check and returns this so calls can be chained.
         */
        @Override
        public AppComponent.Builder context(Context context) {
            setContext(context);
            return this;
        }

        /**
         * Modules are defaulted before the required checks, and the application is checked before
         * the context. So builder().context(ctx).build() throws naming MainApp, and
         * builder().application(app).build() throws naming android.content.Context.
         */
        @Override
        public AppComponent build() {
            if (coreModule == null) {
                coreModule = new br.com.ixtevik.euemprestei.di.AppModule();
            }
            if (useCaseModule == null) {
                useCaseModule = new UseCaseModule();
            }
            if (signInPresenterModule == null) {
                signInPresenterModule = new SignInModule.SignInPresenterModule();
            }
            if (signUpPresenterModule == null) {
                signUpPresenterModule = new SignUpModule.SignUpPresenterModule();
            }
            if (sessionPresenterModule == null) {
                sessionPresenterModule = new SessionModule.SessionPresenterModule();
            }
            if (profileViewModelModule == null) {
                profileViewModelModule = new ProfileModule.ProfileRepositoryModule();
            }
            if (addFriendViewModelModule == null) {
                addFriendViewModelModule = new AddFriendModule.FriendViewModelModule();
            }
            // AppComponent.AppModule supplies the two schedulers. It is a different type from
            // di.AppModule, which is held in coreModule.
            if (appModule == null) {
                appModule = new AppComponent.AppModule();
            }
            if (loanListViewModelModule == null) {
                loanListViewModelModule = new LoanModule.LoanViewModelModule();
            }
            if (loansViewModelModule == null) {
                loansViewModelModule = new LoansModule.ViewModelModule();
            }
            if (friendsViewModelModule == null) {
                friendsViewModelModule = new FriendsModule.ViewModelModule();
            }
            if (loanDetailsViewModelModule == null) {
                loanDetailsViewModelModule = new DetailModule.ViewModelModule();
            }
            if (viewModelFactoryModule == null) {
                viewModelFactoryModule = new ViewModelModule();
            }
            if (paymentPresenterModule == null) {
                paymentPresenterModule = new br.com.ixtevik.euemprestei.loan.payment.PaymentModule.PaymentPresenterModule();
            }
            if (splashPresenterModule == null) {
                splashPresenterModule = new SplashModule.SplashPresenterModule();
            }
            if (forgotPresenterModule == null) {
                forgotPresenterModule = new ForgotModule.ForgotPresenterModule();
            }
            if (mainPresenterModule == null) {
                mainPresenterModule = new MainModule.MainPresenterModule();
            }
            if (addLoanPresenterModule == null) {
                addLoanPresenterModule = new AddLoanModule.AddLoanPresenterModule();
            }
            // By the time these checks run, every module default is already in place.
            if (application == null) {
                throw new IllegalStateException(MainApp.class.getCanonicalName() + " must be set");
            }
            if (context == null) {
                throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
            }
            // Passes itself to the private constructor, whose initialize() reads the fields set
            // here.
            return new DaggerAppComponent(this);
        }

        /**
         * Preconditions.checkNotNull throws a NullPointerException for a null app, so the failure
         * shows up at this call and not at build().
         */
        public Builder setApplication(MainApp app) {
            Preconditions.checkNotNull(app);
            application = app;
            return this;
        }

        /**
         * A null context fails here. build() separately rejects a context that was never set.
         */
        public Builder setContext(Context context) {
            Preconditions.checkNotNull(context);
            this.context = context;
            return this;
        }
    }
}
