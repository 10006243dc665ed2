/*
 * Null-tolerant emptiness checks and copying or mapping helpers for lists, maps and iterables, all
 * static on a class that can't be instantiated; mapping goes through the nested TransformFunction
 * interface.
 */
package ru.melrano.mobile.clickstream.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CollectionUtils {

    public CollectionUtils() {
        throw new UnsupportedOperationException();
    }

    public static <T> boolean isEmpty(@Nullable Collection<T> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <K, V> boolean isEmpty(@Nullable Map<K, V> map) {
        return map == null || map.isEmpty();
    }

    public static <T> boolean isNotEmpty(@Nullable Collection<T> collection) {
        return !isEmpty(collection);
    }

    public static <K, V> boolean isNotEmpty(@Nullable Map<K, V> map) {
        return !isEmpty(map);
    }

    @Nullable
    public static <T> T lastOrNull(@Nullable Iterable<? extends T> iterable) {
        if (iterable == null) {
            return null;
        }
        // A null result means the iterable was null, was empty, or ended with a null element;
        // every element is visited to reach the last.
        T last = null;
        for (T value : iterable) {
            last = value;
        }
        return last;
    }

    @NonNull
    public static <F, T> List<T> transform(@NonNull List<F> list, @NonNull TransformFunction<F, T> function) {
        // Builds a new list in source order, one function call per element, so nulls and
        // duplicates pass straight to the function.
        ArrayList<T> resultList = new ArrayList<>();
        for (F value : list) {
            resultList.add(function.apply(value));
        }
        return resultList;
    }

    @NonNull
    public static <K, V1, V2> Map<K, V2> transform(@NonNull Map<K, V1> map, @NonNull TransformFunction<V1, V2> function) {
        // LinkedHashMap keeps the source map's iteration order; keys are reused as they are and
        // only values go through the function.
        Map<K, V2> resultMap = new LinkedHashMap<>();
        for (Map.Entry<K, V1> entry : map.entrySet()) {
            resultMap.put(entry.getKey(), function.apply(entry.getValue()));
        }
        return resultMap;
    }

    @Nullable
    public static <T> List<T> wrapList(@Nullable List<T> list) {
        // Shallow copy: the new list holds the same element references, and null input stays null,
        // unlike wrapListSafe, which returns an empty list instead.
        return list != null ? new ArrayList<>(list) : null;
    }

    @NonNull
    public static <T> List<T> wrapListSafe(@Nullable List<T> list) {
        ArrayList<T> resultList = new ArrayList<>();
        if (list != null) {
            resultList.addAll(list);
        }
        return resultList;
    }

    /**
     * Single-method mapping callback used by both transform overloads.
     */
    public interface TransformFunction<F, T> {

        T apply(F v);
    }
}
