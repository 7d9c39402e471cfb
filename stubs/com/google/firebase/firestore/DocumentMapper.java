// Part of the in-memory Firestore replacement written for this project (stubs/): turns the app's
// document objects into stored maps and back. Properties are read through public getters (getX,
// isX) and fields and written back through public setters and fields; @Exclude drops a property
// on that side, a null @ServerTimestamp date is stored as the write time, and stored fields that
// the class does not declare are skipped. Whole numbers are stored as Long, fractions as Double.
package com.google.firebase.firestore;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class DocumentMapper {
    private DocumentMapper() {
    }

    static Map<String, Object> toDocument(Object data) {
        Object encoded = encode(data, new Date());
        if (!(encoded instanceof Map)) {
            throw new IllegalArgumentException("A document must be an object or a map, not " + data);
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> document = (Map<String, Object>) encoded;
        return document;
    }

    /** A value as it is stored, e.g. for comparing with stored fields. */
    static Object encode(Object value) {
        return encode(value, null);
    }

    static <T> T toObject(Map<String, Object> data, Class<T> valueType) {
        @SuppressWarnings("unchecked")
        T object = (T) decode(data, valueType, valueType.getName());
        return object;
    }

    private static Object encode(Object value, Date now) {
        if (value == null || value instanceof String || value instanceof Boolean
                || value instanceof DocumentReference) {
            return value;
        }
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Unlike Firestore, which rejects maps whose keys are not strings, this stub turns
                // any key into text, so a key 3 is stored as "3".
                map.put(String.valueOf(entry.getKey()), encode(entry.getValue(), now));
            }
            return map;
        }
        // Firestore serialises only Lists and refuses other Collections; this stub stores any
        // Collection, a Set included, as a list in iteration order.
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object element : (Collection<?>) value) {
                list.add(encode(element, now));
            }
            return list;
        }
        Class<?> type = value.getClass();
        Map<String, Object> map = new TreeMap<>();
        try {
            for (Method getter : type.getMethods()) {
                // Property names come only from member names; this stub ignores @PropertyName,
                // which Firestore uses to rename a property.
                String name = getterProperty(getter);
                if (name == null || excluded(type, getter, name)) {
                    continue;
                }
                getter.setAccessible(true);
                map.put(name, encode(stamped(type, getter, name, getter.invoke(value), now), now));
            }
            for (Field field : type.getFields()) {
                if (plainField(field) && !excluded(type, field, field.getName())) {
                    map.put(field.getName(), encode(stamped(type, field, field.getName(), field.get(value), now), now));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not read " + type.getName(), e);
        }
        return new LinkedHashMap<>(map);
    }

    private static Object stamped(Class<?> type, AnnotatedElement member, String name, Object value, Date now) {
        if (value == null && now != null && (member.isAnnotationPresent(ServerTimestamp.class)
                || annotatedField(type, name, ServerTimestamp.class))) {
            return now;
        }
        return value;
    }

    private static Object decode(Object value, Type type, String where) {
        while (type instanceof WildcardType || type instanceof TypeVariable) {
            type = type instanceof WildcardType ? ((WildcardType) type).getUpperBounds()[0]
                    : ((TypeVariable<?>) type).getBounds()[0];
        }
        Class<?> raw = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType()
                : type instanceof Class ? (Class<?>) type : Object.class;
        if (value == null) {
            return null;
        }
        try {
            if (raw == Object.class) {
                // A date read into an untyped target stays a Date here, whereas Firestore hands
                // back a Timestamp.
                return value instanceof Map ? decode(value, Map.class, where)
                        : value instanceof List ? decode(value, List.class, where)
                        : value instanceof Date ? new Date(((Date) value).getTime()) : value;
            }
            if (raw == String.class || raw == Boolean.class || raw == boolean.class
                    || raw == DocumentReference.class) {
                return boxed(raw).cast(value);
            }
            if (raw == Integer.class || raw == int.class) {
                // Firestore throws when a stored number lies outside int range; here intValue()
                // wraps silently, so 4294967301 (2^32 + 5) becomes 5.
                return ((Number) value).intValue();
            }
            if (raw == Long.class || raw == long.class) {
                return ((Number) value).longValue();
            }
            if (raw == Double.class || raw == double.class) {
                return ((Number) value).doubleValue();
            }
            if (raw == Float.class || raw == float.class) {
                return ((Number) value).floatValue();
            }
            if (raw == Date.class) {
                return new Date(((Date) value).getTime());
            }
            if (raw.isEnum()) {
                return enumValue(raw, (String) value);
            }
            if (Map.class.isAssignableFrom(raw)) {
                Type valueType = typeArgument(type, 1);
                Map<String, Object> map = new LinkedHashMap<>();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    String key = (String) entry.getKey();
                    map.put(key, decode(entry.getValue(), valueType, where + "." + key));
                }
                return map;
            }
            if (Collection.class.isAssignableFrom(raw)) {
                Type elementType = typeArgument(type, 0);
                // Firestore refuses to deserialise into a Set; this stub fills a LinkedHashSet, so
                // duplicate elements are dropped.
                Collection<Object> collection = Set.class.isAssignableFrom(raw) ? new LinkedHashSet<>() : new ArrayList<>();
                for (Object element : (List<?>) value) {
                    collection.add(decode(element, elementType, where));
                }
                return collection;
            }
            return decodeObject((Map<?, ?>) value, raw, where);
        } catch (ClassCastException e) {
            throw new RuntimeException("Could not deserialize " + where + ": " + value.getClass().getSimpleName()
                    + " is not a " + raw.getSimpleName(), e);
        }
    }

    private static Object decodeObject(Map<?, ?> data, Class<?> type, String where) {
        Object object;
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            object = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(type.getName() + " needs a constructor without arguments", e);
        }
        Map<String, Method> setters = new LinkedHashMap<>();
        for (Method setter : type.getMethods()) {
            String name = setterProperty(setter);
            if (name == null || excluded(type, setter, name)) {
                continue;
            }
            // Of overloaded setters, the one taking what the getter returns wins.
            Method known = setters.get(name);
            if (known == null || setter.getParameterTypes()[0] == getterType(type, name)) {
                setters.put(name, setter);
            }
        }
        try {
            for (Map.Entry<String, Method> entry : setters.entrySet()) {
                String name = entry.getKey();
                Method setter = entry.getValue();
                if (!data.containsKey(name)) {
                    continue;
                }
                Object value = decode(data.get(name), setter.getGenericParameterTypes()[0], where + "." + name);
                if (value != null || !setter.getParameterTypes()[0].isPrimitive()) {
                    setter.setAccessible(true);
                    setter.invoke(object, value);
                }
            }
            for (Field field : type.getFields()) {
                String name = field.getName();
                if (plainField(field) && !Modifier.isFinal(field.getModifiers()) && !setters.containsKey(name)
                        && data.containsKey(name) && !excluded(type, field, name)) {
                    Object value = decode(data.get(name), field.getGenericType(), where + "." + name);
                    if (value != null || !field.getType().isPrimitive()) {
                        field.set(object, value);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize " + where, e);
        }
        return object;
    }

    private static String getterProperty(Method method) {
        String name = method.getName();
        if (Modifier.isStatic(method.getModifiers()) || method.getParameterTypes().length != 0
                || method.getReturnType() == void.class || method.getDeclaringClass() == Object.class) {
            return null;
        }
        if (name.startsWith("get") && name.length() > 3) {
            return decapitalize(name.substring(3));
        }
        Class<?> returns = method.getReturnType();
        if (name.startsWith("is") && name.length() > 2 && (returns == boolean.class || returns == Boolean.class)) {
            return decapitalize(name.substring(2));
        }
        return null;
    }

    private static String setterProperty(Method method) {
        String name = method.getName();
        if (Modifier.isStatic(method.getModifiers()) || method.getParameterTypes().length != 1
                || !name.startsWith("set") || name.length() <= 3) {
            return null;
        }
        return decapitalize(name.substring(3));
    }

    private static Class<?> getterType(Class<?> type, String name) {
        for (Method getter : type.getMethods()) {
            if (name.equals(getterProperty(getter)) && !getter.isAnnotationPresent(Exclude.class)) {
                return getter.getReturnType();
            }
        }
        return null;
    }

    private static boolean plainField(Field field) {
        int modifiers = field.getModifiers();
        return !Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers);
    }

    private static boolean excluded(Class<?> type, AnnotatedElement member, String name) {
        return member.isAnnotationPresent(Exclude.class) || annotatedField(type, name, Exclude.class);
    }

    /** Whether the class or a superclass declares a field of that name with the annotation. */
    private static boolean annotatedField(Class<?> type, String name,
                                          Class<? extends java.lang.annotation.Annotation> annotation) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name).isAnnotationPresent(annotation);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return false;
    }

    private static Type typeArgument(Type type, int index) {
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[index]
                : Object.class;
    }

    private static Class<?> boxed(Class<?> type) {
        return type == boolean.class ? Boolean.class : type;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object enumValue(Class<?> type, String name) {
        return Enum.valueOf((Class) type, name);
    }

    private static String decapitalize(String name) {
        // Only the first letter is lowered, so getURL gives the property uRL; Firestore lowers the
        // whole leading run of capitals and gives url.
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }
}
