/*
 * Creates an X509TrustManager from the app's resources through TrustManagers; a null result throws
 * NullPointerException.
 */
package zaltafen.sdk.global.di

import android.content.Context
import trust.TrustManagers
import javax.net.ssl.X509TrustManager

internal object TrustManagerProvider : () -> X509TrustManager by {
    val resources = GlobalDi.get<Context>().resources
    TrustManagers.create(resources, true)!!
}
