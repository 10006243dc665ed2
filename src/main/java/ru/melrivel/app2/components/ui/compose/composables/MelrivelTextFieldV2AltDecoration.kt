package ru.melrivel.app2.components.ui.compose.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

// The clear icon that the V2 text fields' clear buttons show.
internal val MelrivelTextFieldV2AltDecoration: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Clear, contentDescription = null)
}
