/*
 * A function-typed singleton producing event holders for the respond flow, each carrying a
 * DataVacancy.
 */
package ru.melrivel.app2.ui.screen.vacancy.fragment

import ru.melrivel.app2.components.models.DataVacancy
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent

/** Provides [SingleLiveEvent] for respond flow. */
internal object RespondEventProvider : () -> SingleLiveEvent<DataVacancy> {
    /**
     * No instance is cached; each call builds one.
     */
    override fun invoke(): SingleLiveEvent<DataVacancy> = SingleLiveEvent()
}
