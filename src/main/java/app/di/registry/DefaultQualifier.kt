/*
 * Builds the root scope at construction and registers it, with its qualifier, in the qualifier set
 * and the id-keyed scope map, so both hold it from the start.
 */
package app.di.registry

import java.util.concurrent.ConcurrentHashMap
import koin.KoinApplication
import org.koin.core.scope.Scope
import qualifier.Qualifier
import qualifier.QualifierKey

class DefaultQualifier(val _koin: KoinApplication) {
    val qualifiers: HashSet<QualifierKey> = hashSetOf()

    val rootScope: Scope = Scope(
        rootQualifier,
        "_root_",
        true,
        _koin
    )
    val scopesById = ConcurrentHashMap<String, Scope>()

    init {
        qualifiers.add(rootQualifier)
        // Keyed by the scope's own id, not by its qualifier.
        scopesById[rootScope.id] = rootScope
    }
    companion object {

        /**
         * The companion is initialized when the class loads, so this exists before rootScope reads
         * it.
         */
        val rootQualifier = Qualifier("_root_")
    }
}
