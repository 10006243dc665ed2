/*
 * Builds the NavDirections for the successResponseAction action, carrying vacancyId and regionId;
 * callers reach the private data class only through the companion factory.
 */
package ru.melrivel.app2.ui.screen.vacancyrespondcvinfo.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.melrivel.app2.R

class InfoCvFragmentDirections private constructor() {
    private data class SuccessResponseAction(val vacancyId: Int, val regionId: Int) : NavDirections {
        /**
         * A new Bundle is built on each read, keyed by the names the target must read.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("vacancyId", this.vacancyId)
            result.putInt("regionId", this.regionId)
            return result
        }

        override val actionId: Int get() = R.id.successResponseAction
    }

    companion object {
        fun successResponseAction(vacancyId: Int, regionId: Int): NavDirections =
            SuccessResponseAction(vacancyId, regionId)

    }
}
