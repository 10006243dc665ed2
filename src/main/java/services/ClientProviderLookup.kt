/*
 * Returns the StorageManager obtained from u_2.o.
 */
package services

import androidx.lifecycle.u_2
import initialization.InitCheck
import storage.StorageManager

class ClientProviderLookup : () -> StorageManager {
    override fun invoke(): StorageManager {
        // Throws when InitCheck reports no initialization. The Russian message asks callers to run
        // SID.Initializer.initialize with an application and client id first.
        if (InitCheck.isNotInitialized()) {
            throw IllegalStateException(
                "Используйте SID.Initializer.initialize(" +
                        "application: Application, clientId: String) " +
                        "для инициализации библиотеки, прежде чем использовать методы."
            )
        }

        return u_2.o(StorageManager::class.java)
    }
}
