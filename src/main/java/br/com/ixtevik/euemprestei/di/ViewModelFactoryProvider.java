/*
 * Dagger factory for the ViewModelProvider.Factory binding of ViewModelModule. Each get call pulls
 * the current map of ViewModel providers and passes it to the module's provides method, so no
 * factory is cached here.
 */
package br.com.ixtevik.euemprestei.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
    private final ViewModelModule module;
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider;

    public ViewModelFactoryProvider(ViewModelModule module, Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
        this.module = module;
        this.providersProvider = providersProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        return provideViewModelFactory(module, providersProvider.get());
    }

    /**
     * Works without an instance of this class when the map is already resolved; get uses it with
     * the map taken from the provider.
     */
    public static ViewModelProvider.Factory provideViewModelFactory(ViewModelModule module, Map<Class<? extends ViewModel>, Provider<ViewModel>> providers) {
        // A non-@Nullable provides method must not return null. A null factory fails here with
        // this message instead of later at use.
        return Preconditions.checkNotNull(module.provideViewModelFactory(providers), "Cannot return null from a non-@Nullable @Provides method");
    }
}
