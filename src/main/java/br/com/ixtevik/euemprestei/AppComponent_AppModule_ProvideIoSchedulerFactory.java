/*
 * Dagger factory that supplies the io Scheduler by delegating to AppComponent.AppModule, with no
 * caching of its own. get() and the static proxy share one path, which turns a null from the
 * module into a NullPointerException carrying the given message.
 */
package br.com.ixtevik.euemprestei;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

/**
 * Every get() calls AppComponent.AppModule.provideIoScheduler() again.
 */
public final class AppComponent_AppModule_ProvideIoSchedulerFactory implements Factory<Scheduler> {
  private final AppComponent.AppModule module;

  public AppComponent_AppModule_ProvideIoSchedulerFactory(AppComponent.AppModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return proxyProvideIoScheduler(module);
  }

  public static AppComponent_AppModule_ProvideIoSchedulerFactory create(AppComponent.AppModule module) {
    return new AppComponent_AppModule_ProvideIoSchedulerFactory(module);
  }

  public static Scheduler proxyProvideIoScheduler(AppComponent.AppModule instance) {
    // Calls the module each time; any reuse comes from Schedulers.io() itself.
    return Preconditions.checkNotNull(instance.provideIoScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
