package ru.melrivel.app2.di

import flags.FlagSource
import kotlinx.coroutines.runBlocking

/**
 * Run before an API client of that version is first built (features/search/di/Network.kt,
 * di/AbTestModule): reads the current session state from the flag source, so the client starts
 * from the session as it stands. Returns whether the session is authorized.
 */
fun setupClientV4(flagSource: FlagSource): Boolean = runBlocking { flagSource.checkFlag() }

fun setupClientV5(flagSource: FlagSource): Boolean = runBlocking { flagSource.checkFlag() }
