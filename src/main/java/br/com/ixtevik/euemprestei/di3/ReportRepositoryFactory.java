package br.com.ixtevik.euemprestei.di3;

import br.com.ixtevik.euemprestei.data.firestore2.ReferenceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportRepositoryFactory implements Factory<ReferenceRepository> {
  private final AppModule module;

  public ReportRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ReferenceRepository get() {
    return proxyProvideReportRepository(module);
  }

  /**
   * Builds the repository from the module and throws NullPointerException if the module returns
   * null.
   */
  public static ReferenceRepository proxyProvideReportRepository(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideReportRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
