/*
 * Defers one of three lookups until call(), and kind selects what is read from or run on source.
 */
package rx.adapters

import ru.melrivel.app2.app.activity.presentation.data.DataLoadViewModelImpl
import ru.melrivel.app2.shared.repository.dictionary.CountriesRepositoryImpl
import java.util.concurrent.Callable

class KindedCallable(
    val source: Any,
    val kind: Int // 0: cached countries, 1: user cache, else: data load session scenario
): Callable<Any?> {
    override fun call(): Any? {
        return when(kind) {
            0 -> {
                // From here source is smart-cast, so a source of another type throws
                // ClassCastException.
                source as CountriesRepositoryImpl
                source.countriesCache
            }
            // Returns source itself unchanged.
            1 ->  source
            else -> {
                val viewModelLoadDataStatus = source as DataLoadViewModelImpl
                viewModelLoadDataStatus.sessionScenario.execute()
            }
        }
    }
}
