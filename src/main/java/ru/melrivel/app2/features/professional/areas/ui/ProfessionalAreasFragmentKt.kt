/*
 * Renders a screen for picking professional areas from a view model's state, inside a container
 * with a close button. The screen collects the state and shows a progress indicator, an error view
 * with retry, or the content. The content shows a title, a subtitle and an add tile capped at five
 * areas. When any area is selected, it also shows the selected list and a save button. Clicks go
 * to the view model's add, save, retry and removal handlers. The ColumnScope receivers let the
 * list and the filler spacer use weight to share the column's leftover height.
 */
package ru.melrivel.app2.features.professional.areas.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.melrivel.app2.components.ui.compose.composables.CloseButtonContainer
import ru.melrivel.app2.components.ui.compose.composables.MelrivelError
import ru.melrivel.app2.components.ui.compose.composables.MelrivelProgress
import ru.melrivel.app2.components.ui.compose.composables.primaryBlueButtonV2
import ru.melrivel.app2.components.ui.compose.theme.MelrivelTheme
import ru.melrivel.app2.features.professional.areas.R
import app.resume.area.ProfessionalArea
import ru.melrivel.app2.features.professional.areas.presentation.professional.areas.ProfessionalAreasViewModelImpl

@Composable
fun ProfessionalAreasScreen(
    impl: ProfessionalAreasViewModelImpl,
    onBackClick: () -> Unit
) {
    // collectAsState turns the view model's state into Compose state, so each new value recomposes
    // this screen.
    val state by impl.state.collectAsState()

    CloseButtonContainer(
        onCloseClick = onBackClick,
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        // The branch order matters: loading is checked before error, so a state with both flags
        // set shows the progress indicator. Content appears only when neither flag is set.
        when {
            state.loading -> MelrivelProgress()
            state.error -> MelrivelError(onClick = impl::onRetryClicked)
            else -> ProfessionalAreasContent(
                areas = state.selectedItems,
                showButton = state.buttonLoading,
                onAddClick = impl::onAddNewClicked,
                onSaveClick = impl::onSaveClicked,
                onAreaClick = impl::onProfessionalAreaRemoved,
            )
        }
    }
}

@Composable
fun ColumnScope.ProfessionalAreasContent(
    areas: List<ProfessionalArea>,
    showButton: Boolean,
    onAddClick: () -> Unit,
    onSaveClick: () -> Unit,
    onAreaClick: (ProfessionalArea) -> Unit,
) {
    Text(text = stringResource(id = R.string.featureProfessionals_areas_title), style = MelrivelTheme.typography.t1Bold)
    Spacer(modifier = Modifier.height(8.dp))
    Text(
        text = stringResource(id = R.string.featureProfessionals_areas_subtitle),
        style = MelrivelTheme.typography.b1Regular,
        color = MelrivelTheme.colorsV2.text.secondary
    )
    Spacer(modifier = Modifier.height(16.dp))
    // Adding is disabled once five areas are selected
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(if (areas.size == 5) 0.4f else 1f),
        shape = RoundedCornerShape(10.dp),
        color = MelrivelTheme.colors.window
    ) {
        // The click handler is attached only while the count is not five. This literal and the one
        // in the alpha check above must change together, or the tile could look disabled but still
        // respond, or the reverse.
        Text(
            text = stringResource(id = R.string.featureProfessionals_areas_text_add),
            modifier = (if (areas.size != 5) Modifier.clickable(onClick = onAddClick) else Modifier)
                .padding(horizontal = 16.dp, vertical = 22.dp),
            color = MelrivelTheme.colors.primary,
            style = MelrivelTheme.typography.b1Medium
        )
    }
    Spacer(modifier = Modifier.height(28.dp))
    // With no areas selected, the list and save button are left out and a weighted spacer takes
    // the leftover height, so the column fills the space either way.
    if (areas.isNotEmpty()) {
        ProfessionalAreaList(areas, onAreaClick)
        Spacer(modifier = Modifier.height(16.dp))
        // isLoading receives showButton, which the screen fills from state.buttonLoading. While it
        // is true, the button shows its loading form.
        primaryBlueButtonV2(
            text = stringResource(id = R.string.featureProfessionals_areas_add_button),
            isLoading = showButton,
            onClick = onSaveClick
        )
        Spacer(modifier = Modifier.height(12.dp))
    } else {
        Spacer(modifier = Modifier.weight(1f))
    }
}

@Composable
fun ColumnScope.ProfessionalAreaList(areas: List<ProfessionalArea>, onAreaClick: (ProfessionalArea) -> Unit) {
    // The selected-title resource takes areas.size as its format argument; for example, three
    // selected areas pass 3.
    Text(
        text = stringResource(id = R.string.featureProfessionals_areas_selected_title, areas.size),
        style = MelrivelTheme.typography.b2Bold
    )
    Spacer(modifier = Modifier.height(12.dp))
    // weight(1f) limits the list to the height left after the headers, the spacers and the button
    // below it. The list then scrolls within that space and does not push the save button off the
    // screen.
    LazyColumn(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // No key is given, so rows are identified by their position in the list.
        items(areas) { area ->
            Surface(
                shape = RoundedCornerShape(8.dp),
                color = MelrivelTheme.colorsV2.surface.background
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 10.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(modifier = Modifier.width(16.dp))
                    // weight(1f) gives the text column the row width left after the fixed spacers
                    // and the icon, which keeps the close icon at the end.
                    Column(
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(text = area.specialization.name, style = MelrivelTheme.typography.b1Regular)
                        Spacer(modifier = Modifier.height(4.dp))
                        // An area with no parent shows an empty secondary line rather than
                        // dropping the line.
                        Text(
                            text = area.parent?.fullPath() ?: "",
                            color = MelrivelTheme.colorsV2.text.secondary,
                            style = MelrivelTheme.typography.c1Regular
                        )
                    }
                    // Only the close icon is clickable, and it passes this row's area to
                    // onAreaClick, which the screen wires to the view model's removal handler.
                    // Because clickable comes before padding, the tap target includes the 12dp
                    // padding on every side.
                    Image(
                        modifier = Modifier
                            .clickable(onClick = { onAreaClick.invoke(area) })
                            .padding(12.dp),
                        painter = painterResource(id = R.drawable.ic_24_close),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }
            }
        }
    }
}
