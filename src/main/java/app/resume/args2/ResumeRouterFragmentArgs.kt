/*
 * Holds the resume router's navigation arguments, each of which is optional with a default, and
 * rebuilds them from a Bundle in fromBundle. Every absent key falls back to the constructor
 * default, so an empty bundle yields resumeId 0, destinationForRequiredBlock null and source null.
 */
package app.resume.args2

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import ru.melrivel.app2.shared.resume.domain.models.ResumeDestination

data class ResumeRouterFragmentArgs(
    val resumeId: Int = 0,
    val destinationForRequiredBlock: ResumeDestination? = null,
    val source: String? = null
) : NavArgs {

    @Suppress("MagicNumber")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResumeRouterFragmentArgs {
            bundle.classLoader = ResumeRouterFragmentArgs::class.java.classLoader
            // Because a missing key also gives 0, a bundle holding resumeId 0 and a bundle without
            // the key produce equal args.
            val resumeId : Int = if (bundle.containsKey("resumeId")) {
                bundle.getInt("resumeId")
            } else {
                0
            }
            var destinationForRequiredBlock : ResumeDestination? = null
            // Unlike soltaRaData in the resume screen args, a key that is present with a null
            // value is accepted here and leaves the field null.
            if (bundle.containsKey("destinationForRequiredBlock")) {
                // This check depends only on the ResumeDestination class, so it either passes for
                // every bundle or throws for every bundle that carries the key.
                if (Parcelable::class.java.isAssignableFrom(ResumeDestination::class.java) ||
                        Serializable::class.java.isAssignableFrom(ResumeDestination::class.java)) {
                    destinationForRequiredBlock = bundle.get("destinationForRequiredBlock") as ResumeDestination?
                } else {
                    throw UnsupportedOperationException(ResumeDestination::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            val source : String? = if (bundle.containsKey("source")) {
                bundle.getString("source")
            } else {
                null
            }
            return ResumeRouterFragmentArgs(resumeId, destinationForRequiredBlock, source )
        }
    }
}
