/*
 * Entry point for deep links: handleLink turns a Uri into one Completable that resolves the link
 * through AppLinkResolver and records UTM and search analytics through UtmParamsTracker. The
 * constructor dependencies are public properties, so helpers such as AppLinkResolver,
 * UtmParamsTracker and ActionRunnable are given the handler and reach the services they need
 * through it. isHandling is plain mutable state that each call overwrites.
 */
package app.navigation.deeplink

import analytics.AnalyticsTracker
import android.net.Uri
import app.holders.XpHolder
import app.mapper.FilterCityApplier
import ru.melrivel.app2.shared.usecase.geocoder.GeocoderUseCase
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.completable.CompletableMergeArray
import kotlin.Pair
import links.LinkRepository
import org.koin.core.component.KoinComponent
import app.resources.ResourceProvider
import router.ScreenRouter
import ru.melrivel.app2.shared.applink.AppLinkResolver
import ru.melrivel.app2.shared.lanvoro.domain.usecase.GetLanvoRoUseCase
import ru.melrivel.app2.shared.usecase.email.EmailConfirmUseCase
import ru.melrivel.app2.shared.usecase.filter.SetFilterRegionToStorageUseCase
import ru.melrivel.app2.shared.usecase.region.GetRegionBySubDomainUseCase
import app.searchfilter.identity.SearchRefresher
import search.SearchUseCase

class DeepLinkHandler (
    val linkRepository: LinkRepository,
    val searchUseCase: SearchUseCase,
    val searchRefresher: SearchRefresher,
    val getRegionBySubDomainUseCase: GetRegionBySubDomainUseCase,
    val geocoderUseCase: GeocoderUseCase,
    val setFilterRegionToStorageUseCase: SetFilterRegionToStorageUseCase,
    val filterCityApplier: FilterCityApplier,
    val analyticsTracker: AnalyticsTracker,
    val emailConfirmUseCase: EmailConfirmUseCase,
    val resourceProvider: ResourceProvider,
    val xpHolder: XpHolder,
    val getLanvoRoUseCase: GetLanvoRoUseCase,
    val screenRouter: ScreenRouter
) : KoinComponent {

    /**
     * Set to skipResumeCheck on every handleLink call before any other check, including calls with
     * a null or empty link.
     */
    var isHandling: Boolean = false

    /**
     * Starts link handling. Returns completable keeping handling result.
     *
     * @param link link to handle.
     */
    fun handleLink(
        skipResumeCheck: Boolean,
        link: Uri?
    ): Completable {
        isHandling = skipResumeCheck
        if (link == null || link == Uri.EMPTY) {
            // A null or empty Uri completes at once, with no resolution or tracking.
            return CompletableEmpty.INSTANCE
        }
        val linkResolveCompletable =
            CompletableCreate(
                AppLinkResolver(
                    this,
                    link
                )
            )
        val trackCompletable = CompletableFromAction(UtmParamsTracker(link, this))
        // Both sources are subscribed together. The result completes when both finish and fails as
        // soon as either one fails.
        return CompletableMergeArray(arrayOf<CompletableSource>(linkResolveCompletable, trackCompletable))
    }

    companion object {

        /** Converts link data to single. */
        fun LinkData.toSingle(): Single<Pair<LinkData, Boolean>> {
            // Wraps this link data with a false flag in a Single that is ready at once.
            return Single.just(this to false)
        }

    }

}
