/*
 * Supplies the action id and a query Bundle for the filter region suggest destination.
 */
package actions

import androidx.navigation.NavDirections
import android.os.Bundle

data class GlobalActionToFilterRegionSuggest(val query: String? = null) : NavDirections {
    override val actionId: Int get() = R.id.action_global_to_filter_region_suggest

    override val arguments: Bundle get() = toBundle()

    /**
     * Creates a fresh Bundle on each call, and arguments reads through it.
     */
    fun toBundle() = Bundle().apply {
        putString("query", query)
    }
}
