/*
 * Reports whether the rating popup is on: true only when the AB test setting popupRatingAndroid
 * equals PopupRatingAndroid.ENABLED, and false for any other value.
 */
package ru.melrivel.app2.shared.usecase.abtest

import ru.melrivel.plugin.abtest.AbTestSetting
import ru.melrivel.plugin.abtest.PopupRatingAndroid

class GetRatingPopupFeatureEnabledUseCase(private val abTestSetting: AbTestSetting) {

	operator fun invoke(): Boolean {
		val popupRating = abTestSetting.popupRatingAndroid
		return popupRating == PopupRatingAndroid.ENABLED
	}

}
