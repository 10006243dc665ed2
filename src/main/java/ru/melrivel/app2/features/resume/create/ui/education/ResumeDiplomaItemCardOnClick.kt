/*
 * Binds one diploma to a click handler so the pair can run later with no arguments, each call
 * handing that same diploma over.
 */
package ru.melrivel.app2.features.resume.create.ui.education

import ru.melrivel.app2.shared.resume.domain.models.file.ResumeDiploma

internal class ResumeDiplomaItemCardOnClick(
    private val onDiplomaClick: (ResumeDiploma) -> Unit,
    private val diploma: ResumeDiploma,
) : Function0<Unit> {

    override operator fun invoke() {
        onDiplomaClick(diploma)
    }
}
