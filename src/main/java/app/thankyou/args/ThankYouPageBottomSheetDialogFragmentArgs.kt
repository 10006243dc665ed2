/*
 * Moves the thank-you page data through a Bundle as a Parcelable under the key "thankYouPageData".
 * fromBundle reads back what toBundle wrote.
 */
package app.thankyou.args

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.melrivel.app2.components.models.thankyoupage.ThankYouPageData

/**
 * Navigation arguments of the thank-you page dialog: the response data it reports.
 */
data class ThankYouPageBottomSheetDialogFragmentArgs(val thankYouPageData: ThankYouPageData) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putParcelable("thankYouPageData", thankYouPageData) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ThankYouPageBottomSheetDialogFragmentArgs {
            // The class loader is set before reading so the bundle can unparcel ThankYouPageData.
            // An absent or null value throws IllegalArgumentException.
            bundle.classLoader = ThankYouPageBottomSheetDialogFragmentArgs::class.java.classLoader
            val data = bundle.getParcelable<ThankYouPageData>("thankYouPageData")
                ?: throw IllegalArgumentException("Argument \"thankYouPageData\" is missing or null.")
            return ThankYouPageBottomSheetDialogFragmentArgs(data)
        }
    }
}
