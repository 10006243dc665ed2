/*
 * Wraps the Facebook AppEventsLogger, creating one logger per instance from the Application.
 * Creating an instance immediately logs the activated-app event. logEvent forwards any event name
 * and parameters to that same logger, and the nested objects hold the event names and parameter
 * keys callers pass in.
 */
package ru.melrivel.app2.shared.analytics

import android.app.Application
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger

class FacebookAnalyticsManager(private val context: Application) {

    private val logger = AppEventsLogger.newLogger(context)

    /**
     * Runs after the logger property is set, because property initialisers and init blocks run in
     * declaration order; each new instance logs this event again.
     */
    init {
        logger.logEvent(Events.EVENT_NAME_ACTIVATED_APP)
    }

    fun logEvent(eventName: String, params: Bundle?) {
        // A null Bundle is replaced with Bundle.EMPTY, so the logger always receives a non-null
        // one.
        logger.logEvent(eventName, params ?: Bundle.EMPTY)
    }

    object Events {
        /**
         * Activated App
         */
        const val EVENT_NAME_ACTIVATED_APP = "EVENT_NAME_ACTIVATED_APP"

        /**
         * Completed Registration
         */
        const val EVENT_NAME_COMPLETED_REGISTRATION = "EVENT_NAME_COMPLETED_REGISTRATION"

        /**
         * Purchased
         */
        const val EVENT_NAME_PURCHASED = "EVENT_NAME_PURCHASED"

        /**
         * Completed Tutorial
         */
        const val EVENT_NAME_COMPLETED_TUTORIAL = "EVENT_NAME_COMPLETED_TUTORIAL"

        /**
         * Unlocked Achievement
         */
        const val EVENT_NAME_UNLOCKED_ACHIEVEMENT = "EVENT_NAME_UNLOCKED_ACHIEVEMENT"
    }

    object Property {
        const val REGISTRATION_METHOD = "REGISTRATION_METHOD"
        const val CONTENT_TYPE = "CONTENT_TYPE"
    }

    object RegistrationMethod {
        const val AUTHORIZED = "authorized"
        const val PHONE = "phone"
        const val EMAIL = "email"
        const val SOCAIL = "social"
    }

    object ContentType {
        const val RESPONSE = "response"
        const val QUICK_RESPONSE = "quickresponse"
        const val VIEW_CONTACTS = "viewcontacts"
    }
}
