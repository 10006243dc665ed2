package ru.melrivel.app2.components.ui.compose.composables

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp

/**
 * Switch drawn as a 52x28dp rounded track with a white thumb that slides to the end when checked;
 * a tap reports the opposite of [checked].
 */
@Composable
fun MelrivelSwitchV2(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    val thumbOffset = animateFloatAsState(targetValue = if (checked) 1f else 0f, label = "thumbOffset")
    Canvas(
        modifier = modifier
            .size(width = 52.dp, height = 28.dp)
            .clickable(onClick = MelrivelSwitchV2Toggle(onCheckedChange, checked)),
        onDraw = MelrivelSwitchV2Draw(
            checked = checked,
            checkedTrack = SolidColor(Color(0xFF3495DB)),
            uncheckedTrack = SolidColor(Color(0xFFE0E0E0)),
            thumbColor = Color.White,
            radius = 10f,
            thumbOffsetState = thumbOffset,
        )
    )
}
