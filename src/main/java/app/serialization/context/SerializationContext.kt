/*
 * Pairs an optional Koin qualifier with the Koin module it belongs to.
 */
package app.serialization.context

import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier

class SerializationContext(
    @JvmField val descriptor: Qualifier?,
    @JvmField val module: Module
)
