package mapper

import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill

/**
 * A skill as the analytics events send it (the same "skill_name" key as the add-skill event).
 */
fun ProfessionalSkill.toAnalyticsModel(): Map<String, Any> = mapOf("skill_name" to name)
