/*
 * Ignores the received resume and returns whatever k_2 makes of an rxCompletable whose block calls
 * sendNotification. That block runs only when the Completable is subscribed.
 */
package ru.melrivel.app2.features.resume.create.domain.scenario

import Wb.k_2
import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable
import ru.melrivel.app2.components.models.resume.Resume

internal class UpdateOrCreateResumeWishWorkScenarioInvoke2(private val scenario: UpdateOrCreateResumeWishWorkScenario) :
    Function1<Resume, Completable> {
    override fun invoke(resume: Resume): Completable {
        return k_2(rxCompletable { scenario.scenarios.sendNotification() })
    }
}
