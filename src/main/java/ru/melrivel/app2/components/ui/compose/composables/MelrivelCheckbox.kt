/*
 * Draws a themed checkbox and a labelled row built around it. CustomCheckBox centres a 20dp
 * rounded square inside a 24dp box. The square's fill and border follow the checked flag, and a
 * check icon scales in and out. MelrivelCheckbox puts a title and an optional description to the
 * left of that box. Neither composable keeps its own state: a tap reports the inverse of the
 * passed checked value through onCheckedChange, and the look only changes once the caller passes
 * the new value back. When enabled is false, the whole box is drawn at 40% alpha and clicks are
 * ignored.
 */
package ru.melrivel.app2.components.ui.compose.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.melrivel.app2.components.ui.R
import ru.melrivel.app2.components.ui.compose.theme.GraphiteColorScheme
import ru.melrivel.app2.components.ui.compose.theme.typography
import utils.HtmlUtils

@Composable
fun CustomCheckBox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // When checked, fill and border share the special colour, so the border merges into the fill.
    // When unchecked, a background fill is outlined by the stroke colour.
    val backgroundColor = if (checked) {
        GraphiteColorScheme.primaryState.special
    } else GraphiteColorScheme.secondaryState.background
    val borderColor = if (checked) {
        GraphiteColorScheme.primaryState.special
    } else GraphiteColorScheme.primaryState.stroke
    // The alpha is applied on the outer box, so the border, fill and icon all dim together when
    // disabled.
    val alpha = if (enabled) 1f else 0.4f
    Box(
        modifier = modifier
            .size(24.dp)
            .alpha(alpha),
        contentAlignment = Alignment.Center
    ) {
        // Clip comes first in the chain, so the click ripple and the later drawBehind fill are
        // both cut to the 4dp corners. The 20dp square leaves a 2dp margin inside the 24dp outer
        // box.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(4f.dp))
                .clickable(
                    enabled = enabled,
                    onClick = { onCheckedChange.invoke(!checked) }
                )
                .border(
                    color = borderColor,
                    width = 2f.dp,
                    shape = RoundedCornerShape(4f.dp)
                )
                .height(20.dp)
                .width(20.dp)
                .drawBehind {
                    // The fill is drawn behind the content, so the check icon stays on top of it.
                    drawRect(backgroundColor)
                },
            contentAlignment = Alignment.Center,
        ) {
            Column(
                modifier = Modifier.align(Alignment.Center)
            ) {
                // The animation is driven only by the checked argument. Checking grows the icon
                // from half size, and unchecking shrinks it away.
                AnimatedVisibility(
                    visible = checked,
                    enter = scaleIn(
                        initialScale = 0.5f
                    ),
                    exit = scaleOut()
                ) {
                    // The 12dp icon sits centred in the 20dp square.
                    Image(
                        modifier = Modifier
                            .size(size = 12.dp)
                            .border(
                                color = GraphiteColorScheme.secondaryState.emErr,
                                width = 0.dp,
                                shape = RoundedCornerShape(0.dp)
                            ),
                        painter = painterResource(id = R.drawable.ic_check),
                        contentDescription = "",
                    )
                }
            }
        }
    }
}

/**
 * Only the inner square is clickable, so taps on the title or description do not toggle the value.
 */
@Composable
fun MelrivelCheckbox(
    title: String,
    description: String?,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier
                .wrapContentSize()
                .padding(end = 12.dp),
        ) {
            Text(
                text = title,
                style = typography.textM,
            )
            // A null description adds neither the 4dp spacer nor the second line. A non-null one
            // is passed through HtmlUtils.parseTextview before it is shown.
            description?.let {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = HtmlUtils.parseTextview(it),
                    color = GraphiteColorScheme.primaryState.textSecond,
                    style = typography.textS,
                )
            }
        }
        // The modifier given to the row applies to the row only; the box keeps its own size.
        CustomCheckBox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier,
            enabled = enabled
        )
    }
}
