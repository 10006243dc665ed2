/*
 * Function object that turns a platform and token pair into push registration parameters and
 * returns the result of the scenario's pushTokenMapper.registerPush.
 */
package ru.melrivel.app2.shared.scenarios

// Synthetic class for Function1
internal class UpdatePushTokenScenarioInvoke1(
    private val request: UpdatePushTokenScenario
) : Function1<Pair<String?, String?>, Any?> {
    override fun invoke(pair: Pair<String?, String?>): Any? {
        val platform: String? = pair.first
        val token: String? = pair.second
        // messages, views and updates are always sent as the string "true".
        val params = hashMapOf(
            "platform" to platform,
            "messages" to "true",
            "views" to "true",
            "updates" to "true"
        )
        // deviceToken is added only for a non-null token, so a null token yields a map with four
        // keys.
        if (token != null) {
            params["deviceToken"] = token
        }
        @Suppress("UNCHECKED_CAST")
        return request.pushTokenMapper.registerPush(params as HashMap<String, String>)
    }
}
