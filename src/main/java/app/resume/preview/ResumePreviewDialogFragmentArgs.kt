package app.resume.preview

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.NavArgs
import ru.melrivel.app2.shared.resume.domain.models.SoltaRaData

data class ResumePreviewDialogFragmentArgs(
    val soltaRaData: SoltaRaData,
    val question: String?,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResumePreviewDialogFragmentArgs {
            // The class loader is set before reading so the stored SoltaRaData can be restored
            // from the bundle.
            bundle.setClassLoader(ResumePreviewDialogFragmentArgs::class.java.classLoader)
            var question: String? = null
            if (bundle.containsKey("question")) {
                question = bundle.getString("question")
            }

            // A missing soltaRaData key throws here, before any type check or read.
            if (!bundle.containsKey("soltaRaData")) {
                throw IllegalArgumentException("Required argument \"soltaRaData\" is missing and does not have an android:defaultValue")
            }

            // Reading fails with UnsupportedOperationException unless SoltaRaData is Parcelable
            // or Serializable.
            if (!Parcelable::class.java.isAssignableFrom(SoltaRaData::class.java) &&
                !Serializable::class.java.isAssignableFrom(SoltaRaData::class.java)
            ) {
                throw UnsupportedOperationException("${SoltaRaData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }

            // A key present with a null value still throws, since the argument is non-null.
            val soltaRaData = bundle.get("soltaRaData") as SoltaRaData?
                ?: throw IllegalArgumentException("Argument \"soltaRaData\" is marked as non-null but was passed a null value.")

            return ResumePreviewDialogFragmentArgs(soltaRaData, question)
        }
    }
}
