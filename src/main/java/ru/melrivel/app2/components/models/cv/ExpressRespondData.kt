/*
 * Carries applicant details and a message for a quick response to one vacancy; only workExperience
 * may be null.
 */
package ru.melrivel.app2.components.models.cv

data class ExpressRespondData(
	val birthDate: String,
	val email: String,
	val name: String,
	val phone: String,
	val profession: String,
	val surname: String,
	val vacancyId: Int,
	val receiveNotifications: Boolean,
	val message: String,
	val workExperience: Int?
)
