/*
 * Lists the feature toggle rows that come back inside the response wrapper.
 */
package ru.melrivel.android.abtest.service.featuretoggle.models

internal data class FeatureToggleResponse(
    val rows: List<FeatureToggle>
)
