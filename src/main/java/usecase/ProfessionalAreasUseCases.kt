package usecase

import app.items.store.ItemsStore
import app.resume.area.ProfessionalArea
import kotlinx.coroutines.flow.StateFlow

/*
 * The use cases of the professional-areas flow (features.professional.areas): each wraps the
 * flow's scoped [ItemsStore], which its view models reach through them.
 */

/** Loads the areas tree into the store. */
class ResumeUpdater(val itemsStore: ItemsStore) {
    suspend operator fun invoke() = itemsStore.loadProfessionalAreasTree()
}

/** The loaded areas tree. */
class AreaTreeSource(val itemsStore: ItemsStore) {
    fun areas(): List<ProfessionalArea> = itemsStore.items
}

/** The search query of the industry list. */
class ProfessionalIndustrySearch(val itemsStore: ItemsStore)

/** Sets the search query, and gives it as a flow. */
class IndustrySearchInput(val itemsStore: ItemsStore) {
    operator fun invoke(query: String) = itemsStore.setQuery(query)

    fun queryFlow(): StateFlow<String> = itemsStore.selectionFlow
}

/** The picked areas as a flow. */
class ProfessionalAreaSelection(val itemsStore: ItemsStore) {
    operator fun invoke(): StateFlow<List<ProfessionalArea>> = itemsStore.itemsFlow

    fun selectedFlow(): StateFlow<List<ProfessionalArea>> = itemsStore.itemsFlow
}

/** Drops a picked area from the selection (a tap on a picked area, or its remove icon). */
class AreaSelector(val itemsStore: ItemsStore) {
    operator fun invoke(area: ProfessionalArea) = itemsStore.removeItem(area)

    fun select(area: ProfessionalArea) = itemsStore.removeItem(area)
}

/** Saves the picked areas to the resume. */
class SaveAreasUseCase(val itemsStore: ItemsStore) {
    suspend operator fun invoke(resumeId: Int, areas: List<ProfessionalArea>) =
        itemsStore.replaceItems(resumeId, areas)
}

/** Adds an area to the selection. */
class SpecializationStore(val itemsStore: ItemsStore) {
    fun add(area: ProfessionalArea) = itemsStore.addItem(area)
}

/** The specialization screen's hold on the store. */
class SpecializationInteractor(val itemsStore: ItemsStore)
