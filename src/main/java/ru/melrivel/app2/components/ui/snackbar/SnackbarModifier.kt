package ru.melrivel.app2.components.ui.snackbar

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import org.koin.compose.koinInject

/**
 * Получает смещение размещения снекбара. Возможно, он будет размещаться внутри фрагмента, который
 * уже имеет нижнее смещение (например, профиль). Для этого мы отслеживаем нижнюю границу текущего
 * содержимого фрагмента.
 */
fun Modifier.reportSnackbarOffset(
) = composed {
    val snackbarOffsetHolder: SnackbarStateHolder = koinInject()
    onGloballyPositioned { layoutCoordinates ->
        val root = layoutCoordinates.findRootCoordinates()
        // With clipBounds set, hidden parts are excluded, so top is the visible upper edge within
        // the root.
        val windowOffset = root.localBoundingBoxOf(
            sourceCoordinates = layoutCoordinates,
            clipBounds = true
        )
        // Distance from the content top to the root bottom, e.g. root height 2000 and top 1700
        // gives 300 pixels.
        snackbarOffsetHolder.snackbarState.value = SnackbarOffset.Pixels(
            (root.size.height - windowOffset.top).toInt()
        )
    }
}
