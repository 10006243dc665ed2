package ru.melrivel.app2.features.splash.domain.repository

/**
 * First-start flag read by the splash screen.
 */
interface SplashRepository {

    suspend fun getIsFirstStart(): Boolean

    suspend fun markNotFirstStart()
}
