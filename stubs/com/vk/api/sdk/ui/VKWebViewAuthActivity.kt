// Stand-in for the VK SDK (com.vk.api.sdk, served by no registry): the sign-in screen; it closes at once as cancelled.
package com.vk.api.sdk.ui

import android.app.Activity
import android.os.Bundle

class VKWebViewAuthActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
