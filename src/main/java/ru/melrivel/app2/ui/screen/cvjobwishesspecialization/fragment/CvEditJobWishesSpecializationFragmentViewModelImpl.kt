/*
 * Backs a two-level specialization picker. The dictionary is fetched in the background and
 * flattened into group headers, each followed by its child rows, which are then published through
 * listData. Expanded groups and checked specializations are kept as id sets. Each click toggles
 * one set, row clicks also notify the edit handler, and every change rebuilds the whole list from
 * scratch.
 */
package ru.melrivel.app2.ui.screen.cvjobwishesspecialization.fragment

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiSpecializationDictionaryEntry
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.cv.edit.job_wishes.EditCvJobWishesHandler
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.ui.screen.cvjobwishesspecialization.item.ItemSpecialization
import ru.melrivel.app2.ui.screen.cvjobwishesspecialization.item.ItemSpeciazalitionHeader

class CvEditJobWishesSpecializationFragmentViewModelImpl(
    private val editCvJobWishesHandler: EditCvJobWishesHandler,
    private val dictionaryUseCase: DictionaryUseCase
) : BaseViewModelImpl(),
    CvEditJobWishesSpecializationFragmentViewModel {

    override val listData: MutableLiveData<List<BaseListItem>> by lazy { MutableLiveData() }

    private var listItems: List<BaseListItem>? = null
    /**
     * Starts empty and is replaced by the dictionary response, so a rebuild before the response
     * arrives yields no items.
     */
    private var dataSpecializationList: List<ApiSpecializationDictionaryEntry>? = mutableListOf()
    /**
     * Ids of parent entries whose children are shown; it starts empty, so every group begins
     * collapsed.
     */
    private val expandedGroupIdSet = mutableSetOf<Int>()
    /**
     * Ids of selected specializations, filled by row clicks and by the handler's current
     * selection.
     */
    private val checkedItemIdSet = mutableSetOf<Int>()
    private var dictionaryDisposable: Disposable? = null

    /**
     * The dictionary is loaded once per view model; on error the list is never emitted, so
     * listData stays unset rather than empty, and the error goes to the screen.
     */
    init {
        isLoading.value = true
        dictionaryDisposable = dictionaryUseCase.getSpecializationDictionary()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    isLoading.value = false
                    dataSpecializationList = it
                    regenerateList()
                },
                onError = {
                    isLoading.value = false
                    it.printStackTrace()
                    errorData.value = it
                }
            )
    }

    override fun onCleared() {
        // Disposing cancels a pending request, so its callbacks no longer write to the LiveData
        // after the view model is cleared.
        dictionaryDisposable?.dispose()
        super.onCleared()
    }

    private fun regenerateList() {
        listItems = generateListDataSet()
        listData.value = listItems
    }

    private fun generateListDataSet(): List<BaseListItem> {
        val result = mutableListOf<BaseListItem>()
        // The handler's selection is merged in on every rebuild; ids are only added here, never
        // removed.
        editCvJobWishesHandler.specializationsData
            .value?.forEach {
                checkedItemIdSet.add(it.id)
            }
        dataSpecializationList?.let { itp ->
            // Entries are grouped by parent; each group becomes a header followed by its children
            val groups = itp.groupBy { it.parentId }
            groups.forEach { map ->
                val category = dataSpecializationList?.firstOrNull { map.key == it.id }
                category?.let { item ->
                    result.add(
                        ItemSpeciazalitionHeader(
                            item,
                            expandedGroupIdSet.contains(item.id),
                            this::onHeaderClicked
                        )
                    )
                    val list = map.value.map {
                        ItemSpecialization(
                            it,
                            expandedGroupIdSet.contains(item.id),
                            checkedItemIdSet.contains(it.id),
                            this::onSpecializationClicked
                        )
                    }
                    result.addAll(list)
                }
            }
        }
        return result
    }

    /**
     * Flips the group's expanded state and rebuilds, so the header arrow and the children's
     * visibility change together.
     */
    private fun onHeaderClicked(item: ItemSpeciazalitionHeader) {
        val itemId = item.getItem().id
        if (itemId in expandedGroupIdSet) {
            expandedGroupIdSet.remove(itemId)
        } else {
            expandedGroupIdSet.add(itemId)
        }
        regenerateList()
    }

    /**
     * Toggles the selection both locally and in the handler, then rebuilds so the checkbox shows
     * the new state.
     */
    private fun onSpecializationClicked(item: ItemSpecialization) {
        val specializationId = item.getItem().id
        var specializationItem = item.getItem()

        if (checkedItemIdSet.contains(specializationId)) {
            editCvJobWishesHandler.onSpecializationRemoved(specializationItem)
            checkedItemIdSet.remove(specializationId)
        } else {
            checkedItemIdSet.add(specializationId)
            editCvJobWishesHandler.onSpecializationAdded(specializationItem)
        }
        regenerateList()
    }
}
