package app.items.store

import app.resume.area.ProfessionalArea
import kotlinx.coroutines.flow.StateFlow

/**
 * The professional-areas flow's store: the loaded areas tree, the areas picked so far and the
 * search query, shared by the flow's screens through one Koin scope.
 */
interface ItemsStore {

    /** The areas tree as last loaded (empty before the first load). */
    val items: List<ProfessionalArea>

    /**
     * Holds the picked areas; collectors get the latest value on subscribe.
     */
    val itemsFlow: StateFlow<List<ProfessionalArea>>

    /** The search query typed on the flow's screens. */
    val selectionFlow: StateFlow<String>

    fun addItem(area: ProfessionalArea)

    fun removeItem(area: ProfessionalArea)

    fun setQuery(value: String)

    /**
     * Saves [items] as the professional areas of the resume [resumeId].
     */
    suspend fun replaceItems(resumeId: Int, items: List<ProfessionalArea>)

    suspend fun loadProfessionalAreasTree()
}
