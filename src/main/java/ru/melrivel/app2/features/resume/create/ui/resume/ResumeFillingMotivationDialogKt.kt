/*
 * Content of the motivation sheet: a column holding only a close icon that has no accessibility
 * label. Tapping the icon calls onCloseClick and does nothing more.
 */
package ru.melrivel.app2.features.resume.create.ui.resume

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

@Composable
fun ResumeFillingMotivationScreen(
    onCloseClick: () -> Unit,
) {
    Column {
        Image(
            modifier = Modifier.clickable { onCloseClick() },
            painter = painterResource(id = R.drawable.drawable_info_bottom_sheet_close_button),
            contentDescription = null
        )
    }
}
