/*
 * Holds the login screen's three optional navigation arguments and rebuilds them from a Bundle.
 * fromBundle reads each key on its own, so an absent key gives null rather than an error.
 */
package app.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.melrivel.app2.components.models.dalbenex.DataDalbeNexCode

data class LoginFragmentArgs(
    val customTitle: String? = null,
    val dalbeNexCode: DataDalbeNexCode? = null,
    val source: String? = null
) : NavArgs {

    @Suppress("deprecation")
    companion object {
        @JvmStatic
        fun fromBundle(__bundle: Bundle): LoginFragmentArgs {
            // The class loader is set before any read so that the Bundle can unmarshal
            // DataDalbeNexCode with this module's classes.
            __bundle.setClassLoader(LoginFragmentArgs::class.java.classLoader)
            val __customTitle: String? = if (__bundle.containsKey("customTitle")) {
                __bundle.getString("customTitle")
            } else {
                null
            }
            val __dalbeNexCode: DataDalbeNexCode? = if (__bundle.containsKey("dalbeNexCode")) {
                // This type check depends only on the class, so the throwing branch runs only if
                // DataDalbeNexCode is neither Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(DataDalbeNexCode::class.java) || Serializable::class.java.isAssignableFrom(
                        DataDalbeNexCode::class.java
                    )
                ) {
                    // The nullable cast accepts a key stored with null, but a value of another
                    // type throws ClassCastException.
                    __bundle.get("dalbeNexCode") as DataDalbeNexCode?
                } else {
                    throw UnsupportedOperationException("${DataDalbeNexCode::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            val __source: String? = if (__bundle.containsKey("source")) {
                __bundle.getString("source")
            } else {
                null
            }
            return LoginFragmentArgs(__customTitle, __dalbeNexCode, __source)
        }
    }
}
