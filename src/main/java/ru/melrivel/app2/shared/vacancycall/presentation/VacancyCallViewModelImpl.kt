/*
 * Backs the vacancy call sheet. It seeds state from the initial data and logs view analytics when
 * created. It then fetches the phone list and the autoresponse offer flag concurrently and
 * publishes both on the main thread. If the phone load fails, times out or returns nothing,
 * callAvailable stays false, and onCallAvailabilityChecked opens the motivation route only after a
 * successful load. callPhone logs the call under event names chosen by the response source.
 */
package ru.melrivel.app2.shared.vacancycall.presentation

import vacancycalldata.VacancyCallAnalyticsData
import vacancycalldata.VacancyCallInitialData
import vacancycallui.VacancyCallState
import vacancycallui.VacancyCallViewModel
import androidx.lifecycle.ViewModel
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.domain.enums.VacancyResponseSource
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseEntryPoint
import ru.melrivel.app2.shared.usecase.vacancy.GetVacancyPhonesUseCase
import app.analytics.AnalyticsTracker
import autoresponsecheck.AbTestProvider
import routing.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

internal class VacancyCallViewModelImpl(
    private val initialData: VacancyCallInitialData,
    private val analyticsData: VacancyCallAnalyticsData,
    autoresponseInteractor: GetVacancyPhonesUseCase,
    private val router: Router,
    private val autoresponse: AbTestProvider,
    private val analytics: AnalyticsTracker,
) : ViewModel(), VacancyCallViewModel {

    /**
     * A null phone or phone list in the initial data becomes an empty value; init switches
     * isLoading on at once.
     */
    override val state = MutableStateFlow<VacancyCallState>(
        VacancyCallState(
            phone = initialData.phone.orEmpty(),
            phones = initialData.phones.orEmpty(),
            isLoading = false
        )
    )

    private val screenName = analyticsData.screenName ?: "VACANCY_CALL"

    /**
     * Set only on the main thread, after the phones load as a non-empty list; it stays false on
     * any load failure.
     */
    private var callAvailable = false

    init {
        state.value = state.value.copy(isLoading = true)

        val vacancyId = initialData.vacancyId
        analytics.logEvent(
            screenName,
            "af_purchase",
            mapOf(
                "af_param_1" to vacancyId,
                "af_content_type" to "viewcontacts"
            )
        )
        analytics.logEvent(
            screenName,
            "CONTACTS_SHOW_PAGE"
        )

        // Any source other than VACANCY gets the preview event name here. callPhone differs: it
        // logs no click event for sources beyond the two it handles.
        val contactsEvent =
            if (analyticsData.source == VacancyResponseSource.VACANCY) {
                "VACANCY_SHOW_CONTACTS"
            } else {
                "VACANCY-PREVIEW_SHOW_CONTACTS"
            }

        analytics.logEvent(
            screenName,
            contactsEvent,
            mutableMapOf<String, Any>(
                "vacancy_id" to vacancyId,
            ).apply {
                // Extra params are merged last, so an extra key vacancy_id would replace the id
                // put above.
                putAll(analyticsData.extraParams?.params.orEmpty())
            }
        )

        ioJobWithErrorHandler(
            onError = ::onLoadPhonesError
        ) {
            // Phones and the autoresponse motivation flag are requested in parallel
            val loadPhones = async {
                // Fails with a timeout error if no phones arrive within 3 seconds.
                autoresponseInteractor(initialData.vacancyId)
                    .timeout(3, TimeUnit.SECONDS)
                    .await()
            }
            val loadAutoresponse = async {
                try {
                    autoresponse.checkOfferEntryPoint(
                        AutoresponseEntryPoint.VACANCY_PHONES,
                        null
                    )
                } catch (ex: Exception) {
                    // Any failure of the offer check counts as no offer, so it never keeps the
                    // phones from being shown.
                    false
                }
            }

            withContext(Dispatchers.Main) {
                val phones = loadPhones.await()
                // The thrown error leaves the block before the state or callAvailable is written.
                if (phones.isEmpty()) {
                    throw IllegalStateException("Service phones list is empty")
                }
                state.value = state.value.copy(phones = phones, isLoading = false)
                callAvailable = loadAutoresponse.await()
            }
        }
    }

    /**
     * Ignores the error itself: it restores the initial phones and clears loading, leaving
     * callAvailable false.
     */
    private fun onLoadPhonesError(throwable: Throwable) {
        uiJob {
            state.value = state.value.copy(
                phones = initialData.phones.orEmpty(),
                isLoading = false
            )
        }
    }

    override fun onCallAvailabilityChecked() {
        if (callAvailable) {
            router.showAutoresponseMotivation()
        }
    }

    override fun callPhone(phone: String) {
        analytics.logEvent(screenName, "call")

        val vacancyId = initialData.vacancyId
        val parameters: MutableMap<String, Any> = mutableMapOf()

        // Ids of zero or below are left out; with id 0 the af_travel_booking event carries an
        // empty map.
        if (vacancyId > 0) {
            parameters["vacancy_id"] = vacancyId
        }

        analytics.logEvent(screenName, "af_travel_booking", parameters)

        val eventName = when (analyticsData.source) {
            VacancyResponseSource.VACANCY -> "VACANCY_CLICK_PHONE"
            VacancyResponseSource.SNIPPET -> "VACANCY-PREVIEW_CLICK_PHONE"
            else -> null
        }

        if (eventName != null) {
            val params = mutableMapOf<String, Any>(
                "phone" to phone
            ).apply {
                if (vacancyId > 0) {
                    put("vacancy_id", vacancyId)
                }
                analyticsData.searchId?.let {
                    put("search_id", it)
                }
                analyticsData.recommendationId?.let {
                    put("recommendation_id", it)
                }
                // Unlike extraParams below, additionally is nested as one value under a single key
                // rather than flattened.
                analyticsData.additionally?.let {
                    put("additionally", it.params)
                }
                // Merged last, so an extra key such as phone overrides the value set above.
                putAll(analyticsData.extraParams?.params.orEmpty())
            }
            analytics.logEvent(screenName, eventName, params)
        }
    }
}
