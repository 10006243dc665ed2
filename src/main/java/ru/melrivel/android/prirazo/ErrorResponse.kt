/*
 * Defines ErrorResponse, a repeated list of Error entries under field 1, and the nested Error with
 * message, path and value strings, both as parcelable Wire messages. Each class keeps its unknown
 * fields and includes them in equality, hashing and encoding. Decoding the outer message reads
 * each field-1 entry through Error.ADAPTER. Writing passes the whole list to Error.ADAPTER.a().
 * Both classes store their computed hash in d and reuse it while it is non-zero.
 */
package ru.melrivel.android.prirazo

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import f9.i_2
import f9.p_2
import okio.ByteString
import z7.b_2

class ErrorResponse(
    errors: List<Error>,
    unknownFields: ByteString,
) : AndroidMessage<ErrorResponse>(ADAPTER, unknownFields) {

    val errors: List<Error> = b_2.t("errors", errors)

    /**
     * Builds a response with no errors.
     */
    constructor() : this(emptyList(), ByteString.e)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ErrorResponse) return false
        // Unknown fields count too, so two responses with equal errors but different unknown bytes
        // are not equal.
        if (c() != other.c()) return false
        if (errors != other.errors) return false
        return true
    }

    override fun hashCode(): Int {
        // A stored 0 counts as not computed, so a hash that really comes out as 0 is recomputed on
        // every call.
        var result = d
        if (result == 0) {
            result = c().hashCode()
            result = result * 37 + errors.hashCode()
            d = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list prints as ErrorResponse{}.
        if (errors.isNotEmpty()) result += """errors=$errors"""
        return result.joinToString(prefix = "ErrorResponse{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: i_2<ErrorResponse> = object : i_2<ErrorResponse>(
                FieldEncoding.LENGTH_DELIMITED,
                ErrorResponse::class,
                Syntax.PROTO_3,
                null
        ) {
            override fun b(reader: p_2): ErrorResponse {
                val errors = mutableListOf<Error>()
                // Every field-1 entry is appended, so repeated entries keep their wire order; any
                // other tag is passed to reader.i.
                return reader.c().let { token ->
                    while (true) {
                        when (val tag = reader.f()) {
                            -1 -> break
                            1 -> errors += Error.ADAPTER.b(reader)
                            else -> reader.i(tag)
                        }
                    }
                    ErrorResponse(errors = errors, unknownFields = reader.d(token))
                }
            }

            override fun c(writer: ProtoWriter, `value`: ErrorResponse) {
                Error.ADAPTER.a().e(writer, 1, value.errors)
                writer.writeBytes(value.c())
            }

            // Reverse writing puts the unknown bytes first and the list after, the opposite of c,
            // so both produce the same layout.
            override fun d(writer: ReverseProtoWriter, `value`: ErrorResponse) {
                writer.writeBytes(value.c())
                Error.ADAPTER.a().f(writer, 1, value.errors)
            }

            // Counts the same parts c and d write, so the size matches the encoded bytes.
            override fun g(`value`: ErrorResponse): Int {
                var result = value.c().e()
                result += Error.ADAPTER.a().h(1, value.errors)
                return result
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ErrorResponse> = AndroidMessage.a_2(ADAPTER)
    }

    class Error(
        val message: String,
        val path: String,
        val value_: String,
        unknownFields: ByteString,
    ) : AndroidMessage<Error>(ADAPTER, unknownFields) {

        /**
         * Builds an Error whose three strings are all empty.
         */
        constructor() : this("", "", "", ByteString.e)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Error) return false
            if (c() != other.c()) return false
            if (message != other.message) return false
            if (path != other.path) return false
            if (value_ != other.value_) return false
            return true
        }

        /**
         * With all three strings empty, the result is ((h*37)*37)*37, where h is the
         * unknown-fields hash, because an empty string hashes to 0.
         */
        override fun hashCode(): Int {
            var result = d
            if (result == 0) {
                result = c().hashCode()
                result = result * 37 + message.hashCode()
                result = result * 37 + path.hashCode()
                result = result * 37 + value_.hashCode()
                d = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // Unlike the outer toString, all three fields are printed even when they are empty.
            result += """message=${b_2.z(message)}"""
            result += """path=${b_2.z(path)}"""
            result += """value_=${b_2.z(value_)}"""
            return result.joinToString(prefix = "Error{", separator = ", ", postfix = "}")
        }

        companion object {
            /**
             * The outer adapter reads and writes each list entry through this instance.
             */
            @JvmField
            val ADAPTER: ErrorAdapter = ErrorAdapter(
                    FieldEncoding.LENGTH_DELIMITED,
                    Error::class,
                    Syntax.PROTO_3,
                    null
            )
            /**
             * Parcel support is built from the same adapter, so a parcel carries the protobuf
             * encoding.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Error> = AndroidMessage.a_2(ADAPTER)
        }
    }
}
