/*
 * Runs the rating step of a company feedback wizard. It loads rating categories and any ratings
 * already stored, then keeps one RatingField per category in SavedStateHandle, so the list
 * outlives the ViewModel. The UI reads that list and a connection-error flag. The flag is true
 * only while a stored error flag is set and nothing is loading. Star taps rewrite one entry.
 * "Next" either marks the unrated entries or saves every rating and moves to the opinion step.
 * Each action also logs an analytics event tagged with the company id.
 */
package ru.melrivel.app2.features.company.feedback.presentation.rating

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.network3.ApiErrorParser
import ru.melrivel.app2.features.company.feedback.ZalneViaCoordinator
import ru.melrivel.app2.features.company.feedback.domain.usecase.GetCompanyRatingCategoriesUseCase
import ru.melrivel.app2.features.company.feedback.domain.usecase.SetCompanyRatingUseCase
import ru.melrivel.app2.features.company.feedback.domain.usecase.GetCompanyUseCase
import ru.melrivel.app2.features.company.feedback.domain.usecase.GetCompanyRatingUseCase
import kotlinx.coroutines.flow.first
import ru.melrivel.app2.components.models.company.CompanyRatingCategory
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJob
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

class RatingZalneViaFragmentViewModelImpl(
    private val source: String,
    private val savedStateHandle: SavedStateHandle,
    private val ratingCategoriesUseCase: GetCompanyRatingCategoriesUseCase,
    private val ratingStateProvider: GetCompanyRatingUseCase,
    private val ratingSaver: SetCompanyRatingUseCase,
    private val router: ZalneViaCoordinator,
    private val companyProvider: GetCompanyUseCase
) : BaseViewModelImpl(), RatingZalneViaFragmentViewModel {

    /**
     * Backed by SavedStateHandle, so every savedStateHandle[FIELD_RATING_EVENTS] write below
     * reaches observers of this LiveData.
     */
    private val ratingEvents: MutableLiveData<List<RatingField>> =
        savedStateHandle.getLiveData(FIELD_RATING_EVENTS)

    override fun getRatings() = ratingEvents

    override fun getHasConnectionError() = connectionErrorLiveData

    /**
     * Combines the stored error flag with isLoading, so the error view stays hidden during a
     * reload. Example: flag true and loading true gives false; when loading turns false, the value
     * becomes true.
     */
    private val connectionErrorLiveData: MediatorLiveData<Boolean> by lazy {
        MediatorLiveData<Boolean>().apply {
            var connectionState = false
            var loadingState = false
            // This flag is set to true when the category list comes back empty or when loading
            // fails. A successful load with categories resets it to false.
            addSource(savedStateHandle.getLiveData<Boolean>(FIELD_RATING_STATE)) {
                connectionState = it
                value = it && !loadingState
            }
            addSource(isLoading) {
                loadingState = it
                value = connectionState && !it
            }
        }
    }

    init {
        // A restored non-empty list skips the network call. A null or empty list triggers a fresh
        // load.
        val ratingState = savedStateHandle.get<List<RatingField>>(FIELD_RATING_EVENTS)
        //если нет сохранённого стейта, то тащим с бека
        if (ratingState.isNullOrEmpty()) {
            isLoading.value = true
            ioJobWithErrorHandler(::handleLoadCategoriesError) {
                val categories = ratingCategoriesUseCase()
                // first() takes only the current emission. The result is a map keyed by category
                // id, and a category missing from it gets 0, which means unrated.
                val ratingState = ratingStateProvider().first()
                uiJob {
                    // An empty category list is shown as a connection error, the same as a failed
                    // request.
                    savedStateHandle[FIELD_RATING_STATE] = categories.isEmpty()
                    savedStateHandle[FIELD_RATING_EVENTS] = categories.map {
                        RatingField(
                            category = it,
                            ratingValue = ratingState.getOrDefault(it.id, 0),
                            isDisplayError = false
                        )
                    }
                    isLoading.value = false
                }
            }
        }

        //пишем событие в аналитику
        sentCompanyEvent("COMPANY-FEEDBACK-WIZARD-RATING_SHOW_PAGE")
    }

    override fun updateRating(companyRatingCategory: CompanyRatingCategory, rating: Int) {
        //пишем событие в аналитику
        sentCompanyEvent(name = "COMPANY-FEEDBACK-WIZARD-RATING_CLICK_RATING") { additionallyParams ->
            companyRatingCategory.name?.let { additionallyParams[it] = rating }
        }

        //проставляем значение по конекретному ключу
        val newState = savedStateHandle.get<List<RatingField>>(FIELD_RATING_EVENTS)?.map {
            // Replaces the matching entry with the new category object and rating, and clears its
            // error mark. If no list is saved, newState is null and null is written back.
            if (companyRatingCategory.id == it.category.id) it.copy(category = companyRatingCategory, ratingValue = rating, isDisplayError = false) else it
        }

        //сохраняем
        savedStateHandle.set(FIELD_RATING_EVENTS, newState)
    }

    /**
     * Repeats the initial load for the retry button. It is needed because init loads only when
     * nothing was saved.
     */
    override fun onReloadClick() {
        isLoading.value = true
        ioJobWithErrorHandler(::handleLoadCategoriesError) {
            val categories = ratingCategoriesUseCase()
            val ratingState = ratingStateProvider().first()
            uiJob {
                savedStateHandle[FIELD_RATING_STATE] = categories.isEmpty()
                savedStateHandle[FIELD_RATING_EVENTS] = categories.map {
                    RatingField(
                        category = it,
                        ratingValue = ratingState.getOrDefault(it.id, 0),
                        isDisplayError = false
                    )
                }
                isLoading.value = false
            }
        }
    }

    override fun onNextClicked() {
        //ддя каждой категории проставляем кол-во звёзд. Если были ошибочные поля - выделяем их, не сохраняем стейт и выходим
        val states = savedStateHandle.get<List<RatingField>>(FIELD_RATING_EVENTS)?.map { state ->
            if (state.ratingValue == 0) state.copy(isDisplayError = true) else state
        }

        if (states?.any { it.ratingValue == 0 } == true) {
            savedStateHandle[FIELD_RATING_EVENTS] = states
        } else if (states != null) {
            // Builds a map from category id to stars. If two entries share an id, toMap keeps the
            // last one.
            states.map { it.category.id to it.ratingValue }.toMap().let(ratingSaver::invoke)

            //собираем рейтинг для аналитики
            sentCompanyEvent(name = "COMPANY-FEEDBACK-WIZARD-RATING_CLICK_SUBMIT") { additionallyParams ->
                states.forEach { ratingField ->
                    ratingField.category.name?.let { additionallyParams[it] = ratingField.ratingValue }
                }
            }

            router.showOpinion()
        }
    }

    private fun handleLoadCategoriesError(error: Throwable) {
        uiJob {
            // A parseable API error goes to apiV4Error, and any other throwable goes to errorData.
            ApiErrorParser.parse(error)?.let(apiV4Error::setValue) ?: errorData.setValue(error)
            isLoading.value = false
            // Set after isLoading is false, so the mediator ends at true and the error view
            // appears.
            savedStateHandle[FIELD_RATING_STATE] = true
        }
    }

    /**
     * Reads the company id on the IO job, then builds the event on the UI job. company_id is
     * written both at the top level and inside "additionally". Example: Service=4, company 7 gives
     * {company_id=7, additionally={Service=4, company_id=7}}.
     */
    private fun sentCompanyEvent(name: String, callback: (MutableMap<String, Any?>) -> Unit = {}) {
        ioJob {
            val companyId = companyProvider().first()?.id
            uiJob {
                val additional = mutableMapOf<String, Any?>().apply { callback(this) }

                val eventData = mutableMapOf<String, Any>().apply {
                    companyId?.let { this["company_id"] = it; additional["company_id"] = it }
                    if (additional.isNotEmpty()) this["additionally"] = additional
                }
                analyticsTracker.logEvent(source, name, eventData)
            }
        }
    }

    /**
     * Keys into SavedStateHandle for the rating list and the error flag.
     */
    private companion object {
        const val FIELD_RATING_EVENTS = "STATE_RATING_FIELD"
        const val FIELD_RATING_STATE = "STATE_HAS_CONNECTION_ERROR"
    }
}
