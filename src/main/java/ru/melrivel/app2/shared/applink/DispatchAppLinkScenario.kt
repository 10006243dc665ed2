/*
 * Turns an incoming app link into a DeepLinkData value and, for vacancy and region links, rewrites
 * the search filter before publishing that value. dispatch routes the URI through RouteConfig's
 * matcher in proceedLinkDataByPath, which builds a Single of the link data paired with a flag
 * telling whether the filter was changed. The flag starts false in withoutFilterUpdate and becomes
 * true in withFilterUpdate. Region links first resolve a city from the host's subdomain and store
 * it via storeFilterCity. Filter-updating use cases are fetched from Koin with runtime parameters,
 * and in parallel dispatch passes the same URI to the default-params updater.
 */
package ru.melrivel.app2.shared.applink

import android.net.Uri
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxCompletable
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import ru.melrivel.android.analytics.updater.UpdaterDefaultParams
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.features.search.domain.usecase.filter.queryparams.UpdateFilterByQueryParamsUseCase
import ru.melrivel.app2.shared.applink.usecase.UpdateDeepLinkDataUseCase
import ru.melrivel.app2.shared.mapper.region.toFilterCity
import ru.melrivel.app2.shared.usecase.filter.ApplyFilterUseCase
import ru.melrivel.app2.shared.usecase.filter.ClearFilterUseCase
import ru.melrivel.app2.shared.usecase.filter.SetFilterRegionToStorageUseCase
import ru.melrivel.app2.shared.usecase.filter.base.BaseUpdateFilterUseCase
import ru.melrivel.app2.shared.usecase.filter.city.UpdateCityFilterUseCase
import ru.melrivel.app2.shared.usecase.filter.query.UpdateQueryFilterUseCase
import ru.melrivel.app2.shared.usecase.geocoder.GeocoderUseCase
import ru.melrivel.app2.shared.usecase.region.GetRegionBySubDomainUseCase

/**
 * Сценарий обработки диплинка
 *
 * Сценарий включает в себя несколько кейсов:
 *  - Обработка диплинка на вакансию или резюме. Диалоги.
 *  - Обработка фильтров с регионом, полем поиска
 *
 * @property getRegionBySubDomainUseCase - use case для получения данных о регионе по поддомену
 * @property geocoderUseCase - use case для перевода координат в название города
 * @property clearFilterUseCase - use case для сброса фильтра
 * @property applyFilterUseCase - use case для установки фильтра
 * @property regionToStorageUseCase - use case для сохранения региона в хранилище
 * @property updateDeepLinkDataUseCase - use case для обновления состояния диплинка
 */
