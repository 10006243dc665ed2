/*
 * Compose UI for choosing work regions. ResumeWorkCityScreen draws a close toolbar, a switch for
 * searching over all of Russia and a hint. Depending on the switch, it then shows either
 * SearchOverRussiaInfoBanner or WorkRegionsContent, the chip list of chosen regions with an add
 * control. Every value is read from ResumeWorkRegionsUIState and every user action goes up through
 * callbacks, so the screen keeps no state of its own and only changes when the caller supplies new
 * state.
 */
package ru.melrivel.app2.features.resume.create.ui.position

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.ui.compose.composables.CloseToolbar
import ru.melrivel.app2.components.ui.compose.composables.MelrivelChip
import ru.melrivel.app2.components.ui.compose.composables.ToolbarConfig
import ru.melrivel.app2.components.ui.compose.composables.primaryBlueButtonV2
import ru.melrivel.app2.components.ui.compose.composables.cells.SwitchCell
import ru.melrivel.app2.components.ui.compose.theme.MelrivelTheme
import ru.melrivel.app2.features.resume.create.R
import ru.melrivel.app2.features.resume.create.presentation.position.ResumeWorkRegionsUIState
import ru.melrivel.app2.features.resume.create.ui.composable.ItemsFlowList

@Composable
public fun SearchOverRussiaInfoBanner() {
    // The 16dp corners are clipped before the background is drawn, so the fill follows the rounded
    // shape. Padding comes last, so it sits inside the fill.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(MelrivelTheme.colorsV2.surface.background)
            .padding(16.dp),
    ) {
        // The empty content description marks the image as decorative for accessibility services.
        // The image takes 30% of the row width, and the text gets the rest after the 12dp gap.
        Image(
            painter = painterResource(id = R.drawable.resume_create_search_over_russia_banner),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(fraction = 0.3f),
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = stringResource(id = R.string.resume_create_search_over_russia_banner_text),
            style = MelrivelTheme.typography.b1Regular,
        )
    }
}

@Composable
public fun WorkRegionsContent(
    list: List<DataRegion>,
    onRegionClick: (DataRegion) -> Unit,
    onAddClick: () -> Unit,
) {
    // The item lambda's value is cast back to DataRegion, and its second parameter is ignored.
    ItemsFlowList(
        items = list,
        onAddClick = onAddClick,
        label = stringResource(id = R.string.resume_create_work_region_add_city)
    ) { region, _ ->
        (region as DataRegion).name?.let {
            // A region with a null name gets no chip but stays in the list. Each chip is drawn as
            // selected with an icon, and a click passes the whole region object to onRegionClick.
            MelrivelChip(
                selected = true,
                label = it,
                showIcon = true,
                onClick = { onRegionClick.invoke(region) }
            )
        }
    }
}

@Composable
public fun ResumeWorkCityScreen(
    state: ResumeWorkRegionsUIState,
    onRegionSelected: (DataRegion) -> Unit,
    onSearchOverRussiaChanged: (Boolean) -> Unit,
    onAddRegion: () -> Unit,
    onSaveClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // The vertical layout is built from fixed spacers, and the weighted spacer near the end pushes
    // the save button down.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        // <<< Toolbar
        CloseToolbar(
            toolbarConfig = ToolbarConfig.FullScreenDialogToolbarConfig(
                title = stringResource(id = R.string.work_region_title),
            ),
            onCloseClick = onBackClick,
        )

        Spacer(modifier = Modifier.height(16.dp))
        // The switch shows state.searchOverRussiaEnabled and only reports the new value; it flips
        // on screen only after the caller updates the state.
        SwitchCell(
            stringResource(id = R.string.resume_create_search_over_russia),
            state.searchOverRussiaEnabled,
            MelrivelTheme.colorsV2.surface.background,
        ) { onSearchOverRussiaChanged(it) }

        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(
                id = R.string.resume_create_search_over_russia_hint
            ),
            style = MelrivelTheme.typography.b3Regular,
            color = MelrivelTheme.colorsV2.text.primary,
        )

        Spacer(modifier = Modifier.height(12.dp))

        // When true, the banner replaces the city list. state.cities is only hidden, not cleared,
        // so the regions come back when the switch is turned off.
        when (state.searchOverRussiaEnabled) {
            true -> {
                SearchOverRussiaInfoBanner()
            }
            else -> {
                WorkRegionsContent(
                    list = state.cities,
                    onRegionClick = onRegionSelected,
                    onAddClick = onAddRegion)
            }
        }

        // Takes the leftover vertical space in the column, so the save button sits near the bottom
        // with 24dp below it.
        Spacer(modifier = Modifier.weight(1f))
        // Saving is left entirely to onSaveClick; nothing here checks whether any region is
        // chosen.
        primaryBlueButtonV2(
            text = stringResource(R.string.button_save),
            onClick = onSaveClick
        )

        Spacer(modifier = Modifier.height(24.dp))
    }
}
