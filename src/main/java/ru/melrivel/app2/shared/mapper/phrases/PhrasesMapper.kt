/*
 * Turns a v4 phrases response into a list of Phrase, dropping rows that lack usable text.
 */
package ru.melrivel.app2.shared.mapper.phrases

import ru.melrivel.app2.components.models.phrases.Phrase
import ru.melrivel.app2.components.network.apimodel.v4.phrases.ApiV4PhrasesResponse

fun ApiV4PhrasesResponse.toDataModel() = rows.mapNotNull {
    // A null, empty or whitespace-only name or content skips the row.
    val content = it.content?.takeIf { !it.isBlank() }
    val name = it.name?.takeIf { !it.isBlank() }
    if (content != null && name != null) {
        Phrase(name = name, content = content)
    } else {
        null
    }
}
