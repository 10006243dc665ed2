/*
 * Describes one navigation action: its destination action id plus an arguments Bundle carrying the
 * optional search query.
 */
package actions

import androidx.navigation.NavDirections
import android.os.Bundle

data class ActionGlobalFilterToSuggestSearch(val query: String? = null) : NavDirections {
    override val actionId: Int
        get() = R.id.action_global_filter_to_suggest_search

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("query", query)
        }
}
