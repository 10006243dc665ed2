/*
 * Returns the resume's hasChildren value, typed as Any? so callers receive it untyped.
 */
package ru.melrivel.app2.features.resume.create.ui.preview

import ru.melrivel.app2.components.models.resume.Resume

internal class HasChildrenLambda(private val resume: Resume) : Function0<Any?> {
    override fun invoke(): Any? {
        return resume.hasChildren
    }
}
