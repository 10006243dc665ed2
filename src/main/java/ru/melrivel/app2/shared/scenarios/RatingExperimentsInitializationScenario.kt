/*
 * Keeps the rating experiment flag in step with NPS state by running two Completables together
 * through mergeArray. The first runs only while the rating popup feature is on: it enables the
 * experiment when NPS is on, both NPS counters still read as default, and the stored flag is off,
 * and it writes false in every other case. The second writes false whenever NPS is off. Each
 * branch logs and drops its own error, so one failure does not cancel the other, and the outer
 * onErrorComplete keeps the returned Completable from ever ending in error.
 */
package ru.melrivel.app2.shared.scenarios

import io.reactivex.Completable
import io.reactivex.Single
import ru.melrivel.app2.shared.rating.expirement.DalmeNix
import ru.melrivel.app2.shared.usecase.abtest.GetRatingPopupFeatureEnabledUseCase
import ru.melrivel.app2.shared.usecase.config.GetNpsCallsCountUseCase
import ru.melrivel.app2.shared.usecase.config.GetNpsEnabledUseCase
import ru.melrivel.app2.shared.usecase.config.GetNpsResponsesCountUseCase
import ru.melrivel.app2.shared.usecase.dalmenix.GetDalmeNixUseCase
import ru.melrivel.app2.shared.usecase.dalmenix.SetDalmeNixEnabledUseCase

class RatingExperimentsInitializationScenario(
    private val getExperiment: GetDalmeNixUseCase,
    private val setExperimentEnabled: SetDalmeNixEnabledUseCase,
    private val getNpsEnabledUseCase: GetNpsEnabledUseCase,
    private val getNpsCallsCountUseCase: GetNpsCallsCountUseCase,
    private val getNpsResponsesCountUseCase: GetNpsResponsesCountUseCase,
    private val getRatingPopupFeatureEnabled: GetRatingPopupFeatureEnabledUseCase
) {
    operator fun invoke() = Completable
        .mergeArray(
            suppressErrors(
                if (getRatingPopupFeatureEnabled()) {
                    Completable.fromAction {
                        // The && terms short-circuit, so later use cases are not called once one
                        // term is false. Example: NPS on, both counts 0, flag off gives true; the
                        // same state with the flag already on gives false.
                        val enabled = getNpsEnabledUseCase() &&
                            getNpsResponsesCountUseCase() == DEFAULT_COUNT &&
                            getNpsCallsCountUseCase() == DEFAULT_COUNT &&
                            !getExperiment<DalmeNix>(EXPERIMENT_NAME).isEnabled
                        setExperimentEnabled(EXPERIMENT_NAME, enabled)
                    }
                } else {
                    Completable.complete()
                }
            ),
            suppressErrors(
                Single.fromCallable { getNpsEnabledUseCase() }
                    .flatMapCompletable {
                        Completable.fromAction {
                            // Only the false case writes, so while NPS is on, whatever the first
                            // branch wrote stays.
                            when (it) {
                                false -> setExperimentEnabled(EXPERIMENT_NAME, false)
                                true -> Unit
                            }
                        }
                    }
            )
        )
        .onErrorComplete()

    /**
     * Prints the stack trace first, because onErrorComplete alone would drop the error without a
     * trace.
     */
    private fun suppressErrors(completable: Completable) = completable
        .doOnError(Throwable::printStackTrace)
        .onErrorComplete()

    private companion object {
        // The experiment this scenario initializes (the start counter one, as in the Java copy of the scenario)
        const val EXPERIMENT_NAME = "StarAppCountExperiment"

        // A counter the remote config leaves unset reads as 0
        const val DEFAULT_COUNT = 0
    }
}
