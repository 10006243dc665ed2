/*
 * Routes an incoming deep link once the user-tag save check settles. handlerUri waits on
 * HandlerDeepLinkUseCase.isSaveUserTags, asks SplashUseCase whether the intro must be shown, then
 * passes that flag and the Uri to navigateToNextScreen. A profile link goes to navigateToProfile.
 * Any other link is resolved to a region from its host, parsed from its path and query into
 * ParseUriData, and written into FilterHandler. It then becomes either a stored deep-link
 * navigation plus navigateToIntro, or a direct LiveData event. Both subscriptions share
 * compositeDisposable, and LiveData values are set only after observeOn(mainThread).
 */
package ru.melrivel.app2.ui.screen.handler_deep_link

import android.net.Uri

import androidx.lifecycle.MutableLiveData

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import ru.melrivel.app2.components.models.search.DataSearchLocation
import ru.melrivel.app2.components.models.location.DataLatLng
import ru.melrivel.app2.shared.mapper.search.toLocation
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.filter.FilterHandler
import ru.melrivel.app2.shared.handlers.navigation.NavigationHandler
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.usecase.deeplink.DetailVacancyNavigation
import ru.melrivel.app2.shared.usecase.deeplink.HandlerDeepLinkUseCase
import ru.melrivel.app2.shared.usecase.deeplink.MainScreenNavigation
import ru.melrivel.app2.shared.usecase.deeplink.ProfileNavigation
import ru.melrivel.app2.shared.usecase.deeplink.SearchVacancyNavigation
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.shared.usecase.splash.SplashUseCase

