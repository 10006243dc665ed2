package suggester

import kotlinx.coroutines.flow.Flow
import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill

/**
 * Suggester of professional skills: a suggested skill is picked with [onItemClick], a typed name
 * that matches no suggestion is created with [onDoneClick] and comes back through [getSkillFlow].
 */
interface SkillSuggester {
    fun isMatch(resultData: ProfessionalSkill, query: String): Boolean
    fun onItemClick(data: ProfessionalSkill)
    fun onDoneClick(data: String?)
    fun getSkillFlow(): Flow<ProfessionalSkill>
}
