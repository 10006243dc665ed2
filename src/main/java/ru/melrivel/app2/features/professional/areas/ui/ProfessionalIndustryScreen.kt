/*
 * Draws the industry list of the professional-areas flow from the view model's state and keeps no
 * state of its own. Typing in the search field calls onSearchTextChanged, the reset label calls
 * resetSelectedAreas, and a tap on a row calls onIndustryClick. Each of these changes comes back
 * as a new state that recomposes the screen. Each row shows how many picked areas sit anywhere
 * below its industry.
 */
package ru.melrivel.app2.features.professional.areas.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resume.area.ProfessionalArea
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.compose.composables.TitledContainer
import ru.melrivel.app2.components.ui.compose.theme.MelrivelTheme
import ru.melrivel.app2.features.professional.areas.presentation.industry.ProfessionalIndustryViewModelImpl

/**
 * The industries of the professional-areas flow: a search field, the count of industries shown
 * with a reset of the picked areas, and the industries, each with how many of its areas are
 * picked.
 */
@Composable
internal fun ProfessionalIndustryScreen(
    viewModel: ProfessionalIndustryViewModelImpl,
    onClickBack: () -> Unit
) {
    // collectAsState starts from the flow's current value, so the first frame already has data,
    // and each new state redraws the screen.
    val state by viewModel.state.collectAsState()
    TitledContainer(
        onBackClick = onClickBack,
        title = stringResource(id = R.string.profile_myspecializations_title),
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        // The field shows state.searchText, so typed text appears only once the view model puts it
        // into the state.
        OutlinedTextField(
            value = state.searchText,
            onValueChange = viewModel::onSearchTextChanged,
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(stringResource(R.string.professional_professional_industry_screen_search_hint)) },
            singleLine = true
        )
        Spacer(Modifier.height(28.dp))
        Row(
            modifier = Modifier.heightIn(min = 40.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the count the row's spare width and pushes the reset label to the
            // end. With 7 industries in the state, the string gets 7 as its argument.
            Text(
                text = stringResource(
                    R.string.professional_professional_industry_screen_available_areas_count,
                    state.industries.size
                ),
                modifier = Modifier.weight(1f),
                style = MelrivelTheme.typography.b1Bold
            )
            // The reset shows only while some area is picked.
            if (state.selectedAreas.isNotEmpty()) {
                Spacer(Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.professional_professional_industry_screen_selected_areas_reset),
                    modifier = Modifier.clickable(onClick = viewModel::resetSelectedAreas),
                    color = MelrivelTheme.colors.primary,
                    style = MelrivelTheme.typography.b1Medium
                )
            }
        }
        // An empty industries list shows a message in the list's place.
        if (state.industries.isNotEmpty()) {
            ProfessionalIndustryList(state.industries, state.selectedAreas, viewModel::onIndustryClick)
        } else {
            Text(
                text = stringResource(R.string.professional_professional_industry_screen_no_selected_areas),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                style = MelrivelTheme.typography.b1Regular
            )
        }
        Spacer(Modifier.height(12.dp))
    }
}

/**
 * weight(1f) in the column gives the list the height left after the header rows and the bottom
 * spacer.
 */
@Composable
private fun ColumnScope.ProfessionalIndustryList(
    industries: List<ProfessionalArea>,
    selectedAreas: List<ProfessionalArea>,
    onIndustryClick: (ProfessionalArea) -> Unit
) = LazyColumn(Modifier.weight(1f)) {
    // For each industry, picked counts the selected areas whose chain of parents (parent, its
    // parent, and so on until null) holds this industry; the area itself is not compared. Example:
    // area A under industry X, and area B under C under X, give X a count of 2 and C a count of 1.
    items(industries) { industry ->
        // The picked areas counted are those under this industry.
        val picked = selectedAreas.count { area -> generateSequence(area.parent) { it.parent }.any { it == industry } }
        // clickable comes before padding, so the vertical padding is part of the touch area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onIndustryClick(industry) }
                .padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = industry.specialization.name,
                modifier = Modifier.weight(1f),
                style = MelrivelTheme.typography.b1Regular
            )
            // Industries with no picked areas show only their name.
            if (picked > 0) {
                Text(text = picked.toString(), color = MelrivelTheme.colors.primary, style = MelrivelTheme.typography.b1Medium)
            }
        }
    }
}
