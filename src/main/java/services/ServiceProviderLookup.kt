/*
 * Returns the ServiceDescriptor obtained from u_2.o.
 */
package services

import androidx.lifecycle.u_2
import descriptors.ServiceDescriptor
import initialization.InitCheck

class ServiceProviderLookup : () -> ServiceDescriptor {
    override fun invoke(): ServiceDescriptor {
        // Throws IllegalStateException before lookup whenever InitCheck reports no initialization,
        // naming SID.Initializer.initialize as the required first call.
        if (InitCheck.isNotInitialized()) {
            throw IllegalStateException(
                "Используйте SID.Initializer.initialize(" +
                        "application: Application, clientId: String) " +
                        "для инициализации библиотеки, прежде чем использовать методы."
            )
        }

        return u_2.o(ServiceDescriptor::class.java)
    }
}
