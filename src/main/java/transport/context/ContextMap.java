/*
 * Holds values under typed keys, matched by identity, and changes only by building a new map
 * through ContextMapBuilder. A builder starts from a base map, which is EMPTY or the map toBuilder
 * was called on. It records with entries in a separate IdentityHashMap, and on build it merges in
 * the base entries whose keys were not overwritten. equals and hashCode compare contents, so two
 * maps built in different ways but holding the same pairs are equal.
 */
package transport.context;

import com.google.common.base.Objects;

import java.util.Collections;
import java.util.Map;

public final class ContextMap {
    private final Map<ContextKey<?>, Object> entries;
    public static final ContextMap EMPTY = new ContextMap(Collections.emptyMap());
    public static final class ContextMapBuilder {
        private ContextMap base;
        /**
         * Null until the first with call. It holds new or overriding entries, which win over base
         * entries in build.
         */
        private Map<ContextKey<?>, Object> mutableEntries;
        private ContextMapBuilder(ContextMap base) { this.base = base; }
        private Map<ContextKey<?>, Object> ensureMutable(int expected) {
            if (mutableEntries == null) mutableEntries = new java.util.IdentityHashMap<>(expected);
            return mutableEntries;
        }

        public <T> ContextMapBuilder with(ContextKey<T> key, T value) {
            // A later with for the same key replaces the earlier value. The size passed to
            // ensureMutable is only an initial capacity hint.
            ensureMutable(1).put(key, value);
            return this;
        }

        public <T> ContextMapBuilder without(ContextKey<T> key) {
            // A key present in base is dropped by copying base without it, which leaves the
            // original map untouched. The key is also removed from the pending entries. So
            // with(A,5) then without(A) leaves A absent, while without(A) then with(A,5) gives
            // A=5.
            if (base.entries.containsKey(key)) {
                Map<ContextKey<?>, Object> m = new java.util.IdentityHashMap<>(base.entries);
                m.remove(key);
                base = new ContextMap(m);
            }
            if (mutableEntries != null) mutableEntries.remove(key);
            return this;
        }

        public ContextMap build() {
            if (mutableEntries != null) {
                // Merge base immutables for keys not in mutable table
                for (Map.Entry<ContextKey<?>, Object> e : base.entries.entrySet()) {
                    if (!mutableEntries.containsKey(e.getKey())) mutableEntries.put(e.getKey(), e.getValue());
                }
                // The built map wraps the pending table itself. The table is therefore set to null
                // next, so later with calls start a new table instead of changing the returned
                // map.
                base = new ContextMap(mutableEntries);
                mutableEntries = null;
            }
            // With no pending entries the current base is returned as it is, for example EMPTY
            // from builder() with nothing added.
            return base;
        }
    }

    public static ContextMapBuilder builder() { return new ContextMapBuilder(EMPTY); }

    public static final class ContextKey<T> {
        private final String name;
        private ContextKey(String name) { this.name = name; }
        /**
         * Every call makes a distinct key. ContextKey keeps Object identity equality, so two keys
         * created with the same name do not find each other's values.
         */
        public static <T> ContextKey<T> create(String name) { return new ContextKey<>(name); }
        @Override public String toString() { return name; }
    }

    private ContextMap(Map<ContextKey<?>, Object> entries) {
        this.entries = entries;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(ContextKey<T> key) {
        // Returns null when the key is absent. The cast relies on with having stored a T under a
        // ContextKey<T>.
        return (T) entries.get(key);
    }

    public ContextMapBuilder toBuilder() { return new ContextMapBuilder(this); }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || ContextMap.class != o.getClass()) return false;
        final ContextMap that = (ContextMap) o;
        // Sizes are compared first, so the loop only needs to check in one direction.
        if (entries.size() != that.entries.size()) return false;
        for (Map.Entry<ContextKey<?>, Object> e : entries.entrySet()) {
            if (!that.entries.containsKey(e.getKey())) return false;
            if (!Objects.equal(e.getValue(), that.entries.get(e.getKey()))) return false;
        }
        return true;
    }

    @Override public int hashCode() {
        int hash = 0;
        for (Map.Entry<ContextKey<?>, Object> e : entries.entrySet()) {
            // Entry hashes are summed, so the result does not depend on iteration order, matching
            // equals.
            hash += Objects.hashCode(e.getKey(), e.getValue());
        }
        return hash;
    }

    @Override public String toString() { return entries.toString(); }
}
