/*
 * Room DAO contract for the VacancyVisits table, which pairs a vacancyId with its lastVisitAt
 * time. It offers one-shot and observed reads plus writes that run synchronously on the caller's
 * thread.
 */
package ru.melrivel.app2.shared.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Flowable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.shared.database.entitiy.VacancyVisit;

/**
 * Взаимодействие с таблицей просмотренных вакансий
 */
@Dao
public interface VacancyVisitsDao {

    /**
     * Re-emits the whole table after every write to it. The query has no ORDER BY, so row order is
     * unspecified.
     */
    @Query("SELECT * FROM VacancyVisits")
    @NotNull
    Flowable<List<VacancyVisit>> getAllShowedVacancies();

    /**
     * Reads once and returns null when no visit is stored for the vacancy.
     */
    @Query("\n"
            + "        SELECT * FROM VacancyVisits\n"
            + "            WHERE vacancyId = :vacancy\n"
            + "        "
    )
    @Nullable
    VacancyVisit getVacancyVisit(int vacancy);

    /**
     * A row that conflicts on a key or unique constraint is replaced rather than causing an error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void setVacancyVisited(@NotNull VacancyVisit visitEntity);

    /**
     * Removing a vacancy that has no stored visit changes nothing and reports nothing.
     */
    @Query("DELETE FROM VacancyVisits WHERE vacancyId = :vacancy")
    void clear(int vacancy);

    @Query("DELETE FROM VacancyVisits")
    void clearAll();

    /**
     * Same query as the one-shot read, but observed: it yields null while absent and recomputes
     * after any write to the table.
     */
    @Query("\n"
            + "        SELECT * FROM VacancyVisits\n"
            + "            WHERE vacancyId = :vacancy\n"
            + "        "
    )
    @NotNull
    LiveData<VacancyVisit> getVacancyVisitLiveData(int vacancy);

}
