/*
 * Encodes the file behind a Uri to Base64, sends it through the text source and returns the reply
 * cast to Int?, which callers use as a resume id.
 */
package ru.melrivel.app2.features.resume.imported.domain.usecase

import android.content.Context
import android.net.Uri
import app.text2.AsyncTextSource
import ru.melrivel.app2.components.utils.uriToBase64

class ImportFromFileUseCase(
    private val repository: AsyncTextSource,
    private val context: Context
) {

    suspend fun importFile(uri: Uri): Int? {
        return repository.sendText(uri.uriToBase64(context) { String() }) as Int?
    }
}
