/*
 * Describes deferred navigation requests replayed by PendingLifecycleInteractor: navigate to an id
 * with its arguments, options and extras, pop the back stack to an optional id, or navigate up.
 */
package ru.melrivel.app2.components.navigation.pending

import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

internal sealed class PendingOperation(open val id: Int?) {

    data class Navigate(
        override val id: Int,
        val arguments: Bundle?,
        val options: NavOptions?,
        val navExtras: Navigator.Extras?
    ) : PendingOperation(id)

    data class PopBackStack(
        override val id: Int?,
        val inclusive: Boolean
    ) : PendingOperation(id)

    object NavigateUp : PendingOperation(null)
}
