/*
 * Application class that builds the Dagger graph in onCreate and acts as the HasAndroidInjector
 * for activities and fragments. onCreate must finish before any injection happens, because the two
 * injector fields stay null until inject(this) sets them.
 */
package br.com.ixtevik.euemprestei;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * The application: builds the component on start, which sets the activity and fragment
 * injectors that AndroidInjection and AndroidSupportInjection reach through androidInjector().
 */
public final class MainApp extends Application implements HasAndroidInjector {
    DispatchingAndroidInjector<Activity> activityInjector;
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        // The same MainApp is passed both as the application and as the Context.
        DaggerAppComponent.builder().application(this).context(this).build().inject(this);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Activity instances go to activityInjector; any other instance is cast to Fragment and
        // goes to fragmentInjector.
        return instance -> {
            if (instance instanceof Activity) {
                activityInjector.inject((Activity) instance);
            } else {
                fragmentInjector.inject((Fragment) instance);
            }
        };
    }
}
