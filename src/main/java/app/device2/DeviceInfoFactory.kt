/*
 * Builds a RegisterRequest.Device for this handset from the Build model, manufacturer and OS
 * release values.
 */
package app.device2

import android.os.Build
import ru.melrivel.android.prirazo.RegisterRequest

class DeviceInfoFactory {

    fun createDevice(): Any {
        return RegisterRequest.Device(
            16,
            Build.MODEL,
            Build.MANUFACTURER,
            "android",
            Build.VERSION.RELEASE
        )
    }
}
