/*
 * Dagger module that binds the app's use-case and interactor interfaces to concrete classes, built
 * from the Firebase auth source, the Firestore-backed repositories and two named RxJava schedulers
 * that other bindings in the graph supply. Every method is a @Provides method that null-checks
 * each argument through Kotlin's Intrinsics and then constructs a new implementation. None carries
 * a scope annotation, so Dagger runs the method again for each injection that asks for that type.
 * The module keeps no state of its own; the current-profile binding is the only one that reads
 * anything outside its arguments.
 */
package br.com.ixtevik.euemprestei.di;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Scheduler;

import javax.inject.Named;

import br.com.ixtevik.euemprestei.data.firebase.FirebaseAuthSource;
import br.com.ixtevik.euemprestei.auth.presenter.AddTransactionUseCaseImpl;
import br.com.ixtevik.euemprestei.auth.presenter.GetUserLoggedInteractor;
import br.com.ixtevik.euemprestei.auth.presenter.CombinedLoanSource;
import br.com.ixtevik.euemprestei.auth.presenter.SignInWithEmailInteractor;
import br.com.ixtevik.euemprestei.auth.presenter.GetFriendsInteractor;
import br.com.ixtevik.euemprestei.auth.presenter.FriendInteractorImpl;
import br.com.ixtevik.euemprestei.auth.presenter.LoanCreator;
import br.com.ixtevik.euemprestei.auth.presenter.LoanDetailInteractor;
import br.com.ixtevik.euemprestei.auth.presenter.LoanListSource;
import br.com.ixtevik.euemprestei.auth.presenter.LoanSettingsUseCaseImpl;
import br.com.ixtevik.euemprestei.auth.presenter.LoanSummaryLoader;
import br.com.ixtevik.euemprestei.auth.presenter.SignInAnonymousInteractor;
import br.com.ixtevik.euemprestei.auth.presenter.SignOutInteractor;
import br.com.ixtevik.euemprestei.auth.presenter.UpdateUserPreferencesInteractor;
import br.com.ixtevik.euemprestei.auth.presenter.ProfileLoader;
import br.com.ixtevik.euemprestei.auth.presenter.SignUpWithEmailInteractor;
import br.com.ixtevik.euemprestei.auth.presenter.RemoveLoanUseCaseImpl;
import br.com.ixtevik.euemprestei.auth.presenter.RemoveTransactionUseCaseImpl;
import br.com.ixtevik.euemprestei.auth.presenter.GetUserPreferencesInteractor;
import br.com.ixtevik.euemprestei.auth.presenter.TransactionListUseCase;
import br.com.ixtevik.euemprestei.auth.presenter.ForgotPasswordInteractor;
import br.com.ixtevik.euemprestei.data.firestore.FriendListRepository;
import br.com.ixtevik.euemprestei.data.firestore.LoanReferenceRepository;
import br.com.ixtevik.euemprestei.data.firestore.ProfileLookupRepository;
import br.com.ixtevik.euemprestei.data.firestore.TransactionRepository;
import br.com.ixtevik.euemprestei.data.firestore.UserDocumentRepository;
import br.com.ixtevik.euemprestei.data.firestore.UserSessionState;
import br.com.ixtevik.euemprestei.contract.PreferencesLoader;
import br.com.ixtevik.euemprestei.contract.DeleteTransactionUseCase;
import br.com.ixtevik.euemprestei.contract.CurrentProfileLoader;
import br.com.ixtevik.euemprestei.contract.GetLoanUseCase;
import br.com.ixtevik.euemprestei.contract.GetTransactionsUseCase;
import br.com.ixtevik.euemprestei.contract.AnonymousSignUpManager;
import br.com.ixtevik.euemprestei.contract.LoanAmountsLoader;
import br.com.ixtevik.euemprestei.contract.LoanListLoader;
import br.com.ixtevik.euemprestei.contract.LoanListRepository;
import br.com.ixtevik.euemprestei.contract.LoanManager;
import br.com.ixtevik.euemprestei.contract.LoginManager;
import br.com.ixtevik.euemprestei.contract.LogoutManager;
import br.com.ixtevik.euemprestei.contract.LoanSettingsUseCase;
import br.com.ixtevik.euemprestei.contract.PreferencesUpdater;
import br.com.ixtevik.euemprestei.contract.CurrentUserLoader;
import br.com.ixtevik.euemprestei.contract.RegistrationManager;
import br.com.ixtevik.euemprestei.contract.PasswordResetManager;
import br.com.ixtevik.euemprestei.contract.TransactionManager;
import br.com.ixtevik.euemprestei.contract.DeleteLoanUseCase;
import br.com.ixtevik.euemprestei.loan.data.FriendListLoader;
import br.com.ixtevik.euemprestei.loan.data.FriendSubmitter;
import kotlin.jvm.internal.Intrinsics;

