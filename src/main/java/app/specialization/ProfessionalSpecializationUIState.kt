/*
 * Holds the search input, the selected areas and the area tree, all empty by default.
 */
package app.specialization

import app.resume.area.ProfessionalArea

data class ProfessionalSpecializationUIState(
    val inputValue: String = "",
    val selectedItems: List<ProfessionalArea> = listOf(),
    val treeData: List<ProfessionalArea> = listOf(),
)
