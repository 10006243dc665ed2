/*
 * Keeps the list of work-experience choices in step with the shared filter held by FilterHandler.
 * On creation it subscribes to the filter's LiveData and loads the experience facets on an IO
 * thread, handling the result on the main thread. Filter updates and loaded facets can arrive in
 * either order, and each one calls initFilterParams, which marks the selection only once both are
 * present. A click changes the selection in place, sends the selected entry (or null) to the
 * handler and applies the filter. The filter observer is removed in onCleared.
 */
package ru.melrivel.app2.ui.screen.work_experience.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.components.models.filter.experience.DataFilterWorkExperience
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.filter.FilterHandler
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase

class WorkExperienceFragmentViewModelImpl(
    private val filterHandler: FilterHandler,
    private val dictionaryUseCase: DictionaryUseCase
) : BaseViewModelImpl(), WorkExperienceFragmentViewModel {
    /**
     * Held as a single lazy instance so that removeObserver in onCleared gets the same object that
     * observeForever registered.
     */
    private val filterObserver: Observer<DataFilter> by lazy {
        Observer { data ->

            dataFilter = data
            initFilterParams()

        }
    }

    override val listData: MutableLiveData<List<DataFilterWorkExperience>> by lazy { MutableLiveData() }

    private var dataFilter: DataFilter? = null
    private var workExperience: MutableList<DataFilterWorkExperience>? = null

    init {

        // observeForever has no lifecycle owner, so it stays active until onCleared. If the filter
        // already holds a value, it is delivered at once, while the list is still null.
        filterHandler.filterData.observeForever(filterObserver)

        isLoading().value = true

        // The subscription is stored in compositeDisposable with the view model's other
        // subscriptions.
        compositeDisposable += dictionaryUseCase.getFacets()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    isLoading().value = false
                },
                onSuccess = { facets ->
                    isLoading().value = false
                    val experiences = facets.experiences?.filter {
                        // Entries without a value are dropped, so the value!! below never meets
                        // null; a null name becomes an empty string.
                        it.value != null
                    }?.map {
                        DataFilterWorkExperience(it.value!!.toInt(), it.name ?: "")
                    } ?: emptyList()
                    listData.value = experiences
                    this.workExperience = experiences.toMutableList()
                    initFilterParams()
                }
            )
    }

    override fun onCleared() {
        super.onCleared()

        filterHandler.filterData.removeObserver(filterObserver)
    }

    override fun onItemClick(position: Int) {

        // Every other entry is cleared first, so at most one stays selected; tapping the selected entry
        // again leaves none selected, and then the filter's experience is cleared (shown as "any").
        workExperience?.forEachIndexed { index, item ->
            if (index != position) item.isSelected = false
        }

        workExperience?.let {
            // A position outside the list throws an IndexOutOfBoundsException.
            it[position].isSelected = !it[position].isSelected
        }

        val workExperience = workExperience?.find {
            it.isSelected
        }
        // When the tap cleared the only selection, null is passed here.
        filterHandler.onExperienceChanged(workExperience)

        applyFilter()
    }

    override fun applyFilter() {
        filterHandler.applyFilter()
    }

    /**
     * Example: if the filter's experience id is 2 and the items have ids 1, 2 and 3, only the item
     * with id 2 is selected. The same mutated list is then posted again so observers redraw it.
     */
    fun initFilterParams() {
        this.dataFilter?.let { data ->
            this.workExperience?.let {
                if (it.isNotEmpty())
                    it.forEach { experience->
                        experience.isSelected = data.dataFilterWorkExperience?.id == experience.id
                    }

                listData.value = it
            }
        }
    }
}
