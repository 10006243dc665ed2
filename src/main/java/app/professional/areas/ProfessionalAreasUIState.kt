/*
 * Read-only screen state: selected areas plus three flags, each defaulting to empty or false.
 */
package app.professional.areas

import app.resume.area.ProfessionalArea

data class ProfessionalAreasUIState (
        val selectedItems: List<ProfessionalArea> = emptyList(),
        val loading: Boolean = false,
        val error: Boolean = false,
        val buttonLoading: Boolean = false
)
