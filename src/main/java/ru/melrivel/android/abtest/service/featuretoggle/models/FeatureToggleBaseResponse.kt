/*
 * Wraps the feature toggle response payload in a single response field.
 */
package ru.melrivel.android.abtest.service.featuretoggle.models

internal data class FeatureToggleBaseResponse(
    val response: FeatureToggleResponse,
)
