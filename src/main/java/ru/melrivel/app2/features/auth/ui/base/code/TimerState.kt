/*
 * Countdown states: seconds remaining, shown as mm:ss, or expired, showing retry.
 */
package ru.melrivel.app2.features.auth.ui.base.code

sealed class TimerState {

    class HasTime(val seconds: Int) : TimerState()

    object Expired : TimerState()
}
