/*
 * Gson body that sends the subdomain used for region detection as "subdomain".
 */
package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName

data class ApiV4DetectRegionRequest(@SerializedName("subdomain") val subdomain: String)
