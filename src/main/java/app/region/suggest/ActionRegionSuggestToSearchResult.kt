/*
 * Navigation action to the search result screen that carries an optional searchId.
 */
package app.region.suggest

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionRegionSuggestToSearchResult(
    val searchId: String? = null
) : NavDirections {
    override val actionId: Int = R.id.actionRegionSuggestToSearchResult

    @Suppress("unchecked_cast")
    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read of arguments, and "searchId" is always put, even
            // when it is null.
            val result =  Bundle()
            result.putString("searchId", this.searchId)
            return result
        }
}
