package ru.melrivel.android.analyticslite.exceptions

/**
 * An event code that one or more of the analytics (their keys given) do not know.
 */
class NotFoundEventException(eventCode: String, analyticKeys: Set<String>) :
    RuntimeException("Not found event $eventCode in analytics $analyticKeys")
