/*
 * Sealed base for resume files; every subclass must supply nullable fileUrl and fileName.
 */
package ru.melrivel.app2.features.resume.create.domain.entity.file

import ru.melrivel.app2.components.models.resume.DocumentImages

sealed class ResumeFile {
    abstract val fileUrl: DocumentImages?
    abstract val fileName: String?
}
