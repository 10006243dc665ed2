/*
 * Holds one feature toggle row: an id plus an optional name, description and numeric value.
 */
package ru.melrivel.android.abtest.service.featuretoggle.models

internal data class FeatureToggle(
    val id: Int,
    val name: String?,
    val description: String?,
    val value: Int?,
)
