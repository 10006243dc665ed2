package ru.melrivel.app2.components.ui.compose.composables

import androidx.annotation.DrawableRes
import ru.melrivel.app2.R

/**
 * The toolbar of a bottom-sheet dialog: a rounded dialog or a fullscreen sheet, with an optional
 * [title] and [subtitle] and the close icon [iconRes] (see CloseToolbar).
 */
sealed class ToolbarConfig {
    abstract val title: String?
    abstract val subtitle: String?
    abstract val titleCentered: Boolean

    @get:DrawableRes
    abstract val iconRes: Int

    data class DialogToolbarConfig(
        override val title: String? = null,
        override val subtitle: String? = null,
        override val titleCentered: Boolean = false,
        @DrawableRes override val iconRes: Int = R.drawable.ic_24_close,
    ) : ToolbarConfig()

    data class FullScreenDialogToolbarConfig(
        override val title: String? = null,
        override val subtitle: String? = null,
        override val titleCentered: Boolean = false,
        @DrawableRes override val iconRes: Int = R.drawable.ic_24_close,
    ) : ToolbarConfig()
}
