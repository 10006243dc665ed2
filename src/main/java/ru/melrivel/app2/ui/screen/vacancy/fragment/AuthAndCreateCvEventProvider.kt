/*
 * A singleton function object that hands out event holders carrying a DataVacancy for the
 * auth-and-create-cv flow.
 */
package ru.melrivel.app2.ui.screen.vacancy.fragment

import ru.melrivel.app2.components.models.DataVacancy
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent

/** Provides [SingleLiveEvent] for auth-and-create-cv flow. */
internal object AuthAndCreateCvEventProvider : () -> SingleLiveEvent<DataVacancy> {
    /**
     * Every call returns a new, separate instance.
     */
    override fun invoke(): SingleLiveEvent<DataVacancy> = SingleLiveEvent()
}
