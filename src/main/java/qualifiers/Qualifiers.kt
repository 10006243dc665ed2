package qualifiers

import org.koin.core.qualifier.Qualifier

/**
 * Koin qualifiers under the name the repository definitions call: `Qualifiers.named("API_V4")` is
 * Koin's string qualifier, the same one the modules register the API clients with.
 */
object Qualifiers {
    fun named(name: String): Qualifier = org.koin.core.qualifier.named(name)
}
