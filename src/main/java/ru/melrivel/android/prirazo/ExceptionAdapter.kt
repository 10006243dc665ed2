/*
 * Converts SessionRequest.Exception messages to and from proto3 wire bytes with Wire, for seven
 * scalar fields numbered 1 to 7. decode starts from local defaults and overwrites them as tags
 * arrive. Both encode methods and encodedSize skip any field that holds its proto3 default, so the
 * three must keep the same skip rules or the predicted size will not match the bytes written.
 * Bytes under tags this adapter does not know are kept on the message and written back after the
 * known fields, so a round trip preserves them.
 */
package ru.melrivel.android.prirazo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class ExceptionAdapter : ProtoAdapter<SessionRequest.Exception>(FieldEncoding.LENGTH_DELIMITED,
    SessionRequest.Exception::class, null, Syntax.PROTO_3, null) {
  /**
   * Fields missing from the input keep the defaults set below, so an empty message decodes to all
   * empty strings, 0 and false. A tag seen twice keeps its last value.
   */
  override fun decode(reader: ProtoReader): SessionRequest.Exception {
    var uuid: String = ""
    var stackTrace: String = ""
    var occurredAt: Long = 0L
    var appVersion: String = ""
    var osVersion: String = ""
    var appVersionCode: String = ""
    var isFatal: Boolean = false
    // The token returned here must be passed to endMessageAndGetUnknownFields once the loop ends.
    // Every tag outside 1 to 7 is collected under it.
    val unknownFields = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> uuid = ProtoAdapter.STRING.decode(reader)
        2 -> stackTrace = ProtoAdapter.STRING.decode(reader)
        3 -> occurredAt = ProtoAdapter.INT64.decode(reader)
        4 -> appVersion = ProtoAdapter.STRING.decode(reader)
        5 -> osVersion = ProtoAdapter.STRING.decode(reader)
        6 -> appVersionCode = ProtoAdapter.STRING.decode(reader)
        7 -> isFatal = ProtoAdapter.BOOL.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return SessionRequest.Exception(
      uuid = uuid,
      stackTrace = stackTrace,
      occurredAt = occurredAt,
      appVersion = appVersion,
      osVersion = osVersion,
      appVersionCode = appVersionCode,
      isFatal = isFatal,
      unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
    )
  }

  override fun encode(writer: ProtoWriter, value: SessionRequest.Exception) {
    // A field equal to its default writes no bytes. For example, uuid "abc" costs one tag byte,
    // one length byte and three data bytes, 5 in all, while an empty uuid costs nothing.
    if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
    if (value.stackTrace != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.stackTrace)
    if (value.occurredAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.occurredAt)
    if (value.appVersion != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.appVersion)
    if (value.osVersion != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.osVersion)
    if (value.appVersionCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.appVersionCode)
    if (value.isFatal != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.isFatal)
    writer.writeBytes(value.unknownFields)
  }

  // The reverse writer expects fields in descending tag order.
  override fun encode(writer: ReverseProtoWriter, value: SessionRequest.Exception) {
    // Unknown bytes are written first because this writer fills from the end. They therefore land
    // after every known field, which matches the layout of the forward encode.
    writer.writeBytes(value.unknownFields)
    if (value.isFatal != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.isFatal)
    if (value.appVersionCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.appVersionCode)
    if (value.osVersion != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.osVersion)
    if (value.appVersion != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.appVersion)
    if (value.occurredAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.occurredAt)
    if (value.stackTrace != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.stackTrace)
    if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
  }

  override fun encodedSize(value: SessionRequest.Exception): Int = value.unknownFields.size +
      (if (value.uuid != "") ProtoAdapter.STRING.encodedSizeWithTag(1, value.uuid) else 0) +
      (if (value.stackTrace != "") ProtoAdapter.STRING.encodedSizeWithTag(2, value.stackTrace) else 0) +
      (if (value.occurredAt != 0L) ProtoAdapter.INT64.encodedSizeWithTag(3, value.occurredAt) else 0) +
      (if (value.appVersion != "") ProtoAdapter.STRING.encodedSizeWithTag(4, value.appVersion) else 0) +
      (if (value.osVersion != "") ProtoAdapter.STRING.encodedSizeWithTag(5, value.osVersion) else 0) +
      (if (value.appVersionCode != "") ProtoAdapter.STRING.encodedSizeWithTag(6, value.appVersionCode) else 0) +
      (if (value.isFatal != false) ProtoAdapter.BOOL.encodedSizeWithTag(7, value.isFatal) else 0)

  /**
   * Every field is copied unchanged, and only the unknown-field bytes are dropped.
   */
  override fun redact(value: SessionRequest.Exception): SessionRequest.Exception =
      SessionRequest.Exception(
    uuid = value.uuid,
    stackTrace = value.stackTrace,
    occurredAt = value.occurredAt,
    appVersion = value.appVersion,
    osVersion = value.osVersion,
    appVersionCode = value.appVersionCode,
    isFatal = value.isFatal,
    unknownFields = ByteString.EMPTY
  )
}
