/*
 * Defines the proto3 request message as immutable Android messages built on Wire: a list of
 * Session records, each with its own list of Exception records. Each class holds its fields,
 * compares and hashes them together with its unknown-field bytes, and prints them. Its companion
 * ADAPTER does the wire conversion, and CREATOR lets Android parcel it through that adapter. The
 * top-level adapter is declared inline, while Session and Exception use SessionAdapter and
 * ExceptionAdapter. Decoding a request therefore flows down through Session.ADAPTER to
 * Exception.ADAPTER for nested records.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class SessionRequest(
  sessions: List<Session> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SessionRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no builder type, since the second type argument is Nothing, so this always throws.
   * New values are made through the constructor.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  @JvmField
  val sessions: List<Session> = immutableCopyOf("sessions", sessions)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SessionRequest) return false
    // Unknown-field bytes count toward equality. Two requests with the same sessions but different
    // carried-over unknown tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (sessions != other.sessions) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed. A message whose hash
    // really is 0 simply recomputes it on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + sessions.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list prints nothing, which gives SessionRequest{}.
    if (sessions.isNotEmpty()) result += """sessions=$sessions"""
    return result.joinToString(prefix = "SessionRequest{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SessionRequest> = object : ProtoAdapter<SessionRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      SessionRequest::class,
      null,
      Syntax.PROTO_3,
      null
    ) {
      override fun decode(reader: ProtoReader): SessionRequest {
        // Each tag-1 record adds one Session in wire order. A request with no tag-1 data decodes
        // to an empty list.
        var sessions = mutableListOf<SessionRequest.Session>()
        val unknownFields = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> sessions.add(Session.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return SessionRequest(
          sessions = sessions,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      override fun encode(writer: ProtoWriter, value: SessionRequest) {
        Session.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.sessions)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes go first here so that they end up after the sessions on the wire, the same
      // layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: SessionRequest) {
        writer.writeBytes(value.unknownFields)
        Session.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.sessions)
      }

      override fun encodedSize(value: SessionRequest): Int = value.unknownFields.size +
          Session.ADAPTER.asRepeated().encodedSizeWithTag(1, value.sessions)

      // Only the nested redaction of each Session and the loss of unknown-field bytes change
      // anything here.
      override fun redact(value: SessionRequest): SessionRequest = SessionRequest(
        sessions = value.sessions.redactElements(Session.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<SessionRequest> = AndroidMessage.newCreator(ADAPTER)
  }

  /**
   * A single session record, whose field tags are set in SessionAdapter: uuid 1, startAt 2,
   * finishAt 3, hasCrash 4 and exceptions 5.
   */
  class Session(
    uuid: String = "",
    startAt: Long = 0L,
    finishAt: Long = 0L,
    hasCrash: Boolean = false,
    exceptions: List<SessionRequest.Exception> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<SessionRequest.Session, Nothing>(ADAPTER,
      unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError()

    @JvmField
    val uuid: String = uuid
    @JvmField
    val startAt: Long = startAt
    @JvmField
    val finishAt: Long = finishAt
    @JvmField
    val hasCrash: Boolean = hasCrash
    @JvmField
    val exceptions: List<SessionRequest.Exception> = immutableCopyOf("exceptions", exceptions)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Session) return false
      if (unknownFields != other.unknownFields) return false
      if (uuid != other.uuid) return false
      if (startAt != other.startAt) return false
      if (finishAt != other.finishAt) return false
      if (hasCrash != other.hasCrash) return false
      if (exceptions != other.exceptions) return false
      return true
    }

    override fun hashCode(): Int {
      // Mixes each field into the cached hash with multiplier 37, in the same order that equals
      // checks them. A field added to equals must be added here too.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + uuid.hashCode()
        result = result * 37 + startAt.hashCode()
        result = result * 37 + finishAt.hashCode()
        result = result * 37 + hasCrash.hashCode()
        result = result * 37 + exceptions.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Scalar fields always print, even at their defaults, while the exception list prints only
      // when it is non-empty.
      result += """uuid=${sanitize(uuid)}"""
      result += """startAt=$startAt"""
      result += """finishAt=$finishAt"""
      result += """hasCrash=$hasCrash"""
      if (exceptions.isNotEmpty()) result += """exceptions=$exceptions"""
      return result.joinToString(prefix = "Session{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: SessionAdapter = SessionAdapter()

      @JvmField
      val CREATOR: Parcelable.Creator<SessionRequest.Session> = AndroidMessage.newCreator(ADAPTER)
    }
  }

  /**
   * Inside SessionRequest the unqualified name Exception means this message class, not
   * kotlin.Exception, as in the is-check in equals below. The adapters refer to it as
   * SessionRequest.Exception.
   */
  class Exception(
    uuid: String = "",
    stackTrace: String = "",
    occurredAt: Long = 0L,
    appVersion: String = "",
    osVersion: String = "",
    appVersionCode: String = "",
    isFatal: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<SessionRequest.Exception, Nothing>(ADAPTER,
      unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError()

    @JvmField
    val uuid: String = uuid
    @JvmField
    val stackTrace: String = stackTrace
    @JvmField
    val occurredAt: Long = occurredAt
    @JvmField
    val appVersion: String = appVersion
    @JvmField
    val osVersion: String = osVersion
    @JvmField
    val appVersionCode: String = appVersionCode
    @JvmField
    val isFatal: Boolean = isFatal

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Exception) return false
      if (unknownFields != other.unknownFields) return false
      if (uuid != other.uuid) return false
      if (stackTrace != other.stackTrace) return false
      if (occurredAt != other.occurredAt) return false
      if (appVersion != other.appVersion) return false
      if (osVersion != other.osVersion) return false
      if (appVersionCode != other.appVersionCode) return false
      if (isFatal != other.isFatal) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + uuid.hashCode()
        result = result * 37 + stackTrace.hashCode()
        result = result * 37 + occurredAt.hashCode()
        result = result * 37 + appVersion.hashCode()
        result = result * 37 + osVersion.hashCode()
        result = result * 37 + appVersionCode.hashCode()
        result = result * 37 + isFatal.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // String fields pass through Wire's sanitize before printing, while occurredAt and isFatal
      // print as they are.
      result += """uuid=${sanitize(uuid)}"""
      result += """stackTrace=${sanitize(stackTrace)}"""
      result += """occurredAt=$occurredAt"""
      result += """appVersion=${sanitize(appVersion)}"""
      result += """osVersion=${sanitize(osVersion)}"""
      result += """appVersionCode=${sanitize(appVersionCode)}"""
      result += """isFatal=$isFatal"""
      return result.joinToString(prefix = "Exception{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ExceptionAdapter = ExceptionAdapter()

      @JvmField
      val CREATOR: Parcelable.Creator<SessionRequest.Exception> =
          AndroidMessage.newCreator(ADAPTER)
    }
  }
}
