/*
 * Returns the AppEnvironment obtained from u_2.o. If InitCheck reports the library uninitialized,
 * it first throws IllegalStateException asking for SID.Initializer.initialize.
 */
package services

import androidx.lifecycle.u_2
import environment.AppEnvironment
import initialization.InitCheck

class HandlerProviderLookup : () -> AppEnvironment {
    override fun invoke(): AppEnvironment {
        if (InitCheck.isNotInitialized()) {
            throw IllegalStateException(
                "Используйте SID.Initializer.initialize(" +
                        "application: Application, clientId: String) " +
                        "для инициализации библиотеки, прежде чем использовать методы."
            )
        }

        return u_2.o(AppEnvironment::class.java)
    }
}
