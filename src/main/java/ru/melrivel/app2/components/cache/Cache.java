/*
 * Keyed cache contract: a value per key can be read directly with get, watched as LiveData with
 * observe, and written or cleared per key.
 */
package ru.melrivel.app2.components.cache;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Cache<K, V> {

    void clear(K key);

    void clearAll();

    @Nullable
    V get(K key);

    @NotNull
    LiveData<V> observe(K key);

    void set(K key, @Nullable V data);
}
