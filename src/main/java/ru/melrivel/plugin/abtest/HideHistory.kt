/*
 * Two constants: DISABLED, ordinal 0, and APP_HIDE_HISTORY_TARGET, ordinal 1; reordering changes
 * ordinals.
 */
package ru.melrivel.plugin.abtest

enum class HideHistory {
    DISABLED,
    APP_HIDE_HISTORY_TARGET
}
