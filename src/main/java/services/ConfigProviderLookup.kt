/*
 * Returns the StateSource obtained from u_2.o. If InitCheck reports the library uninitialized, it
 * first throws IllegalStateException asking for SID.Initializer.initialize.
 */
package services

import androidx.lifecycle.u_2
import initialization.InitCheck
import sources.StateSource

class ConfigProviderLookup : () -> StateSource {
    override fun invoke(): StateSource {
        if (InitCheck.isNotInitialized()) {
            throw IllegalStateException(
                "Используйте SID.Initializer.initialize(" +
                        "application: Application, clientId: String) " +
                        "для инициализации библиотеки, прежде чем использовать методы."
            )
        }

        return u_2.o(StateSource::class.java)
    }
}
