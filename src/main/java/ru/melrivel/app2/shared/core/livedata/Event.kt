package ru.melrivel.app2.shared.core.livedata

/**
 * A value published through LiveData that is meant to be handled once: [getContentIfNotHandled]
 * gives it to the first reader and null afterwards; [content] stays readable.
 */
open class Event<out T>(val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) null else content.also { hasBeenHandled = true }
}
