/*
 * Wraps a single mutable name; equality and hashing follow its current value.
 */
package ru.melrivel.app2.components.models.cv.views

data class DataCvOfferBranch(var name: String)
