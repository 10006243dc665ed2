/*
 * Sorts rating experiments into three groups by the ordinal of their rating type. It publishes,
 * for each group, a BehaviorSubject saying whether that group's rating UI should show.
 * Construction blocks to apply the stored and current sessions and then registers a session
 * listener: a new session starts the group subscriptions once, and onDone tears them down through
 * resetExperiments. Names passed to enableExperiment are remembered, so experiments requested
 * before activation are switched on when the subscriptions start. The show and rate callbacks
 * write dates or counts to storage and then clear the popup and inline groups.
 */
package ru.melrivel.app2.shared.rating

import storage.RatingStorageContract
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.melrivel.app2.components.session.SessionManager
import ru.melrivel.app2.shared.rating.expirement.DalmeNix
import session.Session
import session.TimeListener
import android.util.Log

class DalmeNixManager(
    private val storage: RatingStorageContract,
    experimentList: List<DalmeNix>
) : KoinComponent {
    /**
     * Lets updateExperimentsState subscribe only once per activation; only resetExperiments sets
     * it back to false, so the next session can subscribe again.
     */
    private var experimentsActive = false

    private val experiments = experimentList
    /**
     * associateBy keeps the last experiment when two share a name, so name lookups reach only that
     * one.
     */
    private val experimentsByName = experiments.associateBy { it.experimentName }
    private val compositeDisposable = CompositeDisposable()

    private val firstGroupState = BehaviorSubject.createDefault(false)
    private val secondGroupState = BehaviorSubject.createDefault(false)
    private val npsGroupState = BehaviorSubject.createDefault(false)

    private val sessionManagerLazy by inject<SessionManager>()

    private val sessionListener = object : TimeListener {
        override fun onResult(oldSession: Session?, newSession: Session) {
            updateExperimentsState(oldSession, newSession)
        }

        override fun onDone() {
            resetExperiments()
        }
    }

    /**
     * Insertion-ordered names from enableExperiment, so a repeated name is stored once;
     * resetExperiments leaves it untouched, so these names are switched on again at every later
     * activation.
     */
    private val enabledExperiments = linkedSetOf<String>()

    init {
        // Apply the stored session state before listening for session changes
        runBlocking {
            // runBlocking holds the constructing thread until the stored session is applied, so
            // the listener is added only after this first state update.
            updateExperimentsState(sessionManagerLazy.storage.load(), sessionManagerLazy.currentSession)

            sessionManagerLazy.addListener(sessionListener)
        }
    }

    private fun updateExperimentsState(existingSession: Session?, newSession: Session?) {
        // A crash flag on either session skips the whole update, even when the experiments are not
        // yet active.
        if (existingSession?.hasCrash == true || newSession?.hasCrash == true) {
            return
        }
        // A null new session never activates the experiments, and an active manager ignores
        // further sessions until resetExperiments clears the flag.
        if (newSession != null && !experimentsActive) {
            experimentsActive = true

            val firstGroupExperiments = arrayListOf<DalmeNix>()
            val secondGroupExperiments = arrayListOf<DalmeNix>()
            val npsGroupExperiments = arrayListOf<DalmeNix>()

            // Experiments are split by the ordinal of their type
            for (experiment in experiments) {
                // Ordinal 0 feeds the popup state, 1 the inline state and 2 the NPS state; any
                // other ordinal throws here, so a new rating type needs its own branch.
                when (experiment.ratingType.ordinal) {
                    0 -> firstGroupExperiments.add(experiment)
                    1 -> secondGroupExperiments.add(experiment)
                    2 -> npsGroupExperiments.add(experiment)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            subscribeExperimentResults(firstGroupState, firstGroupExperiments)
            subscribeExperimentResults(secondGroupState, secondGroupExperiments)
            subscribeExperimentResults(npsGroupState, npsGroupExperiments)
        }
    }

    fun enableExperiment(experimentName: String) {
        val experiment = experimentsByName[experimentName]
        if (experiment != null) {
            enabledExperiments.add(experimentName)
            if (!experiment.isEnabled) {
                experiment.isEnabled = true
                experiment.onEnabled()
            }
        } else {
            Log.i("DalmeNixManager", "Experiment $experimentName not found")
        }
    }

    /**
     * The registered experiment of that name, or null when no experiment has it.
     */
    fun getExperiment(experimentName: String): DalmeNix? = experimentsByName[experimentName]

    fun disableExperiment(experimentName: String) {
        val experiment = experimentsByName[experimentName]
        if (experiment != null) {
            enabledExperiments.remove(experimentName)
            if (experiment.isEnabled) {
                experiment.isEnabled = false
                experiment.onDisabled()
            }
        } else {
            Log.i("DalmeNixManager", "Experiment $experimentName not found")
        }
    }

    private fun subscribeExperimentResults(
        state: BehaviorSubject<Boolean>,
        experiments: ArrayList<DalmeNix>
    ) {
        // An empty group is never subscribed, so its state keeps its last value, which is false
        // from the start.
        if (experiments.isEmpty()) {
            return
        }

        for (experiment in experiments) {
            // Checking isEnabled first keeps onEnabled from running twice for an experiment that
            // enableExperiment already switched on.
            if (!experiment.isEnabled && enabledExperiments.contains(experiment.experimentName)) {
                experiment.isEnabled = true
                experiment.onEnabled()
            }
        }

        // Every emission from any member replaces the group state, so the latest one wins: if A
        // emits true and then B emits false, the state is false. onComplete runs only once all
        // members complete, whereas an error ends the merge and leaves the state unchanged.
        val disaposble = Observable.merge(experiments.map { it.experimentResultObservable }).subscribeBy(
            onError = {
                it.printStackTrace()
                Log.w("DalmeNixManager", "Experiments error: ${it.message}")
            },
            onComplete = {
                Log.i("DalmeNixManager", "Experiments complete")
                state.onNext(false)
            },
            onNext = { rated ->
                state.onNext(rated)
            }
        )
        // Kept here so resetExperiments can drop every group subscription in one call.
        compositeDisposable.add(disaposble)
    }

    /**
     * Whether a popup experiment (the first group) wants the rating popup shown.
     */
    fun subscribePopupMustShow(): Observable<Boolean> = firstGroupState

    /**
     * Whether an inline experiment (the second group) wants the inline rating shown.
     */
    fun subscribeInlineMustShow(): Observable<Boolean> = secondGroupState

    /**
     * Whether an NPS experiment (the third group) wants the NPS survey shown.
     */
    fun subscribeNpsMustShow(): Observable<Boolean> = npsGroupState

    /**
     * The NPS survey was shown: its experiments are cleared like the popup ones after a show.
     */
    fun setNpsWasShown() {
        // Only experiments of the NPS type are reset here; clearExperiments skips them.
        experiments.filter { it.ratingType == DalmeNix.RatingType.NPS }.forEach {
            it.resultSubject.onNext(false)
            it.isEnabled = false
            it.onDisabled()
        }
    }

    fun resetExperiments() {
        // Subscriptions are dropped first, so the false values pushed into resultSubject below no
        // longer reach the group states.
        compositeDisposable.clear()
        firstGroupState.onNext(false)
        secondGroupState.onNext(false)
        npsGroupState.onNext(false)
        experiments.forEach {
            it.resultSubject.onNext(false)
            it.isEnabled = false
            it.onDisabled()
        }
        experimentsActive = false
    }

    fun clearExperiments() {
        experiments.forEach {
            when (it.ratingType.ordinal) {
                // Only the first two groups (popup and inline) are cleared; NPS experiments stay
                // active until setNpsWasShown.
                0, 1 -> {
                    it.resultSubject.onNext(false)
                    it.isEnabled = false
                    it.onDisabled()
                }
            }
        }
    }

    suspend fun setRatingPopupWasShown() {
        storage.setRatingPopupShowDate(System.currentTimeMillis())
        // The count is read and then written back as a separate call, so the new value is the
        // stored count plus one.
        storage.setRatingPopupShowCount(storage.getRatingPopupShowCount() + 1)
        clearExperiments()
    }

    suspend fun setWasRated() {
        // A rating stores only its date, with no count, and then clears the same groups as a popup
        // show.
        storage.setRateDate(System.currentTimeMillis())
        clearExperiments()
    }
}
