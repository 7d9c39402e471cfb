/*
 * Wraps UseCaseModule.provideRegistrationManager so that a RegistrationManager can be built from
 * an auth source, a profile lookup repository, a user repository and a session state that the
 * caller has already resolved.
 */
package br.com.ixtevik.euemprestei.di;

import br.com.ixtevik.euemprestei.data.firebase.FirebaseAuthSource;
import br.com.ixtevik.euemprestei.data.firestore.ProfileLookupRepository;
import br.com.ixtevik.euemprestei.data.firestore.UserDocumentRepository;
import br.com.ixtevik.euemprestei.data.firestore.UserSessionState;
import br.com.ixtevik.euemprestei.contract.RegistrationManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() always throws AssertionError, so obtain a RegistrationManager through
 * proxyProvideRegistrationManager instead.
 */
public final class ProvideRegistrationManagerFactory implements Factory<RegistrationManager> {
  @Override
  public RegistrationManager get() {
    throw new AssertionError();
  }

  public static RegistrationManager proxyProvideRegistrationManager(
      UseCaseModule instance,
      FirebaseAuthSource authSource,
      ProfileLookupRepository profileRepository,
      UserDocumentRepository userRepository,
      UserSessionState userSessionState) {
    // Arguments reach the module in the order they arrive, and a null result raises a
    // NullPointerException with the message below instead of being returned.
    return Preconditions.checkNotNull(
        instance.provideRegistrationManager(
            authSource,
            profileRepository,
            userRepository,
            userSessionState),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
