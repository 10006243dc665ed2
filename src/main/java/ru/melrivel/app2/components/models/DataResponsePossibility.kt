package ru.melrivel.app2.components.models

import ru.melrivel.app2.components.network.model.v3.response.ApiV3ResponsePossibility

/**
 * The three flags saying which response kinds are allowed: the one class of the API models
 * (components.models.response), which the vacancy models, the snippets and the respond screens pass on.
 */
typealias DataResponsePossibility = ru.melrivel.app2.components.models.response.DataResponsePossibility

/**
 * Copies the three flags one to one.
 */
fun ApiV3ResponsePossibility.toDataModel(): DataResponsePossibility {
    return DataResponsePossibility(
        call = call,
        express = express,
        resume = resume
    )
}
