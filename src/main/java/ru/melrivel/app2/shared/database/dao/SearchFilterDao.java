/*
 * Room DAO for saved search filters. It offers a live newest-first history stream, an insert that
 * replaces conflicting rows, and a wipe of the whole table. Each of these returns an RxJava type
 * whose SQL runs only once it is subscribed.
 */
package ru.melrivel.app2.shared.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.shared.database.entitiy.SearchFilterEntity;

@Dao
public interface SearchFilterDao {

    @Query("SELECT * FROM SearchFilterEntity ORDER BY timestamp DESC")
    @NotNull
    Flowable<List<SearchFilterEntity>> subscribeOnFilterHistory();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @NotNull
    Completable insert(@NotNull SearchFilterEntity accessTokenEntity);

    /**
     * Clears the history for every userId at once, because the statement has no WHERE clause.
     */
    @Query("DELETE FROM SearchFilterEntity")
    @NotNull
    Completable deleteAll();
}
