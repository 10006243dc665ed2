/*
 * Sealed base of the company blocks, so a when over them can be exhaustive.
 */
package ru.melrivel.app2.features.company.presentation.model

sealed class CompanyBlock
