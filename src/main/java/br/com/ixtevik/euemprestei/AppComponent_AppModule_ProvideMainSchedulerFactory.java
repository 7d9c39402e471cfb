/*
 * Dagger factory for the mainThread Scheduler: get() delegates to the static proxy, which calls
 * AppComponent.AppModule.provideMainScheduler(). The factory keeps only the module and caches
 * nothing. A null from the module ends in a NullPointerException with the given message.
 */
package br.com.ixtevik.euemprestei;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

/**
 * Every get() calls AppComponent.AppModule.provideMainScheduler() again.
 */
public final class AppComponent_AppModule_ProvideMainSchedulerFactory implements Factory<Scheduler> {
  private final AppComponent.AppModule module;

  public AppComponent_AppModule_ProvideMainSchedulerFactory(AppComponent.AppModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return proxyProvideMainScheduler(module);
  }

  public static AppComponent_AppModule_ProvideMainSchedulerFactory create(AppComponent.AppModule module) {
    return new AppComponent_AppModule_ProvideMainSchedulerFactory(module);
  }

  public static Scheduler proxyProvideMainScheduler(AppComponent.AppModule instance) {
    // Keeps no result between calls; each get() asks the module again.
    return Preconditions.checkNotNull(instance.provideMainScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
