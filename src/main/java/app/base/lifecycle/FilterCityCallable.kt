/*
 * Wraps an optional city filter in a Callable that, when run, saves the city to the splash view
 * model's cityStore with decodeAndSave on; an empty Optional saves nothing and returns null.
 */
package app.base.lifecycle

import java.util.Optional
import java.util.concurrent.Callable
import kotlin.jvm.optionals.getOrNull
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.features.splash.presentation.SplashViewModelImpl

class FilterCityCallable(
    private val optionalFilterCity: Optional<FilterCity>,
    private val splashPresenter: SplashViewModelImpl
) : Callable<Unit?> {

    override fun call(): Unit? {
        return optionalFilterCity.getOrNull()?.let { cityFilter ->
            splashPresenter.cityStore.save(
                cityFilter,
                decodeAndSave = true
            )
        }
    }

}
