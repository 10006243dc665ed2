/*
 * Defines the proto3 response message, which holds one boolean, isSuccess, at tag 1, as an
 * immutable Wire Android message with its own inline ADAPTER and a CREATOR for parcelling. The
 * adapter reads the flag and keeps any other tag as unknown bytes. On write, false is the default
 * and is left out. A failed response with no unknown fields therefore encodes to zero bytes and
 * decodes back to false.
 */
package ru.melrivel.android.prirazo

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class SessionResponse(
  isSuccess: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SessionResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder exists, so construct a new SessionResponse instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  @JvmField
  val isSuccess: Boolean = isSuccess

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SessionResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (isSuccess != other.isSuccess) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + isSuccess.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The flag always prints, so the output is never just SessionResponse{}.
    result += """isSuccess=$isSuccess"""
    return result.joinToString(prefix = "SessionResponse{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SessionResponse> = object : ProtoAdapter<SessionResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      SessionResponse::class,
      null,
      Syntax.PROTO_3,
      null
    ) {
      override fun decode(reader: ProtoReader): SessionResponse {
        var isSuccess: Boolean = false
        val unknownFields = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // If tag 1 is absent the flag stays false, so an empty body reads the same as an
            // explicit failure.
            1 -> isSuccess = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SessionResponse(
          isSuccess = isSuccess,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      override fun encode(writer: ProtoWriter, value: SessionResponse) {
        if (value.isSuccess != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.isSuccess)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: SessionResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.isSuccess != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.isSuccess)
      }

      override fun encodedSize(value: SessionResponse): Int = value.unknownFields.size +
          (if (value.isSuccess != false) ProtoAdapter.BOOL.encodedSizeWithTag(1, value.isSuccess) else 0)

      // Keeps isSuccess and drops the unknown-field bytes.
      override fun redact(value: SessionResponse): SessionResponse = SessionResponse(
        isSuccess = value.isSuccess,
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<SessionResponse> = AndroidMessage.newCreator(ADAPTER)
  }
}
