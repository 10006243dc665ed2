/*
 * Koin bindings for the app database: one AppDatabase for the app, built from the application
 * context, plus a new Migrations on each request.
 */
@file:JvmName("DatabaseModuleKt")

package ru.melrivel.app2.di

import bs.Migrations
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.melrivel.app2.shared.database.AppDatabase

val dbModule: Module = module {
    single { AppDatabase.create(androidApplication()) }
    // The migrations AppDatabase.create injects.
    factory { Migrations() }
}
