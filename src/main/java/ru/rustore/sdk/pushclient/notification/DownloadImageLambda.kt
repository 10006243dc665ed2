/*
 * Binds one URL; invoking it later downloads that image through the controller's downloader.
 */
package ru.rustore.sdk.pushclient.notification

import controller.NotificationController

internal class DownloadImageLambda(
    private val controller: NotificationController,
    private val url: String
) {

    suspend operator fun invoke() = controller.imageDownloader.download(url)
}
