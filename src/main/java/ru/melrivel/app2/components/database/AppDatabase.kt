/*
 * Declares the Room database with three tables: saved search filters, logs and shown vacancies. It
 * hands out one DAO per table. The schema version comes from the constant DB_VERSION, and no
 * schema file is exported.
 */
package ru.melrivel.app2.components.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import ru.melrivel.app2.components.database.converters.SearchFilterConverter
import ru.melrivel.app2.components.database.dao.LogsDao
import ru.melrivel.app2.components.database.dao.SearchFilterDao
import ru.melrivel.app2.components.database.dao.ShowedVacanciesDao
import ru.melrivel.app2.components.database.entitiy.LogEntity
import ru.melrivel.app2.components.database.entitiy.SearchFilterEntity
import ru.melrivel.app2.components.database.entitiy.ShowedVacancies

@Database(
    entities = [SearchFilterEntity::class, LogEntity::class,
        ShowedVacancies::class],
    version = DB_VERSION,
    exportSchema = false
)
/**
 * Registering the converter lets Room store the non-primitive SearchFilterEntity.filter field as
 * text.
 */
@TypeConverters(SearchFilterConverter::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun searchHistoryDao(): SearchFilterDao

    abstract fun logsDao(): LogsDao

    abstract fun showedVacanciesDao(): ShowedVacanciesDao
}
