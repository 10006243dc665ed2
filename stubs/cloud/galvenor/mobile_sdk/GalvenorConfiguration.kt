// Stand-in for the Galvenor mobile SDK (renamed package, served by no registry): the SDK's settings for an app (kept, unused: the SDK does nothing).
package cloud.galvenor.mobile_sdk

import android.content.Context

class GalvenorConfiguration(context: Context) {
    val packageName: String = context.packageName
}
