/*
 * Holds one email address, with flags for whether it is main and verified.
 */
package ru.melrivel.app2.components.network.model.v3.response

data class ApiV3Email (
		val email: String,
		val isMain: Boolean,
		val isVerified: Boolean
)
