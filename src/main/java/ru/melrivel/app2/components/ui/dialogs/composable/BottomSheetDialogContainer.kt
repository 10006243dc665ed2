/*
 * Wraps bottom-sheet content in a column with rounded top corners, the theme surface background
 * and nested-scroll interop, and places a CloseToolbar above the content. The ToolbarConfig
 * subtype sets both the corner radius and the header layout. The close click in either layout
 * calls onClose, and the content always follows a 16dp gap below the toolbar.
 */
package ru.melrivel.app2.components.ui.dialogs.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import ru.melrivel.app2.components.ui.compose.composables.CloseToolbar
import ru.melrivel.app2.components.ui.compose.composables.ToolbarConfig
import ru.melrivel.app2.components.ui.compose.theme.MelrivelTheme

@Composable
fun BottomSheetDialogContainer(
    toolbarConfig: ToolbarConfig,
    onClose: () -> Unit,
    content: @Composable() (() -> Unit)
) {
    // This when is an expression with no else, so it must cover every ToolbarConfig subtype; a new
    // subtype will not compile until it gets a radius here. Dialog sheets get 24dp corners and
    // full-screen ones get 16dp.
    val radius = when(toolbarConfig) {
        is ToolbarConfig.DialogToolbarConfig -> 24.dp
        is ToolbarConfig.FullScreenDialogToolbarConfig -> 16.dp
    }
    // Clip comes before background so the fill is painted inside the rounded shape; the interop
    // connection lets scrolling inside content reach an enclosing View-based parent.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = radius, topEnd = radius))
            .background(MelrivelTheme.colorsV2.surface.background)
            .nestedScroll(rememberNestedScrollInteropConnection()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val isFullscreenToolbar = toolbarConfig is ToolbarConfig.FullScreenDialogToolbarConfig
        if (isFullscreenToolbar) {
            // In the full-screen layout the toolbar is centered vertically in a fixed 56dp header
            // with no gap above it.
            Column(
                modifier = Modifier.height(56.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                val closeClickCallback: () -> Unit = {
                    onClose()
                }
                CloseToolbar(
                    toolbarConfig = toolbarConfig,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    onCloseClick = closeClickCallback,
                )
            }
            Spacer(Modifier.height(16.dp))
            content()
        } else {
            // In the dialog layout the toolbar sits between two 16dp gaps and takes its own
            // natural height.
            Spacer(Modifier.height(16.dp))
            val closeClickCallback: () -> Unit = {
                onClose()
            }
            CloseToolbar(
                toolbarConfig = toolbarConfig,
                modifier = Modifier.padding(horizontal = 16.dp),
                onCloseClick = closeClickCallback,
            )
            Spacer(Modifier.height(16.dp))
            content()
        }
    }
}
