package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both parts may be null, and onboardingTexts keeps the server's order.
 */
class ApiV6AutoresponseTextResponse(
    @b_2("onboarding_screens")
    val onboardingTexts: List<ApiV6AutoresponseText>?,
    @b_2("main")
    val mainText: ApiV6AutoresponseText?
)
