/*
 * Pairs an optional rating category with a non-null float value.
 */
package ru.melrivel.app2.components.models.company

data class CompanyRating(val category: CompanyRatingCategory?, val value: Float)
