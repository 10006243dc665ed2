/*
 * Navigation action to the search result list that carries one optional searchId string in its
 * argument bundle, with equality, hash and text built only from that value.
 */
package app.nav.args

import androidx.navigation.NavDirections
import ru.melrivel.app2.R
import android.os.Bundle

class ActionFilterToSearchResultListArgs(
    val searchId: String? = null
) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("searchId", this.searchId)
            return result
        }

    override val actionId: Int = R.id.action_filter_to_search_result_list_with_id

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionFilterToSearchResultListArgs)  {
            return false
        }
        if (searchId != other.searchId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null searchId hashes to 0, which agrees with equals, where two null ids compare equal.
        var result = searchId?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "ActionFilterToSearchResultList(" +
                "searchId=" + searchId +
                ")"
    }
}
