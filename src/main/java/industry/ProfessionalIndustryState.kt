package industry

import app.resume.area.ProfessionalArea

/**
 * The industry list of the professional-areas flow: the industries that match the search text
 * and the areas picked so far.
 */
data class ProfessionalIndustryState(
    val industries: List<ProfessionalArea> = emptyList(),
    val selectedAreas: List<ProfessionalArea> = emptyList(),
    val searchText: String = "",
)
