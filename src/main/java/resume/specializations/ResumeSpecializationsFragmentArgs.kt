/*
 * Rebuilds the specializations fragment's navigation argument from a Bundle. The specializations
 * key must be present and non-null; otherwise fromBundle throws IllegalArgumentException.
 */
package resume.specializations

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.melrivel.app2.components.models.resume.ResumeSpecialization

data class ResumeSpecializationsFragmentArgs(
    val specializations: Array<ResumeSpecialization>
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ResumeSpecializationsFragmentArgs {
            bundle.setClassLoader(ResumeSpecializationsFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("specializations")) {
                throw IllegalArgumentException("Required argument \"specializations\" is missing and does not have an android:defaultValue")
            }
            // Each stored Parcelable is cast to ResumeSpecialization and copied into a new array;
            // an empty stored array is accepted and gives an empty array.
            val specializations = bundle.getParcelableArray("specializations")
                ?.map { it as ResumeSpecialization }
                ?.toTypedArray()
                ?: throw IllegalArgumentException("Argument \"specializations\" is marked as non-null but was passed a null value.")
            return ResumeSpecializationsFragmentArgs(specializations)
        }
    }
}
