/*
 * Pairs a toggle name with an integer value as a MapSerializable data class.
 */
package app.feature.toggle

import preinstall.MapSerializable

data class FeatureToggleParam(
    val name: String,
    val value: Int,
) : MapSerializable
