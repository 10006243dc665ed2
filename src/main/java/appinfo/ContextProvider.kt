/*
 * Supplies a Context, but only after the library is initialized.
 */
package appinfo

import android.content.Context

import androidx.lifecycle.u_2

import startup.SdkInitGuard

object ContextProvider : Function0<Context> {
    override fun invoke(): Context {
        // The check runs on every call, so an uninitialized state throws IllegalStateException
        // before u_2.o is reached.
        if (SdkInitGuard.isNotInitialized()) {
            throw IllegalStateException(
                "Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы."
            )
        }
        return u_2.o(Context::class.java)
    }
}
