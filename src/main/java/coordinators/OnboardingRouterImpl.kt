package coordinators

import android.os.Handler
import android.os.Looper
import app.navigation.NavControllerProvider
import feedback.OnboardingRouter
import ru.melrivel.app2.R
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl

/**
 * Navigation of the first onboarding (OnboardingViewModelImpl): it closes to the main screen and may
 * open the search page on that screen's search tab after it.
 */
class OnboardingRouterImpl(
    navControllerProvider: NavControllerProvider
) : BaseCoordinatorImpl(navControllerProvider), OnboardingRouter {

    /**
     * The onboarding screens show their own error state; there is no screen to open for it.
     */
    override fun showError() = Unit

    /**
     * The onboarding screens show their own progress; there is no screen to open for it.
     */
    override fun showProgress() = Unit

    override fun close() {
        // close_onboarding is navigated to like a destination, as the onboarding coordinator does
        navigate(R.id.close_onboarding)
    }

    /** Once the main screen that close() opens has its host, the search page takes its search tab. */
    override fun openSearch() {
        Handler(Looper.getMainLooper()).post { navigate(R.id.action_global_search) }
    }
}
