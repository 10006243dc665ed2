/*
 * Reads the success screen's title and subtitle from its navigation bundle; both of them must be
 * present.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/** The saved offer branches' result: its title and text (IndustrySelector.openIndustrySelection). */
data class OfferBranchesSuccessArgs(val title: String, val subtitle: String) : NavArgs {

    /**
     * fromBundle throws IllegalArgumentException naming the argument when either string is missing
     * or stored as null.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OfferBranchesSuccessArgs =
            OfferBranchesSuccessArgs(
                requireNotNull(bundle.getString("title")) { "Required argument \"title\" is missing" },
                requireNotNull(bundle.getString("subtitle")) { "Required argument \"subtitle\" is missing" },
            )
    }
}
