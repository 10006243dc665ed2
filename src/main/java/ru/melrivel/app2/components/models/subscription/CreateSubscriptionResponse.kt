/*
 * Result of creating a subscription: a success flag and a Long id.
 */
package ru.melrivel.app2.components.models.subscription

data class CreateSubscriptionResponse(
    val isSuccess: Boolean,
    val id: Long
)
