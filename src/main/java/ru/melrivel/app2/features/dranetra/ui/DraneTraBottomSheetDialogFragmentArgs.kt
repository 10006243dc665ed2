package ru.melrivel.app2.features.dranetra.ui

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Args for navigating to the response motivator sheet: the vacancy responded to and its region.
 */
data class DraneTraBottomSheetDialogFragmentArgs(val vacancyId: Int, val regionId: Int) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("vacancyId", this.vacancyId)
        result.putInt("regionId", this.regionId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DraneTraBottomSheetDialogFragmentArgs =
            DraneTraBottomSheetDialogFragmentArgs(bundle.getInt("vacancyId"), bundle.getInt("regionId"))
    }
}
