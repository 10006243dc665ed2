package ru.melrivel.app2.shared.core.ui.fragment

import androidx.fragment.app.Fragment
import messages.AutoresponseMessageSource
import org.koin.android.ext.android.inject

/**
 * Base of the screens drawn with Jetpack Compose; the subclass returns its ComposeView from
 * onCreateView. [analytics] shows the screen's messages to the user.
 */
abstract class BaseComposeFragment : Fragment() {

    protected val analytics: AutoresponseMessageSource by inject()
}
