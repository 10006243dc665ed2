/*
 * Returns the stored click request code: null only without a bundle, and 0 when the key is
 * missing.
 */
package ru.rustore.sdk.pushclient.clickevent

import android.os.Bundle

internal class ClickEventRequestCodeFunction(
    private val bundle: Bundle?
) {
    operator fun invoke(): Int? {
        return bundle?.getInt(
            "vkpns.click_event_marker.request_code",
        )
    }
}
