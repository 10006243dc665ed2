package app.holders

import com.google.android.gms.measurement.internal.h_2
import query.ClassQuery
import resolved.ResolvedClass
import app.push.PushTokenRegistrar
import transport.NetworkResponseListener
import java.io.IOException

/**
 * The state field is cast to a different type by each method, so only one role holds per instance.
 */
class IdPool(@JvmField var state: Any?) : NetworkResponseListener {
    constructor() : this(null)

    override fun onResponse(s: String?, i: Int, e: IOException?, bs: ByteArray?, map: Map<*, *>?) {
        (state as h_2).x(true, i, e, bs);
    }

    fun resolve(query: ClassQuery): ResolvedClass {
        // A null state is reported as an uninitialized resolver instead of a cast failure.
        val resolver = state as PushTokenRegistrar?
            ?: throw UninitializedPropertyAccessException("lateinit property resolver has not been initialized");
        return resolver.findJavaClass(query);
    }

    // The state holds a bit set of taken ids; returns true if the id was free and is now taken.
    @Synchronized
    fun tryClaim(i: Int): Boolean {
        // Negative ids are never claimed; ids past the array length throw an index error.
        if (i < 0) return false;
        // Id 10 maps to byte 1, bit mask 4 (1 shl 2).
        val byteIndex = i / 8;
        val bitMask = 1 shl (i % 8);
        val array = state as ByteArray;
        val value = array[byteIndex];
        if ((value.toInt() and bitMask) == 0) {
            array[byteIndex] = (bitMask or value.toInt()).toByte();
            return true;
        }
        return false;
    }

    // When no id is free after a full cycle, all ids are released and the current one is taken again.
    @Synchronized
    fun nextFreeId(id: Int): Int {
        // Scans upward from id, wrapping at 16384, so the array must hold at least 2048 bytes.
        var current = id;
        var attempts = 0;
        while (attempts < 16384) {
            if (tryClaim(current)) return current;
            // Id 16383 wraps to 0 on the next attempt.
            current = (current + 1) % 16384;
            attempts += 1;
        }
        // After 16384 failed attempts current is back at the starting id, which is claimed after
        // the reset.
        val array = state as ByteArray;
        for (i in array.indices) array[i] = 0;
        tryClaim(current);
        return current;
    }
}
