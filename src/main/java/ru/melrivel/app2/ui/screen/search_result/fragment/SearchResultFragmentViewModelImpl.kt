/*
 * Backs the search result screen by mirroring the shared filter and vacancy list from
 * FilterHandler and VacanciesHandler into its own LiveData, and by turning the current filter into
 * a search subscription request. Observers are attached in init and detached in onCleared, so the
 * cached dataFilter and dataVacancy follow the handlers for the view model's whole life.
 * createSubscription reads dataFilter and calls SubscriptionUseCase on the io scheduler. It then
 * reports loading, errors and the created subscription back on the main thread. Deep link
 * navigation and search parameters are computed anew on each read.
 */
package ru.melrivel.app2.ui.screen.search_result.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import ru.melrivel.app2.R
import ru.melrivel.app2.app.App
import ru.melrivel.app2.components.extension.toApiV4SearchRequestJson
import ru.melrivel.app2.components.models.DataVacancy
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.components.models.subscription.DataSubscription
import ru.melrivel.app2.components.models.subscription.toDataModel
import ru.melrivel.app2.components.network.apimodel.v3.request.subscription.ApiV3CreateSubscriptionSearchRequest
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SearchRequest
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import org.koin.core.component.inject
import ru.melrivel.app2.shared.analytics.AnalyticsManager
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.filter.FilterHandler
import ru.melrivel.app2.shared.handlers.vacancy.VacanciesHandler
import ru.melrivel.app2.shared.managers.dalromex.ABTestingManager
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.usecase.deeplink.DeepLinkNavigation
import ru.melrivel.app2.shared.usecase.deeplink.HandlerDeepLinkUseCase
import ru.melrivel.app2.shared.usecase.deeplink.SearchVacancyNavigation
import ru.melrivel.app2.shared.usecase.subscription.SubscriptionUseCase

