package br.com.ixtevik.euemprestei;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import br.com.ixtevik.euemprestei.common.ViewModelFactoryModule;
import br.com.ixtevik.euemprestei.common.ViewModelFactoryModule_ProvideViewModelFactoryFactory;
import br.com.ixtevik.euemprestei.common.detail.friend.FriendDetailDependencies;
import br.com.ixtevik.euemprestei.common.detail.friend.FriendDetailDependencies_FragmentModule_ProvideViewModelFactory;
import br.com.ixtevik.euemprestei.common.detail.friend.FriendDetailDependencies_ViewModelModule_BindViewModelFactory;
import br.com.ixtevik.euemprestei.common.detail.friend.FriendDetailFragment;
import br.com.ixtevik.euemprestei.common.detail.friend.FriendDetailFragmentSubcomponent;
import br.com.ixtevik.euemprestei.common.detail.friend.FriendDetailFragment_MembersInjector;
import br.com.ixtevik.euemprestei.common.detail.friend.FriendDetailViewModel;
import br.com.ixtevik.euemprestei.common.detail.loan.LoanDetailDependencies;
import br.com.ixtevik.euemprestei.common.detail.loan.LoanDetailDependencies_FragmentModule_ProvideViewModelFactory;
import br.com.ixtevik.euemprestei.common.detail.loan.LoanDetailDependencies_ViewModelModule_BindViewModelFactory;
import br.com.ixtevik.euemprestei.common.detail.loan.LoanDetailFragment;
import br.com.ixtevik.euemprestei.common.detail.loan.LoanDetailFragmentSubcomponent;
import br.com.ixtevik.euemprestei.common.detail.loan.LoanDetailFragment_MembersInjector;
import br.com.ixtevik.euemprestei.common.detail.loan.LoanDetailViewModel;
import br.com.ixtevik.euemprestei.common.history.HistoryDependencies;
import br.com.ixtevik.euemprestei.common.history.HistoryDependencies_PresenterModule_ProvidePresenterFactory;
import br.com.ixtevik.euemprestei.common.history.HistoryFragment;
import br.com.ixtevik.euemprestei.common.history.HistoryFragmentSubcomponent;
import br.com.ixtevik.euemprestei.common.history.HistoryFragment_MembersInjector;
import br.com.ixtevik.euemprestei.common.history.HistoryPresenter;
import br.com.ixtevik.euemprestei.common.picker.PickerAdapter;
import br.com.ixtevik.euemprestei.common.picker.PickerFragment;
import br.com.ixtevik.euemprestei.common.picker.PickerFragmentSubcomponent;
import br.com.ixtevik.euemprestei.common.picker.PickerFragment_MembersInjector;
import br.com.ixtevik.euemprestei.common.tab.friends.FriendsTabDependencies;
import br.com.ixtevik.euemprestei.common.tab.friends.FriendsTabDependencies_FragmentModule_ProvideViewModelFactory;
import br.com.ixtevik.euemprestei.common.tab.friends.FriendsTabDependencies_ViewModelModule_BindViewModelFactory;
import br.com.ixtevik.euemprestei.common.tab.friends.FriendsTabFragment;
import br.com.ixtevik.euemprestei.common.tab.friends.FriendsTabFragmentSubcomponent;
import br.com.ixtevik.euemprestei.common.tab.friends.FriendsTabFragment_MembersInjector;
import br.com.ixtevik.euemprestei.common.tab.friends.FriendsTabViewModel;
import br.com.ixtevik.euemprestei.common.tab.loans.LoansTabDependencies;
import br.com.ixtevik.euemprestei.common.tab.loans.LoansTabDependencies_FragmentModule_ProvideViewModelFactory;
import br.com.ixtevik.euemprestei.common.tab.loans.LoansTabDependencies_ViewModelModule_BindViewModelFactory;
import br.com.ixtevik.euemprestei.common.tab.loans.LoansTabFragment;
import br.com.ixtevik.euemprestei.common.tab.loans.LoansTabFragmentSubcomponent;
import br.com.ixtevik.euemprestei.common.tab.loans.LoansTabFragment_MembersInjector;
import br.com.ixtevik.euemprestei.common.tab.loans.LoansTabViewModel;
import br.com.ixtevik.euemprestei.common.tab.summary.SummaryTabDependencies;
import br.com.ixtevik.euemprestei.common.tab.summary.SummaryTabDependencies_FragmentModule_ProvideViewModelFactory;
import br.com.ixtevik.euemprestei.common.tab.summary.SummaryTabDependencies_ViewModelModule_BindViewModelFactory;
import br.com.ixtevik.euemprestei.common.tab.summary.SummaryTabFragment;
import br.com.ixtevik.euemprestei.common.tab.summary.SummaryTabFragmentSubcomponent;
import br.com.ixtevik.euemprestei.common.tab.summary.SummaryTabFragment_MembersInjector;
import br.com.ixtevik.euemprestei.common.tab.summary.SummaryTabViewModel;
import br.com.ixtevik.euemprestei.common.usecase.CheckSessionUseCase;
import br.com.ixtevik.euemprestei.common.usecase.GetCurrentUserUseCase;
import br.com.ixtevik.euemprestei.common.usecase.GetPaymentsUseCase;
import br.com.ixtevik.euemprestei.common.usecase.HomeLoansUseCase;
import br.com.ixtevik.euemprestei.common.usecase.LoadUserDataUseCase;
import br.com.ixtevik.euemprestei.common.usecase.LoanOptionsUseCase;
import br.com.ixtevik.euemprestei.common.usecase.ResetPasswordUseCase;
import br.com.ixtevik.euemprestei.common.usecase.SaveLoanUseCase;
import br.com.ixtevik.euemprestei.common.usecase.SaveUserUseCase;
import br.com.ixtevik.euemprestei.common.usecase.SignInUseCase;
import br.com.ixtevik.euemprestei.common.usecase.SignOutUseCase;
import br.com.ixtevik.euemprestei.common.usecase.SignUpUseCase;
import br.com.ixtevik.euemprestei.common.usecase.SyncUseCase;
import br.com.ixtevik.euemprestei.core.CoreModule;
import br.com.ixtevik.euemprestei.core.CoreModule_ProvideAuthFactory;
import br.com.ixtevik.euemprestei.core.CoreModule_ProvideCacheFactory;
import br.com.ixtevik.euemprestei.core.CoreModule_ProvideFileStorageFactory;
import br.com.ixtevik.euemprestei.core.CoreModule_ProvideFormatterFactory;
import br.com.ixtevik.euemprestei.core.CoreModule_ProvideLocalStorageFactory;
import br.com.ixtevik.euemprestei.core.CoreModule_ProvideNotificationTokenFactory;
import br.com.ixtevik.euemprestei.core.CoreModule_ProvideRemoteDatabaseFactory;
import br.com.ixtevik.euemprestei.data.DataModule;
import br.com.ixtevik.euemprestei.data.DataModule_ProvideCheckSessionUseCaseFactory;
import br.com.ixtevik.euemprestei.data.DataModule_ProvideDeleteLoanUseCaseFactory;
import br.com.ixtevik.euemprestei.data.DataModule_ProvideGetCurrentUserUseCaseFactory;
import br.com.ixtevik.euemprestei.data.DataModule_ProvideGetFriendUseCaseFactory;
import br.com.ixtevik.euemprestei.data.DataModule_ProvideGetFriendsUseCaseFactory;
import br.com.ixtevik.euemprestei.data.DataModule_ProvideGetLoanListUseCaseFactory;
import br.com.ixtevik.euemprestei.data.DataModule_ProvideGetLoanUseCaseFactory;
import br.com.ixtevik.euemprestei.data.DataModule_ProvideGetPaymentsUseCaseFactory;
import br.com.ixtevik.euemprestei.data.DataModule_ProvideHomeLoansUseCaseFactory;
import br.com.ixtevik.euemprestei.data.DataModule_ProvideLoadUserDataUseCaseFactory;
import br.com.ixtevik.euemprestei.data.DataModule_ProvideLoanOptionsUseCaseFactory;
import br.com.ixtevik.euemprestei.data.DataModule_ProvideResetPasswordUseCaseFactory;
import br.com.ixtevik.euemprestei.data.DataModule_ProvideSaveLoanUseCaseFactory;
import br.com.ixtevik.euemprestei.data.DataModule_ProvideSaveUserUseCaseFactory;
import br.com.ixtevik.euemprestei.data.DataModule_ProvideSignInUseCaseFactory;
import br.com.ixtevik.euemprestei.data.DataModule_ProvideSignOutUseCaseFactory;
import br.com.ixtevik.euemprestei.data.DataModule_ProvideSignUpUseCaseFactory;
import br.com.ixtevik.euemprestei.data.DataModule_ProvideSyncUseCaseFactory;
import br.com.ixtevik.euemprestei.data.DataModule_ProvideTotalsUseCaseFactory;
import br.com.ixtevik.euemprestei.data.DataModule_ProvideUpdateLoanUseCaseFactory;
import br.com.ixtevik.euemprestei.data.local.LocalStorage;
import br.com.ixtevik.euemprestei.presentation.auth.AuthActivity;
import br.com.ixtevik.euemprestei.presentation.auth.AuthActivitySubcomponent;
import br.com.ixtevik.euemprestei.presentation.auth.forgot.ForgotActivity;
import br.com.ixtevik.euemprestei.presentation.auth.forgot.ForgotActivitySubcomponent;
import br.com.ixtevik.euemprestei.presentation.auth.forgot.ForgotActivity_MembersInjector;
import br.com.ixtevik.euemprestei.presentation.auth.forgot.ForgotDependencies;
import br.com.ixtevik.euemprestei.presentation.auth.forgot.ForgotDependencies_PresenterModule_ProvidePresenterFactory;
import br.com.ixtevik.euemprestei.presentation.auth.forgot.ForgotPresenter;
import br.com.ixtevik.euemprestei.presentation.auth.login.LoginDependencies;
import br.com.ixtevik.euemprestei.presentation.auth.login.LoginDependencies_PresenterModule_ProvidePresenterFactory;
import br.com.ixtevik.euemprestei.presentation.auth.login.LoginFragment;
import br.com.ixtevik.euemprestei.presentation.auth.login.LoginFragmentSubcomponent;
import br.com.ixtevik.euemprestei.presentation.auth.login.LoginFragment_MembersInjector;
import br.com.ixtevik.euemprestei.presentation.auth.login.LoginPresenter;
import br.com.ixtevik.euemprestei.presentation.auth.register.RegisterDependencies;
import br.com.ixtevik.euemprestei.presentation.auth.register.RegisterDependencies_PresenterModule_ProvidePresenterFactory;
import br.com.ixtevik.euemprestei.presentation.auth.register.RegisterFragment;
import br.com.ixtevik.euemprestei.presentation.auth.register.RegisterFragmentSubcomponent;
import br.com.ixtevik.euemprestei.presentation.auth.register.RegisterFragment_MembersInjector;
import br.com.ixtevik.euemprestei.presentation.auth.register.RegisterPresenter;
import br.com.ixtevik.euemprestei.presentation.loan.add.AddLoanActivity;
import br.com.ixtevik.euemprestei.presentation.loan.add.AddLoanActivitySubcomponent;
import br.com.ixtevik.euemprestei.presentation.loan.add.AddLoanActivity_MembersInjector;
import br.com.ixtevik.euemprestei.presentation.loan.add.AddLoanDependencies;
import br.com.ixtevik.euemprestei.presentation.loan.add.AddLoanDependencies_PresenterModule_ProvidePresenterFactory;
import br.com.ixtevik.euemprestei.presentation.loan.add.AddLoanPresenter;
import br.com.ixtevik.euemprestei.presentation.main.MainActivity;
import br.com.ixtevik.euemprestei.presentation.main.MainActivitySubcomponent;
import br.com.ixtevik.euemprestei.presentation.main.MainActivity_MembersInjector;
import br.com.ixtevik.euemprestei.presentation.main.MainDependencies;
import br.com.ixtevik.euemprestei.presentation.main.MainDependencies_PresenterModule_ProvidePresenterFactory;
import br.com.ixtevik.euemprestei.presentation.main.MainPresenter;
import br.com.ixtevik.euemprestei.presentation.main.home.HomeDependencies;
import br.com.ixtevik.euemprestei.presentation.main.home.HomeDependencies_PresenterModule_ProvidePresenterFactory;
import br.com.ixtevik.euemprestei.presentation.main.home.HomeFragment;
import br.com.ixtevik.euemprestei.presentation.main.home.HomeFragmentSubcomponent;
import br.com.ixtevik.euemprestei.presentation.main.home.HomeFragment_MembersInjector;
import br.com.ixtevik.euemprestei.presentation.main.home.HomePresenter;
import br.com.ixtevik.euemprestei.presentation.profile.ProfileActivity;
import br.com.ixtevik.euemprestei.presentation.profile.ProfileActivitySubcomponent;
import br.com.ixtevik.euemprestei.presentation.profile.ProfileActivity_MembersInjector;
import br.com.ixtevik.euemprestei.presentation.profile.ProfileDependencies;
import br.com.ixtevik.euemprestei.presentation.profile.ProfileDependencies_ActivityModule_ProvideViewModelFactory;
import br.com.ixtevik.euemprestei.presentation.profile.ProfileDependencies_ViewModelModule_BindViewModelFactory;
import br.com.ixtevik.euemprestei.presentation.profile.ProfileViewModel;
import br.com.ixtevik.euemprestei.presentation.splash.SplashActivity;
import br.com.ixtevik.euemprestei.presentation.splash.SplashActivitySubcomponent;
import br.com.ixtevik.euemprestei.presentation.splash.SplashActivity_MembersInjector;
import br.com.ixtevik.euemprestei.presentation.splash.SplashDependencies;
import br.com.ixtevik.euemprestei.presentation.splash.SplashDependencies_PresenterModule_ProvidePresenterFactory;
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
    private Provider<MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;
    private Provider<ProfileActivitySubcomponent.Builder> profileActivitySubcomponentBuilderProvider;
    private Provider<AddLoanActivitySubcomponent.Builder> addLoanActivitySubcomponentBuilderProvider;
    private CoreModule_ProvideFileStorageFactory fileStorageProvider;
    private ProfileDependencies_ViewModelModule_BindViewModelFactory profileViewModelProvider;
    private Provider<Context> contextProvider;
    private CoreModule_ProvideLocalStorageFactory localStorageProvider;
    private CoreModule_ProvideCacheFactory cacheProvider;
    private DataModule_ProvideGetLoanUseCaseFactory getLoanUseCaseProvider;
    private LoanDetailDependencies_ViewModelModule_BindViewModelFactory loanDetailViewModelProvider;
    private CoreModule_ProvideRemoteDatabaseFactory remoteDatabaseProvider;
    private DataModule_ProvideGetFriendsUseCaseFactory getFriendsUseCaseProvider;
    private AppComponent_AppModule_ProvideIoSchedulerFactory ioSchedulerProvider;
    private AppComponent_AppModule_ProvideMainSchedulerFactory mainSchedulerProvider;
    private FriendsTabDependencies_ViewModelModule_BindViewModelFactory friendsTabViewModelProvider;
    private DataModule_ProvideGetLoanListUseCaseFactory getLoanListUseCaseProvider;
    private LoansTabDependencies_ViewModelModule_BindViewModelFactory loansTabViewModelProvider;
    private DataModule_ProvideGetFriendUseCaseFactory getFriendUseCaseProvider;
    private FriendDetailDependencies_ViewModelModule_BindViewModelFactory friendDetailViewModelProvider;
    private DataModule_ProvideGetPaymentsUseCaseFactory getPaymentsUseCaseProvider;
    private CoreModule_ProvideFormatterFactory formatterProvider;
    private DataModule_ProvideTotalsUseCaseFactory totalsUseCaseProvider;
    private DataModule_ProvideDeleteLoanUseCaseFactory deleteLoanUseCaseProvider;
    private DataModule_ProvideUpdateLoanUseCaseFactory updateLoanUseCaseProvider;
    private SummaryTabDependencies_ViewModelModule_BindViewModelFactory summaryTabViewModelProvider;
    /**
     * Modules copied from the Builder. build() fills each with a default when unset, so none is
     * null once the component exists.
     */
    private LoginDependencies.PresenterModule loginPresenterModule;
    private DataModule dataModule;
    private CoreModule coreModule;
    private Context context;
    private RegisterDependencies.PresenterModule registerPresenterModule;
    private HomeDependencies.PresenterModule homePresenterModule;
    private ViewModelFactoryModule viewModelFactoryModule;
    private HistoryDependencies.PresenterModule historyPresenterModule;
    private AppComponent.AppModule appModule;
    private SplashDependencies.PresenterModule splashPresenterModule;
    private ForgotDependencies.PresenterModule forgotPresenterModule;
    private MainDependencies.PresenterModule mainPresenterModule;
    private AddLoanDependencies.PresenterModule addLoanPresenterModule;
    private Provider<LoginFragmentSubcomponent.Builder> loginFragmentSubcomponentBuilderProvider;
    private Provider<RegisterFragmentSubcomponent.Builder> registerFragmentSubcomponentBuilderProvider;
    private Provider<HomeFragmentSubcomponent.Builder> homeFragmentSubcomponentBuilderProvider;
    private Provider<PickerFragmentSubcomponent.Builder> pickerFragmentSubcomponentBuilderProvider;
    private Provider<LoanDetailFragmentSubcomponent.Builder> loanDetailFragmentSubcomponentBuilderProvider;
    private Provider<FriendsTabFragmentSubcomponent.Builder> friendsTabFragmentSubcomponentBuilderProvider;
    private Provider<LoansTabFragmentSubcomponent.Builder> loansTabFragmentSubcomponentBuilderProvider;
    private Provider<FriendDetailFragmentSubcomponent.Builder> friendDetailFragmentSubcomponentBuilderProvider;
    private Provider<HistoryFragmentSubcomponent.Builder> historyFragmentSubcomponentBuilderProvider;
    private Provider<SummaryTabFragmentSubcomponent.Builder> summaryTabFragmentSubcomponentBuilderProvider;
    private Provider<SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;
    private Provider<AuthActivitySubcomponent.Builder> authActivitySubcomponentBuilderProvider;
    private Provider<ForgotActivitySubcomponent.Builder> forgotActivitySubcomponentBuilderProvider;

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
    private HomePresenter homePresenter() {
        return HomeDependencies_PresenterModule_ProvidePresenterFactory.proxyProvidePresenter(homePresenterModule,
                homeLoansUseCase(), getCurrentUserUseCase());
    }

    /**
     * The GetPaymentsUseCase here comes from the direct method, not from the provider that the
     * summary tab view model uses.
     */
    private HistoryPresenter historyPresenter() {
        return HistoryDependencies_PresenterModule_ProvidePresenterFactory.proxyProvidePresenter(historyPresenterModule,
                getPaymentsUseCase(), loanOptionsUseCase(), getCurrentUserUseCase());
    }

    private SplashPresenter splashPresenter() {
        return SplashDependencies_PresenterModule_ProvidePresenterFactory.proxyProvidePresenter(splashPresenterModule,
                checkSessionUseCase());
    }

    private ForgotPresenter forgotPresenter() {
        return ForgotDependencies_PresenterModule_ProvidePresenterFactory.proxyProvidePresenter(forgotPresenterModule,
                resetPasswordUseCase());
    }

    /**
     * Each of the three use cases makes its own localStorage() call.
     */
    private MainPresenter mainPresenter() {
        return MainDependencies_PresenterModule_ProvidePresenterFactory.proxyProvidePresenter(mainPresenterModule,
                loadUserDataUseCase(), syncUseCase(), signOutUseCase());
    }

    private AddLoanPresenter addLoanPresenter() {
        return AddLoanDependencies_PresenterModule_ProvidePresenterFactory.proxyProvidePresenter(addLoanPresenterModule,
                saveLoanUseCase(), loanOptionsUseCase(), getCurrentUserUseCase());
    }

    /**
     * This is called once for every use case that needs local storage, so one presenter can
     * trigger several calls. This class keeps no instance; whether those calls share one is left
     * to CoreModule.
     */
    private LocalStorage localStorage() {
        return CoreModule_ProvideLocalStorageFactory.proxyProvideLocalStorage(coreModule, context);
    }

    private SaveUserUseCase saveUserUseCase() {
        // Auth, notification token and file storage each come from a separate CoreModule call,
        // here and in every other method; nothing in this class caches them. The argument order
        // follows the module method. SignUpUseCase takes the same four dependencies in a different
        // order, so copy lists with care.
        return DataModule_ProvideSaveUserUseCaseFactory.proxyProvideSaveUserUseCase(dataModule,
                CoreModule_ProvideAuthFactory.proxyProvideAuth(coreModule), localStorage(),
                CoreModule_ProvideNotificationTokenFactory.proxyProvideNotificationToken(coreModule),
                CoreModule_ProvideFileStorageFactory.proxyProvideFileStorage(coreModule));
    }

    private SignInUseCase signInUseCase() {
        return DataModule_ProvideSignInUseCaseFactory.proxyProvideSignInUseCase(dataModule,
                CoreModule_ProvideAuthFactory.proxyProvideAuth(coreModule), localStorage(),
                CoreModule_ProvideNotificationTokenFactory.proxyProvideNotificationToken(coreModule));
    }

    private HomeLoansUseCase homeLoansUseCase() {
        return DataModule_ProvideHomeLoansUseCaseFactory.proxyProvideHomeLoansUseCase(dataModule,
                CoreModule_ProvideAuthFactory.proxyProvideAuth(coreModule), localStorage());
    }

    private SignUpUseCase signUpUseCase() {
        return DataModule_ProvideSignUpUseCaseFactory.proxyProvideSignUpUseCase(dataModule,
                CoreModule_ProvideAuthFactory.proxyProvideAuth(coreModule),
                CoreModule_ProvideFileStorageFactory.proxyProvideFileStorage(coreModule),
                CoreModule_ProvideNotificationTokenFactory.proxyProvideNotificationToken(coreModule), localStorage());
    }

    private CheckSessionUseCase checkSessionUseCase() {
        return DataModule_ProvideCheckSessionUseCaseFactory.proxyProvideCheckSessionUseCase(dataModule, localStorage());
    }

    private SignOutUseCase signOutUseCase() {
        return DataModule_ProvideSignOutUseCaseFactory.proxyProvideSignOutUseCase(dataModule, localStorage());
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
        loginFragmentSubcomponentBuilderProvider = new Provider<LoginFragmentSubcomponent.Builder>() {
            @Override
            public LoginFragmentSubcomponent.Builder get() {
                return new LoginFragmentSubcomponentBuilder();
            }
        };
        registerFragmentSubcomponentBuilderProvider = new Provider<RegisterFragmentSubcomponent.Builder>() {
            @Override
            public RegisterFragmentSubcomponent.Builder get() {
                return new RegisterFragmentSubcomponentBuilder();
            }
        };
        homeFragmentSubcomponentBuilderProvider = new Provider<HomeFragmentSubcomponent.Builder>() {
            @Override
            public HomeFragmentSubcomponent.Builder get() {
                return new HomeFragmentSubcomponentBuilder();
            }
        };
        pickerFragmentSubcomponentBuilderProvider = new Provider<PickerFragmentSubcomponent.Builder>() {
            @Override
            public PickerFragmentSubcomponent.Builder get() {
                return new PickerFragmentSubcomponentBuilder();
            }
        };
        loanDetailFragmentSubcomponentBuilderProvider = new Provider<LoanDetailFragmentSubcomponent.Builder>() {
            @Override
            public LoanDetailFragmentSubcomponent.Builder get() {
                return new LoanDetailFragmentSubcomponentBuilder();
            }
        };
        friendsTabFragmentSubcomponentBuilderProvider = new Provider<FriendsTabFragmentSubcomponent.Builder>() {
            @Override
            public FriendsTabFragmentSubcomponent.Builder get() {
                return new FriendsTabFragmentSubcomponentBuilder();
            }
        };
        loansTabFragmentSubcomponentBuilderProvider = new Provider<LoansTabFragmentSubcomponent.Builder>() {
            @Override
            public LoansTabFragmentSubcomponent.Builder get() {
                return new LoansTabFragmentSubcomponentBuilder();
            }
        };
        friendDetailFragmentSubcomponentBuilderProvider = new Provider<FriendDetailFragmentSubcomponent.Builder>() {
            @Override
            public FriendDetailFragmentSubcomponent.Builder get() {
                return new FriendDetailFragmentSubcomponentBuilder();
            }
        };
        historyFragmentSubcomponentBuilderProvider = new Provider<HistoryFragmentSubcomponent.Builder>() {
            @Override
            public HistoryFragmentSubcomponent.Builder get() {
                return new HistoryFragmentSubcomponentBuilder();
            }
        };
        summaryTabFragmentSubcomponentBuilderProvider = new Provider<SummaryTabFragmentSubcomponent.Builder>() {
            @Override
            public SummaryTabFragmentSubcomponent.Builder get() {
                return new SummaryTabFragmentSubcomponentBuilder();
            }
        };
        splashActivitySubcomponentBuilderProvider = new Provider<SplashActivitySubcomponent.Builder>() {
            @Override
            public SplashActivitySubcomponent.Builder get() {
                return new SplashActivitySubcomponentBuilder();
            }
        };
        authActivitySubcomponentBuilderProvider = new Provider<AuthActivitySubcomponent.Builder>() {
            @Override
            public AuthActivitySubcomponent.Builder get() {
                return new AuthActivitySubcomponentBuilder();
            }
        };
        forgotActivitySubcomponentBuilderProvider = new Provider<ForgotActivitySubcomponent.Builder>() {
            @Override
            public ForgotActivitySubcomponent.Builder get() {
                return new ForgotActivitySubcomponentBuilder();
            }
        };
        mainActivitySubcomponentBuilderProvider = new Provider<MainActivitySubcomponent.Builder>() {
            @Override
            public MainActivitySubcomponent.Builder get() {
                return new MainActivitySubcomponentBuilder();
            }
        };
        profileActivitySubcomponentBuilderProvider = new Provider<ProfileActivitySubcomponent.Builder>() {
            @Override
            public ProfileActivitySubcomponent.Builder get() {
                return new ProfileActivitySubcomponentBuilder();
            }
        };
        addLoanActivitySubcomponentBuilderProvider = new Provider<AddLoanActivitySubcomponent.Builder>() {
            @Override
            public AddLoanActivitySubcomponent.Builder get() {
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
        fileStorageProvider = CoreModule_ProvideFileStorageFactory.create(builder.coreModule);
        profileViewModelProvider = ProfileDependencies_ViewModelModule_BindViewModelFactory.create(
                builder.profileViewModelModule, fileStorageProvider);
        // build() has already rejected a null context, so the instance wrapped here is never null.
        contextProvider = InstanceFactory.create(builder.context);
        // Local storage is reached two ways. This provider feeds the use cases behind the view
        // models, and localStorage() feeds the use cases behind the presenters. Both call
        // CoreModule with the context that build() required to be non-null.
        localStorageProvider = CoreModule_ProvideLocalStorageFactory.create(builder.coreModule, contextProvider);
        cacheProvider = CoreModule_ProvideCacheFactory.create(builder.coreModule);
        getLoanUseCaseProvider = DataModule_ProvideGetLoanUseCaseFactory.create(builder.dataModule,
                localStorageProvider, fileStorageProvider, cacheProvider);
        loanDetailViewModelProvider = LoanDetailDependencies_ViewModelModule_BindViewModelFactory.create(
                builder.loanDetailViewModelModule, getLoanUseCaseProvider);
        // This must exist before the friends, loan list, payments, delete and update providers
        // that take it.
        remoteDatabaseProvider = CoreModule_ProvideRemoteDatabaseFactory.create(builder.coreModule);
        getFriendsUseCaseProvider = DataModule_ProvideGetFriendsUseCaseFactory.create(builder.dataModule,
                localStorageProvider, remoteDatabaseProvider);
        // Both scheduler providers must exist before the tab, detail and data providers below that
        // take them.
        ioSchedulerProvider = AppComponent_AppModule_ProvideIoSchedulerFactory.create(builder.appModule);
        mainSchedulerProvider = AppComponent_AppModule_ProvideMainSchedulerFactory.create(builder.appModule);
        friendsTabViewModelProvider = FriendsTabDependencies_ViewModelModule_BindViewModelFactory.create(
                builder.friendsTabViewModelModule, getFriendsUseCaseProvider, ioSchedulerProvider,
                mainSchedulerProvider);
        getLoanListUseCaseProvider = DataModule_ProvideGetLoanListUseCaseFactory.create(builder.dataModule,
                localStorageProvider, remoteDatabaseProvider);
        loansTabViewModelProvider = LoansTabDependencies_ViewModelModule_BindViewModelFactory.create(
                builder.loansTabViewModelModule, getLoanListUseCaseProvider, ioSchedulerProvider,
                mainSchedulerProvider);
        getFriendUseCaseProvider = DataModule_ProvideGetFriendUseCaseFactory.create(builder.dataModule,
                localStorageProvider, cacheProvider);
        friendDetailViewModelProvider = FriendDetailDependencies_ViewModelModule_BindViewModelFactory.create(
                builder.friendDetailViewModelModule, getFriendUseCaseProvider, ioSchedulerProvider,
                mainSchedulerProvider);
        // The payments use case has two construction paths. The summary tab view model gets it
        // through this provider, and HistoryPresenter gets it through getPaymentsUseCase(). A
        // change to its dependencies has to be made in both places, or the two screens will build
        // it differently.
        getPaymentsUseCaseProvider = DataModule_ProvideGetPaymentsUseCaseFactory.create(builder.dataModule,
                localStorageProvider, remoteDatabaseProvider, ioSchedulerProvider, mainSchedulerProvider);
        // This must exist before the totals and update providers that take it.
        formatterProvider = CoreModule_ProvideFormatterFactory.create(builder.coreModule);
        totalsUseCaseProvider = DataModule_ProvideTotalsUseCaseFactory.create(builder.dataModule, formatterProvider,
                ioSchedulerProvider, mainSchedulerProvider);
        deleteLoanUseCaseProvider = DataModule_ProvideDeleteLoanUseCaseFactory.create(builder.dataModule,
                remoteDatabaseProvider, ioSchedulerProvider, mainSchedulerProvider);
        updateLoanUseCaseProvider = DataModule_ProvideUpdateLoanUseCaseFactory.create(builder.dataModule,
                formatterProvider, remoteDatabaseProvider, ioSchedulerProvider, mainSchedulerProvider);
        // This is the last provider because it takes four use case providers built on the lines
        // above.
        summaryTabViewModelProvider = SummaryTabDependencies_ViewModelModule_BindViewModelFactory.create(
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

    private SaveLoanUseCase saveLoanUseCase() {
        return DataModule_ProvideSaveLoanUseCaseFactory.proxyProvideSaveLoanUseCase(dataModule, localStorage(),
                CoreModule_ProvideRemoteDatabaseFactory.proxyProvideRemoteDatabase(coreModule),
                CoreModule_ProvideFileStorageFactory.proxyProvideFileStorage(coreModule));
    }

    private LoanOptionsUseCase loanOptionsUseCase() {
        return DataModule_ProvideLoanOptionsUseCaseFactory.proxyProvideLoanOptionsUseCase(dataModule,
                CoreModule_ProvideFormatterFactory.proxyProvideFormatter(coreModule),
                CoreModule_ProvideRemoteDatabaseFactory.proxyProvideRemoteDatabase(coreModule));
    }

    /**
     * Each call wraps a newly built map. The subcomponent builder providers inside it are the
     * shared ones from initialize().
     */
    private DispatchingAndroidInjector<Activity> activityInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectorFactories());
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactories());
    }

    /**
     * Each call builds a new factory around a new map; only the providers inside are shared. Every
     * view model subcomponent calls this once per injection.
     */
    private ViewModelProvider.Factory viewModelFactory() {
        return ViewModelFactoryModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(
                viewModelFactoryModule, viewModelProviders());
    }

    private ResetPasswordUseCase resetPasswordUseCase() {
        return DataModule_ProvideResetPasswordUseCaseFactory.proxyProvideResetPasswordUseCase(dataModule,
                CoreModule_ProvideAuthFactory.proxyProvideAuth(coreModule));
    }

    /**
     * The schedulers here come straight from AppModule rather than from ioSchedulerProvider and
     * mainSchedulerProvider. The dependency list must stay in step with getPaymentsUseCaseProvider
     * in initialize().
     */
    private GetPaymentsUseCase getPaymentsUseCase() {
        return DataModule_ProvideGetPaymentsUseCaseFactory.proxyProvideGetPaymentsUseCase(dataModule, localStorage(),
                CoreModule_ProvideRemoteDatabaseFactory.proxyProvideRemoteDatabase(coreModule),
                AppComponent_AppModule_ProvideIoSchedulerFactory.proxyProvideIoScheduler(appModule),
                AppComponent_AppModule_ProvideMainSchedulerFactory.proxyProvideMainScheduler(appModule));
    }

    private LoadUserDataUseCase loadUserDataUseCase() {
        return DataModule_ProvideLoadUserDataUseCaseFactory.proxyProvideLoadUserDataUseCase(dataModule,
                localStorage(), CoreModule_ProvideRemoteDatabaseFactory.proxyProvideRemoteDatabase(coreModule));
    }

    /**
     * The home, history and add-loan presenters each call this separately, so each gets its own
     * use case.
     */
    private GetCurrentUserUseCase getCurrentUserUseCase() {
        return DataModule_ProvideGetCurrentUserUseCaseFactory.proxyProvideGetCurrentUserUseCase(dataModule,
                localStorage());
    }

    private SyncUseCase syncUseCase() {
        return DataModule_ProvideSyncUseCaseFactory.proxyProvideSyncUseCase(dataModule, localStorage());
    }

    // Builders of the fragment subcomponents, keyed by fragment class
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorFactories() {
        // The raw builder lets a Provider of a specific subcomponent Builder be stored under the
        // map's wider value type. Java generics would otherwise reject it, because a Provider of a
        // subtype is not a Provider of the supertype. ImmutableMap's build() throws on a repeated
        // key, so each fragment class may appear only once. The expected size is only a sizing
        // hint and should follow the entry count, 10 here.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(10);
        // A fragment class without an entry here cannot be injected through fragmentInjector().
        // Entries are looked up by the runtime class of the instance, so a subclass needs its own
        // key.
        builder.put(LoginFragment.class, loginFragmentSubcomponentBuilderProvider);
        builder.put(RegisterFragment.class, registerFragmentSubcomponentBuilderProvider);
        builder.put(HomeFragment.class, homeFragmentSubcomponentBuilderProvider);
        builder.put(PickerFragment.class, pickerFragmentSubcomponentBuilderProvider);
        builder.put(LoanDetailFragment.class, loanDetailFragmentSubcomponentBuilderProvider);
        builder.put(FriendsTabFragment.class, friendsTabFragmentSubcomponentBuilderProvider);
        builder.put(LoansTabFragment.class, loansTabFragmentSubcomponentBuilderProvider);
        builder.put(FriendDetailFragment.class, friendDetailFragmentSubcomponentBuilderProvider);
        builder.put(HistoryFragment.class, historyFragmentSubcomponentBuilderProvider);
        builder.put(SummaryTabFragment.class, summaryTabFragmentSubcomponentBuilderProvider);
        return builder.build();
    }

    // Builders of the activity subcomponents, keyed by activity class
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> activityInjectorFactories() {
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
        // ViewModelFactoryModule.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(6);
        builder.put(ProfileViewModel.class, profileViewModelProvider);
        builder.put(LoanDetailViewModel.class, loanDetailViewModelProvider);
        builder.put(FriendsTabViewModel.class, friendsTabViewModelProvider);
        builder.put(LoansTabViewModel.class, loansTabViewModelProvider);
        builder.put(FriendDetailViewModel.class, friendDetailViewModelProvider);
        builder.put(SummaryTabViewModel.class, summaryTabViewModelProvider);
        return builder.build();
    }

    private LoginPresenter loginPresenter() {
        return LoginDependencies_PresenterModule_ProvidePresenterFactory.proxyProvidePresenter(loginPresenterModule,
                signInUseCase());
    }

    private RegisterPresenter registerPresenter() {
        return RegisterDependencies_PresenterModule_ProvidePresenterFactory.proxyProvidePresenter(
                registerPresenterModule, signUpUseCase(), saveUserUseCase());
    }

    @Override
    public void inject(MainApp app) {
        injectMainApp(app);
    }

    private final class AddLoanActivitySubcomponentImpl implements AddLoanActivitySubcomponent {
        /**
         * Nothing is taken from the builder. The seeded activity is passed again to inject(),
         * which is all this subcomponent uses.
         */
        private AddLoanActivitySubcomponentImpl(AddLoanActivitySubcomponentBuilder builder) {}

        private AddLoanActivity injectAddLoanActivity(AddLoanActivity activity) {
            // The presenter is created here at injection time, not when the subcomponent is built.
            AddLoanActivity_MembersInjector.injectPresenter(activity, DaggerAppComponent.this.addLoanPresenter());
            return activity;
        }

        @Override
        public void inject(AddLoanActivity activity) {
            injectAddLoanActivity(activity);
        }
    }

    private final class AddLoanActivitySubcomponentBuilder extends AddLoanActivitySubcomponent.Builder {
        private AddLoanActivity activity;

        @Override
        public AddLoanActivitySubcomponent build() {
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

    private final class ProfileActivitySubcomponentImpl implements ProfileActivitySubcomponent {
        private ProfileDependencies.ActivityModule activityModule;
        private ProfileActivity activity;

        private ProfileActivitySubcomponentImpl(ProfileActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * The argument order is the module's own: module, factory, then activity.
         */
        private ProfileViewModel profileViewModel() {
            return ProfileDependencies_ActivityModule_ProvideViewModelFactory.proxyProvideViewModel(activityModule,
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
            ProfileActivity_MembersInjector.injectViewModel(activity, profileViewModel());
            return activity;
        }

        @Override
        public void inject(ProfileActivity activity) {
            injectProfileActivity(activity);
        }
    }

    private final class ProfileActivitySubcomponentBuilder extends ProfileActivitySubcomponent.Builder {
        private ProfileDependencies.ActivityModule activityModule;
        private ProfileActivity activity;

        @Override
        public ProfileActivitySubcomponent build() {
            // This class has no setter for activityModule, so build() always supplies a fresh
            // default.
            if (activityModule == null) {
                activityModule = new ProfileDependencies.ActivityModule();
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

    private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
        private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {}

        private MainActivity injectMainActivity(MainActivity activity) {
            MainActivity_MembersInjector.injectPresenter(activity, DaggerAppComponent.this.mainPresenter());
            return activity;
        }

        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }
    }

    private final class MainActivitySubcomponentBuilder extends MainActivitySubcomponent.Builder {
        private MainActivity activity;

        @Override
        public MainActivitySubcomponent build() {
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

    private final class ForgotActivitySubcomponentImpl implements ForgotActivitySubcomponent {
        private ForgotActivitySubcomponentImpl(ForgotActivitySubcomponentBuilder builder) {}

        private ForgotActivity injectForgotActivity(ForgotActivity activity) {
            ForgotActivity_MembersInjector.injectPresenter(activity, DaggerAppComponent.this.forgotPresenter());
            return activity;
        }

        @Override
        public void inject(ForgotActivity activity) {
            injectForgotActivity(activity);
        }
    }

    private final class ForgotActivitySubcomponentBuilder extends ForgotActivitySubcomponent.Builder {
        private ForgotActivity activity;

        @Override
        public ForgotActivitySubcomponent build() {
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

    private final class AuthActivitySubcomponentImpl implements AuthActivitySubcomponent {
        private AuthActivitySubcomponentImpl(AuthActivitySubcomponentBuilder builder) {}

        /**
         * Nothing is set on AuthActivity here. Its entry in the activity map still lets the
         * activity injector accept it without throwing.
         */
        @Override
        public void inject(AuthActivity activity) {}
    }

    private final class AuthActivitySubcomponentBuilder extends AuthActivitySubcomponent.Builder {
        private AuthActivity activity;

        @Override
        public AuthActivitySubcomponent build() {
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

    private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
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

    private final class SplashActivitySubcomponentBuilder extends SplashActivitySubcomponent.Builder {
        private SplashActivity activity;

        @Override
        public SplashActivitySubcomponent build() {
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

    private final class SummaryTabFragmentSubcomponentImpl implements SummaryTabFragmentSubcomponent {
        private SummaryTabDependencies.FragmentModule fragmentModule;
        private SummaryTabFragment fragment;

        private SummaryTabFragmentSubcomponentImpl(SummaryTabFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        private SummaryTabViewModel summaryTabViewModel() {
            // Unlike the friends tab, loans tab and friend detail subcomponents, this module
            // method takes the fragment before the factory. The loan detail subcomponent does the
            // same.
            return SummaryTabDependencies_FragmentModule_ProvideViewModelFactory.proxyProvideViewModel(fragmentModule,
                    fragment, DaggerAppComponent.this.viewModelFactory());
        }

        private void initialize(SummaryTabFragmentSubcomponentBuilder builder) {
            fragmentModule = builder.fragmentModule;
            fragment = builder.fragment;
        }

        private SummaryTabFragment injectSummaryTabFragment(SummaryTabFragment fragment) {
            SummaryTabFragment_MembersInjector.injectViewModel(fragment, summaryTabViewModel());
            return fragment;
        }

        @Override
        public void inject(SummaryTabFragment fragment) {
            injectSummaryTabFragment(fragment);
        }
    }

    private final class SummaryTabFragmentSubcomponentBuilder extends SummaryTabFragmentSubcomponent.Builder {
        private SummaryTabDependencies.FragmentModule fragmentModule;
        private SummaryTabFragment fragment;

        @Override
        public SummaryTabFragmentSubcomponent build() {
            // This class has no setter for fragmentModule, so a fresh default is always used.
            if (fragmentModule == null) {
                fragmentModule = new SummaryTabDependencies.FragmentModule();
            }
            // Thrown when seedInstance() was never called on this builder.
            if (fragment == null) {
                throw new IllegalStateException(SummaryTabFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new SummaryTabFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SummaryTabFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    private final class HistoryFragmentSubcomponentImpl implements HistoryFragmentSubcomponent {
        private HistoryFragmentSubcomponentImpl(HistoryFragmentSubcomponentBuilder builder) {}

        private HistoryFragment injectHistoryFragment(HistoryFragment fragment) {
            HistoryFragment_MembersInjector.injectPresenter(fragment, DaggerAppComponent.this.historyPresenter());
            return fragment;
        }

        @Override
        public void inject(HistoryFragment fragment) {
            injectHistoryFragment(fragment);
        }
    }

    private final class HistoryFragmentSubcomponentBuilder extends HistoryFragmentSubcomponent.Builder {
        private HistoryFragment fragment;

        @Override
        public HistoryFragmentSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(HistoryFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new HistoryFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(HistoryFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    private final class FriendDetailFragmentSubcomponentImpl implements FriendDetailFragmentSubcomponent {
        private FriendDetailDependencies.FragmentModule fragmentModule;
        private FriendDetailFragment fragment;

        private FriendDetailFragmentSubcomponentImpl(FriendDetailFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        private FriendDetailViewModel friendDetailViewModel() {
            return FriendDetailDependencies_FragmentModule_ProvideViewModelFactory.proxyProvideViewModel(
                    fragmentModule, DaggerAppComponent.this.viewModelFactory(), fragment);
        }

        private void initialize(FriendDetailFragmentSubcomponentBuilder builder) {
            fragmentModule = builder.fragmentModule;
            fragment = builder.fragment;
        }

        private FriendDetailFragment injectFriendDetailFragment(FriendDetailFragment fragment) {
            FriendDetailFragment_MembersInjector.injectViewModel(fragment, friendDetailViewModel());
            return fragment;
        }

        @Override
        public void inject(FriendDetailFragment fragment) {
            injectFriendDetailFragment(fragment);
        }
    }

    private final class FriendDetailFragmentSubcomponentBuilder extends FriendDetailFragmentSubcomponent.Builder {
        private FriendDetailDependencies.FragmentModule fragmentModule;
        private FriendDetailFragment fragment;

        @Override
        public FriendDetailFragmentSubcomponent build() {
            // This class has no setter for fragmentModule, so build() always supplies a fresh
            // default.
            if (fragmentModule == null) {
                fragmentModule = new FriendDetailDependencies.FragmentModule();
            }
            if (fragment == null) {
                throw new IllegalStateException(FriendDetailFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new FriendDetailFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(FriendDetailFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    private final class LoansTabFragmentSubcomponentImpl implements LoansTabFragmentSubcomponent {
        private LoansTabDependencies.FragmentModule fragmentModule;
        private LoansTabFragment fragment;

        private LoansTabFragmentSubcomponentImpl(LoansTabFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        private LoansTabViewModel loansTabViewModel() {
            return LoansTabDependencies_FragmentModule_ProvideViewModelFactory.proxyProvideViewModel(fragmentModule,
                    DaggerAppComponent.this.viewModelFactory(), fragment);
        }

        private void initialize(LoansTabFragmentSubcomponentBuilder builder) {
            fragmentModule = builder.fragmentModule;
            fragment = builder.fragment;
        }

        private LoansTabFragment injectLoansTabFragment(LoansTabFragment fragment) {
            LoansTabFragment_MembersInjector.injectViewModel(fragment, loansTabViewModel());
            return fragment;
        }

        @Override
        public void inject(LoansTabFragment fragment) {
            injectLoansTabFragment(fragment);
        }
    }

    private final class LoansTabFragmentSubcomponentBuilder extends LoansTabFragmentSubcomponent.Builder {
        private LoansTabDependencies.FragmentModule fragmentModule;
        private LoansTabFragment fragment;

        @Override
        public LoansTabFragmentSubcomponent build() {
            // This class has no setter for fragmentModule, so build() always supplies a fresh
            // default.
            if (fragmentModule == null) {
                fragmentModule = new LoansTabDependencies.FragmentModule();
            }
            if (fragment == null) {
                throw new IllegalStateException(LoansTabFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new LoansTabFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LoansTabFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    private final class FriendsTabFragmentSubcomponentImpl implements FriendsTabFragmentSubcomponent {
        private FriendsTabDependencies.FragmentModule fragmentModule;
        private FriendsTabFragment fragment;

        private FriendsTabFragmentSubcomponentImpl(FriendsTabFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        private FriendsTabViewModel friendsTabViewModel() {
            return FriendsTabDependencies_FragmentModule_ProvideViewModelFactory.proxyProvideViewModel(fragmentModule,
                    DaggerAppComponent.this.viewModelFactory(), fragment);
        }

        private void initialize(FriendsTabFragmentSubcomponentBuilder builder) {
            fragmentModule = builder.fragmentModule;
            fragment = builder.fragment;
        }

        private FriendsTabFragment injectFriendsTabFragment(FriendsTabFragment fragment) {
            FriendsTabFragment_MembersInjector.injectViewModel(fragment, friendsTabViewModel());
            return fragment;
        }

        @Override
        public void inject(FriendsTabFragment fragment) {
            injectFriendsTabFragment(fragment);
        }
    }

    private final class FriendsTabFragmentSubcomponentBuilder extends FriendsTabFragmentSubcomponent.Builder {
        private FriendsTabDependencies.FragmentModule fragmentModule;
        private FriendsTabFragment fragment;

        @Override
        public FriendsTabFragmentSubcomponent build() {
            // This class has no setter for fragmentModule, so build() always supplies a fresh
            // default.
            if (fragmentModule == null) {
                fragmentModule = new FriendsTabDependencies.FragmentModule();
            }
            if (fragment == null) {
                throw new IllegalStateException(FriendsTabFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new FriendsTabFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(FriendsTabFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    private final class LoanDetailFragmentSubcomponentImpl implements LoanDetailFragmentSubcomponent {
        private LoanDetailDependencies.FragmentModule fragmentModule;
        private LoanDetailFragment fragment;

        private LoanDetailFragmentSubcomponentImpl(LoanDetailFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        private LoanDetailViewModel loanDetailViewModel() {
            // This module method takes the fragment before the factory, as the summary tab's does.
            return LoanDetailDependencies_FragmentModule_ProvideViewModelFactory.proxyProvideViewModel(fragmentModule,
                    fragment, DaggerAppComponent.this.viewModelFactory());
        }

        private void initialize(LoanDetailFragmentSubcomponentBuilder builder) {
            fragmentModule = builder.fragmentModule;
            fragment = builder.fragment;
        }

        private LoanDetailFragment injectLoanDetailFragment(LoanDetailFragment fragment) {
            LoanDetailFragment_MembersInjector.injectViewModel(fragment, loanDetailViewModel());
            return fragment;
        }

        @Override
        public void inject(LoanDetailFragment fragment) {
            injectLoanDetailFragment(fragment);
        }
    }

    private final class LoanDetailFragmentSubcomponentBuilder extends LoanDetailFragmentSubcomponent.Builder {
        private LoanDetailDependencies.FragmentModule fragmentModule;
        private LoanDetailFragment fragment;

        @Override
        public LoanDetailFragmentSubcomponent build() {
            // This class has no setter for fragmentModule, so build() always supplies a fresh
            // default.
            if (fragmentModule == null) {
                fragmentModule = new LoanDetailDependencies.FragmentModule();
            }
            if (fragment == null) {
                throw new IllegalStateException(LoanDetailFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new LoanDetailFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LoanDetailFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    private final class PickerFragmentSubcomponentImpl implements PickerFragmentSubcomponent {
        private PickerFragmentSubcomponentImpl(PickerFragmentSubcomponentBuilder builder) {}

        private PickerFragment injectPickerFragment(PickerFragment fragment) {
            // A new adapter is created for each injection, so two PickerFragment instances never
            // share one.
            PickerFragment_MembersInjector.injectAdapter(fragment, new PickerAdapter());
            return fragment;
        }

        @Override
        public void inject(PickerFragment fragment) {
            injectPickerFragment(fragment);
        }
    }

    private final class PickerFragmentSubcomponentBuilder extends PickerFragmentSubcomponent.Builder {
        private PickerFragment fragment;

        @Override
        public PickerFragmentSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(PickerFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new PickerFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PickerFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    private final class HomeFragmentSubcomponentImpl implements HomeFragmentSubcomponent {
        private HomeFragmentSubcomponentImpl(HomeFragmentSubcomponentBuilder builder) {}

        private HomeFragment injectHomeFragment(HomeFragment fragment) {
            // A new HomePresenter is built for each HomeFragment injection.
            HomeFragment_MembersInjector.injectPresenter(fragment, DaggerAppComponent.this.homePresenter());
            return fragment;
        }

        @Override
        public void inject(HomeFragment fragment) {
            injectHomeFragment(fragment);
        }
    }

    private final class HomeFragmentSubcomponentBuilder extends HomeFragmentSubcomponent.Builder {
        private HomeFragment fragment;

        @Override
        public HomeFragmentSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(HomeFragment.class
                        .getCanonicalName() + " must be set");
            }
            return new HomeFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(HomeFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    private final class RegisterFragmentSubcomponentImpl implements RegisterFragmentSubcomponent {
        private RegisterFragmentSubcomponentImpl(RegisterFragmentSubcomponentBuilder builder) {}

        private RegisterFragment injectRegisterFragment(RegisterFragment fragment) {
            // This builds the sign-up and save-user use cases, and each makes its own CoreModule
            // calls for auth, token and file storage.
            RegisterFragment_MembersInjector.injectPresenter(fragment, DaggerAppComponent.this.registerPresenter());
            return fragment;
        }

        @Override
        public void inject(RegisterFragment fragment) {
            injectRegisterFragment(fragment);
        }
    }

    private final class RegisterFragmentSubcomponentBuilder extends RegisterFragmentSubcomponent.Builder {
        private RegisterFragment fragment;

        @Override
        public RegisterFragmentSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(RegisterFragment.class
                        .getCanonicalName() + " must be set");
            }
            return new RegisterFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(RegisterFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    private final class LoginFragmentSubcomponentImpl implements LoginFragmentSubcomponent {
        private LoginFragmentSubcomponentImpl(LoginFragmentSubcomponentBuilder builder) {}

        private LoginFragment injectLoginFragment(LoginFragment fragment) {
            LoginFragment_MembersInjector.injectPresenter(fragment, DaggerAppComponent.this.loginPresenter());
            return fragment;
        }

        @Override
        public void inject(LoginFragment fragment) {
            injectLoginFragment(fragment);
        }
    }

    private final class LoginFragmentSubcomponentBuilder extends LoginFragmentSubcomponent.Builder {
        private LoginFragment fragment;

        @Override
        public LoginFragmentSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(LoginFragment.class
                        .getCanonicalName() + " must be set");
            }
            return new LoginFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LoginFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * Collects the inputs for one component. build() can be called again, and each call yields a
     * new component that shares the module instances filled in by the first call.
     */
    private static final class Builder implements AppComponent.Builder {
        private CoreModule coreModule;
        private DataModule dataModule;
        private LoginDependencies.PresenterModule loginPresenterModule;
        private RegisterDependencies.PresenterModule registerPresenterModule;
        private HomeDependencies.PresenterModule homePresenterModule;
        private ProfileDependencies.ViewModelModule profileViewModelModule;
        private LoanDetailDependencies.ViewModelModule loanDetailViewModelModule;
        private AppComponent.AppModule appModule;
        private FriendsTabDependencies.ViewModelModule friendsTabViewModelModule;
        private LoansTabDependencies.ViewModelModule loansTabViewModelModule;
        private FriendDetailDependencies.ViewModelModule friendDetailViewModelModule;
        private SummaryTabDependencies.ViewModelModule summaryTabViewModelModule;
        private ViewModelFactoryModule viewModelFactoryModule;
        private HistoryDependencies.PresenterModule historyPresenterModule;
        private SplashDependencies.PresenterModule splashPresenterModule;
        private ForgotDependencies.PresenterModule forgotPresenterModule;
        private MainDependencies.PresenterModule mainPresenterModule;
        private AddLoanDependencies.PresenterModule addLoanPresenterModule;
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
                coreModule = new CoreModule();
            }
            if (dataModule == null) {
                dataModule = new DataModule();
            }
            if (loginPresenterModule == null) {
                loginPresenterModule = new LoginDependencies.PresenterModule();
            }
            if (registerPresenterModule == null) {
                registerPresenterModule = new RegisterDependencies.PresenterModule();
            }
            if (homePresenterModule == null) {
                homePresenterModule = new HomeDependencies.PresenterModule();
            }
            if (profileViewModelModule == null) {
                profileViewModelModule = new ProfileDependencies.ViewModelModule();
            }
            if (loanDetailViewModelModule == null) {
                loanDetailViewModelModule = new LoanDetailDependencies.ViewModelModule();
            }
            if (appModule == null) {
                appModule = new AppComponent.AppModule();
            }
            if (friendsTabViewModelModule == null) {
                friendsTabViewModelModule = new FriendsTabDependencies.ViewModelModule();
            }
            if (loansTabViewModelModule == null) {
                loansTabViewModelModule = new LoansTabDependencies.ViewModelModule();
            }
            if (friendDetailViewModelModule == null) {
                friendDetailViewModelModule = new FriendDetailDependencies.ViewModelModule();
            }
            if (summaryTabViewModelModule == null) {
                summaryTabViewModelModule = new SummaryTabDependencies.ViewModelModule();
            }
            if (viewModelFactoryModule == null) {
                viewModelFactoryModule = new ViewModelFactoryModule();
            }
            if (historyPresenterModule == null) {
                historyPresenterModule = new HistoryDependencies.PresenterModule();
            }
            if (splashPresenterModule == null) {
                splashPresenterModule = new SplashDependencies.PresenterModule();
            }
            if (forgotPresenterModule == null) {
                forgotPresenterModule = new ForgotDependencies.PresenterModule();
            }
            if (mainPresenterModule == null) {
                mainPresenterModule = new MainDependencies.PresenterModule();
            }
            if (addLoanPresenterModule == null) {
                addLoanPresenterModule = new AddLoanDependencies.PresenterModule();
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