@Module
public final class UseCaseModule {

    /**
     * Binds PasswordResetManager to ForgotPasswordInteractor. The binding is chosen by return type, not by
     * method name.
     */
    @Provides
    public final PasswordResetManager providePasswordResetManager(FirebaseAuthSource service) {
        // checkNotNullParameter throws at once, naming the parameter, when a null arrives. A
        // broken or missing upstream binding therefore fails here, before the interactor is built.
        // The same check opens every method below.
        Intrinsics.checkNotNullParameter(service, "service");
        return new ForgotPasswordInteractor(service);
    }

    /**
     * PreferencesLoader and PreferencesUpdater are both built from a UserSessionState, but they are
     * separate objects with separate types.
     */
    @Provides
    public final PreferencesLoader providePreferencesLoader(UserSessionState repository) {
        // Nothing here stops UserSessionState from being a single shared object. Whether the
        // loader and updater see the same state depends on how UserSessionState is scoped
        // elsewhere, not on this module.
        Intrinsics.checkNotNullParameter(repository, "repository");
        return new GetUserPreferencesInteractor(repository);
    }

    /**
     * Returns a new UpdateUserPreferencesInteractor on each request. Two injection sites asking
     * for PreferencesUpdater get two distinct objects that share only what UserSessionState
     * shares.
     */
    @Provides
    public final PreferencesUpdater providePreferencesUpdater(UserSessionState repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        return new UpdateUserPreferencesInteractor(repository);
    }


    /**
     * CurrentUserLoader and CurrentProfileLoader are separate bindings. This one receives only the
     * session state, while provideCurrentProfileLoader further down also passes the Firebase user
     * read at injection time.
     */
    @Provides
    public final CurrentUserLoader provideCurrentUserLoader(UserSessionState settingsRepository) {
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        return new GetUserLoggedInteractor(settingsRepository);
    }

    /**
     * This method and the next two take the same two inputs but return LoanSettingsUseCase, LoanListLoader and
     * LoanListRepository. Dagger picks one by the requested type, so the input pair alone does not
     * tell which implementation a caller receives.
     */
    @Provides
    public final LoanSettingsUseCase provideLoanSettingsUseCase(
            UserSessionState settingsRepository, LoanReferenceRepository loanRepository) {
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        Intrinsics.checkNotNullParameter(loanRepository, "loanRepository");
        return new LoanSettingsUseCaseImpl(settingsRepository, loanRepository);
    }

    /**
     * Takes the same pair as the settings binding above but yields a LoanListSource. Changing this
     * constructor call leaves LoanSettingsUseCase and LoanListRepository untouched.
     */
    @Provides
    public final LoanListLoader provideLoanListLoader(
            UserSessionState settingsRepository, LoanReferenceRepository loanRepository) {
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        Intrinsics.checkNotNullParameter(loanRepository, "loanRepository");
        return new LoanListSource(settingsRepository, loanRepository);
    }

    /**
     * CombinedLoanSource receives the same two collaborators in the same order as LoanListSource.
     * Only the declared return type separates the two bindings.
     */
    @Provides
    public final LoanListRepository provideLoanListRepository(
            UserSessionState settingsRepository, LoanReferenceRepository loanRepository) {
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        Intrinsics.checkNotNullParameter(loanRepository, "loanRepository");
        return new CombinedLoanSource(settingsRepository, loanRepository);
    }

    @Provides
    public final GetLoanUseCase provideGetLoanUseCase(UserSessionState settingsRepository,
                                                       LoanReferenceRepository loanRepository,
                                                       @Named("io") Scheduler subscribeOnScheduler,
                                                       @Named("mainThread") Scheduler observeOnScheduler) {
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        Intrinsics.checkNotNullParameter(loanRepository, "loanRepository");
        Intrinsics.checkNotNullParameter(subscribeOnScheduler, "subscribeOnScheduler");
        Intrinsics.checkNotNullParameter(observeOnScheduler, "observeOnScheduler");
        // This uses Kotlin's default-argument constructor. The mask 48 is 16 + 32, so bits 4 and 5
        // are set and the fifth and sixth constructor parameters take their declared defaults. The
        // two nulls before the mask fill those positions, and the trailing null is the required
        // marker argument. Passing real values there without clearing the matching bits would
        // still use the defaults.
        return new LoanDetailInteractor(settingsRepository, loanRepository,subscribeOnScheduler, observeOnScheduler, null, null, 48, null);
    }


