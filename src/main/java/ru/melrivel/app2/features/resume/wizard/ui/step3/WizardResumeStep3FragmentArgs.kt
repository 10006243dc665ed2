/*
 * Holds the optional vacancyId and cvId arguments for wizard step three and converts them to and
 * from a Bundle under matching keys.
 */
package ru.melrivel.app2.features.resume.wizard.ui.step3

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class WizardResumeStep3FragmentArgs(
        val vacancyId : Int = -1,
        val cvId : Int = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("vacancyId", this.vacancyId)
        result.putInt("cvId", this.cvId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WizardResumeStep3FragmentArgs {
            bundle.setClassLoader(WizardResumeStep3FragmentArgs::class.java.classLoader)
            val __vacancyId : Int
            // Unlike required arguments, each missing key falls back to -1, the same default as
            // the constructor, so -1 in either field means the value was not passed.
            if (bundle.containsKey("vacancyId")) {
                __vacancyId = bundle.getInt("vacancyId")
            } else {
          __vacancyId = -1
        }
            val __cvId : Int
            if (bundle.containsKey("cvId")) {
                __cvId = bundle.getInt("cvId")
            } else {
                __cvId = -1
            }
            return WizardResumeStep3FragmentArgs(__vacancyId, __cvId)
        }
    }
}
