package args

import android.os.Bundle
import androidx.navigation.NavArgs

/** The offer-branches screen's argument: the id its view model loads and saves the branches of. */
data class OfferBranchesFragmentArgs(val industryId: Int) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putInt("industryId", industryId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OfferBranchesFragmentArgs {
            require(bundle.containsKey("industryId")) { "Required argument \"industryId\" is missing" }
            return OfferBranchesFragmentArgs(bundle.getInt("industryId"))
        }
    }
}
