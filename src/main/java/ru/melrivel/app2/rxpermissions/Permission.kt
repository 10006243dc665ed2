/*
 * Folds several permission states into one: names comma-joined, granted and rationale each true
 * when any entry has it.
 */
package ru.melrivel.app2.rxpermissions

import permissions.rx.PermissionState

fun List<PermissionState>.combinePermissions(): PermissionState {
    val permissionName = joinToString(separator = ", ") { it.permissionName }
    return PermissionState(
        permissionName = permissionName,
        granted = any { it.granted },
        shouldShowRationale = any { it.shouldShowRationale }
    )
}
