package ru.melrivel.android.analytics

/**
 * Идентификаторы аналитик, которые будут использоваться в разных модулях
 */
object AnalyticKeys {

    /**
     * Keys identifying each analytics implementation. Other modules use them to pick an analytic,
     * so changing a value breaks those lookups.
     */
    const val LOCAL_ANALYTIC = "LOCAL_ANALYTIC"

    /**
     * Идентификатор GoalsRouterAnalytic
     */
    const val GOALS_ROUTER = "GOALS_ROUTER"

    /**
     * Идентификатор YandexMetricaAnalytic
     */
    const val YANDEX_METRICA = "YANDEX_METRICA"

    /**
     * Идентификатор FacebookAnalytic
     */
    const val FACEBOOK = "FACEBOOK"

    /**
     * Идентификатор AppsFlyerAnalytic
     */
    const val APPSFLYER = "APPSFLYER"

    const val FIREBASE = "FIREBASE"
}
