/*
 * Gson response pairing the "onboarding_screens" texts with the "main" text; either may be null.
 */
package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

import com.google.gson.annotations.SerializedName

class ApiV6AutoresponseTextResponse(
    @SerializedName("onboarding_screens")
    val onboardingTexts: List<ApiV6AutoresponseText>?,
    @SerializedName("main")
    val mainText: ApiV6AutoresponseText?
)
