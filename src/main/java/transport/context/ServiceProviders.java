/*
 * Finds implementations of a service interface, then filters and ranks them. On Android, detected
 * by whether android.app.Application can be loaded, providers come only from the given intrinsic
 * class list and are instantiated reflectively. Elsewhere they come from ServiceLoader.
 * allAvailable keeps the providers the filter accepts and sorts them with the highest priority
 * first, and firstAvailable returns the head of that list or null when none remain.
 */
package transport.context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;

/**
 * Internal helper for finding SPI providers.
 */
final class ServiceProviders {

    public interface ProviderFilter<ProviderT> {
        /**
         * Whether the provider can be used.
         */
        boolean isAvailable(ProviderT provider);

        /**
         * Priority of the provider; higher values are sorted first, ties are ordered by class name.
         */
        int getPriority(ProviderT provider);
    }

    private ServiceProviders()
    {
    }

    static <T> T instantiate(Class<T> base, Class<?> rawClass)
    {
        try
        {
            // The class must be a subtype of base and have a public no-argument constructor. Any
            // failure, including a ClassCastException from asSubclass, becomes a
            // ServiceConfigurationError that names the class.
            return (rawClass.asSubclass(base)).getConstructor().newInstance();
        }
        catch (Throwable e)
        {
            throw new ServiceConfigurationError(String.format("Provider %s" + " could not be instantiated %s", rawClass.getName(), e), e);
        }
    }

    static <T> Iterable<T> instantiateAll(final Class<T> base, Iterable<Class<?>> rawClasses)
    {
        List<T> instances = new ArrayList<>();
        for (Class<?> rawClass : rawClasses)
        {
            // One failing class aborts the whole call with its ServiceConfigurationError, and no
            // partial list is returned.
            T instance = instantiate(base, rawClass);
            instances.add(instance);
        }
        return instances;
    }

    public static <T> Iterable<T> loadServices(Class<T> spi, ClassLoader classLoader) {
        ServiceLoader<T> moduleLoadedServices = ServiceLoader.load(spi, classLoader);
        // When the given class loader finds no provider, this falls back to
        // ServiceLoader.load(spi), which searches with the thread context class loader.
        if (moduleLoadedServices.iterator().hasNext()) {
            return moduleLoadedServices;
        }
        return ServiceLoader.load(spi);
    }

    static boolean isAndroidRuntime(ClassLoader loader)
    {
        boolean is;
        try
        {
            // initialize=false only checks that the class can be found, without running its static
            // initializer. A ClassNotFoundException means the runtime is not Android.
            Class.forName("android.app.Application", /* initialize= */ false, loader);
            is = true;
        }
        catch (Exception e)
        {
            is = false;
        }

        return is;
    }


    public static <T> T firstAvailable(Class<T> spi, Iterable<Class<?>> intrinsicList, ClassLoader classLoader, ProviderFilter<T> factoryFilter)
    {
        List<T> all = allAvailable(spi, intrinsicList, classLoader, factoryFilter);
        T result = null;
        // Returns null when no provider passes the filter.
        if(all.isEmpty()) {
        } else {
            result = all.get(0);
        }
        return result;
    }

    public static <T> List<T> allAvailable(Class<T> spi, Iterable<Class<?>> intrinsicList, ClassLoader classLoader, final ProviderFilter<T> factoryFilter)
    {
        boolean isAndroid = isAndroidRuntime(classLoader);
        Iterable<T> candidates;
        if(isAndroid)
        {
            candidates = instantiateAll(spi, intrinsicList);
        }
        else
        {
            candidates = loadServices(spi, classLoader);
        }
        List<T> list = new ArrayList<>();
        for(T candidate: candidates)
        {
            // Providers the filter rejects are dropped before sorting.
            if(!factoryFilter.isAvailable(candidate))
            {
                continue;
            }
            list.add(candidate);
        }
        // The comparator orders by ascending priority, then by ascending class name, and
        // reverseOrder flips both. Priorities 10 and 5 come out with 10 first, and equal-priority
        // classes a.B and a.C come out with a.C first.
        Collections.sort(list, Collections.reverseOrder(new Comparator<T>() {
            @Override
            public int compare(T f1, T f2) {
                int diff = factoryFilter.getPriority(f1) - factoryFilter.getPriority(f2);
                if (diff != 0) {
                    return diff;
                }
                return f1.getClass().getName().compareTo(f2.getClass().getName());
            }
        }));
        // The returned list is read-only, so callers cannot add or remove providers.
        return Collections.unmodifiableList(list);
    }
}
