package filter

import android.os.Bundle
import app.text.font.NavArgsHelper
import androidx.navigation.NavArgs

data class FilterRegionSuggestFragmentArgs(
    val query: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterRegionSuggestFragmentArgs {
            return FilterRegionSuggestFragmentArgs(
                query = if (NavArgsHelper.containsBundleKey(bundle, "bundle", FilterRegionSuggestFragmentArgs::class.java, "query")) {
                    bundle.getString("query")
                } else {
                    null
                }
            )
        }
    }
}
