// Part of the in-memory Firestore replacement written for this project (stubs/): equality filters
// on dotted field paths and ascending orderBy over one collection of the store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class Query {
    private static final Object MISSING = new Object();

    final FirebaseFirestore firestore;
    final String path;
    private final List<Object[]> filters;
    private final List<String> orders;

    Query(FirebaseFirestore firestore, String path, List<Object[]> filters, List<String> orders) {
        this.firestore = firestore;
        this.path = path;
        this.filters = filters;
        this.orders = orders;
    }

    /** field may be dotted ("emitter.profile") to reach into stored maps. */
    public Query whereEqualTo(String field, Object value) {
        List<Object[]> more = new ArrayList<>(filters);
        more.add(new Object[]{field, DocumentMapper.encode(value)});
        return new Query(firestore, path, more, orders);
    }

    /** Ascending; like the real store, documents without the field are left out. */
    public Query orderBy(String field) {
        List<String> more = new ArrayList<>(orders);
        more.add(field);
        return new Query(firestore, path, filters, more);
    }

    public Task<QuerySnapshot> get() {
        // Completes at once, while the real get() completes after the query has run against cache
        // or server.
        return Tasks.forResult(snapshot());
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.listen(this, null, listener);
    }

    QuerySnapshot snapshot() {
        return new QuerySnapshot(firestore.run(this));
    }

    boolean matches(Map<String, Object> data) {
        if (data == null) {
            return false;
        }
        for (Object[] filter : filters) {
            Object value = lookup(data, (String) filter[0]);
            if (value == MISSING || !same(value, filter[1])) {
                return false;
            }
        }
        for (String field : orders) {
            if (lookup(data, field) == MISSING) {
                return false;
            }
        }
        return true;
    }

    /** Sorts by the orderBy fields in turn; the store's path order breaks ties. */
    void sort(List<QueryDocumentSnapshot> documents) {
        if (orders.isEmpty()) {
            return;
        }
        Collections.sort(documents, new Comparator<QueryDocumentSnapshot>() {
            @Override
            public int compare(QueryDocumentSnapshot a, QueryDocumentSnapshot b) {
                for (String field : orders) {
                    int order = compareValues(lookup(a.data, field), lookup(b.data, field));
                    if (order != 0) {
                        return order;
                    }
                }
                return 0;
            }
        });
    }

    private static Object lookup(Map<String, Object> data, String field) {
        Object value = data;
        for (String segment : field.split("\\.")) {
            if (!(value instanceof Map) || !((Map<?, ?>) value).containsKey(segment)) {
                return MISSING;
            }
            value = ((Map<?, ?>) value).get(segment);
        }
        return value;
    }

    /** Numbers compare by value whatever their type; references by path; maps and lists deeply. */
    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return compareValues(a, b) == 0;
        }
        if (a instanceof Map && b instanceof Map) {
            Map<?, ?> left = (Map<?, ?>) a;
            Map<?, ?> right = (Map<?, ?>) b;
            if (!left.keySet().equals(right.keySet())) {
                return false;
            }
            for (Object key : left.keySet()) {
                if (!same(left.get(key), right.get(key))) {
                    return false;
                }
            }
            return true;
        }
        if (a instanceof List && b instanceof List) {
            List<?> left = (List<?>) a;
            List<?> right = (List<?>) b;
            if (left.size() != right.size()) {
                return false;
            }
            for (int i = 0; i < left.size(); i++) {
                if (!same(left.get(i), right.get(i))) {
                    return false;
                }
            }
            return true;
        }
        return a == null ? b == null : a.equals(b);
    }

    /** Values of different types order as null, booleans, numbers, dates, strings, references. */
    private static int compareValues(Object a, Object b) {
        int rank = Integer.compare(rank(a), rank(b));
        if (rank != 0) {
            return rank;
        }
        if (a instanceof Boolean) {
            return ((Boolean) a).compareTo((Boolean) b);
        }
        if (a instanceof Number) {
            Number left = (Number) a;
            Number right = (Number) b;
            if (left instanceof Long && right instanceof Long) {
                return Long.compare(left.longValue(), right.longValue());
            }
            // Double.compare places NaN above every number, while Firestore orders NaN below all
            // other numbers.
            return Double.compare(left.doubleValue(), right.doubleValue());
        }
        if (a instanceof Date) {
            return ((Date) a).compareTo((Date) b);
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        if (a instanceof DocumentReference) {
            return ((DocumentReference) a).getPath().compareTo(((DocumentReference) b).getPath());
        }
        // Lists and maps of one rank compare as equal here, while Firestore orders arrays element
        // by element and maps by keys and values.
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof Date) return 3;
        if (value instanceof String) return 4;
        if (value instanceof DocumentReference) return 5;
        if (value instanceof List) return 6;
        return 7;
    }
}