    @Provides
    public final DeleteLoanUseCase provideDeleteLoanUseCase(
            LoanReferenceRepository loanRepository,
            @Named("io") Scheduler subscribeOnScheduler,
            @Named("mainThread") Scheduler observeOnScheduler) {
        Intrinsics.checkNotNullParameter(loanRepository, "loanRepository");
        Intrinsics.checkNotNullParameter(subscribeOnScheduler, "subscribeOnScheduler");
        Intrinsics.checkNotNullParameter(observeOnScheduler, "observeOnScheduler");
        // Again the default-argument form, with three real arguments this time. The mask 24 is 8 +
        // 16, so bits 3 and 4 select defaults for the fourth and fifth parameters, the slots
        // filled by the two nulls. Adding or removing a leading argument shifts which bits must be
        // set.
        return new RemoveLoanUseCaseImpl(loanRepository, subscribeOnScheduler, observeOnScheduler, null, null, 24, null);
    }

    /**
     * The transaction source is typed TransactionRepository, so a repository rebinding affects
     * transactions as well.
     */
    @Provides
    public final GetTransactionsUseCase provideGetTransactionsUseCase(
            TransactionRepository transactionRepository, @Named("io") Scheduler subscribeOnScheduler,
            @Named("mainThread") Scheduler observeOnScheduler) {
        // Unlike the loan bindings, this one gets no UserSessionState. Any filtering by the
        // signed-in user has to come from the TransactionRepository or from the caller.
        Intrinsics.checkNotNullParameter(transactionRepository, "transactionRepository");
        Intrinsics.checkNotNullParameter(subscribeOnScheduler, "subscribeOnScheduler");
        Intrinsics.checkNotNullParameter(observeOnScheduler, "observeOnScheduler");
        // Same shape as the delete-loan call: three explicit arguments and mask 24, so the fourth
        // and fifth parameters fall back to their defaults.
        return new TransactionListUseCase(transactionRepository, subscribeOnScheduler, observeOnScheduler, null, null, 24, null);
    }

