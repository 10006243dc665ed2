/*
 * Republishes a resume by wrapping the given integer in an ApiV4RepublishRequest and sending it
 * through the republisher's API. It returns that call's Completable.
 */
package ru.melrivel.app2.features.resume.create.presentation.resume

import Bu.ResumeRepublisher
import io.reactivex.Completable
import ru.melrivel.app2.components.network.apimodel.v4.resume.publish.ApiV4RepublishRequest

class RepublishResumeFunction(private val republisher: ResumeRepublisher) : Function1<Int, Completable> {
    override fun invoke(intValue: Int) =
        republisher.api.republish(ApiV4RepublishRequest(intValue))
}
