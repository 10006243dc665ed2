package ru.melrivel.app2.shared.repository.analytics

/**
 * Returns the id given at construction; it is never re-read.
 */
class AppsFlyerAnalyticsRepositoryImpl(
    private val appsFlyerId: String
) : AppsFlyerAnalyticsRepository {

    override fun getAppsFlyerId(): String = appsFlyerId
}
