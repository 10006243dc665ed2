/*
 * Push-permission choice states, each tied to an integer code.
 */
package ru.melrivel.app2.shared.usecase.intro

enum class StatePushPermission(val value: Int) {
    NOT_CHOSE(-1),
    NOT_NOW(0),
    ALLOW(1);

    companion object {
        private val map = values().associateBy(StatePushPermission::value)
        /**
         * Returns null for any code other than -1, 0 or 1.
         */
        fun fromInt(type: Int) = map[type]
    }
}
