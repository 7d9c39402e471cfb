/*
 * Checks ContextMap's builder and equality. Building from nothing, or only removing keys, yields
 * the shared EMPTY map. toBuilder starts from an existing map without changing that map, and later
 * puts and removals override earlier ones. Maps compare keys by identity and values by equals. A
 * and B are created once and reused, because two keys with the same name are different keys.
 */
package transport.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ContextMapTest {
    private static final ContextMap.ContextKey<String> A = ContextMap.ContextKey.create("a");
    private static final ContextMap.ContextKey<String> B = ContextMap.ContextKey.create("b");

    @Test
    public void builderThatOnlyRemovesKeysCopiesTheBase() {
        // A builder with no puts returns EMPTY itself, even after removing a key that was never
        // present.
        assertSame(ContextMap.EMPTY, ContextMap.builder().build());
        assertSame(ContextMap.EMPTY, ContextMap.builder().without(A).build());
        ContextMap both = ContextMap.builder().with(A, "1").with(B, "2").build();
        // Removing A from the copy leaves the map both unchanged, as the last assertion shows.
        ContextMap onlyB = both.toBuilder().without(A).build();
        assertNull(onlyB.get(A));
        assertEquals("2", onlyB.get(B));
        assertEquals("1", both.get(A));
    }

    @Test
    public void pendingPutsWinAndTheBuilderGoesOnFromTheBuiltMap() {
        ContextMap.ContextMapBuilder builder =
                ContextMap.builder().with(A, "base").with(B, "b").build().toBuilder().with(A, "new");
        ContextMap first = builder.build();
        assertEquals("new", first.get(A));
        assertEquals("b", first.get(B));
        // The builder keeps working after build: a pending put of A followed by without(A) drops A
        // entirely, and the map built earlier keeps b.
        ContextMap second = builder.with(B, "b2").with(A, "pending").without(A).build();
        assertNull(second.get(A));
        assertEquals("b2", second.get(B));
        assertEquals("b", first.get(B));
    }

    @Test
    public void equalityTellsNullValuesFromMissingKeysAndComparesKeysByReference() {
        // A key present with a null value differs from an absent key, so A mapped to null and B
        // mapped to null give unequal maps.
        ContextMap aNull = ContextMap.builder().with(A, null).build();
        assertEquals(aNull, ContextMap.builder().with(A, null).build());
        assertEquals(aNull.hashCode(), ContextMap.builder().with(A, null).build().hashCode());
        assertNotEquals(aNull, ContextMap.builder().with(B, null).build());
        ContextMap both = ContextMap.builder().with(A, "1").with(B, "2").build();
        // new String makes distinct objects with equal contents, showing that values compare with
        // equals; the put order, B then A, does not matter.
        ContextMap sameValues = ContextMap.builder().with(B, new String("2")).with(A, new String("1")).build();
        assertEquals(both, sameValues);
        assertEquals(both.hashCode(), sameValues.hashCode());
        // Two keys created with the same name are still different keys.
        assertNotEquals(ContextMap.builder().with(A, "1").build(),
                ContextMap.builder().with(ContextMap.ContextKey.<String>create("a"), "1").build());
    }
}
