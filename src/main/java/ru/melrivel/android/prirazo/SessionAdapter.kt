/*
 * Converts SessionRequest.Session messages to and from proto3 wire bytes with Wire. It handles
 * four scalar fields at tags 1 to 4 and a repeated nested Exception at tag 5, which it hands to
 * SessionRequest.Exception.ADAPTER one element at a time. As with Exception, defaults are skipped
 * on write and unknown tags are kept and rewritten. encode, the reverse encode and encodedSize
 * must agree field by field.
 */
package ru.melrivel.android.prirazo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.redactElements
import okio.ByteString

class SessionAdapter : ProtoAdapter<SessionRequest.Session>(FieldEncoding.LENGTH_DELIMITED,
    SessionRequest.Session::class, null, Syntax.PROTO_3, null) {
  override fun decode(reader: ProtoReader): SessionRequest.Session {
    var uuid: String = ""
    var startAt: Long = 0L
    var finishAt: Long = 0L
    var hasCrash: Boolean = false
    // Each tag-5 record on the wire appends one decoded Exception, so list order follows wire
    // order. Repeated tags accumulate rather than replace.
    val exceptions = mutableListOf<SessionRequest.Exception>()
    val unknownFields = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> uuid = ProtoAdapter.STRING.decode(reader)
        2 -> startAt = ProtoAdapter.INT64.decode(reader)
        3 -> finishAt = ProtoAdapter.INT64.decode(reader)
        4 -> hasCrash = ProtoAdapter.BOOL.decode(reader)
        5 -> exceptions.add(SessionRequest.Exception.ADAPTER.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    return SessionRequest.Session(
      uuid = uuid,
      startAt = startAt,
      finishAt = finishAt,
      hasCrash = hasCrash,
      exceptions = exceptions,
      unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
    )
  }

  override fun encode(writer: ProtoWriter, value: SessionRequest.Session) {
    if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
    if (value.startAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.startAt)
    if (value.finishAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.finishAt)
    if (value.hasCrash != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.hasCrash)
    // Each list element is written as its own tag-5 length-delimited record. An empty list writes
    // nothing, so no default check is needed here.
    SessionRequest.Exception.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.exceptions)
    writer.writeBytes(value.unknownFields)
  }

  // The reverse writer expects fields in descending tag order.
  override fun encode(writer: ReverseProtoWriter, value: SessionRequest.Session) {
    writer.writeBytes(value.unknownFields)
    // Tag 5 is the highest, so in reverse order the list goes first, right after the unknown
    // bytes.
    SessionRequest.Exception.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.exceptions)
    if (value.hasCrash != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.hasCrash)
    if (value.finishAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.finishAt)
    if (value.startAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.startAt)
    if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
  }

  override fun encodedSize(value: SessionRequest.Session): Int = value.unknownFields.size +
      (if (value.uuid != "") ProtoAdapter.STRING.encodedSizeWithTag(1, value.uuid) else 0) +
      (if (value.startAt != 0L) ProtoAdapter.INT64.encodedSizeWithTag(2, value.startAt) else 0) +
      (if (value.finishAt != 0L) ProtoAdapter.INT64.encodedSizeWithTag(3, value.finishAt) else 0) +
      (if (value.hasCrash != false) ProtoAdapter.BOOL.encodedSizeWithTag(4, value.hasCrash) else 0) +
      SessionRequest.Exception.ADAPTER.asRepeated().encodedSizeWithTag(5, value.exceptions)

  override fun redact(value: SessionRequest.Session): SessionRequest.Session =
      SessionRequest.Session(
    uuid = value.uuid,
    startAt = value.startAt,
    finishAt = value.finishAt,
    hasCrash = value.hasCrash,
    exceptions = value.exceptions.redactElements(SessionRequest.Exception.ADAPTER),
    unknownFields = ByteString.EMPTY
  )
}
