/*
 * Fits an (Int) -> Completable function into (Int) -> Any, and also passes resumeId to j on its
 * result.
 */
package ru.melrivel.app2.features.resume.create.presentation.resume

import io.reactivex.Completable

private class EnableAutoresponseFunction(private val function: (Int) -> Completable) : (Int) -> Any {
    override fun invoke(resumeId: Int): Any = function(resumeId)
        .j(resumeId)
}
