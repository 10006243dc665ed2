package ru.melrivel.app2.components.ui.compose.composables.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import info.InfoRowData

import ru.melrivel.app2.components.ui.compose.theme.LocalTypography

/**
 * Row with a fixed 18dp icon followed by a text.
 * Custom typography is supported.
 */
@Composable
fun InfoRow(
    info: InfoRowData,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTypography.current.b1Regular
) {
    // The caller's modifier applies to the whole row; the icon keeps its own fixed size and
    // padding.
    Row(
        modifier = modifier
    ) {
        // Row aligns children to the top by default, so the 4dp top padding lowers the 18dp icon
        // from the row's top edge; the 12dp end padding separates it from the text.
        Image(
            painter = painterResource(info.image),
            contentDescription = "",
            modifier = Modifier
                .padding(
                    top = 4.dp,
                    end = 12.dp
                )
                .size(18.dp),
        )
        // The style defaults to LocalTypography.current.b1Regular, so outside ComposeTheme it comes
        // from the ThemeTypography() built by the local's default factory.
        Text(text = info.message, style = textStyle)
    }
}
