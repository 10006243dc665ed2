/*
 * Turns one parsed deep link into one action, and does all of it while the object is being
 * constructed. The init block picks a branch for the link type. Most branches open a screen with a
 * Bundle. The rest call the auth router, the resume wizard, a browser tab or a repository. Screen
 * opens go through navigate, which limits signed-out users to screenIds and does nothing when the
 * screen is already showing. Injected dependencies are resolved from the global Koin through
 * getKoin.
 */
package deeplink

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import router.AuthRouter
import app.browser.TabsIntent
import app.koin.KoinAccess
import app.koin.KoinAware
import app.koin.inject
import app.links.openUrl
import app.navigation.AppNavController
import app.navigation.deeplink.AutoresponseBannerLinkData
import app.navigation.deeplink.CompanyLinkData
import app.navigation.deeplink.CvLinkData
import app.navigation.deeplink.DateRangeLinkData
import app.navigation.deeplink.DispatcherType
import app.navigation.deeplink.EmailConfirmLinkData
import app.navigation.deeplink.EmptyResumeLinkData
import app.navigation.deeplink.FavoritesLinkData
import app.navigation.deeplink.LinkData
import ru.melrivel.app2.shared.applink.MainLinkData
import app.navigation.deeplink.RecommendedVacanciesLinkData
import app.navigation.deeplink.ResponsesLinkData
import app.navigation.deeplink.ResumeEmptyFieldsMotivationLinkData
import app.navigation.deeplink.ResumeLinkData
import app.navigation.deeplink.ResumeViewLinkData
import app.navigation.deeplink.ResumesLinkData
import app.navigation.deeplink.SubscriptionLinkData
import app.navigation.deeplink.SubscriptionsLinkData
import app.navigation.deeplink.ThankYouPageLinkData
import app.navigation.deeplink.VacanciesLinkData
import app.navigation.deeplink.VacancyLinkData
import app.navigation.deeplink.VacancyResponseLinkData
import app.navigation.deeplink.WebViewLinkData
import app.providers.ShowNewsRepository
import app.soltara.ResumeWizardView
import app.di.factory.LoginMotivationRepository
import app.autoresponse.AutoresponseRepository
import color.ContextColorResolver
import navigation.ext.navigateWithDefaults
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.auth.AuthAction
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSourceType
import ru.melrivel.app2.components.models.thankyoupage.ThankYouPageData
import ru.melrivel.app2.features.favorites.ui.pager.FavoriteScreenId

/**
 * Building an instance triggers the navigation right away. context and deepLinkData are used only
 * inside init, and only navController is kept afterwards.
 */
