/*
 * Drives the industry picker: one state flow holds the chosen areas, the search text and the
 * industries to show. Two jobs started in init keep that state current, one copying chosen areas
 * from a store's item flow, the other refiltering the area list whenever the query flow emits.
 * Search text is written through one store's setQuery and read back from another store's
 * selectionFlow, so filtering follows typing only when both reach the same query.
 */
package ru.melrivel.app2.features.professional.areas.presentation.industry

import app.resume.area.ProfessionalArea
import industry.ProfessionalIndustryState
import ui.textinput.ProfessionalIndustryViewModel
import app.presentation.input.LongTextInputView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import usecase.AreaSelector
import usecase.AreaTreeSource
import usecase.IndustrySearchInput
import usecase.ProfessionalAreaSelection
import usecase.ProfessionalIndustrySearch

class ProfessionalIndustryViewModelImpl(
    private val industryData: AreaTreeSource,
    private val industrySearch: ProfessionalIndustrySearch,
    private val searchInput: IndustrySearchInput,
    private val areaSelection: ProfessionalAreaSelection,
    private val areaActions: AreaSelector,
    private val navigator: LongTextInputView,
) : BaseViewModelImpl(),
    ProfessionalIndustryViewModel {
    /**
     * Begins with a snapshot of the store's items at construction; a tree loaded later appears
     * only once the query flow emits.
     */
    val state =
        MutableStateFlow(
            ProfessionalIndustryState(
                industries = industryData.itemsStore.items,
            ),
        )

    init {
        uiJob {
            areaSelection.itemsStore.itemsFlow.collectLatest {
                state.value =
                    state.value.copy(
                        selectedAreas = it,
                    )
            }
        }
        uiJob {
            industrySearch.itemsStore.selectionFlow.collect {
                // Reads the store's current items on each emission, so a tree loaded after
                // construction is picked up here.
                state.value =
                    state.value.copy(
                        searchText = it,
                        industries =
                            industryData.itemsStore.items.let { industries ->
                                if (it.isNotEmpty()) {
                                    // An empty query keeps the full list; otherwise only areas for
                                    // which matchesQuery holds remain.
                                    industries.filter { industry -> industry.matchesQuery(it) }
                                } else {
                                    industries
                                }
                            },
                    )
            }
        }
    }

    override fun onSearchTextChanged(value: String) {
        searchInput.itemsStore.setQuery(value)
    }

    override fun onIndustryClick(industry: ProfessionalArea) {
        // Saves the area's tree code, or an empty string when it has none.
        navigator.saveText(industry.specialization.tree.orEmpty())
    }

    override fun resetSelectedAreas() {
        // Iterates the current state snapshot; state itself changes only through the selection
        // collector started in init.
        state.value.selectedAreas.forEach {
            areaActions.itemsStore.removeItem(it)
        }
    }
}
