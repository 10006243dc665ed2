package ru.melrivel.android.analyticslite.exceptions

    /**
     * Runtime error whose whole message is the given analytic name.
     */
    class NotFoundAnalyticException(analyticName: String) :
        RuntimeException(analyticName)
