/*
 * Loads the subway lines of the current search filter's region, lets the user pick stations, and
 * writes the chosen station ids back into that filter. Each filter emission starts a new line
 * request, and the filter's subway ids seed selectedSubways. Lines that hold a selected station
 * move to the front. Clear, suggest and station clicks change both the stations' isSelected flags
 * and selectedSubways. These must stay in step, because apply reads only the set. Input and apply
 * do nothing until the first filter has arrived.
 */
package ru.melrivel.app2.features.search.presentation.subwayradius.subway

import app.subway.SubwayStationComparator
import app.search.location.LocationFilterUseCase
import app.search.location.LocationFilterWriter
import holders2.SubwayHolder
import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import ru.melrivel.app2.components.models.searchfilter.filter.subway.FilterSubwayOrRadius
import android.os.Parcelable
import ru.melrivel.app2.features.search.domain.models.SubwayLine
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.models.subway.SubwayStation
import ru.melrivel.app2.features.search.domain.entity.SubwaySuggestObject
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

@Suppress("WeakerAccess")
class SubwayFragmentViewModelImpl(
        private val shouldApply: Boolean,
        searchFilterUseCase: LocationFilterUseCase,
        private val filterWriter: LocationFilterWriter,
        private val subwayHolder: SubwayHolder
) : BaseViewModelImpl(), SubwayFragmentViewModel {

    private val closeEvent: LiveData<Unit> by lazy { SingleLiveEvent<Unit>() }

    override fun getClose(): LiveData<Unit> = closeEvent

    private val suggestResult: SingleLiveEvent<SubwaySuggestObject> = SingleLiveEvent()

    override fun getShowSubwaySuggest(): LiveData<SubwaySuggestObject> = suggestResult

    private val subwayLines: MutableLiveData<List<SubwayLine>> = MutableLiveData()

    override fun getSubwayLines(): LiveData<List<SubwayLine>> = subwayLines
    /**
     * Last filter received from the use case; it stays null until the first emission.
     */
    var filter: FilterSubwayOrRadius? = null
    /**
     * LinkedHashSet keeps each id once and in insertion order, so the list written on apply
     * follows the order of selection.
     */
    private val selectedSubways = LinkedHashSet<Int>()

    init {
        // The loading flag is cleared on both the success and the error path below.
        loadingLiveData.value = true
        // switchMapSingle drops a pending line request when a newer filter arrives, so the lines
        // shown always belong to the latest region.
        val disposable = searchFilterUseCase.observeSearchFilter(false)
                .switchMapSingle { filter ->
                    subwayHolder.getLines(filter.regionId, SubwayHolder.FIELDS_TO_REQUEST, MAX_STATIONS, 0)
                            .map { Pair<FilterSubwayOrRadius, List<SubwayLine>>(filter, it) }
                }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            it.printStackTrace()
                            loadingLiveData.value = false
                        },
                        onNext = {
                            filter = it.first
                            selectedSubways.clear()
                            selectedSubways.addAll(it.first.subwayIds)
                            subwayLines.value = it.second
                                    .filter { it.subwayStations?.isNotEmpty() ?: false }
                                    .run {
                                        // Lines without stations were already dropped. With no
                                        // selection, the line order and the station flags stay as
                                        // received. Example: lines A (nothing picked) and B
                                        // (station 5 picked) come out as [B, A].
                                        if (selectedSubways.isNotEmpty()) {
                                            val hasSelected = arrayListOf<SubwayLine>()
                                            val noSelected = arrayListOf<SubwayLine>()

                                            for (line in this) {
                                                var hasStation = false
                                                line.subwayStations?.forEach {
                                                    // Every station's flag is rewritten from the set,
                                                    // which clears picks left over from an earlier
                                                    // filter.
                                                    it.isSelected = selectedSubways.contains(it.id)
                                                    if (it.isSelected) {
                                                        hasStation = true
                                                    }
                                                }

                                                if (hasStation) {
                                                    hasSelected.add(line)
                                                } else {
                                                    noSelected.add(line)
                                                }
                                            }

                                            // Only lines with a selection get their stations
                                            // re-sorted through copy. Unselected lines keep their
                                            // received station order and follow after them.
                                            return@run hasSelected.map {
                                                it.copy(subwayStations = it.subwayStations?.sortedWith(SubwayStationComparator<SubwayStation>()))
                                            } + noSelected
                                        }

                                        return@run this
                                    }
                            loadingLiveData.value = false
                        }
                )
        // Ties the subscription's lifetime to the base view model's disposables.
        disposables.add(disposable)
    }


    /**
     * Clears both the id set and every station flag. It then re-posts the same list instance so
     * that observers redraw.
     */
    override fun onClearFilterClick() {
        selectedSubways.clear()
        subwayLines.value?.forEach { line -> line.subwayStations?.forEach { it.isSelected = false } }

        subwayLines.postValue(subwayLines.value)
    }

    override fun onInputClick() {
        // Gathers the selected stations of all loaded lines, in line order, and sends them to the
        // suggest screen with the region id.
        val list = arrayListOf<Parcelable>()
        subwayLines.value?.forEach { line ->
            list.addAll(line.subwayStations?.filter {
                selectedSubways.contains(it.id)
            }.orEmpty())
        }

        filter?.let {
            suggestResult.postValue(SubwaySuggestObject(it.regionId, list))
        }
    }

    /**
     * Replaces the whole selection. Flags are matched with SubwayStation equality, while the set
     * stores the ids of every suggested station, including any station not present in the loaded
     * lines.
     */
    override fun onManySelectFromSuggest(selectedList: List<SubwayStation>) {
        subwayLines.value?.forEach { line ->
            line.subwayStations?.forEach {
                it.isSelected = selectedList.contains(it)
            }
        }

        selectedSubways.clear()
        selectedSubways.addAll(selectedList.map { it.id })
        subwayLines.postValue(subwayLines.value)
    }

    override fun onApplyFilterClick() {
        val currentFilter = filter ?: return

        val list = selectedSubways.toMutableList()
        // selectedSubway reflects whether any id was picked, and type is reset. The id list is a
        // copy, so later changes to the set do not reach the written filter.
        currentFilter.selectedSubway = !list.isEmpty()
        currentFilter.type = null
        currentFilter.subwayIds = list
        filterWriter.updateFilter(currentFilter, shouldApply)
        trackEventWithDefaults("VACANCY-SEARCH-FORM-METRO_CLICK_SUBMIT")
        (closeEvent as SingleLiveEvent<Unit>).value = Unit
    }

    override fun onLineSelectedChange(subwayLine: SubwayLine) {
        trackEventWithDefaults("VACANCY-SEARCH-FORM-METRO_CLICK_METRO")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        trackEventWithDefaults("VACANCY-SEARCH-FORM-METRO_SHOW_PAGE")
    }

    /**
     * Uses the station's own isSelected flag rather than isChecked, so the caller must update that
     * flag before calling. isChecked only decides whether the click is tracked.
     */
    override fun onStationSelectedChange(subwayStation: SubwayStation, isChecked: Boolean) {
        if (subwayStation.isSelected) {
            selectedSubways.add(subwayStation.id)
        } else {
            selectedSubways.remove(subwayStation.id)
        }

        if (isChecked) {
            trackEventWithDefaults("VACANCY-SEARCH-FORM-METRO_CLICK_METRO")
        }
    }

    companion object {
        /**
         * Station limit passed to the holder with each line request.
         */
        private const val MAX_STATIONS = 100
    }
}
