/*
 * Adds back-click handling to BaseSubwayPagingViewModel, emitting a one-shot back event once
 * lastQuery differs from the initial query.
 */
package app.suggester.base

import backclick.BackClickListener
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent

abstract class BackNavigationViewModel<V> : BaseSubwayPagingViewModel<V>(), BackClickListener {

    /**
     * The event is kept private and exposed only through the final backEvents override, so
     * subclasses cannot swap it.
     */
    private val backEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    final override val backEvents: SingleLiveEvent<Unit>
        get() = backEvent

    var lastQuery: String = ""

    override val initialQuery: String
        get() = ""

    /**
     * lastQuery and initialQuery start out equal, so a back click emits nothing until lastQuery is
     * changed.
     */
    override fun onBackClick() {
        if (lastQuery != initialQuery) {
            backEvent.value = Unit
        }
    }
}
