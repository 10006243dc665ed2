package app.ipc.models

import Oy.PushIPCClient
import app.push2.PushAppInfoSource
import yy.TestPushIPCClient

/**
 * The test push client is optional and may be null.
 */
data class IPCClientsDto(
    val authIPCClient: PushAppInfoSource,
    val pushIPCClient: PushIPCClient,
    val testPushIPCClient: TestPushIPCClient?
)
