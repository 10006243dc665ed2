/*
 * Turns one AnalyticsTracker event into a Payload, adds device data and queues it in the
 * pipeline's EventBuffer. Event fields are copied into EventParams with sanitized keys and values.
 * Control then goes from tracker.state.primary, cast to GservicesReader, to its SinkHolder and
 * that holder's DeviceInfoCollector, which supplies battery, context and network information.
 * Battery, location, network type, IP address and operator name are each set only when found or
 * non-empty.
 */
package app.clickstream2

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import analytics.models.AnalyticsTracker
import app.bridge2.SinkHolder
import app.buffer.EventBuffer
import app.clientid.ClientIdHolder
import app.device.DeviceInfoCollector
import app.di.holders.ResumeRepositoryC
import app.events.EventParams
import app.network.NetworkInfoProvider
import app.payload.Param
import app.payload.Payload
import app.pipeline.EventPipeline
import app.task.GservicesReader
import java.net.NetworkInterface
import java.net.SocketException

class NetworkClient2(val tracker: NetworkConfig) {

    fun send(event: AnalyticsTracker) {
        val clientId = ClientIdHolder.value
        val state = tracker.state
        val map = event.toMap()
        val eventParams = EventParams(event.eventName)
        for ((key, value) in map) {
            // At most 64 parameters are kept, and the rest of the event map is dropped. If two
            // keys sanitize to the same text, the later value replaces the earlier and the count
            // does not grow.
            if (eventParams.params.size >= 64) break
            eventParams.params[EventParams.sanitize(key, "unknownKey")] = EventParams.sanitize(value, "")
        }
        val reader = state.primary as GservicesReader
        val holder = reader.fallback as SinkHolder

        // распаковка параметров события
        val type = eventParams.type
        val name = eventParams.name
        val id = eventParams.id
        val entries = eventParams.params.entries

        val payload = Payload(
            type, name, id,
            entries.map { Param(it.key, it.value) }
        )
        val collector = holder.sink as DeviceInfoCollector
        val batteryInfo = collector.batteryInfo as ResumeRepositoryC
        // The battery value is level times 100 divided by scale, as a float string. For example,
        // level 45 with scale 100 gives 4500/100 = "45.0". With no intent it stays empty and
        // payload.battery is left unset.
        val intent = batteryInfo.batteryIntent as Intent?
        val battery = if (intent != null) {
            ((intent.getIntExtra("level", -1) * 100).toFloat() /
                (batteryInfo.batteryIntent as Intent).getIntExtra("scale", -1)).toString()
        } else ""
        if (battery.isNotEmpty()) payload.battery = battery

        val context = collector.context as Context
        // Location is read only with fine or coarse permission. Providers are tried in the order
        // GPS, network, passive, and the first non-null last-known fix is taken. Any exception
        // yields no location.
        val location: Location? = try {
            val lm = if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED ||
                context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            } else null

            lm?.let { m ->
                val gps = if (m.isProviderEnabled(LocationManager.GPS_PROVIDER))
                    m.getLastKnownLocation(LocationManager.GPS_PROVIDER) else null
                gps ?: (if (m.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
                    m.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) else null)
                ?: (if (m.isProviderEnabled(LocationManager.PASSIVE_PROVIDER))
                    m.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER) else null)
            }
        } catch (e: Exception) { null }
        location?.let {
            payload.latitude = it.latitude.toString()
            payload.longitude = it.longitude.toString()
        }

        val typeInfo = collector.networkInfo as NetworkInfoProvider
        val networkType = typeInfo.getNetworkType()
        if (networkType.isNotEmpty()) payload.networkType = networkType

        val addressInfo = collector.networkInfo as NetworkInfoProvider
        val currentType = addressInfo.getNetworkType()
        // The address source depends on the reported network type. Any type other than WIFI or
        // CELLULAR gives no address.
        val address = when (currentType) {
            "WIFI" -> {
                val wifiManager = addressInfo.context.getSystemService(Context.WIFI_SERVICE) as WifiManager?
                val wifiInfo: WifiInfo? = if (wifiManager != null &&
                    try {
                        addressInfo.context.checkSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) ==
                            PackageManager.PERMISSION_GRANTED
                    } catch (e: Exception) {
                        false
                    }
                ) {
                    try {
                        wifiManager.connectionInfo
                    } catch (e: SecurityException) {
                        null
                    }
                } else null

                wifiInfo?.let {
                    // ipAddress holds the first octet in its lowest byte, so 0x0100A8C0 becomes
                    // 192.168.0.1. Masking with 0xFF keeps each octet in 0..255 even when the int
                    // is negative.
                    val rawAddress = it.ipAddress
                    "${rawAddress and 0xFF}.${(rawAddress shr 8 and 0xFF)}.${(rawAddress shr 16 and 0xFF)}.${(rawAddress shr 24 and 0xFF)}"
                }
            }
            "CELLULAR" -> {
                try {
                    // Returns the host address of the first non-loopback address on any interface,
                    // which may be IPv6. When there is none, or on SocketException, the result is
                    // null.
                    val en = NetworkInterface.getNetworkInterfaces()
                    en?.let {
                        while (it.hasMoreElements()) {
                            val intf = it.nextElement()
                            val enumIpAddr = intf.inetAddresses
                            while (enumIpAddr.hasMoreElements()) {
                                val inetAddress = enumIpAddr.nextElement()
                                if (!inetAddress.isLoopbackAddress) {
                                    return@let inetAddress.hostAddress
                                }
                            }
                        }
                        null
                    }
                } catch (e: SocketException) {
                    null
                }
            }
            else -> null
        }
        val ipAddress = address ?: ""
        if (ipAddress.isNotEmpty()) payload.ipAddress = ipAddress

        val phoneInfo = collector.networkInfo as NetworkInfoProvider
        // Without READ_PHONE_STATE, or with no TelephonyManager, the name stays empty and is not
        // set.
        val operatorName = if (phoneInfo.context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            (phoneInfo.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)
                ?.networkOperatorName ?: ""
        } else ""
        if (operatorName.isNotEmpty()) payload.operatorName = operatorName

        val adView = (reader.owner as EventPipeline).adView as EventBuffer
        // The add, the size check and any flush run under the buffer's lock, so concurrent sends
        // see one count. A "sensitive" payload flushes at once, and otherwise the tenth queued
        // payload triggers flushEvents.
        synchronized(adView.lock) {
            adView.events.add(payload)
            if (payload.name == "sensitive") adView.flushEvents()
            else if (adView.events.size >= 10) adView.flushEvents()
        }

        // only built; nothing consumes this text
        val message = "Отправлен - ${event.eventName} ${event.eventType}"
    }
}
