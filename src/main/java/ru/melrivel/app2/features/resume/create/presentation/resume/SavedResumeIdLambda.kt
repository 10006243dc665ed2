/*
 * Supplier that always returns an empty Optional resume id.
 */
package ru.melrivel.app2.features.resume.create.presentation.resume

import java.util.Optional

private object SavedResumeIdLambda : () -> Optional<Int> {
    override fun invoke(): Optional<Int> = Optional.empty()
}
