/*
 * Backs the company feedback screen: creating it logs a page-view event and requests the company
 * rating, and it exposes the rating and a paged list of feedback as LiveData. The rating request
 * runs on the io scheduler and delivers on the main thread. Either outcome turns the shared
 * loading flag off, and a failure becomes a parsed API error or a fallback message. Adding
 * feedback logs a click and goes through authorisation; only then does the create-feedback
 * scenario run, with its own loading flag and error mapping.
 */
package ru.melrivel.app2.features.company.presentation.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import app.network3.ApiErrorParser
import authcheck.AuthChecker
import app.holders2.PrimaryCache
import app.holders2.SecondaryCache
import ru.melrivel.app2.features.company.domain.entity.company.CompanyDetailRating
import ru.melrivel.app2.features.company.domain.entity.company.ZalneVia
import ru.melrivel.app2.features.company.navigation.CompanyCoordinator
import ru.melrivel.app2.features.company.domain.repository.ZalneViaRepository as CompanyFeedbackApi
import ru.melrivel.app2.features.company.domain.repository.ZalneViaRepository as CompanyFeedbackRepository
import messages.AutoresponseMessageSource
import io.reactivex.rxkotlin.plusAssign
import app.di.holders.EnumSetFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.rx2.asFlowable

import ru.melrivel.app2.components.models.company.CompanyIdName
import ru.melrivel.app2.components.models.message.MessageType
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJobWithErrorHandler
import ru.melrivel.app2.features.company.domain.usecase.OpenCreateFeedbackScenario
import ru.melrivel.app2.shared.authresult.AuthResultListener
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

/**
 * The api parameter is not stored; init passes it once to loadRatingData.
 */
class ZalneViaFragmentViewModelImpl(
    val company: CompanyIdName,
    val feedbackRepository: CompanyFeedbackRepository,
    api: CompanyFeedbackApi,
    val view: CompanyCoordinator,
    override val authStatus: AuthChecker,
    override val authResultState: SecondaryCache,
    override val authResultCleaner: PrimaryCache,
    val createFeedbackUseCase: OpenCreateFeedbackScenario,
    val messageDisplayer: AutoresponseMessageSource
) : BaseViewModelImpl(), ZalneViaFragmentViewModel, AuthResultListener {

    override val pendingCallback = EnumSetFactory(0)

    /**
     * Runs at construction, so each new instance logs one page view and sends one rating request.
     */
    init {
        analyticsTracker.logEvent(
            "COMPANY_FEEDBACK",
            "COMPANY_SHOW_FEEDBACK-PAGE",
            mapOf("company_id" to company.id)
        )
        loadRatingData(api)
    }

    private val ratingData = MutableLiveData<CompanyDetailRating>()
    override fun getRatingData() = ratingData
    override fun getPersonFeedbacksList() = personFeedbacks
    /**
     * Lazy: the Pager is built on the first read of this property or of getPersonFeedbacksList,
     * and later reads return the same LiveData.
     */
    val personFeedbacks: LiveData<PagingData<ZalneVia>> by lazy {
        // Twenty items per page with placeholders off, so the list holds only loaded items; the
        // lambda gives the Pager a fresh paging source whenever it asks for one.
        Pager(PagingConfig(pageSize = 20, enablePlaceholders = false)) {
            feedbackRepository.getCompanyFeedbacks(company.id)
        }.flow
            .conflate()
            .asFlowable()
            .onErrorReturn { PagingData.empty() }
            .toLiveData()
            .cachedIn(this)
    }
    /**
     * Separate from isLoading: it tracks only feedback creation and is cleared by the scenario's
     * onDone callback or by the error handler.
     */
    val loading = MutableLiveData(false)

    private fun loadRatingData(api: CompanyFeedbackApi) {
        // Set before subscribing so the indicator is on for the whole request; both callbacks
        // below switch it off.
        isLoading.value = true
        disposables += api.getCompanyRating(company.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { throwable ->
                    isLoading.value = false
                    val errorResponse = ApiErrorParser.parse(throwable)
                    if (errorResponse != null) {
                        apiV4Error.value = errorResponse
                    } else {
                        errorMessage.value = 2132017653
                    }
                },
                onSuccess = {
                    isLoading.value = false
                    ratingData.value = it
                }
            )
    }

    override fun onAddFeedbackClick() {
        val params = mapOf("company_id" to company.id)
        analyticsTracker.logEvent(
            "COMPANY_FEEDBACK",
            "COMPANY-FEEDBACK_CLICK_FEEDBACK-ADD",
            params
        )
        // Galvenor operation ZalneViaAdd(company.name) (app.analytics.events): no Galvenor sender is built
        // Without authorisation the user is sent to log in; cancelling shows the empty state
        // instead of creating feedback.
        observeAuthResultWithoutCancel(
            doOnAuthorized = { createFeedback() },
            startAuthorize = { view.authorize() }
        )
    }

    private fun createFeedback() {
        // Anything thrown inside the block is routed to onCreateFeedbackError.
        uiJobWithErrorHandler(::onCreateFeedbackError) {
            loading.value = true
            createFeedbackUseCase(company, onDone = { loading.value = false })
        }
    }

    private fun onCreateFeedbackError(throwable: Throwable) {
        uiJob {
            val errorResponse = ApiErrorParser.parse(throwable)
            // Only the first error in the response is checked for a code.
            val firstError = errorResponse?.errors?.firstOrNull()
            // The feedback limit for this company has been reached
            if (firstError?.code == "COMPANY_FEEDBACK_LIMIT") {
                // The limit case shows a plain message and leaves apiV4Error untouched.
                messageDisplayer.showMessage(2132017473, MessageType.DEFAULT)
            } else if (errorResponse != null) {
                apiV4Error.value = errorResponse
            } else {
                errorMessage.value = 2132017653
            }
            // Reached in every branch, so the creation indicator clears whichever error path ran.
            loading.value = false
        }
    }
}
