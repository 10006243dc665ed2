/*
 * A two-state switch: DISABLED has ordinal 0 and ENABLED has ordinal 1.
 */
package ru.melrivel.plugin.abtest

enum class Sorting {
    DISABLED,
    ENABLED
}
