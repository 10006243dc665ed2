/*
 * Supplies the action id and a query Bundle for the quick filter region suggest destination.
 */
package actions

import androidx.navigation.NavDirections
import android.os.Bundle

data class GlobalActionToQuickFilterRegionSuggest(val query: String? = null) : NavDirections {
    override val actionId: Int get() = R.id.action_global_to_quickFilterRegionSuggest

    override val arguments: Bundle get() = toBundle()

    /**
     * A null query is still written under "query" as a null value.
     */
    fun toBundle() = Bundle().apply {
        putString("query", query)
    }
}
