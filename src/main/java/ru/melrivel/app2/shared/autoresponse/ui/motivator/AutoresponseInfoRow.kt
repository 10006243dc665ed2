/*
 * Draws one horizontal info line from an InfoRowData: an icon loaded from the data's image
 * resource, followed by its message text, with both centred vertically in the row.
 */
package ru.melrivel.app2.shared.autoresponse.ui.motivator

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import info.InfoRowData

import ru.melrivel.app2.components.ui.compose.theme.LocalTypography

/**
 * The text style defaults to b1Regular from LocalTypography.current, and callers can pass another
 * style.
 */
@Composable
fun AutoresponseInfoRow(
    data: InfoRowData,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTypography.current.b1Regular
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Padding comes before size, so the 18dp icon sits in a slot 30dp wide and 22dp tall, and
        // the 4dp top padding shifts it below the row's centre line.
        Image(
            modifier = Modifier
                .padding(top = 4.dp, end = 12.dp)
                .size(18.dp),
            painter = painterResource(data.image),
            contentDescription = ""
        )
        Text(
            text = data.message,
            style = textStyle
        )
    }
}
