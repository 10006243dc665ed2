package ru.melrivel.app2.shared.core.livedata

/**
 * One value delivered through LiveData. Each new value is posted as a new Event, so observers can
 * tell a new value from one that is delivered again (for example after a configuration change).
 */
class Event<out T>(val content: T)
