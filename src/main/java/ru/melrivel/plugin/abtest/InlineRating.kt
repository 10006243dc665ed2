/*
 * Two constants: DISABLED, ordinal 0, and APP_RATER_INLINE_TARGET, ordinal 1; reordering changes
 * ordinals.
 */
package ru.melrivel.plugin.abtest

enum class InlineRating {
    DISABLED,
    APP_RATER_INLINE_TARGET
}
