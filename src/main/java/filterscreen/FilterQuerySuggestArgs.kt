package filterscreen

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of FilterQuerySuggestFragment: the query the field shows when it opens (none: empty). */
data class FilterQuerySuggestArgs(val query: String? = null) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("query", query) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterQuerySuggestArgs = FilterQuerySuggestArgs(bundle.getString("query"))
    }
}
