/*
 * Supplies a brand-new SingleLiveEvent, typed as Any?, on every call.
 */
package ru.melrivel.app2.features.vacancy.presentation.vacancy

import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent

class CreateResumeEventFactory : () -> Any? {
    override fun invoke(): Any? = SingleLiveEvent<Any?>()
}
