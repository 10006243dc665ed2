package ru.melrivel.app2.components.ui.compose.composables

import androidx.compose.runtime.Composable

/** The full-width primary button of the V2 design under its newer name ([primaryBlueButtonV2]). */
@Composable
fun PrimaryButtonV2(text: String, onClick: () -> Unit) = primaryBlueButtonV2(text = text, onClick = onClick)
