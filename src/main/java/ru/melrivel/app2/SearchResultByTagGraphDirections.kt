/*
 * Offers one action from this graph to the login activity, which carries no arguments.
 */
package ru.melrivel.app2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class SearchResultByTagGraphDirections private constructor() {
  public companion object {
    public fun actionGlobalLoginActivity2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_loginActivity2)
  }
}
