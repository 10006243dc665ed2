/*
 * Reads the specialization screen's industry id from its navigation bundle and fails when the id
 * is absent.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/** The industry whose offer branches the specialization screen lists (IndustrySelector.openIndustryCategory). */
data class OfferBranchesSpecializationArgs(val industryId: Int) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OfferBranchesSpecializationArgs {
            // The key is checked first because getInt gives 0 for a missing key, and 0 could not
            // be told apart from a real id.
            require(bundle.containsKey("industryId")) { "Required argument \"industryId\" is missing" }
            return OfferBranchesSpecializationArgs(bundle.getInt("industryId"))
        }
    }
}
