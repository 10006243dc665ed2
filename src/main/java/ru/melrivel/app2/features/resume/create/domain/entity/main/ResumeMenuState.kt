/*
 * Holds whether the resume currently shown in the menu is published.
 */
package ru.melrivel.app2.features.resume.create.domain.entity.main

data class ResumeMenuState(
    val published: Boolean
)
