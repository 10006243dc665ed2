/*
 * View model contract for sending feedback text and signalling completion through isDone.
 */
package ru.melrivel.app2.ui.screen.app_feedback

import androidx.lifecycle.LiveData
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface FeedbackViewModel : BaseViewModel {

    val isDone: LiveData<Boolean>

    fun sendFeedback(text: String)
}
