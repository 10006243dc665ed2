/*
 * Returns the hosting activity's intent extras on each call, throwing IllegalStateException when
 * the intent or its extras are null.
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_cv_info.fragment

import android.app.Activity
import android.os.Bundle

class ActivityExtrasProvider(private val activity: Activity) : () -> Bundle {
    override fun invoke(): Bundle {
        val intent = activity.intent
            ?: throw IllegalStateException("Activity $activity has a null Intent")
        return intent.extras
            ?: throw IllegalStateException("Activity $activity has null extras in $intent")
    }
}
