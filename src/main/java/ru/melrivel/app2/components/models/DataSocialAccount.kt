/*
 * Pairs a social account id with its optional social network type.
 */
package ru.melrivel.app2.components.models

data class DataSocialAccount(
    val id: String,
    val socialTypeId: DataSocialNetwork?,
)
