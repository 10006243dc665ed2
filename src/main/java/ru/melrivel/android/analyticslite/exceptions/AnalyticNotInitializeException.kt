package ru.melrivel.android.analyticslite.exceptions

/**
 * Runtime error whose message names the analytic that was not initialized.
 */
class AnalyticNotInitializeException(analyticName: String) :
    RuntimeException("Analytic $analyticName was not Initialize")
