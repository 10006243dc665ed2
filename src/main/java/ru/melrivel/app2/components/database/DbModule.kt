/*
 * Registers one Koin singleton that builds the Room database file "AppDB"; an upgrade with no
 * registered migration wipes and recreates it instead of failing.
 */
package ru.melrivel.app2.components.database

import androidx.room.Room

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val dbModule = module {

    single {
        Room.databaseBuilder(androidApplication(), AppDatabase::class.java, "AppDB")
            .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
            .fallbackToDestructiveMigration()
            .build()
    }

}
