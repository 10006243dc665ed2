/*
 * Room DAO holding one counter row per uid in VacancyResponseCount. insertOrIncreaseCount runs in
 * one transaction, so it either creates the row with count 1 or adds 1 to the existing row. get
 * reads the row once, and observe returns LiveData that Room refreshes when the table changes.
 */
package ru.melrivel.app2.shared.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ru.melrivel.app2.shared.database.entitiy.VacancyResponseCount

@Dao
interface VacancyResponseCountDao {
    /**
     * On a conflict, IGNORE leaves the row untouched and returns -1 instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(info: VacancyResponseCount): Long

    // A negative row id means the row already exists, so its count is increased instead
    @Transaction
    fun insertOrIncreaseCount(uid: Int) {
        // For uid 7: the first call inserts count 1; on the second call the insert is ignored and
        // the update makes it 2.
        val rowId = insert(
            VacancyResponseCount(
                uid = uid,
                count = 1,
            )
        )
        if (rowId < 0) {
            increaseCount(uid = uid)
        }
    }

    @Query(
        """
                SELECT * FROM VacancyResponseCount WHERE uid = :uid
            """
    )
    fun get(uid: Int): VacancyResponseCount?

    @Query(
        """
                SELECT * FROM VacancyResponseCount WHERE uid = :uid
            """
    )
    fun observe(uid: Int): LiveData<VacancyResponseCount?>

    @Query(
        """
                UPDATE VacancyResponseCount SET count = count + 1 WHERE uid = :uid
            """
    )
    /**
     * Returns the number of rows changed, which is 0 if no row exists for the uid.
     */
    fun increaseCount(uid: Int): Int

    @Query("DELETE FROM VacancyResponseCount WHERE uid = :uid")
    fun clear(uid: Int)

    @Query("DELETE FROM VacancyResponseCount")
    fun clearAll()
}
