/*
 * Describes one variation of a setting by name and label, with an optional alias and number.
 */
package ru.melrivel.android.abtest.models

public data class Variations(
    public val name: String,
    public val label: String,
    public val aliasName: String? = null,
    public val value: Int? = null
)
