/*
 * Extends the Kotlin metadata BinaryVersion, reading one from a stream written as an int count
 * followed by that many ints.
 */
package app.serialization.version

import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion as BaseVersion

class BinaryVersion(vararg numbers: Int) : BaseVersion(*numbers) {

    companion object {
        @JvmField
        val LATEST = BinaryVersion(1, 0, 7)

        @Throws(IOException::class)
        fun read(stream: InputStream): BinaryVersion {
            val input = DataInputStream(stream)
            val size = input.readInt()
            // A count of zero or less makes 1..size empty, giving a version with no numbers.
            val numbers = (1..size).map { input.readInt() }.toIntArray()
            return BinaryVersion(*numbers)
        }
    }
}
