/*
 * Turns a parsed deep link into a navigation action as soon as an instance is built. All the work
 * happens in init, which branches on the link type. Most links go through navigate, which checks
 * authorization and may swap the target for search or the unauthorized-profile screen. Message,
 * resume and web-view links skip that check and go to a coordinator or open a custom tab. The
 * coordinators and auth use case come from Koin and are first resolved during init.
 */
package ru.melrivel.app2.ui.screen.main.fragment

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.melrivel.app2.R
import ru.melrivel.app2.components.navigation.extension.safeNavigate
import ru.melrivel.app2.components.utils.customtabs.CustomTabsBuilder
import ru.melrivel.app2.components.utils.customtabs.launchUrl
import ru.melrivel.app2.features.favorites.ui.pager.FavoriteFragmentArgs
import ru.melrivel.app2.features.favorites.ui.pager.FavoriteScreenId
import ru.melrivel.app2.features.resume.create.navigation.CreateResumeCoordinator
import ru.melrivel.app2.navigation.root.RootCoordinator
import ru.melrivel.app2.shared.applink.DeepLinkData
import ru.melrivel.app2.shared.applink.FavoriteLinkData
import ru.melrivel.app2.shared.applink.FavoriteSubscriptionsListData
import ru.melrivel.app2.shared.applink.FeedLinkData
import ru.melrivel.app2.shared.applink.MainLinkData
import ru.melrivel.app2.shared.applink.MessagesLinkData
import ru.melrivel.app2.shared.applink.ProfileLinkData
import ru.melrivel.app2.shared.applink.RecommendedVacanciesLinkData
import ru.melrivel.app2.shared.applink.ResponsesLinkData
import ru.melrivel.app2.shared.applink.ResumeLinkData
import ru.melrivel.app2.shared.applink.SubscriptionsLinkData
import ru.melrivel.app2.shared.applink.VacancyLinkData
import ru.melrivel.app2.shared.applink.VacancyListLinkData
import ru.melrivel.app2.shared.applink.ViewsLinkData
import ru.melrivel.app2.shared.applink.WebViewLinkData
import ru.melrivel.app2.shared.usecase.auth.GetAuthDataUseCase
import ru.melrivel.app2.ui.screen.cvviews.fragment.CvViewsFragmentArgs
import ru.melrivel.app2.ui.screen.responds.fragment.RespondsFragmentArgs
import ru.melrivel.app2.ui.screen.favorite_subscription_vacancy_list.activity.SubscribeVacancyActivityArgs
import ru.melrivel.app2.ui.screen.vacancy.activity.VacancyActivityArgs

/**
 * deepLinkData is a plain constructor parameter and is not kept. Building an instance is enough to
 * trigger navigation.
 */
class DeepLinkNavigateUtil(
    private val context: Context,
    private val navController: NavController,
    deepLinkData: DeepLinkData
) : KoinComponent {

    /**
     * Resolved lazily from Koin on first access, which happens inside init for message links.
     */
    private val rootCoordinator: RootCoordinator by inject()

    private val createResumeCoordinator: CreateResumeCoordinator by inject()

    private val getAuthDataUseCase: GetAuthDataUseCase by inject()

    // Destinations reachable without authorization
    private val allowedDestinationIds = listOf(
        R.id.vacancyActivity,
        R.id.vacancy_recommendations_navigation,
        R.id.search,
        R.id.searchResultListFragment
    )

    init {
        // Object links are matched by equality with their INSTANCE, and links that carry data are
        // matched by type so that their id or url can be read.
        when (deepLinkData) {
            MainLinkData.INSTANCE -> {
                navigate(R.id.search, null)
            }
            VacancyListLinkData.INSTANCE -> {
                navigate(R.id.searchResultListFragment, null)
            }
            ProfileLinkData.INSTANCE -> {
                navigate(R.id.profile_root, null)
            }
            FavoriteLinkData.INSTANCE -> {
                navigate(R.id.favorite_nav_graph, null)
            }
            FeedLinkData.INSTANCE -> {
                navigate(R.id.notificationsFragment, null)
            }
            RecommendedVacanciesLinkData.INSTANCE -> {
                navigate(R.id.vacancy_recommendations_navigation, null)
            }
            FavoriteSubscriptionsListData.INSTANCE -> {
                // Opens the favorites graph with an argument that selects its subscriptions screen
                // instead of its default one.
                navigate(
                    R.id.favorite_nav_graph,
                    FavoriteFragmentArgs(FavoriteScreenId.SUBSCRIPTIONS).toBundle()
                )
            }
            is VacancyLinkData -> {
                // The vacancy id is passed as a string, with null as the first argument.
                navigate(
                    R.id.vacancyActivity,
                    VacancyActivityArgs(null, deepLinkData.id.toString()).toBundle()
                )
            }
            is ResponsesLinkData -> {
                navigate(
                    R.id.respondsFragment,
                    RespondsFragmentArgs(deepLinkData.id).toBundle()
                )
            }
            is MessagesLinkData -> {
                // Chat links bypass the auth gate in navigate, and the false flag is passed
                // through to the coordinator.
                rootCoordinator.showChat(deepLinkData.id, false)
            }
            is ResumeLinkData -> {
                createResumeCoordinator.openResume(deepLinkData.id)
            }
            is ViewsLinkData -> {
                navigate(
                    R.id.cvViewsFragment,
                    CvViewsFragmentArgs(deepLinkData.id).toBundle()
                )
            }
            is SubscriptionsLinkData -> {
                // A global action id is passed where other branches pass a destination. It is not
                // in the allowed list, so an unauthorized user is sent to search instead.
                navigate(
                    R.id.action_global_subscribeVacancy,
                    SubscribeVacancyActivityArgs(deepLinkData.id.toString()).toBundle()
                )
            }
            is WebViewLinkData -> {
                // Opens the url in a custom tab tinted with the head_primary color. There is no
                // authorization check, so this runs for any user.
                CustomTabsBuilder.createDefaultIntent(
                    colorToolbar = ContextCompat.getColor(context, R.color.head_primary)
                )
                    .launchUrl(context, deepLinkData.url)
            }
        }
    }

    /**
     * This is the single entry point for gated navigation, and it forwards to the gate unchanged.
     */
    private fun navigate(destination: Int, args: Bundle?) {
        navigateToNavigationFragment(destination, args)
    }

    private fun navigateToNavigationFragment(destination: Int, args: Bundle?) {
        when {
            // Navigation is blocked when the auth value is null and the target is not in the
            // allowed list. Example: a profile link from a user without auth data goes to the
            // unauthorized-profile action. A notifications link instead calls navigate for search,
            // and since search is allowed, the recursion stops after one step.
            getAuthDataUseCase().value == null && !allowedDestinationIds.contains(destination) -> {
                if (destination == R.id.profile_root) {
                    navController.safeNavigate(R.id.action_global_profile_unauthorized)
                } else {
                    navigate(R.id.search, null)
                }
            }
            else -> {
                // If the current destination already has this id, nothing happens, and any new
                // arguments such as a different id are dropped.
                if (navController.currentDestination?.id != destination) {
                    navController.safeNavigate(destination, args)
                }
            }
        }
    }
}
