/*
 * Declares when the rate-me and NPS prompts should appear. Its callbacks report vacancy responses
 * and calls, screen views, prompt displays, app start and termination.
 */
package ru.melrivel.app2.shared.managers.ratememanager

import android.app.Application
import io.reactivex.Observable
import io.reactivex.Single

interface RateAppManager {
    fun isRateMeShouldBeShown(): Single<Boolean>
    fun isNpsShouldBeShown(): Single<Boolean>
    fun subscribeRatingShouldBeShown(): Observable<Boolean>
    fun npsWasShown()
    fun rateMeWasShown()
    fun userRespondedToVacancy()
    fun userViewedScreen()
    fun userCalledToVacancy()
    fun applicationStarted(application: Application)
    fun appTerminated(application: Application)
}
