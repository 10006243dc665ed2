/*
 * Exception whose message lists the given permission names, comma-separated, as not granted.
 */
package ru.melrivel.app2.components.location

class PermissionException(vararg permissions: String) :
  Exception("Permissions ${permissions.joinToString()} not granted")
