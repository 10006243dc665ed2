/*
 * Reads a serialized ExceptionEntity back from private shared preferences, where it is kept as
 * Base64 text.
 */
package app.seldenix

import android.content.Context
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ObjectInputStream
import app.logging3.Logger2
import ru.melrivel.android.prirazo.data.database.entity.ExceptionEntity

class EmergencyExceptionStorage(
    context: Context,
    val logger: Logger2
) {

    val preferences = context.getSharedPreferences("exception_storage", Context.MODE_PRIVATE)

    fun loadException(): ExceptionEntity? {
        // Returns null when nothing is stored under the key.
        val dataString = preferences.getString("exception", null) ?: return null

        logger.log("DATA FROM PREF NOT EMPTY")

        val dataBytes = Base64.decode(dataString, Base64.DEFAULT)
        // The use blocks close both streams. An object of another type yields null through the
        // safe cast, but malformed Base64 or a broken stream throws.
        return ByteArrayInputStream(dataBytes).use { byteArrayInputStream ->
            ObjectInputStream(byteArrayInputStream).use { it.readObject() as? ExceptionEntity }
        }.also { entity ->
            logger.log("AFTER CONVERT UUID: ${entity?.uuid}")
        }
    }

}
