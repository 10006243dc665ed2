/*
 * Navigation arguments holding a required, non-null int array of ids, read from a Bundle.
 */
package search2

import android.os.Bundle
import navargs.NavArgsHelper
import androidx.navigation.NavArgs

data class SearchResultByIdFragmentArgs(
    val ids: IntArray,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchResultByIdFragmentArgs {
            // A missing "ids" key throws, because there is no default value.
            val ids: IntArray? = if (NavArgsHelper.prepareAndContains(bundle, "bundle", SearchResultByIdFragmentArgs::class.java, "ids")) {
                bundle.getIntArray("ids")
            } else {
                throw IllegalArgumentException("Required argument \"ids\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null also throws, so the arguments built here always
            // hold an array.
            if (ids == null) {
                throw IllegalArgumentException("Argument \"ids\" is marked as non-null but was passed a null value.")
            }

            return SearchResultByIdFragmentArgs(ids)
        }
    }

    /** @suppress */
    public override fun toString(): String {
        // contentToString prints the elements rather than the array's identity.
        return StringBuilder("SearchResultByIdFragmentArgs(").append("ids=")
            .append(ids.contentToString()).append(")").toString()
    }
}
