// Stand-in for the RuStore push client's message (renamed package, served by no registry): a received push and its data.
package messaging

data class PushMessage(
    val messageId: String? = null,
    val data: Map<String, String> = emptyMap()
)
