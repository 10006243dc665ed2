/*
 * Stores definition factories under string mapping keys and logs each registration. An existing
 * key is replaced only when overriding is allowed.
 */
package app.di.registry

import factory.DefinitionFactory
import java.util.concurrent.ConcurrentHashMap
import koin.KoinApplication
import org.koin.core.error.DefinitionOverrideException
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.logger.Level

class InstanceRegistry(val _koin: KoinApplication) {
    val singleFactoriesById = HashMap<Int, SingleInstanceFactory<*>>()
    val definitions: ConcurrentHashMap<String, DefinitionFactory> = ConcurrentHashMap<String, DefinitionFactory>()

    fun saveMapping(allowOverride: Boolean, mapping: String, factory: DefinitionFactory) {
        val logger = _koin.logger
        val indexKey = factory.definition
        // A repeated key throws unless allowOverride is true. When it is true, a warning is logged
        // and the new factory replaces the old one.
        if (definitions.containsKey(mapping)) {
            if (!allowOverride) {
                throw DefinitionOverrideException("Already existing definition for $indexKey at $mapping")
            }
            logger.log(Level.WARNING, "(+) override index '$mapping' -> '$indexKey'")
        }
        // This debug line is logged for both new and overriding entries.
        logger.debug("(+) index '$mapping' -> '$indexKey'")
        definitions[mapping] = factory
    }
}
