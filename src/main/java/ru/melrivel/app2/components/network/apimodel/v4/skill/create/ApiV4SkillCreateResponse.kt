/*
 * Holds the resulting skill id, which is nullable and may be absent.
 */
package ru.melrivel.app2.components.network.apimodel.v4.skill.create

data class ApiV4SkillCreateResponse(
    val id: Int?,
)
