/*
 * Declares the app's Room database, with abstract DAO accessors that Room implements. The
 * companion's create method builds the database file "AppDB" from the application context. Its
 * migrations come from a Migrations holder that Koin injects lazily, so Koin must be started
 * before create is called.
 */
package ru.melrivel.app2.shared.database

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import bs.Migrations
import ru.melrivel.app2.shared.database.dao.VacancyResponseCountDao
import ru.melrivel.app2.shared.database.dao.SearchFilterDao
import ru.melrivel.app2.shared.database.dao.VacancyVisitsDao
import ru.melrivel.app2.shared.database.dao.ViewedRejectedRespondDao
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class AppDatabase : RoomDatabase() {

    abstract fun vacancyVisitsDao(): VacancyVisitsDao

    abstract fun vacancyResponseCountDao(): VacancyResponseCountDao

    abstract fun viewedRejectedRespondDao(): ViewedRejectedRespondDao

    /** The search history (SearchFilterEntity: the applied filters as JSON). */
    abstract fun searchHistoryDao(): SearchFilterDao

    companion object : KoinComponent {

        @Volatile
        private var instance: AppDatabase? = null
        /**
         * Resolved through Koin on first access, which here happens when create reads the
         * migrations.
         */
        private val settingsProvider: Migrations by inject()

        fun create(app: Application): AppDatabase {
            // If the registered migrations give no path from the stored schema version,
            // fallbackToDestructiveMigration makes Room drop and recreate the tables instead of
            // throwing, so saved rows are lost.
            return Room.databaseBuilder(
                app.applicationContext,
                AppDatabase::class.java,
                "AppDB"
            )
                .addMigrations(
                    settingsProvider.firstMigration,
                    settingsProvider.secondMigration,
                    settingsProvider.thirdMigration,
                    settingsProvider.fourthMigration,
                    settingsProvider.fifthMigration,
                    settingsProvider.sixthMigration
                )
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
