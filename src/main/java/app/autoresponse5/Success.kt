/*
 * Successful autoresponse result, carrying the metadata of the autoresponse.
 */
package app.autoresponse5

import ru.melrivel.app2.components.models.autoresponse.AutoresponseMetadata

data class Success(
    val autoresponseMetadata: AutoresponseMetadata
) : AutoresponseResult
