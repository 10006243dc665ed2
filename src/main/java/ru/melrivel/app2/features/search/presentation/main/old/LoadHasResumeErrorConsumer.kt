/*
 * When the resume lookup fails, this sets hasResume to false, so an error reads the same as having
 * no resume.
 */
package ru.melrivel.app2.features.search.presentation.main.old

import io.reactivex.functions.Consumer
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.features.search.domain.models.SearchContent

internal class LoadHasResumeErrorConsumer(private val content: SearchContent<DataFilter>) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        content.hasResume = false
    }
}
