package suggestitems

import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import ru.melrivel.app2.shared.suggester.ui.items.SingleChooseSuggestItem

/**
 * A suggested professional skill in the skills suggester (its name, the query part in bold); a tap
 * hands the skill on. Written from its one caller, ResumeSkillsSuggesterFragment.
 */
internal class SuggestResultItem(
    suggestResult: SuggestResult<ProfessionalSkill>,
    onItemSelect: (ProfessionalSkill) -> Unit
) : SingleChooseSuggestItem<ProfessionalSkill>(suggestResult, onItemSelect) {

    override val suggestText: CharSequence = suggestResult.data.name
}
