package app.serialization.context

import app.di3.Module
import qf.Qualifier

/**
 * The descriptor may be null, while a module is always required.
 */
class SerializationContext(
    @JvmField val descriptor: Qualifier?,
    @JvmField val module: Module
)
