/*
 * Drives a picker where the user browses specialization groups, searches them and builds a
 * selection. The whole screen state is one ResumeSpecializationsUIState under the "state" key of
 * the SavedStateHandle. The group load, search results and each user action read the current
 * value, copy it with one part changed and write it back, and uiState republishes every write.
 * Submitting puts the selection into a separate LiveData and asks the navigator to finish.
 */
package ru.melrivel.app2.features.resume.create.presentation.specializations

import io.reactivex.Observable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.network3.ApiErrorParser
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import app.soltara.ResumeWizardView
import ru.melrivel.app2.components.models.resume.ResumeSpecialization
import ru.melrivel.app2.features.resume.create.domain.entity.ResumeSpecializationGroup
import ru.melrivel.app2.features.resume.create.domain.usecase.specializations.SpecializationGroupsProvider
import ru.melrivel.app2.features.resume.create.ui.specializations.state.ResumeSpecializationGroupUIState
import ru.melrivel.app2.features.resume.create.ui.specializations.state.ResumeSpecializationUIState
import ru.melrivel.app2.features.resume.create.ui.specializations.state.ResumeSpecializationsUIState
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import app.payload.ClientHolder

class ResumeSpecializationsViewModelImpl(
    private val selectedSpecializations: Array<ResumeSpecialization>,
    val savedStateHandle: SavedStateHandle,
    specializationGroupsProvider: SpecializationGroupsProvider,
    private val searchSource: ClientHolder,
    private val navigator: ResumeWizardView
) : BaseViewModelImpl() {

    /**
     * The view feeds raw query text here; nothing reaches the network until the stream below
     * debounces it.
     */
    val searchQueries = PublishSubject.create<String>()

    init {
        // Null after a fresh start; after process recreation it holds the restored screen state.
        val currentDefaultValue = savedStateHandle.get<ResumeSpecializationsUIState>("state")

        // Groups are fetched only when there is no state yet or its group list is empty, so a
        // restored non-empty list is reused instead of reloaded.
        if (currentDefaultValue?.groups.isNullOrEmpty()) {
            // A failure the parser recognises goes to apiV4Error, anything else goes to errorData
            // unchanged. On success the state is reread at that moment rather than taken from
            // init, so selections made during loading survive; groups are replaced by collapsed
            // Items.
            disposables += specializationGroupsProvider
                .getSpecializationGroups()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { error ->
                        ApiErrorParser.parse(error)?.let { apiV4Error.value = it }
                            ?: run { errorData.value = error }
                    },
                    onSuccess = { groups ->
                        savedStateHandle["state"] = (savedStateHandle.get<ResumeSpecializationsUIState>("state")
                            ?: createDefaultState())
                            .copy(
                                groups = groups.map { ResumeSpecializationGroupUIState.Item(it, false) }
                            )
                    }
                )
        }

        // Queries and search results are debounced with the same timeout
        val networkRequests = Observable.wrap(searchQueries)
            .debounce(500, TimeUnit.MILLISECONDS, Schedulers.computation())
            .switchMap { queryString -> searchSource.delegate.findSpecializations(queryString).toObservable() }
            .debounce(500, TimeUnit.MILLISECONDS, Schedulers.computation())

        // Search errors are reported like group errors; a failed search ends the search stream.
        disposables += networkRequests
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error ->
                    ApiErrorParser.parse(error)?.let { apiV4Error.value = it }
                        ?: run { errorData.value = error }
                },
                onNext = { response ->
                    savedStateHandle["state"] = (savedStateHandle.get<ResumeSpecializationsUIState>("state")
                        ?: createDefaultState())
                        .copy(
                            specializations = response.map {
                                // Each search result becomes an Item, replacing the previous
                                // results or the Loading placeholders wholesale while groups and
                                // selection stay untouched.
                                ResumeSpecializationUIState.Item(
                                    it
                                )
                            }
                        )
                }
            )
    }

    /**
     * Bound to the same key every method writes, so each write reaches observers;
     * createDefaultState is used only when the key has no value yet.
     */
    val uiState =
        savedStateHandle.getLiveData<ResumeSpecializationsUIState>("state", createDefaultState())

    /**
     * Stays empty until onSubmitClick and is not kept in the handle.
     */
    val selectedSpecializationsState = MutableLiveData<Set<ResumeSpecialization>>()

    /**
     * With selected {A}, toggling A on leaves {A} because it is a Set, and toggling it off gives
     * {}; removing an unselected item changes nothing.
     */
    fun toggleSpecialization(specialization: ResumeSpecialization, isSelected: Boolean) {
        val state = savedStateHandle.get<ResumeSpecializationsUIState>("state")
            ?: createDefaultState()
        savedStateHandle["state"] = state.copy(
            selected = state.selected.let { selected ->
                if (isSelected) selected + specialization else selected - specialization
            }
        )
    }

    /** Hands the chosen set to the screen (which sends it back) and closes the picker. */
    fun onSubmitClick() {
        // Reads uiState, which mirrors the handle, and falls back to an empty set when nothing has
        // been published.
        selectedSpecializationsState.value = uiState.value?.selected ?: emptySet()
        navigator.finishSelection()
    }

    /**
     * Drops only the selection; groups, search results and search mode stay as they are.
     */
    fun onClearClick() {
        val state = savedStateHandle.get<ResumeSpecializationsUIState>("state") ?: createDefaultState()
        savedStateHandle["state"] = state.copy(selected = emptySet())
    }

    fun toggleExpanded(group: ResumeSpecializationGroup, isExpanded: Boolean) {
        val state = savedStateHandle.get<ResumeSpecializationsUIState>("state") ?: createDefaultState()
        // Only Item entries equal to the given group are changed, so Loading placeholders pass
        // through and an unknown group changes nothing.
        savedStateHandle["state"] = state.copy(groups = state.groups.map {
            if (it is ResumeSpecializationGroupUIState.Item && it.item == group) it.copy(isExpanded = isExpanded) else it
        })
    }

    fun onBackClick() {
        // While searching, back leaves search mode and puts seven Loading placeholders back in
        // place of the results instead of leaving the screen.
        if (uiState.value?.isSearching == true) {
            val state = savedStateHandle.get<ResumeSpecializationsUIState>("state")
                ?: createDefaultState()
            savedStateHandle["state"] = state.copy(
                isSearching = false,
                specializations = generateSequence { ResumeSpecializationUIState.Loading }
                    .take(7)
                    .toList()
            )
        } else {
            navigator.goBack()
        }
    }

    /**
     * Both lists start as seven Loading placeholders, and the selection starts from the array
     * passed in, with duplicates merged by toSet.
     */
    fun createDefaultState() = ResumeSpecializationsUIState(
        isSearching = false,
        specializations = generateSequence { ResumeSpecializationUIState.Loading }
            .take(7)
            .toList(),
        selected = selectedSpecializations.toSet(),
        groups = generateSequence { ResumeSpecializationGroupUIState.Loading }
            .take(7)
            .toList(),
        false
    )
}
