package app.chat

import kotlinx.coroutines.flow.StateFlow
import ru.melrivel.app2.features.company.domain.entity.company.OfferBranches

/**
 * The offer-branches flow's store, shared by its screens through one Koin scope: the loaded tree
 * (snapshotMessages), the picked branches (observeLoading, addMessage, removeMessage), the search
 * query (observeUnread, selectChat); loadMessages saves the picks as the resume's offer branches.
 */
interface ChatStore {
    fun observeLoading(): StateFlow<List<OfferBranches>>
    fun observeUnread(): StateFlow<String>
    suspend fun loadOfferBranchesTree()
    /**
     * chatId is an Int here but selectChat takes a String.
     */
    suspend fun loadMessages(chatId: Int, messages: List<OfferBranches>)
    fun addMessage(message: OfferBranches)
    fun removeMessage(message: OfferBranches)
    fun snapshotMessages(): List<OfferBranches>
    fun selectChat(chatId: String)
}