    @Provides
    public final CurrentProfileLoader provideCurrentProfileLoader(UserSessionState settingsRepository) {
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        // FirebaseAuth.getInstance() returns the default app's auth object. The expression check
        // after it only guards the platform-typed return value before it is used.
        FirebaseAuth instance = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "FirebaseAuth.getInstance()");
        // getCurrentUser() returns null when nobody is signed in, and it is passed on without a
        // check. The user is read once, when Dagger runs this method. A sign-in or sign-out
        // afterwards does not change what this ProfileLoader was given, unless the binding is
        // requested again.
        FirebaseUser currentUser = instance.getCurrentUser();
        return new ProfileLoader(settingsRepository, currentUser);
    }

    /**
     * TransactionManager is bound to AddTransactionUseCaseImpl.
     */
    @Provides
    public final TransactionManager provideTransactionManager(TransactionRepository transactionRepository,
                                                                  LoanReferenceRepository loanRepository) {
        // Gets both repositories, so adding a transaction can reach loan data as well. No
        // schedulers are passed, so threading for this path is decided inside
        // AddTransactionUseCaseImpl or by its caller.
        Intrinsics.checkNotNullParameter(transactionRepository, "transactionRepository");
        Intrinsics.checkNotNullParameter(loanRepository, "loanRepository");
        return new AddTransactionUseCaseImpl(transactionRepository, loanRepository);
    }

    /**
     * DeleteTransactionUseCase is bound to RemoveTransactionUseCaseImpl.
     */
    @Provides
    public final DeleteTransactionUseCase provideDeleteTransactionUseCase(
            TransactionRepository repository, LoanReferenceRepository loanRepository,
            @Named("io") Scheduler subscribeOnScheduler,
            @Named("mainThread") Scheduler observeOnScheduler) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(loanRepository, "loanRepository");
        Intrinsics.checkNotNullParameter(subscribeOnScheduler, "subscribeOnScheduler");
        Intrinsics.checkNotNullParameter(observeOnScheduler, "observeOnScheduler");
        // Four explicit arguments, so the defaults move to the fifth and sixth parameters. The
        // mask is 48 (16 + 32), the same as the loan-detail binding, with two nulls as
        // placeholders and a trailing marker null.
        return new RemoveTransactionUseCaseImpl(repository, loanRepository, subscribeOnScheduler, observeOnScheduler, null, null, 48, null);
    }

    /**
     * LoanSummaryLoader is built from the same pair as the three list and settings bindings above,
     * but behind its own LoanAmountsLoader type.
     */
    @Provides
    public final LoanAmountsLoader provideLoanAmountsLoader(
            UserSessionState settingsRepository, LoanReferenceRepository loanRepository) {
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        Intrinsics.checkNotNullParameter(loanRepository, "loanRepository");
        return new LoanSummaryLoader(settingsRepository, loanRepository);
    }

    /**
     * Signing out needs both the auth source and the session state, so the interactor can end the
     * Firebase session and also touch the locally held user state. Removing either argument
     * changes what logout can reset.
     */
    @Provides
    public final LogoutManager provideLogoutManager(FirebaseAuthSource firebaseService,
            UserSessionState settingsRepository) {
        Intrinsics.checkNotNullParameter(firebaseService, "firebaseService");
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        return new SignOutInteractor(firebaseService, settingsRepository);
    }

    /**
     * AnonymousSignUpManager is bound to SignInAnonymousInteractor. It takes the auth source, the session state
     * and both the reference and the profile lookup repositories.
     */
    @Provides
    public final AnonymousSignUpManager provideAnonymousSignUpManager(FirebaseAuthSource firebaseService,
                                                          UserSessionState settingsRepository,
                                                          UserDocumentRepository userRepository,
                                                          ProfileLookupRepository profileRepository) {
        // The checks run in parameter order, so when several arguments are null the exception
        // names the first one, here firebaseService.
        Intrinsics.checkNotNullParameter(firebaseService, "firebaseService");
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
        return new SignInAnonymousInteractor(firebaseService, settingsRepository, userRepository, profileRepository);
    }

    /**
     * LoginManager is bound to SignInWithEmailInteractor. Unlike the binding above, it takes no profile
     * lookup repository.
     */
    @Provides
    public final LoginManager provideLoginManager(FirebaseAuthSource service,
            UserSessionState settingsRepository,
            UserDocumentRepository userRepository) {
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        return new SignInWithEmailInteractor(service, settingsRepository, userRepository);
    }

    /**
     * The parameter order here differs from SignInAnonymousInteractor's. The four arguments pass straight
     * through in SignUpWithEmailInteractor's own order.
     */
    @Provides
    public final RegistrationManager provideRegistrationManager(
            FirebaseAuthSource service,
            ProfileLookupRepository profileRepository,
            UserDocumentRepository userRepository,
            UserSessionState settingsRepository) {
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        // The arguments are forwarded positionally, so the constructor's parameter order, not the
        // provider's, decides which object fills which slot. Reordering this call must follow any
        // change to SignUpWithEmailInteractor.
        return new SignUpWithEmailInteractor(service, profileRepository, userRepository, settingsRepository);
    }


    /**
     * Creating a loan draws on the session state, the loan references and the profile lookup.
     * LoanManager is the only loan binding here that receives ProfileLookupRepository.
     */
    @Provides
    public final LoanManager provideLoanManager(UserSessionState settingsRepository,
                                                LoanReferenceRepository loanRepository, ProfileLookupRepository profileRepository) {
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        Intrinsics.checkNotNullParameter(loanRepository, "loanRepository");
        Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
        return new LoanCreator(settingsRepository, loanRepository, profileRepository);
    }

    /**
     * FriendListLoader from loan.data is a different type from LoanReferenceRepository used above.
     * Here it is backed by the friend list.
     */
    @Provides
    public final FriendListLoader provideFriendListLoader(
            UserSessionState settingsRepository, FriendListRepository friendRepository) {
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        Intrinsics.checkNotNullParameter(friendRepository, "friendRepository");
        // Reads friends through FriendListRepository alone, with the session state as the second
        // input. No profile lookup is passed, unlike the submitter below.
        return new GetFriendsInteractor(settingsRepository, friendRepository);
    }

    /**
     * Submitting a friend needs ProfileLookupRepository on top of the friend list and session
     * state. Both friend bindings must still resolve FriendListRepository from elsewhere in the
     * graph, and the graph will not build without it.
     */
    @Provides
    public final FriendSubmitter provideFriendSubmitter(UserSessionState settingsRepository,
                                                    ProfileLookupRepository profileRepository,
                                                    FriendListRepository friendRepository) {
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
        Intrinsics.checkNotNullParameter(friendRepository, "friendRepository");
        return new FriendInteractorImpl(settingsRepository, profileRepository, friendRepository);
    }

}
