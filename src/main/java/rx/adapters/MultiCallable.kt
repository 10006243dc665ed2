/*
 * Defers a two-argument action until call(): kind 0 appends countries to a repository's cache and
 * returns that cache, and any other kind pairs first as an Int id with second.
 */
package rx.adapters

import ru.melrivel.app2.shared.repository.dictionary.CountriesRepositoryImpl
import java.util.concurrent.Callable

class MultiCallable(
    val kind: Int,
    val first: Any?,
    val second: Any?,
): Callable<Any?> {
    override fun call(): Any? {
       return when(kind) {
            0 -> {
                val countriesRepo = first as CountriesRepositoryImpl
                val countries = second as List<Nothing>
                // The append and the returned cache reference happen under the repository's
                // monitor, which excludes only other code synchronized on the same repository.
                synchronized(countriesRepo) {
                    countriesRepo.countriesCache.addAll(countries)
                    countriesRepo.countriesCache
                }
            }
            else -> {
                // first must be an Int, and second may be any value including null.
                val resumeId = first as Int
                val result = second
                Pair(resumeId, result)
            }
        }
    }
}
