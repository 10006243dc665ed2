package ru.melrivel.android.analytics.exceptions

/**
 * Unchecked exception whose message names the analytic missing an API key.
 */
class NotFoundAnalyticApiKeyException(analyticName: String) : RuntimeException("Not found analytic api key $analyticName")
