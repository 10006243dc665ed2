/*
 * Stacks a close-button toolbar above a column of caller content. The caller's modifier is applied
 * only to the inner column, not to the outer column or the toolbar.
 */
package ru.melrivel.app2.components.ui.compose.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Обёртка над контейнером с добавлением кнопки закрытия
 */
@Composable
fun CloseButtonContainer(
    onCloseClick: () -> Unit,
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(modifier = Modifier) {
        CloseButtonToolbar(onCloseClick = onCloseClick)
        Column(
            modifier = modifier,
            content = content
        )
    }
}
