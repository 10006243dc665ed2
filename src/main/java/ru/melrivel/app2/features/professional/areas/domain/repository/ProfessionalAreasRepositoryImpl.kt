/*
 * Keeps the professional areas for a resume: a flow of chosen areas, a flow of the search query,
 * and a tree of all areas fetched from the v4 API. addItem and removeItem replace the chosen list
 * with a new list rather than changing it, and setQuery feeds selectionFlow.
 * loadProfessionalAreasTree must finish before items returns anything, because the tree stays
 * empty until its last step. replaceItems only sends the given areas to the server and leaves
 * local state untouched.
 */
package ru.melrivel.app2.features.professional.areas.domain.repository

import app.network.api.ApiV4Service
import app.resume.area.ProfessionalArea
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import mapper.toShortVersion
import specialization.toApiV4ResumeSpecialization
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.professional.areas.ApiV4GetProfessionalAreasRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.professional.areas.ApiV4ResumeSaveProfessionalAreasRequest
import app.items.store.ItemsStore

class ProfessionalAreasRepositoryImpl(
    private val apiService: ApiV4Service,
) : ItemsStore {

    private val selectedAreas = MutableStateFlow(emptyList<ProfessionalArea>())
    private val searchQuery = MutableStateFlow("")
    /**
     * Empty until loadProfessionalAreasTree completes, and items reads it directly rather than as
     * a flow.
     */
    private var areasTree = emptyList<ProfessionalArea>()

    override val items: List<ProfessionalArea>
        get() = areasTree

    override val itemsFlow: StateFlow<List<ProfessionalArea>>
        get() = selectedAreas

    override val selectionFlow: StateFlow<String>
        get() = searchQuery

    override fun removeItem(area: ProfessionalArea) {
        // Drops every entry equal to the area, so duplicates added by addItem are all removed
        // together.
        selectedAreas.value = selectedAreas.value.filterNot { it == area }
    }

    override suspend fun replaceItems(resumeId: Int, items: List<ProfessionalArea>) {
        apiService.setProfessionalAreas(
            ApiV4BaseRequest(
                ApiV4ResumeSaveProfessionalAreasRequest(
                    resumeId,
                    items.map { toApiV4ResumeSpecialization(it.specialization) },
                ),
            ),
        )
    }

    override fun setQuery(value: String) {
        searchQuery.value = value
    }

    override fun addItem(area: ProfessionalArea) {
        // Appends without checking for duplicates.
        selectedAreas.value = selectedAreas.value.toMutableList().apply { add(area) }
    }

    override suspend fun loadProfessionalAreasTree() {
        val resources = apiService.getProfessionalAreas(
            ApiV4BaseRequest(
                ApiV4GetProfessionalAreasRequest(1000, 0),
            ),
        ).response
        // Entries with a null name are skipped before conversion.
        val professionalAreas =
            resources.professionalAreas
                .mapNotNull { api -> api.takeIf { it.name != null }?.toShortVersion() }
                .map { ProfessionalArea(it) }

        // Children of an area are those whose tree code without its last segment equals the area's code
        fun findChildAreas(
            area: ProfessionalArea,
            list: List<ProfessionalArea>,
        ): ArrayList<ProfessionalArea> {
            // For example, code 3.1.2 becomes 3.1, so that area is a child of the one coded 3.1.
            val subAreaList = list.filter { it.specialization.tree?.substringBeforeLast(".") == area.specialization.tree }
            return ArrayList(
                subAreaList.map {
                    // Sets parent and children on the shared objects themselves, so the same
                    // instances end up linked in the final tree.
                    it.apply {
                        parent = area
                        children = findChildAreas(it, list)
                    }
                },
            )
        }

        // The number of dots in a tree code gives the depth of the area
        val rootList = professionalAreas.filter { it.specialization.tree?.count { char -> char == '.' } == 0 }
        val secondLevelList = professionalAreas.filter { it.specialization.tree?.count { char -> char == '.' } == 1 }
        // Second-level areas without a loaded parent go first
        val firstLevelList =
            secondLevelList
                .filterNot { area ->
                    area.specialization.tree?.substringBeforeLast(".") in rootList.map { it.specialization.tree }
                }
        // Example: with root 3 loaded and second-level 3.1 and 5.2, 5.2 has no loaded parent and
        // comes first, then 3.1; zero-dot roots never enter this list.
        val list = firstLevelList.plus(
            secondLevelList.minus(firstLevelList.toSet()),
        )

        // Each top entry gets its descendants searched across the whole flat list.
        list.forEach { rootItem -> rootItem.children = findChildAreas(rootItem, professionalAreas) }
        // Assigned only once the whole tree is built.
        areasTree = list
    }
}
