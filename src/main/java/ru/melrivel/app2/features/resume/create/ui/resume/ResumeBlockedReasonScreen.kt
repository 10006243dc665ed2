/*
 * Renders the sheet that explains why a resume is unavailable. It shows a header row with a tinted
 * bulb icon and a close icon, then a title, then either a progress indicator or the bulleted
 * reason strings, and a primary button at the bottom. The composables hold no state of their own.
 * The caller supplies the reasons and the isLoading flag, and gets the two clicks back through its
 * callbacks. ReasonsList turns each string into one row made of a small round dot and the text.
 */
package ru.melrivel.app2.features.resume.create.ui.resume

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.melrivel.app2.components.ui.compose.composables.PrimaryButtonV2
import ru.melrivel.app2.components.ui.compose.composables.MelrivelProgress
import ru.melrivel.app2.components.ui.compose.theme.Theme

@Composable
fun ResumeBlockedReasonScreen(
    reasons: List<String>,
    isLoading: Boolean,
    onPrimaryClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    // Clip runs before background, so the modal colour is painted only inside the shape with
    // rounded top corners. The interop connection lets scrolling in the list below take part in
    // nested scrolling with a hosting Android View. Padding comes last, so it falls inside the
    // coloured area.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .background(Theme.colors.background.modal)
            .nestedScroll(rememberNestedScrollInteropConnection())
            .padding(horizontal = 16.dp)
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // With Arrangement.Center and two children, the bulb and the close icon are centred
        // together as a pair rather than pushed to opposite edges.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                modifier = Modifier.size(24.dp),
                painter = painterResource(id = R.drawable.illu_light_bulb),
                colorFilter = ColorFilter.tint(Theme.colors.brand.pastelYellow),
                contentDescription = null
            )

            // A click only calls onCloseClick, and hiding the sheet is left to the caller. A null
            // contentDescription gives the icon no label for accessibility services.
            Image(
                modifier = Modifier.clickable { onCloseClick() },
                painter = painterResource(id = R.drawable.drawable_info_bottom_sheet_close_button),
                contentDescription = null
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.resume_unavailable_screen_title),
            style = Theme.typography.titleSecond
        )
        Spacer(modifier = Modifier.height(8.dp))
        // While isLoading is true, the reasons are not shown at all, even if the list has entries;
        // a fixed 100 dp progress area takes their place.
        if (isLoading) {
            MelrivelProgress(height = 100.dp)
        } else {
            // An empty list draws no rows, so only the spacers separate the title from the button.
            ReasonsList(reasons = reasons)
        }

        Spacer(modifier = Modifier.height(24.dp))
        PrimaryButtonV2(
            text = stringResource(R.string.resume_unavailable_screen_primary_button),
            onClick = onPrimaryClick,
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}

@Composable
fun ReasonsList(reasons: List<String>) {
    // spacedBy(4.dp) adds 4 dp only between neighbouring rows, never before the first row or after
    // the last.
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // No key is given, so rows are tracked by position; two identical strings still produce
        // two separate rows.
        items(
            items = reasons
        ) { reason ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                // Bullet point in front of each reason
                Box(
                    modifier = Modifier
                        .padding(top = 8.dp, end = 8.dp)
                        .size(3.dp)
                        .clip(CircleShape)
                        .background(color = Color.Black)
                )
                // The text fills the rest of the row after the dot, and the dot sits 8 dp below
                // the top of the row because the row aligns its children to the top.
                Text(
                    text = reason,
                    style = Theme.typography.bodyPrimary
                )
            }
        }
    }
}
