package ru.melrivel.app2.rxpermissions

import io.reactivex.Observable
import permissions.rx.PermissionState

/**
 * Transforms a trigger into an Observable<PermissionState> which only emits once all passed permissions
 * are answered, with the combined result.
 */
class PermissionEnsureTransformer(
    val requester: PermissionRequester,
    val permissions: List<String>
) {
    /**
     * Groups answers by the number of permissions, so one combined state is emitted per full set
     * of answers; a partial trailing group is emitted when the source completes.
     */
    fun ensureEachCombined(trigger: Observable<*>): Observable<PermissionState> {
        return requester
            .requestImpl(trigger, permissions)
            .buffer(permissions.size)
            .flatMap { Observable.just(it.combinePermissions()) }
    }
}
