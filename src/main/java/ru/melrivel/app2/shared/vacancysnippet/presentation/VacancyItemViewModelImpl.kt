/*
 * Backs one vacancy snippet in a list. It exposes live visited and response state from cache
 * subscriptions keyed by the vacancy id. Each click logs an analytics event and then calls the
 * coordinator to navigate. The response click passes the vacancy, the auth and CV use cases, a
 * shared CompositeDisposable, and callbacks for the respond-with-CV, respond-without-CV, error and
 * auth outcomes to responseClickProcess. The disposable is cleared in onCleared, so subscriptions
 * added to it end with the view model.
 */
package ru.melrivel.app2.shared.vacancysnippet.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import ru.melrivel.app2.components.models.search.DataSearchResponse
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.components.models.search.DataSearchId
import ru.melrivel.app2.shared.analytics.AnalyticWrapper
import ru.melrivel.app2.shared.cache.vacancy.response.usecase.SubscribeVacancyResponseCacheUseCase
import ru.melrivel.app2.shared.cache.vacancy.visited.usecase.SubscribeVacancyVisitedCacheUseCase
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.usecase.cv.CvUseCase
import ru.melrivel.app2.shared.vacancysnippet.navigation.VacancySnippetCoordinator
import ru.melrivel.app2.shared.vacancysnippet.navigation.responseClickProcess

class VacancyItemViewModelImpl(
    private val vacancy: DataVacancy,
    private val searchId: String?,
    analyticScreenName: String?,
    subscribeVacancyVisited: SubscribeVacancyVisitedCacheUseCase,
    subscribeVacancyResponse: SubscribeVacancyResponseCacheUseCase,
    private val analyticWrapper: AnalyticWrapper,
    private val authManager: AuthManager,
    private val cvUseCase: CvUseCase,
    private val vacancySnippetCoordinator: VacancySnippetCoordinator
) : ViewModel(),
    VacancyItemViewModel {

    companion object {
        const val ANALYTIC_SCREEN_NAME_DEFAULT = "VACANCY_SNIPPET"
    }

    /**
     * A null screen name falls back to "VACANCY_SNIPPET", so every logged event carries a screen
     * name.
     */
    private val analyticScreenName: String = analyticScreenName ?: ANALYTIC_SCREEN_NAME_DEFAULT

    /**
     * A missing publish date is passed to the visited subscription as 0.
     */
    override val isVisited: LiveData<Boolean> =
        subscribeVacancyVisited(vacancy.id, vacancy.publishDate ?: 0)

    override val updatedResponse: LiveData<DataSearchResponse> =
        subscribeVacancyResponse(vacancy.id)

    private val compositeDisposable = CompositeDisposable()

    override fun onVacancyClick() {
        logEvent("VACANCY-PREVIEW_CLICK_VACANCY", vacancy.id, searchId)
        // A null searchId reaches navigation as an empty string, while logEvent simply omits it.
        vacancySnippetCoordinator.showVacancy(vacancy, searchId.orEmpty())
    }

    override fun onCallClick() {
        // Entries without a full number are dropped, and a null list becomes an empty list, which
        // is still logged.
        val phones = vacancy.telephoneList?.mapNotNull { it.fullNumber }.orEmpty()
        logEvent("VACANCY-PREVIEW_CLICK_CONTACTS", vacancy.id, searchId, "phones" to phones)
        vacancySnippetCoordinator.openCallDialog(DataSearchId(vacancy, searchId))
    }

    override fun onResponseClick() {
        logEvent("VACANCY-PREVIEW_CLICK_RESPONSE", vacancy.id, searchId)
        vacancy.responseClickProcess(
            authManager = authManager,
            cvUseCase = cvUseCase,
            compositeDisposable = compositeDisposable,
            onShowRespondCv = {
                vacancySnippetCoordinator.openRespondCv(DataSearchId(vacancy, searchId))
            },
            onShowRespondNoCv = {
                vacancySnippetCoordinator.openRespondNoCv(DataSearchId(vacancy, searchId))
            },
            onError = { /*no-op*/ },
            onNeedAuth = { vacancySnippetCoordinator.showAuth() }
        )
    }

    override fun onChatClick() {
        // Without a response id the click does nothing: no event and no navigation.
        val responseId = vacancy.response?.id ?: return
        logEvent("VACANCY-PREVIEW_CLICK_CHAT", vacancy.id, searchId, "response_id" to responseId)
        vacancySnippetCoordinator.openRespondChat(responseId)
    }

    override fun onCompanyClick() {
        // A missing company, or a company id of zero or less, ends the click silently before
        // logging.
        val companyId = vacancy.company?.id?.takeIf { it > 0 } ?: return
        logEvent("VACANCY-PREVIEW_CLICK_COMPANY", vacancy.id, searchId)
        vacancySnippetCoordinator.showCompany(companyId)
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    private fun logEvent(
        eventName: String,
        vacancyId: Int,
        searchId: String?,
        vararg customParams: Pair<String, Any>
    ) {
        // Custom params go in first, so "vacancy_id" and "search_id" overwrite custom keys of the
        // same name. The vacancy id is added only when positive. For example, id 0 with searchId
        // "s" gives {"search_id": "s"}.
        val params: MutableMap<String, Any> = mutableMapOf()
        params.putAll(customParams)
        if (vacancyId > 0) {
            params["vacancy_id"] = vacancyId
        }
        searchId?.let {
            params["search_id"] = it
        }
        analyticWrapper.logEvent(analyticScreenName, eventName, params)
    }
}
