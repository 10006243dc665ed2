/*
 * Stores the offer-branch tree fetched from the API, a separately observable list of selected
 * branches and a search query string. loadOfferBranchesTree must run before snapshotMessages
 * returns anything but an empty list, and it links each child to its parent after mapping.
 * addMessage and removeMessage edit only the selected list, which is exposed through
 * observeLoading. loadMessages sends a given list for a resume ID, and selectChat and
 * observeUnread write and expose the query.
 */
package ru.melrivel.app2.features.resume.offer.branches.domain.repository

import app.network.api.ApiV4Service
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.melrivel.app2.features.resume.create.domain.mapper.toApiModel
import mappers.toDomainModel
import ru.melrivel.app2.features.company.domain.entity.company.OfferBranches
import app.chat.ChatStore
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.offer.branches.ApiV4GetOfferBranchesRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.offer.branches.ApiV4ResumeSaveOfferBranchesRequest

class OfferBranchesRepositoryImpl(
    private val apiService: ApiV4Service,
) : ChatStore {

    /**
     * Selected branches. Every change assigns a new list so that the StateFlow emits to
     * collectors.
     */
    private val branchesFlow: MutableStateFlow<List<OfferBranches>> = MutableStateFlow(listOf())
    private val searchQueryFlow: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * A plain field, not a flow, so a reload does not notify anyone. Readers only see the new tree
     * on their next snapshotMessages call.
     */
    private var branchesTree: List<OfferBranches> = emptyList()

    // Sets the parent reference of every child throughout the tree.
    private fun linkParents(branches: List<OfferBranches>) {
        branches.forEach { branch ->
            branch.children.orEmpty().forEach { child ->
                child.parent = branch
            }
            // Recursion goes as deep as the tree does.
            linkParents(branch.children.orEmpty())
        }
    }

    override suspend fun loadMessages(resumeId: Int, offerBranches: List<OfferBranches>) {
        val apiBranches = offerBranches.map { it.toApiModel() }
        apiService.setResumeOfferBranches(
            ApiV4BaseRequest(ApiV4ResumeSaveOfferBranchesRequest(resumeId, apiBranches))
        )
    }

    override suspend fun loadOfferBranchesTree() {
        val response = apiService.getOfferBranches(
            ApiV4BaseRequest(ApiV4GetOfferBranchesRequest())
        )
        branchesTree = response.response.offerBranches.map { it.toDomainModel() }
        // Runs on the freshly mapped objects, because those are the instances snapshotMessages
        // returns.
        linkParents(branchesTree)
    }

    override fun observeLoading(): StateFlow<List<OfferBranches>> = branchesFlow

    override fun addMessage(offerBranches: OfferBranches) {
        branchesFlow.value = branchesFlow.value.toMutableList().apply {
            // Duplicates are allowed, so adding the same branch twice keeps both entries.
            add(offerBranches)
        }
    }

    override fun removeMessage(offerBranches: OfferBranches) {
        // Drops every entry equal to the argument, duplicates included. If nothing matches, the
        // new list equals the old one and the StateFlow does not emit.
        branchesFlow.value = branchesFlow.value.filter { it != offerBranches }
    }

    override fun snapshotMessages(): List<OfferBranches> = branchesTree

    override fun selectChat(value: String) {
        // StateFlow skips a value equal to the current one, so repeating the same query causes no
        // emission.
        searchQueryFlow.value = value
    }

    override fun observeUnread(): StateFlow<String> = searchQueryFlow
}
