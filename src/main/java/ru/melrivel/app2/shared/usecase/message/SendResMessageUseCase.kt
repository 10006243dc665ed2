/*
 * Sends a message built from a string resource: the resources manager turns the id and any
 * arguments into text, which is wrapped with its type in a Message.
 */
package ru.melrivel.app2.shared.usecase.message

import androidx.annotation.StringRes
import ru.melrivel.app2.components.managers.resource.ResourcesManager
import ru.melrivel.app2.shared.repository.message.Message
import ru.melrivel.app2.shared.repository.message.MessageRepository
import ru.melrivel.app2.shared.repository.message.MessageType

class SendResMessageUseCase(
        private val messageRepository: MessageRepository,
        private val resourcesManager: ResourcesManager
) {

    /**
     * Because args follows a defaulted parameter, callers with format arguments must pass
     * messageType first, e.g. invoke(R.string.x, MessageType.SUCCESS, count).
     */
    operator fun invoke(@StringRes resId: Int, messageType: MessageType = MessageType.SUCCESS, vararg args: Any) {
        messageRepository.sendMessage(
                Message(resourcesManager.getString(resId, *args), messageType)
        )
    }

}
