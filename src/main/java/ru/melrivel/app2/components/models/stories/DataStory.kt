/*
 * Story data: an id plus nullable name, short name, image and vacancy count.
 */
package ru.melrivel.app2.components.models.stories

data class DataStory(
    val id: Int,
    val name: String?,
    val shortName: String?,
    val image: String?,
    val vacancyCount: Int?,
)
