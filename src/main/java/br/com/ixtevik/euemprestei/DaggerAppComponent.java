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
import br.com.ixtevik.euemprestei.loan.payment.PaymentPresenterMembersInjector;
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
import br.com.ixtevik.euemprestei.di.FriendSettingsUseCaseFactory;
import br.com.ixtevik.euemprestei.di.ProvideLoanListRepositoryFactory;
import br.com.ixtevik.euemprestei.di.ProvideLoanListLoaderFactory;
import br.com.ixtevik.euemprestei.di.FriendUseCaseFactory;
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
     * The providers in these fields are plain factories with no caching wrapper around them, so
     * each get() goes back to the module method. They are created once in initialize() and reused
     * by every view model factory built afterwards.
     */
    private Provider<MainSubcomponent.MainSubcomponentBuilder> mainActivitySubcomponentBuilderProvider;
    private Provider<ProfileSubcomponent.ProfileSubcomponentBuilder> profileActivitySubcomponentBuilderProvider;
    private Provider<AddLoanSubcomponent.AddLoanSubcomponentBuilder> addLoanActivitySubcomponentBuilderProvider;
    private ProfileRepositoryFactory fileStorageProvider;
    private ProfileModule_ProvideViewModelFactory profileViewModelProvider;
    private Provider<Context> contextProvider;
    private PreferencesFactory localStorageProvider;
    private FriendRepositoryFactory cacheProvider;
    private FriendUseCaseFactory getLoanUseCaseProvider;
    private br.com.ixtevik.euemprestei.friend.add.ProvideViewModelFactory loanDetailViewModelProvider;
    private LoanRepositoryFactory remoteDatabaseProvider;
    private ProvideLoanListRepositoryFactory getFriendsUseCaseProvider;
    private AppComponent_AppModule_ProvideIoSchedulerFactory ioSchedulerProvider;
    private AppComponent_AppModule_ProvideMainSchedulerFactory mainSchedulerProvider;
    private LoanViewModelFactory friendsTabViewModelProvider;
    private ProvideLoanListLoaderFactory getLoanListUseCaseProvider;
    private LoansModuleViewModelFactory loansTabViewModelProvider;
    private FriendSettingsUseCaseFactory getFriendUseCaseProvider;
    private FriendsModuleViewModelFactory friendDetailViewModelProvider;
    private ProvideGetLoanUseCaseFactory getPaymentsUseCaseProvider;
    private TransactionRepositoryFactory formatterProvider;
    private ProvideGetTransactionsUseCaseFactory totalsUseCaseProvider;
    private ProvideDeleteLoanUseCaseFactory deleteLoanUseCaseProvider;
    private ProvideDeleteTransactionUseCaseFactory updateLoanUseCaseProvider;
    private ProvideViewModelFactory summaryTabViewModelProvider;
    /**
     * Modules copied from the Builder. build() fills each with a default when unset, so none is
     * null once the component exists.
     */
    private SignInModule.SignInPresenterModule loginPresenterModule;
    private UseCaseModule dataModule;
    private br.com.ixtevik.euemprestei.di.AppModule coreModule;
    private Context context;
    private SignUpModule.SignUpPresenterModule registerPresenterModule;
    private SessionModule.SessionPresenterModule homePresenterModule;
    private ViewModelModule viewModelFactoryModule;
    private br.com.ixtevik.euemprestei.loan.payment.PaymentModule.PaymentPresenterModule historyPresenterModule;
    private AppComponent.AppModule appModule;
    private SplashModule.SplashPresenterModule splashPresenterModule;
    private ForgotModule.ForgotPresenterModule forgotPresenterModule;
    private MainModule.MainPresenterModule mainPresenterModule;
    private AddLoanModule.AddLoanPresenterModule addLoanPresenterModule;
    private Provider<SignInSubcomponent.SignInSubcomponentBuilder> loginFragmentSubcomponentBuilderProvider;
    private Provider<SignUpSubcomponent.SignUpSubcomponentBuilder> registerFragmentSubcomponentBuilderProvider;
    private Provider<SessionSubcomponent.SessionSubcomponentBuilder> homeFragmentSubcomponentBuilderProvider;
    private Provider<CurrencySubcomponent.CurrencySubcomponentBuilder> pickerFragmentSubcomponentBuilderProvider;
    private Provider<AddFriendSubcomponent.Builder> loanDetailFragmentSubcomponentBuilderProvider;
    private Provider<LoanListSubcomponent.Builder> friendsTabFragmentSubcomponentBuilderProvider;
    private Provider<LoansSubcomponent.Builder> loansTabFragmentSubcomponentBuilderProvider;
    private Provider<FriendsSubcomponent.Builder> friendDetailFragmentSubcomponentBuilderProvider;
    private Provider<PaymentSubcomponent.PaymentSubcomponentBuilder> historyFragmentSubcomponentBuilderProvider;
    private Provider<DetailSubcomponent.DetailSubcomponentBuilder> summaryTabFragmentSubcomponentBuilderProvider;
    private Provider<SplashSubcomponent.SplashSubcomponentBuilder> splashActivitySubcomponentBuilderProvider;
    private Provider<AuthSubcomponent.AuthSubcomponentBuilder> authActivitySubcomponentBuilderProvider;
    private Provider<ForgotSubcomponent.ForgotSubcomponentBuilder> forgotActivitySubcomponentBuilderProvider;

    /**
     * The constructor is reached only through Builder.build(), which has already filled every
     * module and checked the application and context.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Presenters are not kept by this class. Each injection builds the presenter and every use
     * case under it anew, so no presenter state is shared between two screens or two instances of
     * one screen.
     */
    private SessionPresenter homePresenter() {
        return SessionPresenter_Factory.proxyProvidePresenter(homePresenterModule,
                homeLoansUseCase(), getCurrentUserUseCase());
    }

    /**
     * The GetLoanUseCase here comes from the direct method, not from the provider that the
     * summary tab view model uses.
     */
    private PaymentPresenter historyPresenter() {
        return PaymentPresenterFactory.createProvidedPresenter(historyPresenterModule,
                getPaymentsUseCase(), loanOptionsUseCase(), getCurrentUserUseCase());
    }

    private SplashPresenter splashPresenter() {
        return SplashPresenterFactory.providePresenter(splashPresenterModule,
                checkSessionUseCase());
    }

    private ForgotPresenter forgotPresenter() {
        return ForgotPresenterFactory.proxyProvidePresenter(forgotPresenterModule,
                resetPasswordUseCase());
    }

    /**
     * Each of the three use cases makes its own localStorage() call.
     */
    private MainPresenter mainPresenter() {
        return MainPresenter_Factory.proxyProvideMainPresenter(mainPresenterModule,
                loadUserDataUseCase(), syncUseCase(), signOutUseCase());
    }

    private AddLoanPresenter addLoanPresenter() {
        return AddLoanPresenterFactory.proxyProvidePresenter(addLoanPresenterModule,
                saveLoanUseCase(), loanOptionsUseCase(), getCurrentUserUseCase());
    }

    /**
     * This is called once for every use case that needs local storage, so one presenter can
     * trigger several calls. This class keeps no instance; whether those calls share one is left
     * to di.AppModule.
     */
    private UserSessionState localStorage() {
        return PreferencesFactory.proxyProvidePreferences(coreModule, context);
    }

    private AnonymousSignUpManager saveUserUseCase() {
        // Auth, notification token and file storage each come from a separate di.AppModule call,
        // here and in every other method; nothing in this class caches them. The argument order
        // follows the module method. RegistrationManager takes the same four dependencies in a
        // different order, so copy lists with care.
        return ProvideAnonymousSignUpManagerFactory.proxyProvideAnonymousSignUpManager(dataModule,
                FirebaseSourceFactory.proxyProvideFirebaseSource(coreModule), localStorage(),
                UserRepositoryFactory.proxyProvideUserRepository(coreModule),
                ProfileRepositoryFactory.proxyProvideProfileRepository(coreModule));
    }

    private LoginManager signInUseCase() {
        return ProvideLoginManagerFactory.proxyProvideLoginManager(dataModule,
                FirebaseSourceFactory.proxyProvideFirebaseSource(coreModule), localStorage(),
                UserRepositoryFactory.proxyProvideUserRepository(coreModule));
    }

    private LogoutManager homeLoansUseCase() {
        return ProvideLogoutManagerFactory.proxyProvideLogoutManager(dataModule,
                FirebaseSourceFactory.proxyProvideFirebaseSource(coreModule), localStorage());
    }

    private RegistrationManager signUpUseCase() {
        return ProvideRegistrationManagerFactory.proxyProvideRegistrationManager(dataModule,
                FirebaseSourceFactory.proxyProvideFirebaseSource(coreModule),
                ProfileRepositoryFactory.proxyProvideProfileRepository(coreModule),
                UserRepositoryFactory.proxyProvideUserRepository(coreModule), localStorage());
    }

    private CurrentProfileLoader checkSessionUseCase() {
        return ProvideCurrentProfileLoaderFactory.proxyProvideCurrentProfileLoader(dataModule, localStorage());
    }

    private PreferencesUpdater signOutUseCase() {
        return ProvidePreferencesUpdaterFactory.proxyProvidePreferencesUpdater(dataModule, localStorage());
    }

    /**
     * The order of the second half of this method matters. Each create() call receives providers
     * assigned by earlier lines, so a provider must be set before any line that passes it on. If
     * the scheduler providers were moved below the view model providers, those factories would be
     * handed null instead of a provider. The subcomponent builder providers at the top depend on
     * nothing and could sit anywhere.
     */
    private void initialize(Builder builder) {
        // Each get() returns a new builder, so a builder handed out here is never shared with
        // another get() call. Each injected fragment or activity therefore ends up with its own
        // subcomponent.
        loginFragmentSubcomponentBuilderProvider = new Provider<SignInSubcomponent.SignInSubcomponentBuilder>() {
            @Override
            public SignInSubcomponent.SignInSubcomponentBuilder get() {
                return new LoginFragmentSubcomponentBuilder();
            }
        };
        registerFragmentSubcomponentBuilderProvider = new Provider<SignUpSubcomponent.SignUpSubcomponentBuilder>() {
            @Override
            public SignUpSubcomponent.SignUpSubcomponentBuilder get() {
                return new RegisterFragmentSubcomponentBuilder();
            }
        };
        homeFragmentSubcomponentBuilderProvider = new Provider<SessionSubcomponent.SessionSubcomponentBuilder>() {
            @Override
            public SessionSubcomponent.SessionSubcomponentBuilder get() {
                return new HomeFragmentSubcomponentBuilder();
            }
        };
        pickerFragmentSubcomponentBuilderProvider = new Provider<CurrencySubcomponent.CurrencySubcomponentBuilder>() {
            @Override
            public CurrencySubcomponent.CurrencySubcomponentBuilder get() {
                return new PickerFragmentSubcomponentBuilder();
            }
        };
        loanDetailFragmentSubcomponentBuilderProvider = new Provider<AddFriendSubcomponent.Builder>() {
            @Override
            public AddFriendSubcomponent.Builder get() {
                return new LoanDetailFragmentSubcomponentBuilder();
            }
        };
        friendsTabFragmentSubcomponentBuilderProvider = new Provider<LoanListSubcomponent.Builder>() {
            @Override
            public LoanListSubcomponent.Builder get() {
                return new FriendsTabFragmentSubcomponentBuilder();
            }
        };
        loansTabFragmentSubcomponentBuilderProvider = new Provider<LoansSubcomponent.Builder>() {
            @Override
            public LoansSubcomponent.Builder get() {
                return new LoansTabFragmentSubcomponentBuilder();
            }
        };
        friendDetailFragmentSubcomponentBuilderProvider = new Provider<FriendsSubcomponent.Builder>() {
            @Override
            public FriendsSubcomponent.Builder get() {
                return new FriendDetailFragmentSubcomponentBuilder();
            }
        };
        historyFragmentSubcomponentBuilderProvider = new Provider<PaymentSubcomponent.PaymentSubcomponentBuilder>() {
            @Override
            public PaymentSubcomponent.PaymentSubcomponentBuilder get() {
                return new HistoryFragmentSubcomponentBuilder();
            }
        };
        summaryTabFragmentSubcomponentBuilderProvider = new Provider<DetailSubcomponent.DetailSubcomponentBuilder>() {
            @Override
            public DetailSubcomponent.DetailSubcomponentBuilder get() {
                return new SummaryTabFragmentSubcomponentBuilder();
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
        // These module fields are read only by the presenter and use case methods, which run after
        // construction. Their position in this method, here or at the end, does not matter.
        loginPresenterModule = builder.loginPresenterModule;
        dataModule = builder.dataModule;
        coreModule = builder.coreModule;
        context = builder.context;
        registerPresenterModule = builder.registerPresenterModule;
        homePresenterModule = builder.homePresenterModule;
        viewModelFactoryModule = builder.viewModelFactoryModule;
        // This comes first because profileViewModelProvider and getLoanUseCaseProvider below both
        // take it.
        fileStorageProvider = ProfileRepositoryFactory.create(builder.coreModule);
        profileViewModelProvider = ProfileModule_ProvideViewModelFactory.create(
                builder.profileViewModelModule, fileStorageProvider);
        // build() has already rejected a null context, so the instance wrapped here is never null.
        contextProvider = InstanceFactory.create(builder.context);
        // Local storage is reached two ways. This provider feeds the use cases behind the view
        // models, and localStorage() feeds the use cases behind the presenters. Both call
        // di.AppModule with the context that build() required to be non-null.
        localStorageProvider = PreferencesFactory.create(builder.coreModule, contextProvider);
        cacheProvider = FriendRepositoryFactory.create(builder.coreModule);
        getLoanUseCaseProvider = FriendUseCaseFactory.create(builder.dataModule,
                localStorageProvider, fileStorageProvider, cacheProvider);
        loanDetailViewModelProvider = br.com.ixtevik.euemprestei.friend.add.ProvideViewModelFactory.create(
                builder.loanDetailViewModelModule, getLoanUseCaseProvider);
        // This must exist before the friends, loan list, payments, delete and update providers
        // that take it.
        remoteDatabaseProvider = LoanRepositoryFactory.create(builder.coreModule);
        getFriendsUseCaseProvider = ProvideLoanListRepositoryFactory.create(builder.dataModule,
                localStorageProvider, remoteDatabaseProvider);
        // Both scheduler providers must exist before the tab, detail and data providers below that
        // take them.
        ioSchedulerProvider = AppComponent_AppModule_ProvideIoSchedulerFactory.create(builder.appModule);
        mainSchedulerProvider = AppComponent_AppModule_ProvideMainSchedulerFactory.create(builder.appModule);
        friendsTabViewModelProvider = LoanViewModelFactory.create(
                builder.friendsTabViewModelModule, getFriendsUseCaseProvider, ioSchedulerProvider,
                mainSchedulerProvider);
        getLoanListUseCaseProvider = ProvideLoanListLoaderFactory.create(builder.dataModule,
                localStorageProvider, remoteDatabaseProvider);
        loansTabViewModelProvider = LoansModuleViewModelFactory.create(
                builder.loansTabViewModelModule, getLoanListUseCaseProvider, ioSchedulerProvider,
                mainSchedulerProvider);
        getFriendUseCaseProvider = FriendSettingsUseCaseFactory.create(builder.dataModule,
                localStorageProvider, cacheProvider);
        friendDetailViewModelProvider = FriendsModuleViewModelFactory.create(
                builder.friendDetailViewModelModule, getFriendUseCaseProvider, ioSchedulerProvider,
                mainSchedulerProvider);
        // The payments use case has two construction paths. The summary tab view model gets it
        // through this provider, and PaymentPresenter gets it through getPaymentsUseCase(). A
        // change to its dependencies has to be made in both places, or the two screens will build
        // it differently.
        getPaymentsUseCaseProvider = ProvideGetLoanUseCaseFactory.create(builder.dataModule,
                localStorageProvider, remoteDatabaseProvider, ioSchedulerProvider, mainSchedulerProvider);
        // This must exist before the totals and update providers that take it.
        formatterProvider = TransactionRepositoryFactory.create(builder.coreModule);
        totalsUseCaseProvider = ProvideGetTransactionsUseCaseFactory.create(builder.dataModule, formatterProvider,
                ioSchedulerProvider, mainSchedulerProvider);
        deleteLoanUseCaseProvider = ProvideDeleteLoanUseCaseFactory.create(builder.dataModule,
                remoteDatabaseProvider, ioSchedulerProvider, mainSchedulerProvider);
        updateLoanUseCaseProvider = ProvideDeleteTransactionUseCaseFactory.create(builder.dataModule,
                formatterProvider, remoteDatabaseProvider, ioSchedulerProvider, mainSchedulerProvider);
        // This is the last provider because it takes four use case providers built on the lines
        // above.
        summaryTabViewModelProvider = ProvideViewModelFactory.create(
                builder.summaryTabViewModelModule, getPaymentsUseCaseProvider, totalsUseCaseProvider,
                deleteLoanUseCaseProvider, updateLoanUseCaseProvider);
        historyPresenterModule = builder.historyPresenterModule;
        appModule = builder.appModule;
        splashPresenterModule = builder.splashPresenterModule;
        forgotPresenterModule = builder.forgotPresenterModule;
        mainPresenterModule = builder.mainPresenterModule;
        addLoanPresenterModule = builder.addLoanPresenterModule;
    }

    /**
     * Each call builds new dispatching injectors around new maps; the app keeps the ones set here.
     */
    private MainApp injectMainApp(MainApp app) {
        MainApp_MembersInjector.injectFragmentInjector(app, fragmentInjector());
        MainApp_MembersInjector.injectActivityInjector(app, activityInjector());
        return app;
    }

    /**
     * This is the entry point for callers. The returned builder needs application and context set
     * before build(); every module has a default.
     */
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    private LoanManager saveLoanUseCase() {
        return ProvideLoanManagerFactory.proxyProvideLoanManager(dataModule, localStorage(),
                LoanRepositoryFactory.proxyProvideLoanRepository(coreModule),
                ProfileRepositoryFactory.proxyProvideProfileRepository(coreModule));
    }

    private TransactionManager loanOptionsUseCase() {
        return ProvideTransactionManagerFactory.proxyProvideTransactionManager(dataModule,
                TransactionRepositoryFactory.proxyProvideTransactionRepository(coreModule),
                LoanRepositoryFactory.proxyProvideLoanRepository(coreModule));
    }

    /**
     * Each call wraps a newly built map. The subcomponent builder providers inside it are the
     * shared ones from initialize().
     */
    private DispatchingAndroidInjector<Activity> activityInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(activityInjectorFactories(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorFactories(), ImmutableMap.of());
    }

    /**
     * Each call builds a new factory around a new map; only the providers inside are shared. Every
     * view model subcomponent calls this once per injection.
     */
    private ViewModelProvider.Factory viewModelFactory() {
        return ViewModelFactoryProvider.provideViewModelFactory(
                viewModelFactoryModule, viewModelProviders());
    }

    private PasswordResetManager resetPasswordUseCase() {
        return ProvidePasswordResetManagerFactory.proxyProvidePasswordResetManager(dataModule,
                FirebaseSourceFactory.proxyProvideFirebaseSource(coreModule));
    }

    /**
     * The schedulers here come straight from AppModule rather than from ioSchedulerProvider and
     * mainSchedulerProvider. The dependency list must stay in step with getPaymentsUseCaseProvider
     * in initialize().
     */
    private GetLoanUseCase getPaymentsUseCase() {
        return ProvideGetLoanUseCaseFactory.proxyProvideGetLoanUseCase(dataModule, localStorage(),
                LoanRepositoryFactory.proxyProvideLoanRepository(coreModule),
                AppComponent_AppModule_ProvideIoSchedulerFactory.proxyProvideIoScheduler(appModule),
                AppComponent_AppModule_ProvideMainSchedulerFactory.proxyProvideMainScheduler(appModule));
    }

    private LoanAmountsLoader loadUserDataUseCase() {
        return ProvideLoanAmountsLoaderFactory.proxyProvideLoanAmountsLoader(dataModule,
                localStorage(), LoanRepositoryFactory.proxyProvideLoanRepository(coreModule));
    }

    /**
     * The home, history and add-loan presenters each call this separately, so each gets its own
     * use case.
     */
    private CurrentUserLoader getCurrentUserUseCase() {
        return ProvideCurrentUserLoaderFactory.proxyProvideCurrentUserLoader(dataModule,
                localStorage());
    }

    private PreferencesLoader syncUseCase() {
        return ProvidePreferencesLoaderFactory.proxyProvidePreferencesLoader(dataModule, localStorage());
    }

    // Builders of the fragment subcomponents, keyed by fragment class
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
        // The raw builder lets a Provider of a specific subcomponent Builder be stored under the
        // map's wider value type. Java generics would otherwise reject it, because a Provider of a
        // subtype is not a Provider of the supertype. ImmutableMap's build() throws on a repeated
        // key, so each fragment class may appear only once. The expected size is only a sizing
        // hint and should follow the entry count, 10 here.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(10);
        // A fragment class without an entry here cannot be injected through fragmentInjector().
        // Entries are looked up by the runtime class of the instance, so a subclass needs its own
        // key.
        builder.put(SignInFragment.class, loginFragmentSubcomponentBuilderProvider);
        builder.put(SignUpFragment.class, registerFragmentSubcomponentBuilderProvider);
        builder.put(AboutBottomSheet.class, homeFragmentSubcomponentBuilderProvider);
        builder.put(CurrencyDialogFragment.class, pickerFragmentSubcomponentBuilderProvider);
        builder.put(AddFriendDialog.class, loanDetailFragmentSubcomponentBuilderProvider);
        builder.put(LoanListFragment.class, friendsTabFragmentSubcomponentBuilderProvider);
        builder.put(LoansFragment.class, loansTabFragmentSubcomponentBuilderProvider);
        builder.put(FriendsDialogFragment.class, friendDetailFragmentSubcomponentBuilderProvider);
        builder.put(PaymentDialogFragment.class, historyFragmentSubcomponentBuilderProvider);
        builder.put(LoanDetailsFragment.class, summaryTabFragmentSubcomponentBuilderProvider);
        return builder.build();
    }

    // Builders of the activity subcomponents, keyed by activity class
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorFactories() {
        // Same rules as the fragment map: one entry per activity class, no repeated keys, and the
        // hint of 6 matches the entries below. An activity missing here cannot be injected through
        // activityInjector().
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
        builder.put(ProfileViewModel.class, profileViewModelProvider);
        builder.put(AddFriendViewModel.class, loanDetailViewModelProvider);
        builder.put(LoanListViewModel.class, friendsTabViewModelProvider);
        builder.put(LoansViewModel.class, loansTabViewModelProvider);
        builder.put(FriendsViewModel.class, friendDetailViewModelProvider);
        builder.put(LoanDetailsViewModel.class, summaryTabViewModelProvider);
        return builder.build();
    }

    private SignInPresenter loginPresenter() {
        return SignInPresenterFactory.providePresenter(loginPresenterModule,
                signInUseCase());
    }

    private SignUpPresenter registerPresenter() {
        return SignUpPresenterFactory.providePresenter(
                registerPresenterModule, signUpUseCase(), saveUserUseCase());
    }

    @Override
    public void inject(MainApp app) {
        injectMainApp(app);
    }

    private final class AddLoanActivitySubcomponentImpl implements AddLoanSubcomponent {
        /**
         * Nothing is taken from the builder. The seeded activity is passed again to inject(),
         * which is all this subcomponent uses.
         */
        private AddLoanActivitySubcomponentImpl(AddLoanActivitySubcomponentBuilder builder) {}

        private AddLoanActivity injectAddLoanActivity(AddLoanActivity activity) {
            // The presenter is created here at injection time, not when the subcomponent is built.
            AddLoanActivityMembersInjector.injectPresenter(activity, DaggerAppComponent.this.addLoanPresenter());
            return activity;
        }

        @Override
        public void inject(AddLoanActivity activity) {
            injectAddLoanActivity(activity);
        }
    }

    private final class AddLoanActivitySubcomponentBuilder extends AddLoanSubcomponent.AddLoanSubcomponentBuilder {
        private AddLoanActivity activity;

        @Override
        public AddLoanSubcomponent build() {
            // seedInstance() is the only way to set the activity. Skipping it fails here with an
            // IllegalStateException rather than later with a null activity.
            if (activity == null) {
                throw new IllegalStateException(AddLoanActivity.class.getCanonicalName() + " must be set");
            }
            return new AddLoanActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AddLoanActivity activity) {
            // This rejects null at once with a NullPointerException, before build() could see it.
            Preconditions.checkNotNull(activity);
            this.activity = activity;
        }
    }

    private final class ProfileActivitySubcomponentImpl implements ProfileSubcomponent {
        private ProfileModule.ProfileViewModelModule activityModule;
        private ProfileActivity activity;

        private ProfileActivitySubcomponentImpl(ProfileActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * The argument order is the module's own: module, factory, then activity.
         */
        private ProfileViewModel profileViewModel() {
            return ProfileViewModel_Factory.proxyProvideProfileViewModel(activityModule,
                    DaggerAppComponent.this.viewModelFactory(), activity);
        }

        /**
         * Copies the module and the seeded activity so that profileViewModel() can use them at
         * injection time. build() has made sure both are non-null.
         */
        private void initialize(ProfileActivitySubcomponentBuilder builder) {
            activityModule = builder.activityModule;
            activity = builder.activity;
        }

        private ProfileActivity injectProfileActivity(ProfileActivity activity) {
            ProfileActivityMembersInjector.injectViewModel(activity, profileViewModel());
            return activity;
        }

        @Override
        public void inject(ProfileActivity activity) {
            injectProfileActivity(activity);
        }
    }

    private final class ProfileActivitySubcomponentBuilder extends ProfileSubcomponent.ProfileSubcomponentBuilder {
        private ProfileModule.ProfileViewModelModule activityModule;
        private ProfileActivity activity;

        @Override
        public ProfileSubcomponent build() {
            // This class has no setter for activityModule, so build() always supplies a fresh
            // default.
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
            Preconditions.checkNotNull(activity);
            this.activity = activity;
        }
    }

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

    private final class AuthActivitySubcomponentImpl implements AuthSubcomponent {
        private AuthActivitySubcomponentImpl(AuthActivitySubcomponentBuilder builder) {}

        /**
         * Nothing is set on AuthActivity here. Its entry in the activity map still lets the
         * activity injector accept it without throwing.
         */
        @Override
        public void inject(AuthActivity activity) {}
    }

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

    private final class SummaryTabFragmentSubcomponentImpl implements DetailSubcomponent {
        private DetailModule.DetailFragmentModule fragmentModule;
        private LoanDetailsFragment fragment;

        private SummaryTabFragmentSubcomponentImpl(SummaryTabFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        private LoanDetailsViewModel summaryTabViewModel() {
            // Unlike the friends tab, loans tab and friend detail subcomponents, this module
            // method takes the fragment before the factory. The loan detail subcomponent does the
            // same.
            return ProvideDetailViewModelFactory.create(fragmentModule,
                    fragment, DaggerAppComponent.this.viewModelFactory());
        }

        private void initialize(SummaryTabFragmentSubcomponentBuilder builder) {
            fragmentModule = builder.fragmentModule;
            fragment = builder.fragment;
        }

        private LoanDetailsFragment injectSummaryTabFragment(LoanDetailsFragment fragment) {
            DetailFragmentMembersInjector.injectViewModel(fragment, summaryTabViewModel());
            return fragment;
        }

        @Override
        public void inject(LoanDetailsFragment fragment) {
            injectSummaryTabFragment(fragment);
        }
    }

    private final class SummaryTabFragmentSubcomponentBuilder extends DetailSubcomponent.DetailSubcomponentBuilder {
        private DetailModule.DetailFragmentModule fragmentModule;
        private LoanDetailsFragment fragment;

        @Override
        public DetailSubcomponent build() {
            // This class has no setter for fragmentModule, so a fresh default is always used.
            if (fragmentModule == null) {
                fragmentModule = new DetailModule.DetailFragmentModule();
            }
            // Thrown when seedInstance() was never called on this builder.
            if (fragment == null) {
                throw new IllegalStateException(LoanDetailsFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new SummaryTabFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LoanDetailsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    private final class HistoryFragmentSubcomponentImpl implements PaymentSubcomponent {
        private HistoryFragmentSubcomponentImpl(HistoryFragmentSubcomponentBuilder builder) {}

        private PaymentDialogFragment injectHistoryFragment(PaymentDialogFragment fragment) {
            PaymentPresenterMembersInjector.injectPresenter(fragment, DaggerAppComponent.this.historyPresenter());
            return fragment;
        }

        @Override
        public void inject(PaymentDialogFragment fragment) {
            injectHistoryFragment(fragment);
        }
    }

    private final class HistoryFragmentSubcomponentBuilder extends PaymentSubcomponent.PaymentSubcomponentBuilder {
        private PaymentDialogFragment fragment;

        @Override
        public PaymentSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(PaymentDialogFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new HistoryFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PaymentDialogFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    private final class FriendDetailFragmentSubcomponentImpl implements FriendsSubcomponent {
        private FriendsModule.FragmentModule fragmentModule;
        private FriendsDialogFragment fragment;

        private FriendDetailFragmentSubcomponentImpl(FriendDetailFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        private FriendsViewModel friendDetailViewModel() {
            return FriendsViewModelFactory.proxyProvideFriendsViewModel(
                    fragmentModule, DaggerAppComponent.this.viewModelFactory(), fragment);
        }

        private void initialize(FriendDetailFragmentSubcomponentBuilder builder) {
            fragmentModule = builder.fragmentModule;
            fragment = builder.fragment;
        }

        private FriendsDialogFragment injectFriendDetailFragment(FriendsDialogFragment fragment) {
            FriendsDialogFragment_MembersInjector.injectViewModel(fragment, friendDetailViewModel());
            return fragment;
        }

        @Override
        public void inject(FriendsDialogFragment fragment) {
            injectFriendDetailFragment(fragment);
        }
    }

    private final class FriendDetailFragmentSubcomponentBuilder extends FriendsSubcomponent.Builder {
        private FriendsModule.FragmentModule fragmentModule;
        private FriendsDialogFragment fragment;

        @Override
        public FriendsSubcomponent build() {
            // This class has no setter for fragmentModule, so build() always supplies a fresh
            // default.
            if (fragmentModule == null) {
                fragmentModule = new FriendsModule.FragmentModule();
            }
            if (fragment == null) {
                throw new IllegalStateException(FriendsDialogFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new FriendDetailFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(FriendsDialogFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    private final class LoansTabFragmentSubcomponentImpl implements LoansSubcomponent {
        private LoansModule.FragmentModule fragmentModule;
        private LoansFragment fragment;

        private LoansTabFragmentSubcomponentImpl(LoansTabFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        private LoansViewModel loansTabViewModel() {
            return LoansViewModelFactory.proxyProvideLoansViewModel(fragmentModule,
                    DaggerAppComponent.this.viewModelFactory(), fragment);
        }

        private void initialize(LoansTabFragmentSubcomponentBuilder builder) {
            fragmentModule = builder.fragmentModule;
            fragment = builder.fragment;
        }

        private LoansFragment injectLoansTabFragment(LoansFragment fragment) {
            LoansFragment_MembersInjector.injectViewModel(fragment, loansTabViewModel());
            return fragment;
        }

        @Override
        public void inject(LoansFragment fragment) {
            injectLoansTabFragment(fragment);
        }
    }

    private final class LoansTabFragmentSubcomponentBuilder extends LoansSubcomponent.Builder {
        private LoansModule.FragmentModule fragmentModule;
        private LoansFragment fragment;

        @Override
        public LoansSubcomponent build() {
            // This class has no setter for fragmentModule, so build() always supplies a fresh
            // default.
            if (fragmentModule == null) {
                fragmentModule = new LoansModule.FragmentModule();
            }
            if (fragment == null) {
                throw new IllegalStateException(LoansFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new LoansTabFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LoansFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    private final class FriendsTabFragmentSubcomponentImpl implements LoanListSubcomponent {
        private LoanModule.FragmentViewModelModule fragmentModule;
        private LoanListFragment fragment;

        private FriendsTabFragmentSubcomponentImpl(FriendsTabFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        private LoanListViewModel friendsTabViewModel() {
            return LoanViewModelProvideFactory.provideLoanViewModel(fragmentModule,
                    DaggerAppComponent.this.viewModelFactory(), fragment);
        }

        private void initialize(FriendsTabFragmentSubcomponentBuilder builder) {
            fragmentModule = builder.fragmentModule;
            fragment = builder.fragment;
        }

        private LoanListFragment injectFriendsTabFragment(LoanListFragment fragment) {
            LoanListFragmentInjector.injectViewModel(fragment, friendsTabViewModel());
            return fragment;
        }

        @Override
        public void inject(LoanListFragment fragment) {
            injectFriendsTabFragment(fragment);
        }
    }

    private final class FriendsTabFragmentSubcomponentBuilder extends LoanListSubcomponent.Builder {
        private LoanModule.FragmentViewModelModule fragmentModule;
        private LoanListFragment fragment;

        @Override
        public LoanListSubcomponent build() {
            // This class has no setter for fragmentModule, so build() always supplies a fresh
            // default.
            if (fragmentModule == null) {
                fragmentModule = new LoanModule.FragmentViewModelModule();
            }
            if (fragment == null) {
                throw new IllegalStateException(LoanListFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new FriendsTabFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LoanListFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    private final class LoanDetailFragmentSubcomponentImpl implements AddFriendSubcomponent {
        private AddFriendModule.AddFriendViewModelModule fragmentModule;
        private AddFriendDialog fragment;

        private LoanDetailFragmentSubcomponentImpl(LoanDetailFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        private AddFriendViewModel loanDetailViewModel() {
            // This module method takes the fragment before the factory, as the summary tab's does.
            return AddFriendViewModelProvider_Factory.provideAddFriendViewModel(fragmentModule,
                    fragment, DaggerAppComponent.this.viewModelFactory());
        }

        private void initialize(LoanDetailFragmentSubcomponentBuilder builder) {
            fragmentModule = builder.fragmentModule;
            fragment = builder.fragment;
        }

        private AddFriendDialog injectLoanDetailFragment(AddFriendDialog fragment) {
            AddFriendMembersInjector.injectViewModel(fragment, loanDetailViewModel());
            return fragment;
        }

        @Override
        public void inject(AddFriendDialog fragment) {
            injectLoanDetailFragment(fragment);
        }
    }

    private final class LoanDetailFragmentSubcomponentBuilder extends AddFriendSubcomponent.Builder {
        private AddFriendModule.AddFriendViewModelModule fragmentModule;
        private AddFriendDialog fragment;

        @Override
        public AddFriendSubcomponent build() {
            // This class has no setter for fragmentModule, so build() always supplies a fresh
            // default.
            if (fragmentModule == null) {
                fragmentModule = new AddFriendModule.AddFriendViewModelModule();
            }
            if (fragment == null) {
                throw new IllegalStateException(AddFriendDialog.class.getCanonicalName()
                        + " must be set");
            }
            return new LoanDetailFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AddFriendDialog fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    private final class PickerFragmentSubcomponentImpl implements CurrencySubcomponent {
        private PickerFragmentSubcomponentImpl(PickerFragmentSubcomponentBuilder builder) {}

        private CurrencyDialogFragment injectPickerFragment(CurrencyDialogFragment fragment) {
            // A new presenter is created for each injection, so two CurrencyDialogFragment instances
            // never share one.
            CurrencyDialogFragment_MembersInjector.injectPresenter(fragment, new CurrencyPresenterImpl());
            return fragment;
        }

        @Override
        public void inject(CurrencyDialogFragment fragment) {
            injectPickerFragment(fragment);
        }
    }

    private final class PickerFragmentSubcomponentBuilder extends CurrencySubcomponent.CurrencySubcomponentBuilder {
        private CurrencyDialogFragment fragment;

        @Override
        public CurrencySubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(CurrencyDialogFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new PickerFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CurrencyDialogFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    private final class HomeFragmentSubcomponentImpl implements SessionSubcomponent {
        private HomeFragmentSubcomponentImpl(HomeFragmentSubcomponentBuilder builder) {}

        private AboutBottomSheet injectHomeFragment(AboutBottomSheet fragment) {
            // A new SessionPresenter is built for each AboutBottomSheet injection.
            AboutBottomSheetMembersInjector.injectPresenter(fragment, DaggerAppComponent.this.homePresenter());
            return fragment;
        }

        @Override
        public void inject(AboutBottomSheet fragment) {
            injectHomeFragment(fragment);
        }
    }

    private final class HomeFragmentSubcomponentBuilder extends SessionSubcomponent.SessionSubcomponentBuilder {
        private AboutBottomSheet fragment;

        @Override
        public SessionSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(AboutBottomSheet.class
                        .getCanonicalName() + " must be set");
            }
            return new HomeFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AboutBottomSheet fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    private final class RegisterFragmentSubcomponentImpl implements SignUpSubcomponent {
        private RegisterFragmentSubcomponentImpl(RegisterFragmentSubcomponentBuilder builder) {}

        private SignUpFragment injectRegisterFragment(SignUpFragment fragment) {
            // This builds the sign-up and save-user use cases, and each makes its own di.AppModule
            // calls for auth, token and file storage.
            SignUpFragmentMembersInjector.injectPresenter(fragment, DaggerAppComponent.this.registerPresenter());
            return fragment;
        }

        @Override
        public void inject(SignUpFragment fragment) {
            injectRegisterFragment(fragment);
        }
    }

    private final class RegisterFragmentSubcomponentBuilder extends SignUpSubcomponent.SignUpSubcomponentBuilder {
        private SignUpFragment fragment;

        @Override
        public SignUpSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(SignUpFragment.class
                        .getCanonicalName() + " must be set");
            }
            return new RegisterFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SignUpFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    private final class LoginFragmentSubcomponentImpl implements SignInSubcomponent {
        private LoginFragmentSubcomponentImpl(LoginFragmentSubcomponentBuilder builder) {}

        private SignInFragment injectLoginFragment(SignInFragment fragment) {
            SignInFragmentMembersInjector.injectPresenter(fragment, DaggerAppComponent.this.loginPresenter());
            return fragment;
        }

        @Override
        public void inject(SignInFragment fragment) {
            injectLoginFragment(fragment);
        }
    }

    private final class LoginFragmentSubcomponentBuilder extends SignInSubcomponent.SignInSubcomponentBuilder {
        private SignInFragment fragment;

        @Override
        public SignInSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(SignInFragment.class
                        .getCanonicalName() + " must be set");
            }
            return new LoginFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SignInFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * Collects the inputs for one component. build() can be called again, and each call yields a
     * new component that shares the module instances filled in by the first call.
     */
    private static final class Builder implements AppComponent.Builder {
        private br.com.ixtevik.euemprestei.di.AppModule coreModule;
        private UseCaseModule dataModule;
        private SignInModule.SignInPresenterModule loginPresenterModule;
        private SignUpModule.SignUpPresenterModule registerPresenterModule;
        private SessionModule.SessionPresenterModule homePresenterModule;
        private ProfileModule.ProfileRepositoryModule profileViewModelModule;
        private AddFriendModule.FriendViewModelModule loanDetailViewModelModule;
        private AppComponent.AppModule appModule;
        private LoanModule.LoanViewModelModule friendsTabViewModelModule;
        private LoansModule.ViewModelModule loansTabViewModelModule;
        private FriendsModule.ViewModelModule friendDetailViewModelModule;
        private DetailModule.ViewModelModule summaryTabViewModelModule;
        private ViewModelModule viewModelFactoryModule;
        private br.com.ixtevik.euemprestei.loan.payment.PaymentModule.PaymentPresenterModule historyPresenterModule;
        private SplashModule.SplashPresenterModule splashPresenterModule;
        private ForgotModule.ForgotPresenterModule forgotPresenterModule;
        private MainModule.MainPresenterModule mainPresenterModule;
        private AddLoanModule.AddLoanPresenterModule addLoanPresenterModule;
        private MainApp application;
        private Context context;

        @Override
        public AppComponent.Builder application(MainApp app) {
            setApplication(app);
            return this;
        }

        @Override
        public AppComponent.Builder context(Context context) {
            setContext(context);
            return this;
        }

        @Override
        public AppComponent build() {
            // Every module has a no-argument default here. This class has no setter for any
            // module, so these defaults are always the ones used.
            if (coreModule == null) {
                coreModule = new br.com.ixtevik.euemprestei.di.AppModule();
            }
            if (dataModule == null) {
                dataModule = new UseCaseModule();
            }
            if (loginPresenterModule == null) {
                loginPresenterModule = new SignInModule.SignInPresenterModule();
            }
            if (registerPresenterModule == null) {
                registerPresenterModule = new SignUpModule.SignUpPresenterModule();
            }
            if (homePresenterModule == null) {
                homePresenterModule = new SessionModule.SessionPresenterModule();
            }
            if (profileViewModelModule == null) {
                profileViewModelModule = new ProfileModule.ProfileRepositoryModule();
            }
            if (loanDetailViewModelModule == null) {
                loanDetailViewModelModule = new AddFriendModule.FriendViewModelModule();
            }
            if (appModule == null) {
                appModule = new AppComponent.AppModule();
            }
            if (friendsTabViewModelModule == null) {
                friendsTabViewModelModule = new LoanModule.LoanViewModelModule();
            }
            if (loansTabViewModelModule == null) {
                loansTabViewModelModule = new LoansModule.ViewModelModule();
            }
            if (friendDetailViewModelModule == null) {
                friendDetailViewModelModule = new FriendsModule.ViewModelModule();
            }
            if (summaryTabViewModelModule == null) {
                summaryTabViewModelModule = new DetailModule.ViewModelModule();
            }
            if (viewModelFactoryModule == null) {
                viewModelFactoryModule = new ViewModelModule();
            }
            if (historyPresenterModule == null) {
                historyPresenterModule = new br.com.ixtevik.euemprestei.loan.payment.PaymentModule.PaymentPresenterModule();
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
            // Application and context are the only required inputs. Application is checked first,
            // so when both are missing the message names MainApp.
            if (application == null) {
                throw new IllegalStateException(MainApp.class.getCanonicalName() + " must be set");
            }
            if (context == null) {
                throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        /**
         * This rejects null at the call with a NullPointerException. A value that was never set is
         * caught later in build() with an IllegalStateException.
         */
        public Builder setApplication(MainApp app) {
            Preconditions.checkNotNull(app);
            application = app;
            return this;
        }

        public Builder setContext(Context context) {
            Preconditions.checkNotNull(context);
            this.context = context;
            return this;
        }
    }
}
