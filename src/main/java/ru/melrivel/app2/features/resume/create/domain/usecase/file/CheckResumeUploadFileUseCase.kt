/*
 * Classifies a file chosen for a resume upload as Valid, Oversize or UnsupportedExtension using
 * UploadFileUtil. Size is checked before extension, so an oversized file reports Oversize whatever
 * its extension.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.file

import android.content.Context
import android.net.Uri
import ru.melrivel.app2.features.resume.create.utils.UploadFileUtil

/**
 * Проверка файла для загрузки в резюме.
 */
class CheckResumeUploadFileUseCase(private val context: Context) {

    operator fun invoke(url: String): ResumeUploadFileStatus {
        val fileUri = Uri.parse(url)
        if (UploadFileUtil.isValidFileSize(UploadFileUtil.getFileSize(context, fileUri)).not()) {
            return ResumeUploadFileStatus.Oversize
        }
        val extension = UploadFileUtil.getExtension(context, fileUri)
        return when {
            // A null extension, like one that fails the check, yields UnsupportedExtension
            // carrying that value.
            extension?.let { UploadFileUtil.isValidExtension(it) } == true -> ResumeUploadFileStatus.Valid
            else -> ResumeUploadFileStatus.UnsupportedExtension(extension)
        }
    }
}
