/*
 * Defines the schema version and the migrations that bring an older stored database up to it, each
 * adding one table.
 */
package ru.melrivel.app2.components.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The version both migrations below lead to; a version-1 database takes MIGRATION_1_2 and then
 * MIGRATION_2_3 when both are registered.
 */
const val DB_VERSION = 3

/**
 * Version 2 adds the logs table.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // IF NOT EXISTS lets the step run on a database that already has the table without
        // failing.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `logs` (`id` TEXT NOT NULL, `message` TEXT, " +
                "`timestamp` TEXT NOT NULL, PRIMARY KEY(`id`))"
        )
    }
}

/**
 * Version 3 adds the table of vacancies already shown.
 */
val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // The vacancy id is the key, so each vacancy is stored at most once.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `show_vacancies` (`idVacancies` INTEGER NOT NULL, " +
                "PRIMARY KEY(`idVacancies`))"
        )
    }
}
