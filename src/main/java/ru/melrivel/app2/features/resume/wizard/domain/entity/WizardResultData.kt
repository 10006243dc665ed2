/*
 * Pairs a resume id with a vacancy id and a flag to publish and respond.
 */
package ru.melrivel.app2.features.resume.wizard.domain.entity

data class WizardResultData(
    val resumeId: Int,
    val vacancyId: Int,
    val publishAndResponse: Boolean,
)
