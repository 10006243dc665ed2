package ru.melrivel.app2.components.ui

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import ru.melrivel.app2.components.ui.dialogs.QuickDialogs
import ru.melrivel.app2.components.ui.dialogs.RateMeHelper
import ru.melrivel.app2.shared.bus.bottommenu.BottomViewBus
import ru.melrivel.app2.shared.bus.bottommenu.BottomViewBusImpl

/**
 * UI helpers that the screens inject and no other module provides: the quick dialogs and the
 * bottom menu's message bus (one instance, so a message sent by one screen reaches the others).
 */
val uiModule = module {
    single { QuickDialogs(androidContext()) }
    single<BottomViewBus> { BottomViewBusImpl() }
    factory { RateMeHelper(androidContext(), get(), get(), get(), get(), get()) }
}
