/*
 * Checks that the second onboarding's position suggester view model starts from the stored
 * position, writes a picked suggestion's name or a typed null into the repository, and navigates
 * up after each. The suggest sources are proxies that answer null, and the coordinator proxy
 * records the name of each method called on it and answers true. The repository is shared between
 * the setter and the subscription use cases, so the view model reads back what it writes.
 */
package ru.melrivel.app2.features.onboardingv2

import android.app.Application
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.melrivel.app2.components.models.profession.DataProfessionSuggest
import ru.melrivel.app2.features.onboardingv2.domain.repository.OnboardingDataRepositoryImpl
import ru.melrivel.app2.features.onboardingv2.domain.usecase.SetOnboardingPositionUseCase
import ru.melrivel.app2.features.onboardingv2.domain.usecase.SubscribeOnboardingPositionUseCase
import ru.melrivel.app2.features.onboardingv2.navigation.OnBoardingV2FeatureCoordinator
import ru.melrivel.app2.features.onboardingv2.presentation.position.OnboardingPositionSuggesterFragmentViewModelImpl
import ru.melrivel.app2.shared.suggester.domain.screnario.GetProfessionSuggestByFilterRegionScenario
import ru.melrivel.app2.shared.suggester.domain.usecase.GetProfessionSuggestUseCase
import ru.melrivel.app2.shared.usecase.filter.city.GetCityFilterUseCase

/** Onboarding (job 2): the position suggester stores what is picked or typed, then goes back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingPositionSuggesterTest {

    /**
     * The handler passes only the method's name to answer and returns its result for every call;
     * the arguments are ignored.
     */
    private inline fun <reified T> proxy(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Test
    fun pickedSuggestionKeepsOnlyItsNameAndTypedNullClearsThePosition() {
        val repository = OnboardingDataRepositoryImpl()
        repository.updatePosition("driver")
        // Filled by the coordinator proxy with each method name, in call order.
        val calls = mutableListOf<String>()
        val viewModel = OnboardingPositionSuggesterFragmentViewModelImpl(
            GetProfessionSuggestByFilterRegionScenario(GetCityFilterUseCase(proxy { null }), GetProfessionSuggestUseCase(proxy { null })),
            SetOnboardingPositionUseCase(repository),
            proxy<OnBoardingV2FeatureCoordinator> { calls += it; true },
            SubscribeOnboardingPositionUseCase(repository)
        )
        // The initial text comes from the position stored at 260.
        assertEquals("driver", viewModel.initialSuggestText)

        // Of the picked suggestion only the name is stored as the position; its id and other
        // fields are not.
        viewModel.onSuggestItemClick(DataProfessionSuggest(7, "cook", "ck", null, 3))
        assertEquals("cook", repository.position.value?.orElse(null))

        // A null typed value clears the position: the stored value becomes empty instead of
        // keeping cook.
        viewModel.onDoneClick(null)
        assertEquals(false, repository.position.value?.isPresent)
        // Exactly two coordinator calls, one navigateUp after each action and no other method.
        assertEquals(listOf("navigateUp", "navigateUp"), calls)
    }
}
