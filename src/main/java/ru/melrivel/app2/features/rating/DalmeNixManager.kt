/*
 * Runs session-scoped experiments in two groups and publishes each group's result as a boolean
 * stream. When a non-anonymous session follows another non-anonymous one, experiments are split by
 * group ordinal, those already enabled by name are started, and each group's results are merged
 * into firstGroupState or secondGroupState. The initialized flag makes this happen once, and the
 * session listener clears it when the session is cleared. That listener is registered in init,
 * after a first check against the stored session.
 */
package ru.melrivel.app2.features.rating

import android.util.Log
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import preferences.Preferences
import ru.melrivel.app2.components.session.SessionManager
import ru.melrivel.app2.features.rating.expirement.DalmeNix
import ru.melrivel.app2.components.session.SessionListener
import session.SessionState
import util.logError

class DalmeNixManager(
    private val prefs: Preferences,
    private val experiments: List<DalmeNix>
) : KoinComponent {
    /**
     * If two experiments share a name, the later one in the list wins the lookup.
     */
    private val experimentsByName = experiments.associateBy { it.name() }
    private val disposables = CompositeDisposable()

    val firstGroupState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val secondGroupState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Not emptied when the session is cleared, so enabled experiments start again at the next
     * initialization.
     */
    private val enabledNames = mutableSetOf<String>()
    private val sessionManager: SessionManager by inject()

    private var initialized = false

    private val listener = object : SessionListener {
        override fun onSessionChanged(state: SessionState?, prevState: SessionState?) {
            onSessionUpdate(state, prevState)
        }

        override fun onSessionCleared() {
            // Dropping the merged subscriptions first means the false values pushed below do not
            // reach the group state subjects.
            disposables.clear()
            experiments.forEach {
                it.resultSubject.onNext(false)
                it.isStarted = false
                it.stop()
            }
            initialized = false
        }
    }

    init {
        // Needs both the stored session and lastSession to be non-anonymous, or nothing starts
        // until the listener fires.
        onSessionUpdate(sessionManager.storage.getSession(), sessionManager.lastSession)
        sessionManager.addListener(listener)
    }

    // Splits the experiments by group and starts them once until the session listener resets the state.
    fun onSessionUpdate(state: SessionState?, prevState: SessionState?) {
        // A login whose previous state is anonymous or null is skipped, so initialization waits
        // for a change between two real sessions.
        if (state == null || state.isAnonymous || prevState == null || prevState.isAnonymous || initialized) {
            return
        }
        initialized = true

        val firstGroupExperiments = ArrayList<DalmeNix>()
        val secondGroupExperiments = ArrayList<DalmeNix>()

        experiments.forEach {
            // Only ordinals 0 and 1 are accepted; any other group throws.
            val target = when (it.group().ordinal) {
                0 -> firstGroupExperiments
                1 -> secondGroupExperiments
                else -> throw NoWhenBranchMatchedException()
            }
            target.add(it)
        }
        initExperiments(firstGroupState, firstGroupExperiments)
        initExperiments(secondGroupState, secondGroupExperiments)
    }

    fun enableExperiment(name: String) {
        // An unknown name is only logged and is not recorded. A known one starts at once, even
        // before initialization.
        experimentsByName.doWith(name) {
            enabledNames += name
            if (!isStarted) {
                isStarted = true
                start()
            }
        }
    }

    fun initExperiments(state: BehaviorSubject<Boolean>, group: ArrayList<DalmeNix>) {
        // An empty group gets no subscription, so its state keeps its current value.
        if (group.isEmpty()) return

        group.forEach {
            if (!it.isStarted && it.name() in enabledNames) {
                it.isStarted = true
                it.start()
            }
        }

        // Any value from any experiment becomes the group state. One error ends the whole group's
        // stream. Completion comes only when every source completes, and it then sets the state to
        // false.
        val onSuccessDispose = Observable.merge(group.map { it.resultObservable })
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    logError("DalmeNixManager", "Experiments error: ${it.message}")
                },
                onComplete = {
                    Log.i("DalmeNixManager", "Experiments complete")
                    state.onNext(false)
                },
                onNext = { state.onNext(it) }
            )
        disposables += onSuccessDispose
    }

    /**
     * Keeps the subscriptions and the initialized flag, so the pushed false values do reach the
     * group states.
     */
    fun resetExperiments() {
        experiments.forEach {
            when (it.group().ordinal) {
                0, 1 -> {
                    it.resultSubject.onNext(false)
                    it.isStarted = false
                    it.stop()
                }
            }
        }
    }

    /**
     * Runs the action with the named experiment as receiver.
     */
    private fun Map<String, DalmeNix>.doWith(
        name: String,
        action: DalmeNix.() -> Unit
    ) {
        val exp = get(name)
        if (exp != null) exp.action()
        else Log.i("DalmeNixManager", "Experiment $name not found")
    }
}
