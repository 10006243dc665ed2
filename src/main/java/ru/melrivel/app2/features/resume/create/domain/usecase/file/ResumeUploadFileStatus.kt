package ru.melrivel.app2.features.resume.create.domain.usecase.file

/**
 * Статус файла, выбранного для загрузки в резюме.
 */
sealed class ResumeUploadFileStatus {

    object Valid: ResumeUploadFileStatus()

    object Oversize: ResumeUploadFileStatus()

    /**
     * Carries the detected extension, or null when none could be determined.
     */
    data class UnsupportedExtension(val extension: String?): ResumeUploadFileStatus()
}
