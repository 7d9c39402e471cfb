/*
 * Dagger members injector that copies the two DispatchingAndroidInjector instances into MainApp's
 * package-private fields. injectMembers takes one value from each Provider, the activity one
 * first, and writes it through a static setter that other generated code can also call directly.
 */
package br.com.ixtevik.euemprestei;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainApp_MembersInjector implements MembersInjector<MainApp> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public MainApp_MembersInjector(Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  @Override
  public void injectMembers(MainApp instance) {
    injectActivityInjector(instance, activityInjectorProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectActivityInjector(MainApp instance, DispatchingAndroidInjector<Activity> activityInjector) {
    // Writes the field directly, which works only because MainApp declares it package-private in
    // this same package.
    instance.activityInjector = activityInjector;
  }

  public static void injectFragmentInjector(MainApp instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
