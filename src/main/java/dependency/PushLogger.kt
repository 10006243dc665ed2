/*
 * Holds a logger that the root logger creates for this instance.
 */
package dependency

import com.vk.push.common.Logger

import ru.rustore.sdk.pushclient.config.PushClientConfig

internal class PushLogger(
    config: PushClientConfig,
    rootLogger: Logger
) {

    val logger = rootLogger.createLogger(this)
}
