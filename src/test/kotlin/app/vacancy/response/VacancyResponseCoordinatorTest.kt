/*
 * Runs under Robolectric so that real Bundles can be built and read. The coordinator gets routers
 * and a nav-controller provider that do nothing, and navigateTo is overridden to record each args
 * Bundle in `navigated`. The tests therefore read exactly what would have been passed to
 * navigation, without any NavController.
 */
package app.vacancy.response

import android.app.Application
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import app.navigation.NavControllerProvider
import app.ui.blocking.ResumeRouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import router.AuthRouter
import ru.melrivel.app2.components.models.auth.AuthAction
import ru.melrivel.app2.components.models.search.DataSearchId
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.domain.enums.VacancyResponseSource

/** VacancyResponseCoordinator: what the response status and the call sheet receive. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VacancyResponseCoordinatorTest {

    /**
     * Args of each navigateTo call, in call order. JUnit builds a new test-class instance for
     * every test, so this list starts empty in each one.
     */
    private val navigated = mutableListOf<Bundle?>()

    /**
     * The third argument is the screen name the callsheet test expects to fall back to. The
     * destination id, nav options and extras are ignored.
     */
    private fun coordinator(source: VacancyResponseSource) = object : VacancyResponseCoordinator(
        NoNavControllers, source, "FAVORITE_VACANCY-LIST", NoAuth, NoResume
    ) {
        // Recording replaces the real navigation, so no nav controller or router below is ever
        // asked to navigate.
        override fun navigateTo(destinationId: Int, args: Bundle?, navOptions: NavOptions?, extras: Navigator.Extras?) {
            navigated += args
        }
    }

    @Test
    fun responseStatusIsFromSnippetOnlyForSnippetSource() {
        coordinator(VacancyResponseSource.SNIPPET).openResponseStatus(7)
        coordinator(VacancyResponseSource.VACANCY).openResponseStatus(7)

        // Bundle.getBoolean gives false for a missing key, so the second entry would also pass if
        // VACANCY left the key out.
        assertEquals(listOf(true, false), navigated.map { it!!.getBoolean("isFromSnippet") })
        assertEquals(7, navigated[0]!!.getInt("response_id"))
    }

    @Test
    fun callSheetFallsBackToTheCoordinatorsScreenName() {
        // The vacancy has id 5 and contact "Anna" and is wrapped with the search id "s1". Those
        // are the values the bundle is expected to carry.
        val vacancy = DataSearchId(DataVacancy(id = 5, contactFio = "Anna", publishStatus = DataVacancy.PublishStatus.PUBLISHED), "s1")

        // Given only a recommendation id and nulls, the coordinator must take the analytic screen
        // name from its constructor.
        coordinator(VacancyResponseSource.SNIPPET).openVacancyResponse(vacancy, "r1", null, null, null)

        // single() also fails unless exactly one navigation happened.
        val args = navigated.single()!!
        assertEquals("FAVORITE_VACANCY-LIST", args.getString("analyticScreenName"))
        assertEquals(5, args.getInt("vacancy"))
        assertEquals("Anna", args.getString("person"))
        assertEquals("r1", args.getString("recommendation_id"))
    }

    /**
     * These three stubs answer null, false or nothing. Only the overridden navigateTo records
     * anything.
     */
    private object NoNavControllers : NavControllerProvider {
        override fun getNavController(): NavController? = null
        override fun lifecycleFor(navController: NavController?) = null
        override fun getRootNavController(): NavController? = null
        override fun getNavControllerById(i: Int): NavController? = null
    }

    private object NoAuth : AuthRouter {
        override fun logout() = Unit
        override fun openAuth(source: String?, action: AuthAction?) = Unit
        override fun navigateToAuth() = Unit
    }

    private object NoResume : ResumeRouter {
        override fun showResume() = Unit
        override fun showBlockedResume() = Unit
        override fun navigateTo(destinationId: Int, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) = Unit
        override fun canNavigateBack() = false
        override fun hasDestination(destinationId: Int) = false
        override fun popBackStackTo(destinationId: Int, inclusive: Boolean) = false
        override fun isStateSaved() = false
    }
}
