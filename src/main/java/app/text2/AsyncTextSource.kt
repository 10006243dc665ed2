/*
 * Declares two suspending text calls whose results are untyped and nullable.
 */
package app.text2

interface AsyncTextSource {

    suspend fun requestText(text: String?): Any?
    suspend fun sendText(feedbackScreenType: String?): Any?
}
