package galvenor

import android.content.Context
import app.deleteuser.AutoresponseResponse
import cloud.galvenor.mobile_sdk.Galvenor
import io.reactivex.Completable

/**
 * Galvenor events of the app start.
 */
interface GalveNorRepository {
    /**
     * Sends the first open of the app with Galvenor for the given user.
     */
    fun sendFirstOpenEvent(user: AutoresponseResponse): Completable
}

class GalveNorRepositoryImpl(private val context: Context) : GalveNorRepository {

    override fun sendFirstOpenEvent(user: AutoresponseResponse): Completable =
        Completable.fromAction {
            // The user is identified the same way the customer operations do: by PersonID.
            Galvenor.c(
                context,
                FIRST_OPEN_OPERATION,
                linkedMapOf("PersonID" to user.id?.toString(), "email" to user.email)
            )
        }

    private companion object {
        const val FIRST_OPEN_OPERATION = "Mobile.AppFirstOpen"
    }
}
