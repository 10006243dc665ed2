/*
 * When run, finds the start-count experiment by its key and, if it has the expected type, sets
 * reaching its limit to run the owner, then activates the experiment.
 */
package ru.melrivel.app2.shared.scenarios

import io.reactivex.functions.Action
import ru.melrivel.app2.shared.rating.expirement.popup.start.StartAppCountExperiment

class ThirdStageExperimentsRunnable(
    private val owner: RatingExperimentsInitializationScenario
) : Action {

    override fun run() {
        val startExperiment =
            owner.ratingExperimentsRepository.source.experiments["StarAppCountExperiment"] as? StartAppCountExperiment

        // A missing entry or one of another type makes the action do nothing.
        startExperiment?.also { experiment ->
            experiment.onLimitReached = { owner.run() }

            owner.ratingExperimentsSource.repository.activateExperiment("StarAppCountExperiment")
        }
    }
}
