/*
 * Turns the vertical offsets an AppBarLayout reports into three coarse states, and calls the
 * subclass's onStateChanged only when the new state differs from the stored one. Offsets that
 * arrive while the bar is detached from its window are ignored, so they neither fire callbacks nor
 * change the stored state.
 */
package ru.melrivel.app2.features.profile.ui.utils

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Reports transitions of an [AppBarLayout] between [State.EXPANDED], [State.COLLAPSED] and
 * [State.IDLE] based on its vertical offset.
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {
    enum class State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a first offset in the middle range fires no callback, while a first
     * offset of 0 or of the full range does.
     */
    private var currentState = State.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        if (!appBarLayout.isAttachedToWindow) return

        currentState = when {
            offset == 0 -> {
                State.EXPANDED.also {
                    if (currentState != it) {
                        onStateChanged(appBarLayout, it)
                    }
                }
            }
            // abs covers negative offsets; e.g. with totalScrollRange 300, offset -300 gives
            // COLLAPSED and -150 falls through to IDLE.
            abs(offset) >= appBarLayout.totalScrollRange -> {
                State.COLLAPSED.also {
                    if (currentState != it) {
                        onStateChanged(appBarLayout, it)
                    }
                }
            }
            else -> {
                State.IDLE.also {
                    if (currentState != it) {
                        onStateChanged(appBarLayout, it)
                    }
                }
            }
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: State)
}