class DeepLinkNavigator(
    context: Context,
    private val navController: AppNavController,
    deepLinkData: LinkData
) : KoinAware {

    /**
     * These delegates resolve through the getKoin override below. The branches in init read them
     * during construction, so the global Koin container must be ready before a navigator is
     * created.
     */
    private val authRouter by inject<AuthRouter>()
    private val resumeWizardView by inject<ResumeWizardView>()
    /**
     * Besides its own role, this repository exposes the auth storage that navigate reads to decide
     * whether a user is signed in.
     */
    private val usecase by inject<LoginMotivationRepository>()
    private val autoresponseRepository by inject<AutoresponseRepository>()
    private val showNewsRepository by inject<ShowNewsRepository>()
    private val analyticsTracker by inject<AnalyticsTracker>()


    /**
     * A blocked destination never opens with its args. The redirect calls navigate again without
     * them. mainFragment is in screenIds, so that second call passes the gate, and the recursion
     * stops after one level.
     */
    private fun navigate(navigator: DeepLinkNavigator, dest: Int, args: Bundle? = null) {
        // Without auth info only the screens from screenIds can be opened
        if (
            usecase.authRepository.getStorage().getAuthInfo() == null &&
            dest !in screenIds
        ) {
            // Only postponed responses send a signed-out user to the login motivation screen.
            // Every other blocked destination falls through to mainFragment.
            if (dest == R.id.fragmentPostponedResponses) {
                navigateWithDefaults(navigator.navController, R.id.fragmentLoginMotivation)
                return
            }
            // For example, a signed-out ResumesLinkData targets videoVacanciesFragment, which is
            // not in screenIds, so the user lands on mainFragment instead.
            navigate(navigator, R.id.mainFragment)
            return
        } else {
            val current = navigator.navController.currentDestination
            // Navigating only when the current destination differs keeps a second copy of the same
            // screen off the stack. If that screen is already shown, the new args are not
            // delivered. A null currentDestination always navigates.
            if (current == null || current.id != dest) {
                navigateWithDefaults(navigator.navController, dest, args)
            }
        }
    }

    /**
     * This must stay declared above init. Kotlin runs property initializers and init blocks in
     * source order, so moving it below would leave it unset when init calls navigate.
     */
    private val screenIds = listOf(
        R.id.vacancyFragment,
        R.id.recommendedVacanciesGroupFragment,
        R.id.mainFragment,
        R.id.favoritesFragment,
        R.id.newResumeWizardFragment,
        R.id.emailConfirmFragment,
        R.id.startPageFragment,
        R.id.fragmentCompany
    )

    init {
        // Branches are checked from top to bottom, and only the first match runs. Link types
        // without data are compared by equality. Link types with data are matched by type, so
        // their fields can be read after the smart cast. A link that matches no branch does
        // nothing.
        when {
            deepLinkData == MainLinkData -> {
                navigate(this, R.id.mainFragment)
            }
            deepLinkData == FavoritesLinkData -> {
                navigate(this, R.id.favoritesFragment)
            }
            deepLinkData == EmptyResumeLinkData -> {
                navigate(this, R.id.newResumeWizardFragment)
            }
            deepLinkData == VacanciesLinkData -> {
                navigate(this, R.id.searchResultFragment)
            }
            deepLinkData == ResumesLinkData -> {
                navigate(this, R.id.videoVacanciesFragment)
            }
            deepLinkData == SubscriptionsLinkData -> {
                // The favorites screen is reused here. The screenId argument is what separates
                // this request from the plain FavoritesLinkData branch, which passes no args.
                navigate(
                    this, R.id.favoritesFragment,
                    bundleOf("screenId" to FavoriteScreenId.SUBSCRIPTIONS)
                )
            }
            // No screen is opened here. The click is logged first, and then autoresponse starts
            // with the push banner as its source.
            deepLinkData == AutoresponseBannerLinkData -> {
                analyticsTracker.logEvent(
                    "PUSH",
                    "AUTO-RESP-PUSH-NOTIFICATION_CLICK_BANNER"
                )
                autoresponseRepository.startAutoresponse(AutoresponseSource(AutoresponseSourceType.AUTORESPONSE_PUSH_BANNER))
            }
            // This goes straight to the auth router with a null key, so the screenIds gate in
            // navigate does not apply.
            deepLinkData == DispatcherType -> {
                authRouter.openAuth(
                    key = null,
                    action = AuthAction.CREATE_RESUME_DEEP_LINK
                )
            }
            deepLinkData is VacancyLinkData -> {
                // Only the id comes from the link. Every other key is set explicitly to null or
                // false, so the destination receives its full argument set.
                navigate(
                    this,
                    R.id.vacancyFragment,
                    bundleOf(
                        "id" to deepLinkData.id,
                        "searchId" to null,
                        "recommendation_id" to null,
                        "additionalParams" to null,
                        "swipable" to false,
                        "from_similar_company_vacancies" to false
                    )
                )
            }
            deepLinkData is ResponsesLinkData -> {
                // A null id gives a null bundle, so the screen opens without cvId. Otherwise the
                // id is converted with toInt. A signed-out user is redirected, because
                // responsesListFragment is not in screenIds.
                navigate(this, R.id.responsesListFragment, deepLinkData.id?.let { bundleOf(
                    "cvId" to it.toInt()) })
            }
            deepLinkData is VacancyResponseLinkData -> {
                // This is handled by the auth router rather than navigate, so the sign-in gate is
                // skipped.
                authRouter.openVacancyResponse(vacancyId = deepLinkData.id, resume = false)
            }
            deepLinkData is DateRangeLinkData -> {
                resumeWizardView.openResumeWizard(
                    date = deepLinkData.date,
                    key = null,
                    responseRecommendation = null
                )
            }
            deepLinkData is CvLinkData -> {
                navigate(this, R.id.fragmentApplicantSearchResume, bundleOf("cv_id" to deepLinkData.id))
            }
            deepLinkData is SubscriptionLinkData -> {
                navigate(this, R.id.fragmentSearchSubscription, bundleOf("subscribe_id" to deepLinkData.id, "empty_state_allowed" to false))
            }
            deepLinkData is WebViewLinkData -> {
                val builder = TabsIntent.Builder()
                val toolbarColor = ContextColorResolver.getColor(context, R.color.primary)
                // The ARGB color is ORed with 0xFF000000 to set its alpha byte, so the toolbar
                // color is fully opaque even if the resource has transparency.
                builder.colorParams = bundleOf("android.support.customtabs.extra.TOOLBAR_COLOR" to (toolbarColor or 0xFF000000.toInt()))
                builder.intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
                // The URL opens in a tab launched from context, outside the nav graph, so no
                // sign-in check applies.
                builder.build().openUrl(context, deepLinkData.url)
            }

            deepLinkData is EmailConfirmLinkData -> {
                navigate(this, R.id.emailConfirmFragment, bundleOf("email" to deepLinkData.email))
            }
            deepLinkData is ResumeEmptyFieldsMotivationLinkData -> {
                // Only the motivation is passed to showNewsRepository. No navigation happens.
                showNewsRepository.show(deepLinkData.motivation)
            }
            deepLinkData is RecommendedVacanciesLinkData -> {
                navigate(
                    this,
                    R.id.recommendedVacanciesGroupFragment,
                    bundleOf(
                        "recommendationType" to deepLinkData.recommendationType,
                        "resumeId" to deepLinkData.resumeId,
                        "vacancyId" to deepLinkData.vacancyId
                    )
                )
            }
            deepLinkData is ResumeLinkData -> {
                navigate(
                    this,
                    R.id.fragmentSearchResume,
                    bundleOf("resumeId" to deepLinkData.id)
                )
            }
            deepLinkData is ResumeViewLinkData -> {
                navigate(
                    this,
                    R.id.fragmentResumeBrief,
                    bundleOf("resumeId" to deepLinkData.id)
                )
            }
            deepLinkData is ThankYouPageLinkData -> {
                // The four link fields are packed into one ThankYouPageData value under a single
                // bundle key. startPageFragment is in screenIds, so this also opens for signed-out
                // users.
                val thankYouData = ThankYouPageData(
                    personId = deepLinkData.personId,
                    resumeId = deepLinkData.resumeId,
                    vacancyId = deepLinkData.vacancyId,
                    button = deepLinkData.button
                )
                navigate(
                    this,
                    R.id.startPageFragment,
                    bundleOf("thankYouPageData" to thankYouData)
                )
            }
            deepLinkData is CompanyLinkData -> {
                // A missing region becomes 0. For example, a null regionId is sent as region_id 0,
                // so the bundle always holds an Int.
                val regionId = deepLinkData.regionId ?: 0
                navigate(
                    this,
                    R.id.fragmentCompany,
                    bundleOf(
                        "company_id" to deepLinkData.id,
                        "region_id" to regionId
                    )
                )
            }
        }
    }

    /**
     * This supplies the global Koin instance that every inject delegate above resolves from.
     */
    override fun getKoin() = KoinAccess.getGlobalKoin()

}
