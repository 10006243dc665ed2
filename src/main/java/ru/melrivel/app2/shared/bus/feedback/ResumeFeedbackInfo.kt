/*
 * Two kinds of resume event, feedback and views, each passing its resume id up as the shared id.
 */
package ru.melrivel.app2.shared.bus.feedback

/**
 * Информация об откликнувшихся / просмотревших резюме
 */
sealed class ResumeFeedbackInfo(val id: Int) {
    data class Feedback(val resumeId: Int) : ResumeFeedbackInfo(resumeId)
    data class Views(val resumeId: Int) : ResumeFeedbackInfo(resumeId)
}
