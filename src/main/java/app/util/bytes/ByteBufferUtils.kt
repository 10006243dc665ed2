/*
 * Copies a byte range between ByteBuffers at absolute indexes, leaving both buffers' own position
 * and limit unchanged.
 */
package app.util.bytes

import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Utility class to deal with byte buffers.
 */
object ByteBufferUtils {
    /**
     * An empty big-endian buffer.
     */
    val EMPTY_BUFFER: ByteBuffer = ByteBuffer.allocate(0).order(ByteOrder.BIG_ENDIAN)

    fun copyBytes(
        src: ByteBuffer,
        destination: ByteBuffer,
        srcPosition: Int,
        length: Int,
        dstPosition: Int
    ) {
        // Index 0 of a sliced buffer need not be index 0 of its array, so arrayOffset is added.
        if (src.hasArray() && destination.hasArray() && !src.isReadOnly && !destination.isReadOnly) {
            System.arraycopy(
                src.array(), src.arrayOffset() + srcPosition,
                destination.array(), destination.arrayOffset() + dstPosition, length
            )
        } else {
            // Duplicates have their own position and limit. With srcPosition 4 and length 3, bytes
            // 4 to 6 are put.
            val srcData = src.duplicate()
            (srcData as Buffer).position(srcPosition)
            (srcData as Buffer).limit(srcPosition + length)

            val dstData = destination.duplicate()
            (dstData as Buffer).position(dstPosition)
            dstData.put(srcData)
        }
    }
}
