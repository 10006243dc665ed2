/*
 * Wraps Android's Log with a fixed tag, an optional bracketed prefix and a level threshold read
 * once at construction, so debug output is formatted and written only when the tag allows DEBUG.
 * The tag-based constructor fills all three fields for logging; the other constructor fills the
 * same fields from its own arguments and rejects a zero first argument.
 */
package app.log

import android.util.Log
import com.google.android.gms.common.internal.Preconditions
import java.io.Serializable
import java.util.HashSet
import java.util.Locale

class TaggedLogger {
    @JvmField
    val prefix: Serializable
    @JvmField
    val tag: String
    @JvmField
    val logLevel: Int

    constructor (appId: Int, redirectUrl: String, scope: Collection<*>) {
        this.logLevel = appId
        this.tag = redirectUrl
        if (this.logLevel == 0) {
            throw IllegalStateException("AppId is empty! Find out how to get your appId at https://vk.com/dev/access_token")
        }
        this.prefix = HashSet(scope)
    }

    constructor(tag: String, vararg tags: String) {
        this.prefix = if (tags.isEmpty()) {
            ""
        } else {
            val tagsBuilder = StringBuilder()
            tagsBuilder.append('[')
            for (additionalTag in tags) {
                // The length check skips the comma before the first tag, when only '[' is present,
                // so tags "a" and "b" give the prefix "[a,b] ".
                if (tagsBuilder.length > 1) {
                    tagsBuilder.append(",")
                }
                tagsBuilder.append(additionalTag)
            }
            tagsBuilder.append("] ").toString()
        }
        this.tag = tag
        // A tag longer than 23 characters makes checkArgument throw IllegalArgumentException.
        Preconditions.checkArgument(
            this.tag.length <= 23,
            "tag \"%s\" is longer than the %d character maximum", *arrayOf<Any>(
                this.tag,
                Integer.valueOf(23)
            )
        )
        this.logLevel = getLoggingThreshold()
    }

    // Lowest loggable level from VERBOSE (2) to ASSERT (7), or 8 when none is loggable
    private fun getLoggingThreshold(): Int {
        var logLevel = 2
        while (logLevel <= 7) {
            if (Log.isLoggable(this.tag, logLevel)) {
                return logLevel
            }
            logLevel++
        }
        return logLevel
    }

    fun debug(message: String, vararg args: Any?) {
        // 3 is Log.DEBUG, so a threshold of 2 or 3 logs the message, while 8 (no level loggable)
        // suppresses it.
        if (this.logLevel <= '\u0003'.toInt()) {
            // Without args the message is not formatted, so a '%' in it is logged unchanged.
            val loggedMessage = if (args.isNotEmpty()) {
                String.format(Locale.US, message, *args)
            } else {
                message
            }
            Log.d(this.tag, (this.prefix as String) + loggedMessage)
        }
    }
}
