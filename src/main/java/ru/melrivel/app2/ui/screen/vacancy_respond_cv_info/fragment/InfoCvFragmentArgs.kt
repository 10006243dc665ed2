/*
 * Carries the cv and vacancy ids for this destination and turns them into and out of a Bundle
 * under the keys cv_id and vacancy_id, so toBundle output can be passed straight back to
 * fromBundle.
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_cv_info.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class InfoCvFragmentArgs(
    val cvId: Int,
    val vacancyId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("cv_id", this.cvId)
        result.putInt("vacancy_id", this.vacancyId)
        return result
    }

    companion object {
        /**
         * Both keys are required: a missing one throws IllegalArgumentException, so getInt's
         * fallback of 0 is never used. A bundle holding cv_id 5 and vacancy_id 12 yields
         * InfoCvFragmentArgs(5, 12).
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): InfoCvFragmentArgs {
            bundle.classLoader = InfoCvFragmentArgs::class.java.classLoader
            val __cvId : Int
            if (bundle.containsKey("cv_id")) {
                __cvId = bundle.getInt("cv_id")
            } else {
                throw IllegalArgumentException("Required argument \"cv_id\" is missing and does not have an android:defaultValue")
            }
            val __vacancyId : Int
            if (bundle.containsKey("vacancy_id")) {
                __vacancyId = bundle.getInt("vacancy_id")
            } else {
                throw IllegalArgumentException("Required argument \"vacancy_id\" is missing and does not have an android:defaultValue")
            }
            return InfoCvFragmentArgs(__cvId, __vacancyId)
        }
    }
}
