/*
 * Industry entry with id and name; its count is nullable and may be absent.
 */
package ru.melrivel.app2.features.search.domain.entity

data class IndustryItem(
    val id: Int,
    val name: String,
    val count: Int?
)
