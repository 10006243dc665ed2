/*
 * Room DAO with a single insert. Because of ABORT, a conflicting row fails the insert and the
 * Completable ends with an error.
 */
package ru.melrivel.app2.shared.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.shared.database.entitiy.ViewedRejectedRespond;

@Dao
public interface ViewedRejectedRespondDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    @NotNull
    Completable insert(@NotNull ViewedRejectedRespond respond);
}
