/*
 * Holds an optional name and position for a resume.
 */
package ru.melrivel.app2.features.resume.create.domain.entity.main

data class ResumeUserData(
    val name: String? = null,
    val position: String? = null
) {
    /**
     * Only null counts as absent, so empty strings still count as set.
     */
    fun allFieldNull(): Boolean = name == null && position == null
}
