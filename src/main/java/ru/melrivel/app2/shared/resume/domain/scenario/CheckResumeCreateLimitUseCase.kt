/*
 * Compares a resume count with the resume limit from LimitProvider and runs exactly one callback;
 * when the limit is reached, it first sends a message carrying the limit as its argument.
 */
package ru.melrivel.app2.shared.resume.domain.scenario

import limits.LimitProvider
import messages.AutoresponseMessageSource
import ru.melrivel.app2.components.models.limits.LimitType
import ru.melrivel.app2.components.models.message.MessageType

class CheckResumeCreateLimitUseCase(
    private val limitProvider: LimitProvider,
    private val messageSender: AutoresponseMessageSource,
) {
    operator fun invoke(count: Int, onLimitExceed: () -> Unit = {}, onSuccess: () -> Unit) {
        val limit = limitProvider.limits.getLimit(LimitType.RESUME).value
        // Reaching the limit counts as exceeding it: with a limit of 3, a count of 3 takes this
        // branch.
        if (count >= limit) {
            messageSender.send(
                messageId = R.string.error_creating_resume_limit_exceed,
                messageType = MessageType.DEFAULT,
                messageArguments = arrayOf(limit),
            )
            onLimitExceed.invoke()
        } else {
            onSuccess.invoke()
        }
    }
}
