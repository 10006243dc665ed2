/*
 * fromBundle rebuilds these args from a Bundle. It throws IllegalArgumentException when
 * soltaRaData is absent or null, and UnsupportedOperationException when SoltaRaData is neither
 * Parcelable nor Serializable. A missing question key simply yields null.
 */
package app.resume.args2

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import ru.melrivel.app2.shared.resume.domain.models.SoltaRaData

/**
 * Navigation arguments for the resume screen; soltaRaData is required, question optional.
 */
data class ResumeFragmentArgs(
    val soltaRaData: SoltaRaData,
    val question: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResumeFragmentArgs {
            // The bundle needs this class loader to unparcel SoltaRaData.
            bundle.classLoader = ResumeFragmentArgs::class.java.classLoader
            // getString can still return null when the key is present with a null value, which is
            // accepted because question is nullable.
            val question : String? = if (bundle.containsKey("question")) {
                bundle.getString("question")
            } else {
                null
            }
            if (bundle.containsKey("soltaRaData")) {
                // This tests the class rather than the stored value, so the result is the same for
                // every bundle; a value of some other type still fails at the cast below with
                // ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(SoltaRaData::class.java) ||
                    Serializable::class.java.isAssignableFrom(SoltaRaData::class.java)
                ) {
                    // A key that is present but holds null ends in the throw below, just as a
                    // missing key ends in the else branch.
                    val soltaRaData = bundle.get("soltaRaData") as SoltaRaData?
                    if (soltaRaData == null) {
                        throw
                        IllegalArgumentException("Argument \"soltaRaData\" is marked as non-null but was passed a null value.")
                    }
                    return ResumeFragmentArgs(soltaRaData, question)
                } else {
                    throw UnsupportedOperationException(
                        SoltaRaData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // There is no default, so a bundle without soltaRaData cannot build the args.
                throw IllegalArgumentException("Required argument \"soltaRaData\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
