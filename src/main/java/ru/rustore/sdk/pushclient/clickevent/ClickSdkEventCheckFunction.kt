/*
 * Reports whether the bundle carries the click event marker key, and a null bundle counts as
 * false.
 */
package ru.rustore.sdk.pushclient.clickevent

import android.os.Bundle

internal class ClickSdkEventCheckFunction(
    private val bundle: Bundle?
) {
    operator fun invoke(): Boolean {
        return bundle?.containsKey(
            "vkpns.click_event_marker",
        ) ?: false
    }
}
