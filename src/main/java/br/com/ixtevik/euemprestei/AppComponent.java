/*
 * Declares the dependency graph, its builder, and the module that supplies the two RxJava
 * schedulers under the names io and mainThread. The builder must receive the MainApp and a Context
 * before build(), and inject(MainApp) then fills the app's injector fields.
 */
package br.com.ixtevik.euemprestei;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Named;

/**
 * The application's dependency graph, built by DaggerAppComponent from the application and a
 * Context; it hands MainApp the activity and fragment injectors.
 */
public interface AppComponent {
    /**
     * Fills MainApp's activityInjector and fragmentInjector fields; MainApp calls it once, from
     * onCreate.
     */
    void inject(MainApp app);

    interface Builder {
        Builder application(MainApp app);

        Builder context(Context context);

        AppComponent build();
    }

    /**
     * The schedulers the use cases and view models subscribe on ("io") and observe on
     * ("mainThread").
     */
    @Module
    final class AppModule {
        @Provides
        @Named("io")
        public Scheduler provideIoScheduler() {
            // Schedulers.io() returns RxJava's shared, growing thread pool for blocking work such
            // as network and disk calls.
            return Schedulers.io();
        }

        @Provides
        @Named("mainThread")
        public Scheduler provideMainScheduler() {
            // AndroidSchedulers.mainThread() runs work on the Android main looper, where views may
            // be touched.
            return AndroidSchedulers.mainThread();
        }
    }
}
