/*
 * Turns rating-widget events into side effects, and as a Function1 it can be passed straight in as
 * an event callback. Every event logs one analytics name. Market also opens the Google Play
 * listing, and Thanks posts itself to message; both mark the prompt as shown. SayReasonOfDeny
 * posts true to reason.
 */
package ru.melrivel.app2.ui.screen.search

import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.ui.dialogs.RateMeHelper
import ru.melrivel.app2.components.ui.utils.AppMarketUtil
import ru.melrivel.app2.shared.analytics.AnalyticsManager
import ru.melrivel.app2.shared.managers.ratememanager.RateAppManager
import ru.melrivel.app2.ui.screen.search_result_list.item.ItemRatingEvent

class RateDelegate(
    private val analyticsManger: AnalyticsManager,
    private val rateMeHelper: RateMeHelper,
    private val rateManager: RateAppManager,
    private val message: MutableLiveData<ItemRatingEvent.Thanks>,
    private val reason: MutableLiveData<Boolean>
) : Function1<ItemRatingEvent, Unit> {
    override fun invoke(event: ItemRatingEvent) {
        when (event) {
            is ItemRatingEvent.Market -> {
                rateMeHelper.onMarketGo(AppMarketUtil.InstallerMarket.GOOGLE_PLAY)
                rateManager.rateMeWasShown()
                analyticsManger.logSimpleEvent("send_ratemeWindow")
            }
            is ItemRatingEvent.Thanks -> {
                // LiveData.value may only be set on the main thread, so invoke must be called
                // there.
                message.value = event
                rateManager.rateMeWasShown()
                analyticsManger.logSimpleEvent("thankyou_feedbackWindow")
            }
            is ItemRatingEvent.SayReasonOfDeny -> {
                // This class only ever posts true to reason, never false.
                reason.value = true
                analyticsManger.logSimpleEvent("get_feedbackWindow")
            }
            is ItemRatingEvent.Rendered -> {
                analyticsManger.logSimpleEvent("get_ratemeWindow")
            }
            is ItemRatingEvent.Deny -> {
                analyticsManger.logSimpleEvent("close_feedbackWindow")
            }
        }
    }
}
