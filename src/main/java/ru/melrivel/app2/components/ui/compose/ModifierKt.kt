package ru.melrivel.app2.components.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Clicks closer than this to the last handled click are dropped. */
private const val SINGLE_CLICK_INTERVAL_MS = 500L

/** Clickable that handles one click and drops the repeats of a quick double tap; none without [onClick]. */
fun Modifier.clickableSingle(enabled: Boolean = true, onClick: (() -> Unit)?): Modifier = if (onClick == null) this else composed {
    val lastClick = remember { longArrayOf(0L) }
    clickable(enabled = enabled) {
        val now = System.currentTimeMillis()
        if (now - lastClick[0] >= SINGLE_CLICK_INTERVAL_MS) {
            lastClick[0] = now
            onClick()
        }
    }
}

/** Clickable only when [onClick] is given; otherwise the modifier is left as it is. */
fun Modifier.optionalClickable(onClick: (() -> Unit)?): Modifier =
    if (onClick != null) clickable(onClick = onClick) else this
