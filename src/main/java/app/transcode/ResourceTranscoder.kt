/*
 * Holds three untyped slots whose roles depend on kind and on the constructor used. transcode
 * converts a drawable resource in two ways. Bitmap drawables are wrapped with the store in
 * drawable and passed to the transcoder slot, and custom drawables go to the mapper in extras.
 * Kind 2 builds a named chain of GservicesReader entries that toString prints, and kind 3 collects
 * string pairs through putExtra.
 */
package app.transcode

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.bitmap.PooledBitmap
import app.convert.ConfirmationMapper
import app.drawable.CustomDrawable
import app.options.TranscodeOptions
import app.pool.BitmapStore
import app.task.GservicesReader
import v4.Resource

class ResourceTranscoder: DispatcherType {
    var drawable: Any? = null
    var transcoder: Any? = null
    var extras: Any? = null

    val kind: Int

    constructor(
        drawable: Any?,
        transcoder: Any?,
        extras: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.drawable = drawable
        this.transcoder = transcoder
        this.extras = extras
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {
                // Kind 3 starts with empty strings and the empty map that putExtra writes into;
                // any other kind passed here leaves all three slots null.
                this.drawable = ""
                this.transcoder = ""
                this.extras = HashMap<String, String>()
            }
        }
    }
    constructor(
        drawable: String
    ) {
        this.kind = 2
        this.drawable = drawable
        this.transcoder = GservicesReader()
        // transcoder and extras share one head node, and printing starts at that node's fallback,
        // so the head's own owner is never shown.
        this.extras = this.transcoder
    }

    override fun transcode(
        toTranscode: Resource<*>,
        options: TranscodeOptions
    ): Resource<*>? {
        val drawable =
            toTranscode.get() as Drawable
        if (drawable is BitmapDrawable) {
            val drawableLeft = PooledBitmap.obtain(
                drawable.bitmap,
                this.drawable as BitmapStore?
            )
            return (transcoder as ExperienceClickListener).transcode(drawableLeft, options)
        } else if (drawable is CustomDrawable) {
            return (extras as ConfirmationMapper).transcode(toTranscode, options)
        }
        // Any other drawable type yields null.
        return null
    }

    fun putExtra(keyword: String?, value: String) {
        (extras as HashMap<String?, String>)[keyword] = value;
    }

    override fun toString(): String {
        return when (kind) {
            0 -> super.toString()
            1 -> super.toString()
            2 -> {
                val str = StringBuilder(32)
                str.append(drawable as String?)
                str.append('{')
                var sep = ""
                // Walks the chained entries; arrays are printed without their outer brackets.
                var err =
                    (this@ResourceTranscoder.transcoder as GservicesReader).fallback as GservicesReader?
                while (err != null) {
                    val entry = err.owner
                    str.append(sep)
                    if (entry != null && entry.javaClass.isArray) {
                        val args = arrayOf<Any?>(entry)
                        val s = args.contentDeepToString()
                        // Wrapping the array in a one-element array lets contentDeepToString
                        // format nested and primitive arrays, and cutting the first and last
                        // characters removes only the wrapper's brackets. An int array {1, 2}
                        // therefore appears as [1, 2], and the whole output might read name{a, [1,
                        // 2]}.
                        str.append(s, 1, s.length - 1)
                    } else {
                        str.append(entry)
                    }
                    err = err.fallback as GservicesReader?
                    sep = ", "
                }
                str.append('}')
                str.toString()
            }
            else -> super.toString()
        }
    }
}
