/*
 * Startup initializer that builds one ComposeView from the given context and discards it,
 * depending on no other initializer.
 */
package ru.melrivel.app2.app.initializer

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import androidx.startup.Initializer

class ComposeInitializer: Initializer<Unit> {
    override fun create(context: Context) {
        ComposeView(context = context)
    }

    override fun dependencies(): List<Class<out Initializer<*>?>?> {
        return mutableListOf()
    }

}
