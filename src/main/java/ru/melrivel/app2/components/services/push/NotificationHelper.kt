/*
 * Handles push notifications: onNewToken passes a fresh token on to the SDKs and the default
 * analytics params, then sends a subscription request built by the caller. processPushMessage
 * drops messages with neither title nor text, shows the rest through showNotification and logs an
 * analytics event for AUTORESPONSE messages. showNotification ensures the channel, builds a tap
 * intent carrying the whole message, posts the notification under the message id and, except for
 * resume types, hands it to the injected sender. The analytics tracker and sender are resolved
 * through Koin on first use.
 */
package ru.melrivel.app2.components.services.push

import app.analytics.AnalyticsTracker
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import cloud.galvenor.mobile_sdk.Galvenor
import com.appsflyer.AppsFlyerLib
import android.util.Log
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import notification.PushNotification
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.melrivel.app2.components.models.notifications.PushMessageData
import ru.melrivel.app2.components.models.notifications.PushMessageType
import sender.PushNotificationSender
import tracking.DefaultParamsUpdater
import java.util.Date

@Suppress("TooManyFunctions")
object NotificationHelper : KoinComponent {

    /**
     * Kept as Lazy so Koin resolves each dependency only when .value is first read.
     */
    private val analyticsLazy = inject<AnalyticsTracker>()
    private val pushSenderLazy = inject<PushNotificationSender>()

    fun onNewToken(
        context: Service,
        token: String,
        updaterDefaultParams: DefaultParamsUpdater,
        updaterSubscribe: (params: HashMap<String, String>) -> Observable<Any>
    ): Disposable {
        // The token goes to Galvenor, AppsFlyer and the default analytics params before the
        // subscription request is sent.
        Galvenor.k(token, context)
        AppsFlyerLib.getInstance().updateServerUninstallToken(context, token)
        updaterDefaultParams.updateParams(mapOf(Pair("push_token", token)))
        // The caller owns the returned Disposable; success and failure are only logged, so a
        // failed subscription is not retried here.
        return updaterSubscribe(
            HashMap<String, String>().apply {
                put("deviceToken", token)
                put("platform", "android")
                put("messages", "true")
                put("views", "true")
                put("updates", "true")
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onComplete = @Suppress("EmptyFunctionBlock") {
                    Log.w("PUSH", "refreshPushToken: SUCCESS")
                },
                onError = {
                    Log.w("PUSH", "refreshPushToken Failed: " + it.message)
                }
            )
    }

    fun processPushMessage(
        context: Service,
        messageData: PushMessageData
    ) {
        // A message is shown when either field has text; only both null or blank skips it.
        if (messageData.title.isNullOrBlank() &&
            messageData.message.isNullOrBlank()
        ) {
            return
        }
        if (!messageData.uniqueKey.isNullOrEmpty())
            Galvenor.i(context, messageData.uniqueKey ?: "")

        // Any exception from building, posting or sending is printed and swallowed, and the
        // AUTORESPONSE event is then not logged.
        try {
            showNotification(context, messageData)

            if (messageData.type == PushMessageType.AUTORESPONSE) {
                analyticsLazy.value.logEvent(
                    screenId = "PUSH",
                    eventCode = "AUTO-RESP_SHOW_PUSH-NOTIFICATION"
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Messages of these types are posted but not passed to the push sender.
     */
    private val resumeMessageTypes = listOf(
        PushMessageType.RESUME_SPECIALIZATION,
        PushMessageType.RESUME_OFFER_BRANCHES
    )

    private fun showNotification(
        context: Service,
        messageData: PushMessageData
    ) {
        val notificationManager =
            context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager

        // constants
        val CHANNEL_ID = "channel_melrivel_ru"
        val channelName: CharSequence = context.getString(R.string.channel_name)
        val notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // Channels exist from API 26; creating one whose id already exists leaves its settings as
        // they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val deepLinkIntent =
            Intent(Intent.ACTION_VIEW)

        // Needed to start an activity from a Service context; setPackage limits resolution to this
        // app's own activities.
        deepLinkIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        deepLinkIntent.setPackage(context.packageName)
        deepLinkIntent.data = messageData.uri
        val bundle = Bundle()
        // The whole message travels as a Parcelable inside a nested bundle under
        // "remote_message_bundle".
        bundle.putParcelable("remote_message", messageData)
        deepLinkIntent.putExtra("remote_message_bundle", bundle)

        // Set under the same condition as the Galvenor call in processPushMessage.
        if (!messageData.uniqueKey.isNullOrEmpty()) {
            deepLinkIntent.putExtra("isOpenedFromPush", true)
        }
        // Request code 11 is the same for every notification; FLAG_CANCEL_CURRENT cancels an
        // earlier matching PendingIntent before this one is made, and FLAG_IMMUTABLE keeps extras
        // supplied at send time from changing its intent.
        val activityPendingIntent = PendingIntent.getActivity(
            context,
            11,
            deepLinkIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notificationCompat = NotificationCompat.Builder(context, CHANNEL_ID)

        notificationCompat.setSmallIcon(R.drawable.ic_stat_work_logo)
        notificationCompat.setContentTitle(messageData.title)
        notificationCompat.setContentText(messageData.message)

        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.bigText(messageData.message)
        notificationCompat.setStyle(bigTextStyle)
        // The notification is dismissed when tapped.
        notificationCompat.setAutoCancel(true)

        // текст кнопки и иконка анр
        notificationCompat.addAction(0, "", activityPendingIntent)

        notificationCompat.setSound(notificationSound)
        notificationCompat.setChannelId(
            CHANNEL_ID
        )

        // Tapping the body fires the same PendingIntent as the action button.
        notificationCompat.setContentIntent(activityPendingIntent)

        // create notification
        notificationManager.notify(messageData.id, notificationCompat.build())
        // Notifications are posted under messageData.id, so a new one with the same id replaces
        // the one shown before.
        if (messageData.type !in resumeMessageTypes) {
            // Blocks the calling thread until the send finishes.
            runBlocking {
                pushSenderLazy.value.send(
                    notification = PushNotification(
                        notificationId = messageData.id,
                        data = messageData,
                        timestamp = Date().time
                    )
                )
            }
        }
    }
}
