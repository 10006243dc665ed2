package app.chat

import kotlinx.coroutines.flow.StateFlow
import ru.melrivel.app2.features.company.domain.entity.company.OfferBranches

/**
 * Messages are stored as OfferBranches; loading and unread state are exposed as StateFlows of
 * unspecified type.
 */
interface ChatStore {
    fun observeLoading(): StateFlow<*>
    fun observeUnread(): StateFlow<*>
    suspend fun clearHistory()
    /**
     * chatId is an Int here but selectChat takes a String.
     */
    suspend fun loadMessages(chatId: Int, messages: List<OfferBranches>)
    fun addMessage(message: OfferBranches)
    fun removeMessage(message: OfferBranches)
    fun snapshotMessages(): List<OfferBranches>
    fun selectChat(chatId: String)
}
