/*
 * Two-valued switch holding a feature either disabled or enabled.
 */
package ru.melrivel.plugin.abtest

enum class AndroidAutoresponseRename {
    DISABLED,
    ENABLED
}
