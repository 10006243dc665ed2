package ru.melrivel.app2.components.ui.compose.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A screen with a back button and its title on top, the content below in a column that takes
 * [modifier] (the toolbar does not).
 */
@Composable
fun TitledContainer(
    onBackClick: () -> Unit,
    title: String,
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(modifier = Modifier) {
        BackButtonToolbar(title = title, onBackClick = onBackClick)
        Column(modifier = modifier, content = content)
    }
}
