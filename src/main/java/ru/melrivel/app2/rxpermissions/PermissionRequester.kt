/*
 * Requests Android runtime permissions through a headless RxPermissionsFragment, which is looked
 * up by tag on the given FragmentManager or added synchronously when absent. requestImpl merges a
 * trigger with an optional immediate emission. For each emission it asks the fragment for all
 * listed permissions, yielding one PermissionState per permission. ensure and ensureEachCombined
 * buffer those states into batches sized to the permission count and reduce each batch to a single
 * result.
 */
package ru.melrivel.app2.rxpermissions

import android.content.pm.PackageManager
import androidx.fragment.app.FragmentManager
import io.reactivex.Observable
import permissions.rx.PermissionState
import permissions.rx.RxPermissionsFragment

/**
 * Helps you to request permissions
 */
class PermissionRequester(
    val fragmentManager: FragmentManager
) {

    /**
     * Resolved anew on each access, so every read repeats the tag lookup and reuses the fragment
     * once it has been added.
     */
    val permissionFragment: RxPermissionsFragment
        get() = getRxPermissionsFragment(fragmentManager)

    fun isGranted(permission: String): Boolean {
        // requireActivity throws when the fragment is not attached to an activity.
        return permissionFragment.requireActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Request permissions immediately and emit whether all of them were granted.
     */
    fun ensure(vararg permissions: String): Observable<Boolean> {
        return requestImpl(
            trigger = Observable.just(Unit),
            permissions = permissions.toList()
        ).buffer(permissions.size).flatMap {
            // True only when no state in the batch is denied: with two permissions, granted plus
            // denied gives false.
            Observable.just(!it.any { permission -> !permission.granted })
        }
    }

    /**
     * Request permissions immediately and emit their combined state once all are answered.
     */
    fun ensureEachCombined(vararg permissions: String): Observable<PermissionState> =
        PermissionEnsureTransformer(this, permissions.toList()).ensureEachCombined(Observable.just(Unit))

    private fun getRxPermissionsFragment(fragmentManager: FragmentManager): RxPermissionsFragment {
        val fragment = fragmentManager.findFragmentByTag("RxPermissionsKotlin") as? RxPermissionsFragment
        return fragment ?: RxPermissionsFragment().apply {
            // commitNow registers the fragment at once, so the next lookup by the same tag finds
            // it instead of adding a duplicate.
            fragmentManager
                .beginTransaction()
                .add(this, "RxPermissionsKotlin")
                .commitNow()
        }
    }

    fun requestImpl(
        trigger: Observable<*>,
        permissions: List<String>
    ): Observable<PermissionState> {
        // An empty list is rejected here with IllegalArgumentException; the callers' buffer would
        // also refuse a count of zero.
        require(permissions.isNotEmpty()) { "RxPermissions.request/requestEach requires at least one input permission" }

        // Emits once only if the fragment already tracks every requested permission
        val pending: Observable<*> = if (permissions.all { permissionFragment.containsByPermission(it) }) {
            Observable.just(Unit)
        } else {
            Observable.empty<Any>()
        }
        return Observable.merge(trigger, pending)
            .flatMap { permissionFragment.request(*permissions.toTypedArray()) }
    }
}
