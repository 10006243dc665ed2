/*
 * Wraps an optional UserWizardData value as the first wizard step's argument and moves it in and
 * out of a Bundle under the key userData. toBundle picks putParcelable or putSerializable by which
 * interface UserWizardData implements at runtime, and fromBundle reads it back with a cast.
 */
package ru.melrivel.app2.features.resume.wizard.ui.step1

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import ru.melrivel.app2.components.models.wizard.UserWizardData

data class WizardResumeStep1FragmentArgs(val userData : UserWizardData? = null) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both is stored as Parcelable; if it
        // implements neither, nothing is written and the bundle stays empty.
        if (Parcelable::class.java.isAssignableFrom(UserWizardData::class.java)) {
            result.putParcelable("userData", this.userData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UserWizardData::class.java)) {
            result.putSerializable("userData", this.userData as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromBundle(bundle: Bundle): WizardResumeStep1FragmentArgs {
            bundle.setClassLoader(WizardResumeStep1FragmentArgs::class.java.classLoader)
            val __userData : UserWizardData?
            if (bundle.containsKey("userData")) {
              if (Parcelable::class.java.isAssignableFrom(UserWizardData::class.java) ||
                      Serializable::class.java.isAssignableFrom(UserWizardData::class.java)) {
                __userData = bundle.get("userData") as UserWizardData?
              } else {
                throw UnsupportedOperationException(UserWizardData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
              }
            } else {
              __userData = null
            }
            return WizardResumeStep1FragmentArgs(__userData)
        }
    }
}
