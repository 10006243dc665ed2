/*
 * Wraps Android runtime permission requests in RxJava Observables held by a fragment. request
 * answers granted permissions at once. For each ungranted permission it registers a PublishSubject
 * in pendingRequests, then asks the system, with request code 42, only for permissions that were
 * not already waiting. onRequestPermissionsResult later looks up each subject by name, removes it,
 * emits one PermissionState and completes it. pendingRequests is the state the two methods share,
 * so a result reaches subscribers only while its subject is still in the map.
 */
package permissions.rx

import android.annotation.TargetApi
import android.content.pm.PackageManager
import android.util.Log
import androidx.fragment.app.Fragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RxPermissionsFragment : Fragment() {
    /**
     * Keyed by permission name; an entry lasts from the request that creates it until its result
     * arrives.
     */
    val pendingRequests = mutableMapOf<String, PublishSubject<PermissionState>>()

    /**
     * Whether a request for this permission is still waiting for its result.
     */
    fun containsByPermission(permission: String): Boolean = pendingRequests.containsKey(permission)

    /**
     * Emits one state per permission, in the given order: a permission already granted at once;
     * the others when onRequestPermissionsResult answers. Permissions already waiting for a
     * result join that request instead of asking again.
     */
    fun request(vararg permissions: String): Observable<PermissionState> {
        val unrequested = mutableListOf<String>()
        // getOrPut runs its lambda only when no subject is waiting, so a pending permission reuses
        // that subject and is not added to unrequested.
        val states = permissions.map { permission ->
            if (requireContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                Observable.just(PermissionState(permission, granted = true, shouldShowRationale = false))
            } else {
                pendingRequests.getOrPut(permission) {
                    unrequested += permission
                    PublishSubject.create()
                }
            }
        }
        if (unrequested.isNotEmpty()) {
            requestPermissions(unrequested.toTypedArray(), 42)
        }
        // concat subscribes to each source in turn. A granted permission placed first emits at
        // once, and each later state waits until the state before it completes.
        return Observable.concat(states)
    }

    @TargetApi(23)
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissionArray: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissionArray, grantResults)

        if (requestCode == 42) {
            // The rationale flags for all permissions are read before any subject is notified.
            val rationalPermissions = BooleanArray(permissionArray.size)
            permissionArray.forEachIndexed { index, permission ->
                rationalPermissions[index] = shouldShowRequestPermissionRationale(permission)
            }

            permissionArray.forEachIndexed { index, permission ->
                val permissionSubject = pendingRequests[permission]
                // This returns instead of continuing, so one missing entry skips every later
                // permission in the array.
                if (permissionSubject == null) {
                    Log.w(
                        "RxPermissionsKotlin",
                        "RxPermissions.onRequestPermissionsResult invoked but didn't find the corresponding " +
                            "permission request."
                    )
                    return
                }
                // The entry is removed before emitting. A subscriber that calls request again for
                // this permission therefore starts a new system request instead of joining a
                // finished subject.
                pendingRequests.remove(permission)
                permissionSubject.onNext(
                    PermissionState(
                        permissionName = permission,
                        granted = grantResults[index] == PackageManager.PERMISSION_GRANTED,
                        shouldShowRationale = rationalPermissions[index]
                    )
                )
                permissionSubject.onComplete()
            }
        }
    }
}
