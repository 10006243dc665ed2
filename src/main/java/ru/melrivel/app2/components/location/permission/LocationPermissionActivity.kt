/*
 * Describes a host that may supply a FragmentActivity or a Fragment, either of which can be null,
 * and that resolves a resolvable API exception, reporting the result through an optional Boolean
 * callback.
 */
package ru.melrivel.app2.components.location.permission

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ru.melrivel.app2.components.services.exception.MelrivelResolvableApiException

interface LocationPermissionActivity {

    val fragmentActivity: FragmentActivity?

    val fragment: Fragment?

    fun resolveException(resolvableApiException: MelrivelResolvableApiException, resolveListener: ((Boolean) -> Unit)?)
}
