package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/** The blocked-for-spam sheet's arguments: whether it shows the alternative title and description. */
data class BlockedForSpamArgs(val isAlternative: Boolean = false) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BlockedForSpamArgs = BlockedForSpamArgs(bundle.getBoolean("isAlternative"))
    }
}
