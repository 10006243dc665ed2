package ru.melrivel.app2.features.agreementspopup.domain.usecase

import java.util.Date
import agreements.UserAgreementsRepository

// Средняя длина месяца в миллисекундах
private const val MONTH_MS = 2_629_800_000L

class CanShowUserAgreementsPopup(private val repository: UserAgreementsRepository) {
	
	/**
	 * True only when more than a month has passed since the last showing and the user has not
	 * agreed. Exactly one month returns false.
	 */
	suspend operator fun invoke(): Boolean {
		// Позже показывался более 1 месяца назад?
		val canShow = Date().time - repository.getLastShownTime() > MONTH_MS
		// Уже согласился?
		return canShow && !repository.hasAgreed()
	}
}
