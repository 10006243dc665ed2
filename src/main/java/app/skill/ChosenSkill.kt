package app.skill

import com.google.gson.annotations.SerializedName

/**
 * Элемент добавленных скиллов
 */
class ChosenSkill(
    @field:SerializedName("chosen_skill_id") private val skillId: Int,
    @field:SerializedName("chosen_skill_name") private val name: String
)
