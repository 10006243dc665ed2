/*
 * Two-valued switch, disabled or enabled, with no behavior attached.
 */
package ru.melrivel.plugin.abtest

enum class AndroidSamplingGr {
    DISABLED,
    ENABLED
}
