/*
 * Describes one NavDirections navigation: a fixed action id plus a Bundle carrying the optional
 * searchId, rebuilt on every read of arguments.
 */
package cq

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionSearchResultMapToSearchResultList(
    val searchId: String? = null
) : NavDirections {
    override val actionId: Int = R.id.search_result_map_to_search_result_list

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("searchId", searchId)
            return result
        }
}
