/*
 * Carries the single name value used to create a skill.
 */
package ru.melrivel.app2.components.network.apimodel.v4.skill.create

data class ApiV4SkillCreateRequest(
    val name: String,
)
