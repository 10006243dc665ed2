package app.ipc.models

import Oy.PushIPCClient
import app.push2.PushAppInfoSource

/**
 * Same clients as IPCClientsDto but without the test push client.
 */
data class SubscribeIPCClientsDto(
    val authIPCClient: PushAppInfoSource,
    val pushIPCClient: PushIPCClient
)
