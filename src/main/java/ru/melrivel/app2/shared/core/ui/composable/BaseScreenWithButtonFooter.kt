/*
 * Lays out a screen as a scrolling content area with a footer fixed below it, and shows only a
 * progress indicator while loading. The caller's modifier sizes the outer column.
 */
package ru.melrivel.app2.shared.core.ui.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.melrivel.app2.components.ui.compose.composables.MelrivelProgress
import ru.melrivel.app2.shared.core.ui.composable.ext.FloorGradient

/**
 * Базовая заготовка для экранов с кнопкой по нижней части экрана.
 * [content] - контент экрана
 * [footer] - кнопка снизу
 * [isImeAware] - не используется, отступ под клавиатуру добавляется всегда
 * Нижняя часть контента перекрывается градиентом
 */
@Composable
fun BaseScreenWithButtonFooter(
    content: @Composable ColumnScope.() -> Unit,
    footer: @Composable ColumnScope.() -> Unit,
    modifier: Modifier,
    isLoading: Boolean,
    isImeAware: Boolean = true
) {
    Column(
        modifier = modifier
    ) {
        // While loading, neither content nor footer is composed, so any state they remember is
        // dropped and rebuilt once loading ends.
        if (isLoading) {
            MelrivelProgress()
        } else {
            // weight(1f) gives the box all height left after the footer is measured, which keeps
            // the footer pinned to the bottom.
            Box(modifier = Modifier.weight(1f)) {
                // The 36.dp bottom padding lets the last content scroll clear of the gradient.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .imePadding()
                        .padding(bottom = 36.dp)
                ) {
                    content()
                }
                // It is declared after the column, so the Box draws it on top of the content.
                FloorGradient()
            }
            // The footer sits outside the scrolling box, so it never scrolls with the content.
            footer()
        }
    }
}
