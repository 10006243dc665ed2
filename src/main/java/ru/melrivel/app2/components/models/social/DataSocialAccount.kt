/*
 * Pairs a required string id with an optional social network type.
 */
package ru.melrivel.app2.components.models.social

data class DataSocialAccount(
    val id: String,
    val socialTypeId: DataSocialNetwork?
)
