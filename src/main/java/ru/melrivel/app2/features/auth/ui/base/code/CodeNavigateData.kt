/*
 * Code and optional password hint handed to the next screen after confirmation.
 */
package ru.melrivel.app2.features.auth.ui.base.code

data class CodeNavigateData(
    val code: String,
    val hintPassword: String?
)
