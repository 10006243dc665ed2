package app.skill

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Элемент добавленных скиллов
 */
class ChosenSkill(
    @field:JsonName("chosen_skill_id") private val skillId: Int,
    @field:JsonName("chosen_skill_name") private val name: String
)