class DispatchAppLinkScenario(
    private val updateDeepLinkDataUseCase: UpdateDeepLinkDataUseCase,
    private val clearFilterUseCase: ClearFilterUseCase,
    private val applyFilterUseCase: ApplyFilterUseCase,
    private val getRegionBySubDomainUseCase: GetRegionBySubDomainUseCase,
    private val geocoderUseCase: GeocoderUseCase,
    private val regionToStorageUseCase: SetFilterRegionToStorageUseCase,
    private val updateCityFilterUseCase: UpdateCityFilterUseCase,
    private val updaterDefaultParams: UpdaterDefaultParams
) : KoinComponent {

    /**
     * A null or empty URI completes at once with no side effects; otherwise routing and the
     * default-params update run together, and with delayed errors a failure in one is reported
     * only after the other finishes.
     */
    fun dispatch(uri: Uri?): Completable {
        return if (uri == null || uri == Uri.EMPTY) {
            Completable.complete()
        } else Completable.mergeArrayDelayError(

            Completable.create { emitter ->
                val updateDisposable = proceedLinkDataByPath(uri)
                    .subscribe({ (deepLinkData, _) ->
                        updateDeepLinkDataUseCase(deepLinkData)
                        // Only the link data is published; the filter-changed flag is dropped
                        // here.
                        emitter.onComplete()
                    }, emitter::onError)
                // Disposing the returned Completable also disposes the routing subscription.
                emitter.setDisposable(updateDisposable)
            },
            Completable.fromAction {
                updateDefaultParams(uri)
            }
        )
    }

    private fun proceedLinkDataByPath(
        linkData: Uri
    ): Single<Pair<DeepLinkData, Boolean>> {
        // Every id-bearing route takes the first id parsed from the URI; unmatched URIs are
        // handled as region filter links.
        return RouteConfig.deepLinkUriMatcher.run {
            when (match(linkData)) {
                RouteConfig.ROUTE_LINK_VACANCY -> provideVacancyDeepLinkData(
                    linkData,
                    getUriParameterIds(linkData)[0]
                )
                RouteConfig.ROUTE_LINK_RESUME -> withoutFilterUpdate(
                    ResumeLinkData(id = getUriParameterIds(linkData)[0])
                )
                RouteConfig.ROUTE_LINK_MESSAGES -> withoutFilterUpdate(
                    MessagesLinkData(id = getUriParameterIds(linkData)[0])
                )
                RouteConfig.ROUTE_LINK_RESPONSES -> withoutFilterUpdate(
                    ResponsesLinkData(id = getUriParameterIds(linkData)[0])
                )
                RouteConfig.ROUTE_LINK_SUBSCRIPTIONS -> withoutFilterUpdate(
                    SubscriptionsLinkData(id = getUriParameterIds(linkData)[0])
                )
                else -> provideDeepLinkDataFromLinkPath(linkData)
            }
        }
    }

    private fun provideVacancyDeepLinkData(
        linkData: Uri,
        vacancyId: Int
    ): Single<Pair<DeepLinkData, Boolean>> {
        val vacancyLink = withoutFilterUpdate(VacancyLinkData(id = vacancyId))
        // Any keywords value, even an empty one, selects the text-query filter, e.g.
        // ?keywords=driver passes "driver" to UpdateQueryFilterUseCase, while a link without it
        // applies all query params as a map.
        val keywords = linkData.getQueryParameter("keywords")
        return if (keywords != null) {
            vacancyLink.withFilterUpdate<UpdateQueryFilterUseCase, String>(keywords)
        } else {
            vacancyLink.withFilterUpdate<UpdateFilterByQueryParamsUseCase, Map<String, String>>(getUriQueryParams(linkData))
        }
    }

    private fun provideDeepLinkDataFromLinkPath(linkData: Uri): Single<Pair<DeepLinkData, Boolean>> {
        // The region key is the host up to its first dot, e.g. "spb.site.ru" gives "spb"; a host
        // without a dot is used whole.
        val subDomain = linkData.host.orEmpty().substringBefore('.')
        // A region with no city fails the Single with IllegalArgumentException; otherwise the city
        // is stored before the filter update and is also handed to the update use case as a Koin
        // parameter.
        return getRegionBySubDomainUseCase(subDomain)
            .map { region -> requireNotNull(region.toFilterCity()) { "region $subDomain has no city" } }
            .flatMap { city ->
                storeFilterCity(city).andThen(
                    withoutFilterUpdate(FilterLinkData(linkData))
                        .withFilterUpdate<UpdateFilterByQueryParamsUseCase, Map<String, String>>(getUriQueryParams(linkData), city)
                )
            }
    }

    private fun updateDefaultParams(link: Uri) {
        updaterDefaultParams.update(link)
    }

    /**
     * False marks link data that has not touched the filter.
     */
    private fun withoutFilterUpdate(deepLinkData: DeepLinkData): Single<Pair<DeepLinkData, Boolean>> {
        return Single.just(deepLinkData to false)
    }

    private fun storeFilterCity(city: FilterCity): Completable {
        // Persists the city and updates the city filter concurrently; a failure in either is
        // delayed until both end.
        return Completable.mergeArrayDelayError(
            rxCompletable { regionToStorageUseCase(city) },
            Completable.fromAction {
                updateCityFilterUseCase(city)
            }
        )
    }

    // The parameters are spread into the parameter list
    private inline fun <reified U : Any> getFilterUpdateUseCase(vararg params: Any?): U =
        get { parametersOf(*params) }

    /**
     * Сбрасывает фильтр, обновляет его use case'ом [U] и помечает диплинк как обновивший фильтр
     */
    private inline fun <reified U : BaseUpdateFilterUseCase<T>, T> Single<Pair<DeepLinkData, Boolean>>.withFilterUpdate(
        filter: T,
        vararg params: Any?
    ): Single<Pair<DeepLinkData, Boolean>> {
        // Clearing and updating run before the receiver Single is subscribed, so the flag flips to
        // true only after the filter has been rebuilt; an error in either step stops the chain.
        return Completable.fromAction {
            clearFilterUseCase(false)
            getFilterUpdateUseCase<U>(*params).invoke(filter)
        }.andThen(map { (deepLinkData, _) -> deepLinkData to true })
    }
}
