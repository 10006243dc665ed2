/*
 * Keeps one MutableLiveData holder per key in a ConcurrentHashMap, so get, observe and set for the
 * same key share one holder. observe and set both create the holder on first use through
 * putIfAbsent. clear and clearAll only drop holders from the map, so a later observe or set makes
 * a fresh holder that earlier observers never see.
 */
package ru.melrivel.app2.components.cache;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MemoryCache<K, V> implements Cache<K, V> {

    @NotNull
    public final ConcurrentHashMap<K, MutableLiveData<V>> liveDataByKey = new ConcurrentHashMap<>();

    @Override
    public void clear(K key) {
        // A null key is ignored because ConcurrentHashMap rejects null keys.
        if (key != null) {
            MutableLiveData<V> data = liveDataByKey.remove(key);
        }
    }

    @Override
    public void clearAll() {
        liveDataByKey.clear();
    }

    @Nullable
    @Override
    public V get(K key) {
        if (key != null) {
            MutableLiveData<V> liveData = liveDataByKey.get(key);
            // Returns null both for an unknown key and for a holder with no value yet. A value
            // passed to set may not be visible here right away, because postValue delivers it
            // later.
            return liveData != null ? liveData.getValue() : null;
        }

        return null;
    }

    @NotNull
    @Override
    public LiveData<V> observe(K key) {
        ConcurrentMap<K, MutableLiveData<V>> liveDataMap = this.liveDataByKey;
        MutableLiveData<V> liveData = liveDataMap.get(key);

        if (liveData == null) {
            liveData = new MutableLiveData<V>(null);
            MutableLiveData<V> oldLiveData = liveDataMap.putIfAbsent(key, liveData);
            // другой поток мог успеть положить liveData по этому ключу раньше нас
            if (oldLiveData != null) {
                liveData = oldLiveData;
            }
        }

        return liveData;
    }

    @Override
    public void set(K key, @Nullable V data) {
        ConcurrentMap<K, MutableLiveData<V>> liveDataMap = this.liveDataByKey;
        MutableLiveData<V> liveData = liveDataMap.get(key);

        if (liveData == null) {
            liveData = new MutableLiveData<>();

            MutableLiveData<V> oldLiveData = liveDataMap.putIfAbsent(key, liveData);
            // другой поток мог успеть положить liveData по этому ключу раньше нас
            if (oldLiveData != null) {
                liveData = oldLiveData;
            }
        }

        // postValue may be called from any thread and delivers on the main thread; when several
        // posts arrive before delivery, only the last one is dispatched.
        liveData.postValue(data);
    }
}
