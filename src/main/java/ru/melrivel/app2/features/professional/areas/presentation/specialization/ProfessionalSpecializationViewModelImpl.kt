/*
 * Builds the UI state for choosing specializations inside one professional area and keeps it in
 * step with two flows. The selection flow updates only selectedItems. Each search query rebuilds
 * the tree from the source and filters it. Tree nodes are mutable objects: loadData clears their
 * hidden flags and byQuery sets them, so every rebuild must go through loadData before filtering.
 */
package ru.melrivel.app2.features.professional.areas.presentation.specialization

import usecase.AreaSelector
import usecase.AreaTreeSource
import usecase.IndustrySearchInput
import usecase.ProfessionalAreaSelection
import usecase.SpecializationInteractor
import usecase.SpecializationStore
import app.presentation.input.LongTextInputView
import app.resume.area.ProfessionalArea
import app.specialization.ActionsView
import app.specialization.ProfessionalSpecializationUIState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

/**
 * Keeps the searchable tree under the area whose tree code is treeRoot and mirrors the current
 * selection; bindState, onBackPressed and onRetry forward user actions to the injected
 * collaborators.
 */
class ProfessionalSpecializationViewModelImpl(
    private val treeRoot: String,
    private val areaTreeSource: AreaTreeSource,
    private val specializationTree: IndustrySearchInput,
    private val specializationInteractor: SpecializationInteractor,
    private val specializationSource: ProfessionalAreaSelection,
    private val specializationStore: SpecializationStore,
    private val areaSelector: AreaSelector,
    private val router: LongTextInputView
) : BaseViewModelImpl(),
    ActionsView {

    /**
     * The tree is read once at construction with no query, so no node is hidden until the first
     * query arrives.
     */
    val state = MutableStateFlow(ProfessionalSpecializationUIState(treeData = loadData()))

    init {
        uiJob {
            // collectLatest drops unfinished handling of an older selection, and copy keeps
            // inputValue and treeData as they are.
            specializationSource
                .selectedFlow()
                .collectLatest { selectedItems ->
                    state.value = state.value.copy(selectedItems = selectedItems)
                }
        }
        uiJob {
            // Each query reloads from the source instead of filtering the current treeData.
            // byQuery drops parents and hides children, so filtering an already filtered list
            // could never bring them back. For example, if query "a" hides child X, a later empty
            // query reloads the tree and X is visible again.
            specializationTree
                .queryFlow()
                .collect { query ->
                    state.value = state.value
                        .copy(
                            inputValue = query,
                            treeData = loadData()
                                .byQuery(query)
                        )
                }
        }
    }

    override fun bindState(specialization: ProfessionalArea) {
        // contains relies on ProfessionalArea equality. An area that is already selected goes to
        // areaSelector; any other area is added to the store.
        if (state.value.selectedItems.contains(specialization)) {
            areaSelector.select(specialization)
        } else {
            specializationStore.add(specialization)
        }
    }

    private fun List<ProfessionalArea>.byQuery(queryToSearch: String?): List<ProfessionalArea> {
        // A query of only spaces is not empty, so it is still filtered.
        if (queryToSearch.isNullOrEmpty()) return this
        // A parent is kept only if it matches the query itself; a parent with a matching child but
        // no match of its own is dropped. The hidden flags are set on the shared node objects, not
        // on copies.
        return filter { area ->
            area.matchesQuery(queryToSearch)
        }.onEach { parent ->
            parent.children.forEach { child ->
                child.hidden = !child.matchesQuery(queryToSearch)
            }
        }
    }

    /**
     * Returns the children of the root area, or an empty list when no area has the tree code treeRoot.
     */
    private fun loadData(): List<ProfessionalArea> {
        // If several areas share the tree code, the first one wins.
        val root = areaTreeSource
            .areas()
            .firstOrNull { it.specialization.tree == treeRoot }
        // clear visibility left over from a previous search
        return (root?.children ?: emptyList()).onEach { area ->
            area.hidden = false
            area.children.forEach { child ->
                child.hidden = false
            }
        }
    }

    override fun onBackPressed() {
        // Every selected area is passed to areaSelector in list order.
        state.value.selectedItems.forEach { area ->
            areaSelector.select(area)
        }
    }

    override fun onRetry() {
        // Retry only asks the router to hide the keyboard.
        router.hideKeyboard()
    }
}
