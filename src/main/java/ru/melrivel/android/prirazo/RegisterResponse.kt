/*
 * Defines the proto3 reply to registration, a message carrying one string token under tag 1. It
 * follows the same Wire pattern as the request: an immutable class whose companion ADAPTER sizes,
 * encodes, decodes and redacts it, and a CREATOR that parcels it through that adapter. An empty
 * token is never written and decodes back as empty, and unrecognized tags are carried through as
 * unknownFields.
 */
package ru.melrivel.android.prirazo

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import proto.ProtoAdapter
import proto.ProtoReader
import protoutil.sanitize

internal class RegisterResponse(
  @JvmField
  public val token: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : com.squareup.wire.AndroidMessage<RegisterResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws and is hidden from Kotlin; create responses through the constructor.
   */
  public override fun newBuilder(): Nothing = throw AssertionError()

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RegisterResponse) return false
    // Preserved unknown bytes count toward equality alongside the token.
    if (unknownFields != other.unknownFields) return false
    if (token != other.token) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in the inherited field like the request types: the unknownFields hash times 37 plus
    // the token's hash, recomputed whenever the stored value is 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + token.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The token is always printed, even when empty, after passing through sanitize.
    result += """token=${token.sanitize()}"""
    return result.joinToString(separator = ", ", prefix = "RegisterResponse{", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RegisterResponse> = object : ProtoAdapter<RegisterResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      RegisterResponse::class,
      Syntax.PROTO_3,
      null
    ) {
      public override fun encodedSize(`value`: RegisterResponse): Int {
        var size = value.unknownFields.size
        if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: RegisterResponse): Unit {
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encodeReverse(writer: ReverseProtoWriter, `value`: RegisterResponse): Unit {
        // Unknown bytes go in first because the reverse writer prepends, which leaves the token
        // ahead of them in the output, just as encode produces.
        writer.writeBytes(value.unknownFields)
        if (value.token != "") ProtoAdapter.STRING.encodeReverseWithTag(writer, 1, value.token)
      }

      public override fun decode(reader: ProtoReader): RegisterResponse {
        var token: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 repeats, the last token read wins; without it the token stays empty.
            1 -> token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RegisterResponse(
          token = token,
          unknownFields = unknownFields
        )
      }

      // Keeps the token as it is and drops only the unknown bytes.
      public override fun redact(`value`: RegisterResponse): RegisterResponse = RegisterResponse(
        token = value.token,
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels a RegisterResponse through ADAPTER.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<RegisterResponse> =
        com.squareup.wire.AndroidMessage.newCreator(ADAPTER)
  }
}
