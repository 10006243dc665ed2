/*
 * An RxJava Action whose run saves the scenario's resume. It blocks the calling thread until the
 * suspend save finishes.
 */
package ru.melrivel.app2.features.resume.create.domain.scenario

import io.reactivex.functions.Action
import kotlinx.coroutines.runBlocking
import ru.melrivel.app2.features.resume.create.domain.scenario.UnpublishAndSaveResumeScenario

class UnpublishAndSaveResumeRunnable (
    private val scenario: UnpublishAndSaveResumeScenario,
): Action {

    override fun run() {
        runBlocking {
            scenario.saveResume()
        }
    }
}
