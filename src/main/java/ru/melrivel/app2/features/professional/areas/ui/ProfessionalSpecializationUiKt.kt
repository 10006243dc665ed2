/*
 * Renders the specialization list. The screen collects the view model's state and passes
 * inputValue, treeData and selectedItems down, and every click on a row or checkbox goes back
 * through bindState. Selection is capped at five. At that size, unselected rows are dimmed and
 * cannot be clicked, and no filter text is passed to the name formatter. All rows sit inside a
 * single LazyColumn item, so they are composed together rather than one per scroll position.
 */
package ru.melrivel.app2.features.professional.areas.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import app.resume.area.ProfessionalArea
import formatter.FilterNameFormatter
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.compose.composables.TitledContainer
import ru.melrivel.app2.components.ui.compose.theme.MelrivelTheme
import ru.melrivel.app2.features.professional.areas.presentation.specialization.ProfessionalSpecializationViewModelImpl

@Composable
internal fun ProfessionalAreasList(
    title: String,
    areas: List<ProfessionalArea>,
    selectedAreas: List<ProfessionalArea>,
    onAreaClick: (ProfessionalArea) -> Unit
) = LazyColumn {
    // There is only one item, so every area is composed at once. The ArrayList copy only fits the
    // sub-list's parameter type.
    item {
        ProfessionalAreasSubList(
            title = title,
            selectedAreas = selectedAreas,
            areas = ArrayList(areas),
            onAreaClick = onAreaClick
        )
    }
}

@Composable
internal fun ProfessionalAreasSubList(
    title: String,
    selectedAreas: List<ProfessionalArea>,
    areas: ArrayList<ProfessionalArea>,
    onAreaClick: (ProfessionalArea) -> Unit
) {
    areas.forEach { area ->
        val isSelected = selectedAreas.contains(area)
        // At most five areas can be selected; the rest stay disabled until one is removed
        val enabled = (selectedAreas.size != 5) || isSelected
        Row(
            modifier = Modifier
                .alpha(if (enabled) 1f else 0.4f)
                .then(
                    if (enabled) {
                        Modifier.clickable {
                            onAreaClick(area)
                        }
                    } else {
                        Modifier
                    }
                )
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title argument carries state.inputValue. When the filter is empty the base text
            // color is primary; otherwise it is secondary, and the formatter gets a
            // primary-colored span style.
            val filter = if (selectedAreas.size != 5) title else ""
            Text(
                text = FilterNameFormatter.format(
                    area.specialization.name,
                    filter,
                    SpanStyle(color = MelrivelTheme.colorsV2.text.primary),
                ),
                color = if (filter.isEmpty()) MelrivelTheme.colorsV2.text.primary else MelrivelTheme.colorsV2.text.secondary,
                modifier = Modifier.weight(1f),
                style = MelrivelTheme.typography.b1Regular
            )
            Spacer(modifier = Modifier.width(12.dp))
            // onCheckedChange ignores the new checked value and calls the same onAreaClick as the
            // row. Whether an area ends up selected depends only on the next state's
            // selectedItems.
            Checkbox(
                checked = isSelected,
                onCheckedChange = {
                    onAreaClick(area)
                },
                modifier = Modifier.size(24.dp),
                enabled = enabled,
            )
        }
    }
}

@Composable
internal fun ProfessionalSpecializationScreen(
    viewModel: ProfessionalSpecializationViewModelImpl,
    onBackClick: () -> Unit
) {
    // collectAsState recomposes the screen on each new state emission, which is how a click shows
    // up after bindState.
    val state by viewModel.state.collectAsState()
    TitledContainer(
        onBackClick = onBackClick,
        title = stringResource(id = R.string.profile_myspecializations_title),
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        ProfessionalAreasList(
            title = state.inputValue,
            areas = state.treeData,
            selectedAreas = state.selectedItems,
            onAreaClick = { viewModel.bindState(it) }
        )
    }
}
