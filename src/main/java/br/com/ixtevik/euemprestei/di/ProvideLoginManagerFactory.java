package br.com.ixtevik.euemprestei.di;

import br.com.ixtevik.euemprestei.data.firebase.FirebaseAuthSource;
import br.com.ixtevik.euemprestei.data.firestore.UserDocumentRepository;
import br.com.ixtevik.euemprestei.data.firestore.UserSessionState;
import br.com.ixtevik.euemprestei.contract.LoginManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() always throws AssertionError, so build a LoginManager through proxyProvideLoginManager with
 * resolved dependencies.
 */
public final class ProvideLoginManagerFactory implements Factory<LoginManager> {
  @Override
  public LoginManager get() {
    throw new AssertionError();
  }

  public static LoginManager proxyProvideLoginManager(
      UseCaseModule instance,
      FirebaseAuthSource authSource,
      UserSessionState userSessionState,
      UserDocumentRepository userRepository) {
    // A null from provideLoginManager becomes a NullPointerException rather than reaching the
    // caller.
    return Preconditions.checkNotNull(
        instance.provideLoginManager(authSource, userSessionState, userRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
