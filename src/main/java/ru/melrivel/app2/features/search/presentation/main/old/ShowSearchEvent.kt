/*
 * Each invocation creates a new SingleLiveEvent carrying a Boolean value.
 */
package ru.melrivel.app2.features.search.presentation.main.old

import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent

internal object ShowSearchEvent : () -> SingleLiveEvent<Boolean> by { SingleLiveEvent() }
