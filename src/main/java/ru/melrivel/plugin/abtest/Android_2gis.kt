/*
 * Two-value switch, DISABLED or ENABLED, where DISABLED has ordinal zero.
 */
package ru.melrivel.plugin.abtest

enum class Android_2gis {
    DISABLED,
    ENABLED
}
