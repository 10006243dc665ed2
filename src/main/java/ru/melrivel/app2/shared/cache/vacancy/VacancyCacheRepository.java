/*
 * Generic keyed cache contract: get returns a nullable value, set stores a nullable value, observe
 * returns LiveData for one key, and clear and clearAll remove entries.
 */
package ru.melrivel.app2.shared.cache.vacancy;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface VacancyCacheRepository<K, V> {
    void clear(K vacancyId);

    void clearAll();

    @Nullable
    V get(K vacancyId);

    @NotNull
    LiveData<V> observe(K vacancyId);

    void set(K vacancyId, @Nullable V data);
}
