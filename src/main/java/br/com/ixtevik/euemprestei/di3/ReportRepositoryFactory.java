package br.com.ixtevik.euemprestei.di3;

import br.com.ixtevik.euemprestei.data.firestore.UserDocumentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportRepositoryFactory implements Factory<UserDocumentRepository> {
  private final AppModule module;

  public ReportRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public UserDocumentRepository get() {
    return proxyProvideReportRepository(module);
  }

  /**
   * Builds the repository from the module and throws NullPointerException if the module returns
   * null.
   */
  public static UserDocumentRepository proxyProvideReportRepository(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideReportRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
