/*
 * Name and integer value of one feature toggle, reported as an analytics model.
 */
package ru.melrivel.app2.features.splash.domain.entity

import ru.melrivel.android.analytics.models.AnalyticsModel

data class FeatureToggleParam(
    val name: String,
    val value: Int
) : AnalyticsModel