class HandlerVacancyDeepLinkViewModelImpl(
    private val dictionaryUseCase: DictionaryUseCase,
    private val filterHandler: FilterHandler,
    private val navHandler: NavigationHandler,
    private val authManager: AuthManager,
    val splashUseCase: SplashUseCase,
    private val deepLinkUseCase: HandlerDeepLinkUseCase
) : BaseViewModelImpl(),
    HandlerVacancyDeepLinkViewModel {

    companion object {
        private const val TAB_SEARCH_QUERY_PARAMETER = "sort"
        private const val SORT_TAB_FOR_YOU_TYPE = "relevance"

        private const val LOCATION_QUERY_PARAMETER = "location.ll"
        private const val LOCATION_NAME_QUERY_PARAMETER = "location.name"
        private const val RADIUS_QUERY_PARAMETER = "location.radius"
        private const val REGION_QUERY_PARAMETER = "location.regionId"

        const val DEFAULT_REGION_HOST = "www"
        /**
         * This is a getter, so each read builds a new DataSearchLocation. parseUriQueryParameters
         * mutates the object it receives, and this keeps those changes out of later defaults.
         */
        val DEFAULT_REGION: DataSearchLocation
            get() = DataSearchLocation(name = "Москва", regionId = 3L)

        private const val DELAY_ON_WRITING_USER_TAGS = 500L
        private const val PROFILE_URI = "https://www.jobs.example/my-resume"
    }

    override val errorParseUri = MutableLiveData<Any>()
    override val navigateDetailVacancy = MutableLiveData<NavigationVacancyData>()
    override val navigateToIntro = MutableLiveData<Any>()
    override val navigateToProfile = MutableLiveData<Boolean>()

    override fun handlerUri(uri: Uri) {
        // Даем время на сохранение тегов перед переходом на следующий экран.
        val checkUserTags = deepLinkUseCase.isSaveUserTags()
            .filter { !it }
            .delay(1500, TimeUnit.MILLISECONDS, Schedulers.io())

        val isUserTags = deepLinkUseCase.isSaveUserTags()
            .filter { it }

        // A true value passes at once, while a false one passes only after 1500 ms. take(1) keeps
        // whichever arrives first, so a true that follows a false within 1.5 s still wins. Both
        // paths then wait another 500 ms, which is 500 ms in total for true and 2000 ms for false.
        // If isSaveUserTags completes with no value, single(false) yields false. Any error also
        // navigates with false.
        compositeDisposable += Observable.mergeArray(checkUserTags, isUserTags)
            .take(1)
            .delay(DELAY_ON_WRITING_USER_TAGS, TimeUnit.MILLISECONDS, Schedulers.io())
            .flatMapSingle {
                splashUseCase.isShowIntro()
                    .flatMap { isShowIntro ->
                        if (isShowIntro) {
                            // When the intro is due, didShowIntro completes before true is passed
                            // on, so the intro is marked as shown before any navigation starts.
                            splashUseCase.didShowIntro().toSingle { isShowIntro }
                        } else {
                            Single.just(isShowIntro)
                        }
                    }
            }
            .single(false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    navigateToNextScreen(false, uri)
                },
                onSuccess = {
                    navigateToNextScreen(it, uri)
                }
            )
    }

    private fun navigateToNextScreen(isShowIntro: Boolean, uri: Uri) {
        // This is an exact string match, so the same page with a query or a trailing slash goes to
        // the vacancy path instead.
        if (uri.toString() == PROFILE_URI) {
            navigateToProfile(isShowIntro)
        } else {
            navigateToVacancy(isShowIntro, uri)
        }
    }

    private fun navigateToVacancy(isShowIntro: Boolean, uri: Uri) {
        val disposable = Single.just(uri)
            .flatMap { parseUriByRegion(uri) }
            .map { dataSearch -> handlerVacancyUri(dataSearch, uri) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    if (isShowIntro) {
                        // While the intro is pending, a parse or region failure is not shown as an
                        // error. The main screen is stored as the target after the intro instead.
                        deepLinkUseCase.setNavigationDeepLink(MainScreenNavigation)
                        navigateToIntro.value = Any()
                    } else {
                        errorParseUri.value = Any()
                    }
                },
                onSuccess = { successParse(it, isShowIntro) }
            )
        // The subscription is added to compositeDisposable, as is the one in handlerUri.
        compositeDisposable += disposable
    }

    private fun navigateToProfile(isShowIntro: Boolean) {
        // The user counts as signed in when authData currently holds a value. The flag travels
        // either inside ProfileNavigation or as the navigateToProfile value.
        val isAuth = authManager.authData.value != null
        navHandler.navEvent(3)
        if (isShowIntro) {
            deepLinkUseCase.setNavigationDeepLink(ProfileNavigation(isAuth))
            navigateToIntro.value = Any()
        } else {
            navigateToProfile.value = isAuth
        }
    }

    /**
     * Разбирает путь [uri]: один сегмент — поиск вакансий (с параметрами запроса, если они есть),
     * два сегмента — детальная вакансия по id либо поиск по названию.
     */
    private fun handlerVacancyUri(dataSearch: DataSearchLocation, uri: Uri): ParseUriData {
        // Empty pieces from leading, trailing or doubled slashes are dropped, so "/vacancy/123/"
        // gives ["vacancy", "123"].
        val listPath = uri.path.orEmpty().split("/").filter { it.isNotEmpty() }

        return when (listPath.size) {
            1 -> {
                if (uri.query == null) {
                    ParseUriData(dataSearch, false)
                } else {
                    parseUriQueryParameters(uri, dataSearch)
                }
            }
            else -> {
                // Zero segments or more than two throw here or at listPath[1], and the exception
                // reaches onError in navigateToVacancy. With "/vacancy/123" the id is 123 and the
                // detail screen is chosen. With "/vacancy/driver" the segment becomes nameWork.
                check(listPath.size <= 2)
                val id = listPath[1].toIntOrNull()
                if (id == null) {
                    ParseUriData(dataSearch, false, nameWork = listPath[1])
                } else {
                    ParseUriData(dataSearch, true, idVacancy = id)
                }
            }
        }
    }

    private fun successParse(parseUriData: ParseUriData, isShowIntro: Boolean) {
        // The filter is set before either branch, so the search screen finds it in place whether
        // it is reached now or after the intro.
        setHandlerFilter(parseUriData)
        if (isShowIntro) {
            if (parseUriData.isDetailVacancyScreen) {
                deepLinkUseCase.setNavigationDeepLink(
                    DetailVacancyNavigation(parseUriData.idVacancy)
                )

            } else {
                deepLinkUseCase.setNavigationDeepLink(SearchVacancyNavigation(parseUriData.isForYouTab))

            }
            navigateToIntro.value = Any()

        } else {
            // For search links, the tab choice is stored as a deep-link navigation and is also
            // sent in NavigationVacancyData. Detail links send only the event.
            if (!parseUriData.isDetailVacancyScreen) {
                navHandler.navEvent(2)
                deepLinkUseCase.setNavigationDeepLink(SearchVacancyNavigation(parseUriData.isForYouTab))
            }
            navigateDetailVacancy.value = NavigationVacancyData(
                parseUriData.isDetailVacancyScreen,
                parseUriData.idVacancy,
                parseUriData.isForYouTab
            )
        }
    }

    private fun setHandlerFilter(parseUriData: ParseUriData) {
        // Filters are cleared first so nothing from an earlier search survives. query and nameWork
        // come from different path shapes, so this class sets at most one of them.
        filterHandler.resetFilter()
        filterHandler.applyFilter()
        if (parseUriData.location != null) {
            filterHandler.onSearchLocationChanged(parseUriData.location)
        }
        if (parseUriData.query != null) {
            filterHandler.onVacancyNameChanged(parseUriData.query)
        }
        if (parseUriData.nameWork != null) {
            filterHandler.onVacancyNameChanged(parseUriData.nameWork)
        }
    }

    private fun parseUriQueryParameters(uri: Uri, dataSearch: DataSearchLocation): ParseUriData {
        // location.ll is read as "lat,lng", so "59.9,30.3" gives 59.9 and 30.3. A missing or
        // unparsable part falls back to its default.
        val location = uri.getQueryParameter(LOCATION_QUERY_PARAMETER)?.split(',')
        val latitude = location?.get(0)?.toDoubleOrNull() ?: 55.751244
        val longitude = location?.getOrNull(1)?.toDoubleOrNull() ?: 37.618423
        dataSearch.geopoint = DataLatLng(latitude, longitude)
        // These lines overwrite the region found from the host, so a query without
        // location.regionId or location.name leaves those fields null.
        dataSearch.regionId = uri.getQueryParameter(REGION_QUERY_PARAMETER)?.toLongOrNull()
        dataSearch.name = uri.getQueryParameter(LOCATION_NAME_QUERY_PARAMETER)
        dataSearch.maxDistance = uri.getQueryParameter(RADIUS_QUERY_PARAMETER)?.toIntOrNull()
        // A missing sort parameter or sort=relevance selects the for-you tab. Any other value,
        // such as sort=date, does not.
        val forYouTab = uri.getQueryParameter(TAB_SEARCH_QUERY_PARAMETER)?.let {
            it == SORT_TAB_FOR_YOU_TYPE
        } ?: true

        return ParseUriData(
            location = dataSearch,
            isDetailVacancyScreen = false,
            query = uri.getQueryParameter("query"),
            isForYouTab = forYouTab
        )
    }

    /**
     * Первый поддомен считается регионом. Для [DEFAULT_REGION_HOST] возвращается [DEFAULT_REGION],
     * иначе регион ищется в справочнике.
     */
    private fun parseUriByRegion(uri: Uri): Single<DataSearchLocation> {
        val domen = uri.host.orEmpty()
        val defaultRegion = DEFAULT_REGION
        val nameUriRegion = domen.split('.')[0]
        return if (nameUriRegion != DEFAULT_REGION_HOST) {
            getRegion(nameUriRegion)
        } else {
            Single.just(defaultRegion)
        }
    }

    private fun getRegion(nameUriRegion: String): Single<DataSearchLocation> {
        // A domain absent from the dictionary falls back to DEFAULT_REGION rather than failing. An
        // error from getRegionList reaches onError in navigateToVacancy.
        return dictionaryUseCase.getRegionList().map { list ->
            list.find { region ->
                region.domain == nameUriRegion
            }?.toLocation() ?: DEFAULT_REGION
        }
    }
}
