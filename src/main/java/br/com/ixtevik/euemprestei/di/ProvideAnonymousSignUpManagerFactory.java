/*
 * Dagger factory for AnonymousSignUpManager that holds no dependencies of its own. The only
 * working path is the static proxy, which takes the module and four sources and returns the
 * module's manager after a null check.
 */
package br.com.ixtevik.euemprestei.di;

import br.com.ixtevik.euemprestei.data.firebase.FirebaseAuthSource;
import br.com.ixtevik.euemprestei.data.firestore.ProfileLookupRepository;
import br.com.ixtevik.euemprestei.data.firestore.UserDocumentRepository;
import br.com.ixtevik.euemprestei.data.firestore.UserSessionState;
import br.com.ixtevik.euemprestei.contract.AnonymousSignUpManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() always throws AssertionError, so obtain an AnonymousSignUpManager through the static method,
 * which calls provideAnonymousSignUpManager.
 */
public final class ProvideAnonymousSignUpManagerFactory implements Factory<AnonymousSignUpManager> {
  @Override
  public AnonymousSignUpManager get() {
    // The factory keeps no fields, so get has nothing to build the manager from.
    throw new AssertionError();
  }

  /**
   * All five arguments come from the caller, and none is null-checked here before the module call.
   */
  public static AnonymousSignUpManager proxyProvideAnonymousSignUpManager(
      UseCaseModule instance,
      FirebaseAuthSource authSource,
      UserSessionState userSessionState,
      UserDocumentRepository userRepository,
      ProfileLookupRepository profileRepository) {
    // Arguments reach the module in parameter order. A null result throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        instance.provideAnonymousSignUpManager(
            authSource, userSessionState, userRepository, profileRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
