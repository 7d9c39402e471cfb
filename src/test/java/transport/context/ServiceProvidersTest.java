/*
 * Checks ServiceProviders' two lookup paths under Robolectric. When the class loader can see
 * Android, the classes passed in are instantiated, filtered by the test filter and ranked by
 * descending priority. With a loader that cannot see Android, ServiceLoader finds the providers
 * and the passed list is ignored. The filter lets one number drive both steps: a negative priority
 * marks a provider unavailable, and any other priority ranks it.
 */
package transport.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ServiceConfigurationError;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceProvidersTest {
    /**
     * The providers differ only in the priority they report, which FILTER uses both to drop them
     * and to rank them.
     */
    public interface Spi { int priority(); }
    public static class Low implements Spi { @Override public int priority() { return 1; } }
    public static class TieA implements Spi { @Override public int priority() { return 5; } }
    public static class TieB implements Spi { @Override public int priority() { return 5; } }
    public static class Off implements Spi { @Override public int priority() { return -1; } }

    private static final ServiceProviders.ProviderFilter<Spi> FILTER = new ServiceProviders.ProviderFilter<Spi>() {
        // A negative priority, such as the -1 that Off reports, makes a provider unavailable, so
        // Off never appears in a result.
        @Override public boolean isAvailable(Spi provider) { return provider.priority() >= 0; }
        @Override public int getPriority(Spi provider) { return provider.priority(); }
    };

    private static List<Class<?>> classes(Iterable<?> objects) {
        List<Class<?>> classes = new ArrayList<>();
        for (Object o : objects) classes.add(o.getClass());
        return classes;
    }

    @Test
    public void onAndroidTheBuiltInListIsFilteredAndRankedByPriorityThenName() {
        ClassLoader loader = getClass().getClassLoader();
        List<Spi> found = ServiceProviders.allAvailable(Spi.class,
                Arrays.asList(Low.class, TieA.class, Off.class, TieB.class), loader, FILTER);
        // Ties come in descending class-name order (the comparator is reversed as a whole).
        assertEquals(Arrays.asList(TieB.class, TieA.class, Low.class), classes(found));
        // The returned list cannot be modified.
        assertThrows(UnsupportedOperationException.class, () -> found.add(new Low()));
        // firstAvailable picks the highest priority, so TieA at 5 wins over Low at 1.
        assertTrue(ServiceProviders.firstAvailable(Spi.class,
                Arrays.asList(Low.class, TieA.class), loader, FILTER) instanceof TieA);
        // When every candidate is filtered out, firstAvailable returns null instead of throwing.
        assertNull(ServiceProviders.firstAvailable(Spi.class,
                Arrays.<Class<?>>asList(Off.class), loader, FILTER));
        // A listed class that does not implement Spi, here String, makes the lookup fail with
        // ServiceConfigurationError.
        assertThrows(ServiceConfigurationError.class, () -> ServiceProviders.allAvailable(Spi.class,
                Arrays.asList(Low.class, String.class), loader, FILTER));
    }

    @Test
    public void elsewhereServiceLoaderFindsTheProvidersAndTheBuiltInListIsIgnored() {
        // A URLClassLoader with no URLs and a null parent sees only bootstrap classes, so Android
        // classes are not found through it.
        ClassLoader withoutAndroid = new URLClassLoader(new URL[0], null);
        List<Spi> found = ServiceProviders.allAvailable(Spi.class,
                Arrays.<Class<?>>asList(Low.class), withoutAndroid, FILTER);
        // The result holds TieA and not the listed Low, so the list plays no part on this path.
        assertEquals(Arrays.asList(TieA.class), classes(found));
    }
}