class SearchResultFragmentViewModelImpl(
    private val filterHandler: FilterHandler,
    private val vacanciesHandler: VacanciesHandler,
    private val authManager: AuthManager,
    private val subscriptionUseCase: SubscriptionUseCase,
    private val abTestingManager: ABTestingManager,
    private val deepLinkUseCase: HandlerDeepLinkUseCase
) : BaseViewModelImpl(), SearchResultFragmentViewModel {

    /**
     * Resolved through Koin on first access rather than passed in the constructor.
     */
    override val analyticsManager: AnalyticsManager by inject()

    override val filterData: MutableLiveData<DataFilter> by lazy {
        return@lazy MutableLiveData<DataFilter>()
    }

    override val vacancyData: MutableLiveData<List<DataVacancy>?> by lazy {
        return@lazy MutableLiveData<List<DataVacancy>?>()
    }

    override val subscriptionCreatedData: SingleLiveEvent<DataSubscription> by lazy {
        return@lazy SingleLiveEvent<DataSubscription>()
    }

    /**
     * Typed as MutableLiveData but backed by a SingleLiveEvent, so each auth check from
     * goSubScribe is delivered as a one-off event.
     */
    override val hasAuth: MutableLiveData<Boolean> by lazy {
        return@lazy SingleLiveEvent<Boolean>()
    }

    /**
     * Read once when the view model is built, so later changes in the A/B manager do not reach it.
     */
    override val invertExcludeFilters: Boolean = abTestingManager.isWithoutShiftRelocationTarget

    /**
     * Copies each filter emitted by FilterHandler into dataFilter before publishing it, so
     * createSubscription and searchParams work on the same value the screen receives through
     * filterData.
     */
    private val filterObserver by lazy {
        return@lazy Observer<DataFilter> {
            dataFilter = it
            filterData.value = dataFilter
        }
    }

    private val vacancyObserver by lazy {
        return@lazy Observer<List<DataVacancy>?> {
            dataVacancy = it
            vacancyData.value = dataVacancy
        }
    }

    override var dataFilter: DataFilter? = null

    private var dataVacancy: List<DataVacancy>? = null

    /**
     * Runs after dataFilter and dataVacancy are initialised to null. observeForever delivers a
     * handler's current value at once when it has one, and if this block ran earlier the null
     * initialisers would overwrite that value. Forever-observers ignore lifecycles, hence the
     * removal in onCleared.
     */
    init {
        filterHandler.filterData.observeForever(filterObserver)
        vacanciesHandler.vacancyData.observeForever(vacancyObserver)
    }

    /**
     * Removes both forever-observers, since without this the handlers would keep referencing this
     * view model after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        filterHandler.filterData.removeObserver(filterObserver)
        vacanciesHandler.vacancyData.removeObserver(vacancyObserver)
    }

    /**
     * Read from FilterHandler on each access, not cached here.
     */
    override val searchId: String
        get() = filterHandler.searchId

    /**
     * Применяет текущий фильтр и передаёт новое название вакансии
     * [SearchResultFragmentViewModel.onVacancyNameChanged]
     */
    override fun onVacancyNameChanged(name: String) {
        filterHandler.applyFilter()
        filterHandler.onVacancyNameChanged(name)
    }

    /**
     * Получить данные DeepLink для дальнейшей навигации [SearchVacancyNavigation]
     * Если DeepLink не ведёт на поиск вакансий, возвращает null,
     * иначе сбрасывает сохранённый DeepLink [DeepLinkNavigation]
     */
    override val navigationDeepLink: SearchVacancyNavigation? get() {
        // Each read of this getter consumes a search deep link: it returns the link and resets it
        // in the use case. Any other navigation kind stays stored and the getter yields null.
        val navigationDeepLink = deepLinkUseCase.getNavigationDeepLink()
        return if (navigationDeepLink is SearchVacancyNavigation) {
            deepLinkUseCase.resetNavigationDeepLink()
            navigationDeepLink
        } else {
            null
        }
    }

    override fun goSubScribe() {
        // Becomes true when AuthManager currently holds auth data, false when its value is null.
        hasAuth.value = authManager.authData.value != null
    }

    override fun createSubscription() {
        // The loading flag is cleared in both onError and onSuccess below.
        isLoading().value = true
        // Every value is read through dataFilter?, so if no filter has arrived yet all params are
        // null. String ids are converted with toInt: company type ids "1" and "3" give [1, 3], and
        // a regionId of "77" gives the single-item list [77].
        val vacancyName = dataFilter?.vacancyName
        val typeCompanyInt = dataFilter?.dataFilterTypeCompany?.map {
            it.id.toInt()
        }
        val companySizesList = dataFilter?.dataFilterCompanySizes?.map {
            it.id.toInt()
        }
        val hideNoSalarySpecified = dataFilter?.isHideHrAgency
        val regionId =  dataFilter?.location?.regionId?.let {
            listOf(it.toInt())
        }
        val workSchedule = dataFilter?.dataFilterWorkSchedule?.map {
            it.id
        }
        val workExperience = dataFilter?.dataFilterWorkExperience?.id
        val assignSalary = dataFilter?.isHideNoSalarySpecified
        // mapNotNull drops metro stations whose id is null instead of sending nulls in the list.
        val timeOfDay = dataFilter?.dataFilterMetroStationList?.mapNotNull {
            it.id
        }
        val salary = dataFilter?.salary
        val notPhone = dataFilter?.isHideNoPhoneSpecified

        val request = ApiV3CreateSubscriptionSearchRequest(
            true,
            true,
            ApiV3CreateSubscriptionSearchRequest.Params(
                query = vacancyName,
                companyType = typeCompanyInt,
                companySize = companySizesList,
                hideFromAgency = hideNoSalarySpecified,
                regionList = regionId,
                operatingSchedule = workSchedule,
                experience = workExperience,
                hideContractSalary = assignSalary,
                metroList = timeOfDay,
                salary = salary,
                hideWithoutPhone = notPhone,
            )
        )

        compositeDisposable += subscriptionUseCase.createSearchSubscription(
            request
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                // A missing response, or isSaved null or false, becomes an error. It uses the
                // server's error if present, otherwise an ApiV3Error with an empty code and the
                // generic error_occurred text, so onError handles both cases.
                when (it.response?.isSaved ?: false) {
                    true -> Single.just(it)
                    false -> Single.error(
                        it.response?.error ?: ApiV3Error(
                            "",
                            App.appContext.getString(R.string.error_occurred)
                        )
                    )
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { httpException ->
                    isLoading().value = false
                    ApiErrorProcessor.extractV3Error(httpException)
                        ?.let {
                            // The server text "This field is missing." (in any letter case) is
                            // shown as a missing-email message with the original code, and other
                            // errors pass through unchanged. If extractV3Error returns null, only
                            // the loading flag is reset.
                            if (it.message.equals("This field is missing.", ignoreCase = true)) {
                                apiV3Error.value = ApiV3Error(
                                    it.code,
                                    "Отсутствует email"
                                )
                            } else {
                                apiV3Error.value = it
                            }
                        }
                },
                onSuccess = {
                    isLoading().value = false
                    sendAnalyticsAfterSubscription(
                        subId = it.response?.meta?.id.toString()
                    )
                    it.response?.meta?.let {
                        // subscriptionCreatedData is set only when meta is present. The analytics
                        // call above runs regardless, and when meta is null the id expression's
                        // toString yields the text "null".
                        subscriptionCreatedData.value = it.toDataModel()
                    }
                }
            )
    }

    /**
     * Logs the success event through abTestAnalyticsManager under TAG, with the subscription id as
     * its only parameter.
     */
    private fun sendAnalyticsAfterSubscription(subId: String) {
        val map = mutableMapOf<String, String>().also {
            it["subscription_id"] = subId
        }
        abTestAnalyticsManager.logEvent(
            TAG,
            "VACANCY-SUBSCRIPTION-FORM_SUCCESS_SUBSCRIPTION",
            map
        )
    }

    /**
     * Converted from the current dataFilter on each read; the extension is called on the nullable
     * value, so it is also reached before any filter arrives.
     */
    override val searchParams: ApiV4SearchRequest get() = dataFilter.toApiV4SearchRequestJson()
}
