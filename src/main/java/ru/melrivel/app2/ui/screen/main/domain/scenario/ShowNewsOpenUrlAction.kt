/*
 * A function object that opens the news item's fourth string as a URL through the held activity
 * dependency, using an empty string when that value is null.
 */
package ru.melrivel.app2.ui.screen.main.domain.scenario

import ru.melrivel.app2.components.services.google.location.ActivityHolder
import kotlin.jvm.functions.Function0
import common.model.StringQuad
import ru.melrivel.app2.R

class ShowNewsOpenUrlAction(
	private val messageHolder: ActivityHolder,
	private val newsItem: StringQuad
) : Function0<Unit> {

	override fun invoke() {
		messageHolder.dependency.openUrl(R.color.color_primary, newsItem.fourth ?: "")
	}

}
