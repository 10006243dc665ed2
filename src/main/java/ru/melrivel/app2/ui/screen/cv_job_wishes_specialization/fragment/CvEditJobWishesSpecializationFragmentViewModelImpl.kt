/*
 * Builds the specialization picker list for editing CV job wishes. It loads the specialization
 * dictionary off the main thread and, when it arrives, turns it into header rows with their child
 * rows. Expanded headers and checked items live in two id sets that survive each rebuild. Every
 * header or item click updates those sets, and item clicks also notify the edit handler. Each
 * click then rebuilds the whole list and posts it to listData.
 */
package ru.melrivel.app2.ui.screen.cv_job_wishes_specialization.fragment

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiSpecializationDictionaryEntry
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.cv.edit.job_wishes.EditCvJobWishesHandler
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.ui.screen.cv_job_wishes_specialization.item.ItemSpecialization
import ru.melrivel.app2.ui.screen.cv_job_wishes_specialization.item.ItemSpeciazalitionHeader

class CvEditJobWishesSpecializationFragmentViewModelImpl(
    private val editCvJobWishesHandler: EditCvJobWishesHandler,
    private val dictionaryUseCase: DictionaryUseCase
) : BaseViewModelImpl(), CvEditJobWishesSpecializationFragmentViewModel {
    /**
     * Created lazily; it first gets a value after the dictionary loads, then a new list on each
     * click.
     */
    override val listData : MutableLiveData<List<BaseListItem>> by lazy { MutableLiveData<List<BaseListItem>>() }

    private var listItems: List<BaseListItem>? = null
    private var dataSpecializationList: List<ApiSpecializationDictionaryEntry>? = listOf()
    /**
     * Holds the ids of expanded header entries, so that toggling one header leaves the others as
     * they were.
     */
    private val expandedGroupIdSet = mutableSetOf<Int>()
    private val checkedItemIdSet = mutableSetOf<Int>()

    init {
        isLoading().value = true
        // The loading flag is cleared on both success and error; after an error the list is never
        // posted.
        dictionaryUseCase.getSpecializationDictionary()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    isLoading().value = false
                    it.printStackTrace()
                },
                onSuccess = {
                    isLoading().value = false
                    dataSpecializationList = it
                    regenerateList()
                }
            )
    }

    private fun regenerateList() {
        listItems = generateListDataSet()
        listData.value = listItems
    }

    private fun generateListDataSet(): List<BaseListItem> {
        val listOfItems = mutableListOf<BaseListItem>()
        // Ids are only ever added here, from the handler's current selection, so an item becomes
        // unchecked only in onSpecializationClicked.
        editCvJobWishesHandler.getSpecializationsData().value
            .orEmpty().forEach {
                checkedItemIdSet.add(it.id)
            }

        // Example: entries A(id 1, parent 0), B(id 5, parent 1) and C(id 6, parent 1) group as
        // {0:[A], 1:[B,C]}. Group 0 has no entry with id 0, so it is skipped, and group 1 yields
        // header A followed by B and C.
        dataSpecializationList
            ?.groupBy { it.parentId }
            ?.forEach { (id, list) ->
                val itemHeader = dataSpecializationList?.find { id == it.id }
                if (itemHeader != null) {
                    listOfItems.add(
                        ItemSpeciazalitionHeader(
                            item = itemHeader,
                            isExpanded = expandedGroupIdSet.contains(itemHeader.id),
                            clickListener = this::onHeaderClicked
                        )
                    )
                    // Children are emitted even when their header is collapsed; the parent's
                    // expanded state travels with each one instead.
                    listOfItems.addAll(list.map {
                        ItemSpecialization(
                            item = it,
                            isParentExpanded = expandedGroupIdSet.contains(itemHeader.id),
                            isChecked = checkedItemIdSet.contains(it.id),
                            clickListener = this::onSpecializationClicked
                        )
                    })
                }
            }
        return listOfItems
    }

    private fun onHeaderClicked(itemHeaderSpecialization: ItemSpeciazalitionHeader) {
        if (expandedGroupIdSet.contains(itemHeaderSpecialization.item.id)) {
            expandedGroupIdSet.remove(itemHeaderSpecialization.item.id)
        } else {
            expandedGroupIdSet.add(itemHeaderSpecialization.item.id)
        }
        regenerateList()
    }

    private fun onSpecializationClicked(itemSpecialization: ItemSpecialization) {
        itemSpecialization.item.also { item ->
            if (checkedItemIdSet.contains(item.id)) {
                // Because regenerateList re-adds every id the handler still reports, the handler
                // must drop the item for it to stay unchecked.
                editCvJobWishesHandler.onSpecializationRemoved(item)
                checkedItemIdSet.remove(item.id)
            } else {
                checkedItemIdSet.add(item.id)
                editCvJobWishesHandler.onSpecializationAdded(item)
            }
        }
        regenerateList()
    }
}
