/*
 * Room database holding two tables, sessions and exceptions, exposed through two DAOs, with one
 * process-wide instance built lazily on first request. getInstance uses double-checked locking
 * over a volatile field, so concurrent callers all receive the same database and only one builder
 * ever runs.
 */
package ru.melrivel.android.prirazo.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.prirazo.dao.ExceptionDao
import app.prirazo.dao.SessionDao
import ru.melrivel.android.prirazo.data.database.entity.ExceptionEntity
import ru.melrivel.android.prirazo.data.database.entity.SessionEntity

/**
 * Crash data database.
 */
@Database(
    entities = [SessionEntity::class, ExceptionEntity::class],
    version = 1,
    exportSchema = false
)
abstract class CrashDatabase : RoomDatabase() {

    abstract fun sessionDao(): SessionDao
    abstract fun exceptionDao(): ExceptionDao

    companion object {

        /**
         * Volatile makes a non-null value written under the lock visible to threads that read it
         * on the unlocked fast path.
         */
        @Volatile
        private var instance: CrashDatabase? = null

        fun getInstance(context: Context): CrashDatabase {
            var localInstance = instance

            // The first check skips locking once the instance exists; the second check inside the
            // lock stops two racing threads from both building a database.
            if (localInstance == null) {
                synchronized(this) {
                    localInstance = instance

                    if (localInstance == null) {
                        // The application context is kept instead of the caller's context, so the
                        // singleton does not hold an Activity or Service.
                        val applicationContext = context.applicationContext

                        // With destructive fallback, a version change that has no migration drops
                        // and recreates both tables, so stored sessions and exceptions are lost.
                        localInstance = Room
                            .databaseBuilder(
                                applicationContext,
                                CrashDatabase::class.java,
                                "CrashDB"
                            )
                            .fallbackToDestructiveMigration()
                            .build()

                        instance = localInstance
                    }
                }
            }

            // Non-null here, because either the fast-path read or the locked branch has assigned
            // it.
            return localInstance!!
        }
    }
}
