/*
 * Defines a registration request as three nested proto3 messages for Wire on Android:
 * RegisterRequest holds an optional Application and an optional Device, each a flat record of four
 * strings. Each class pairs immutable fields with a companion ADAPTER that sizes, encodes, decodes
 * and redacts it, and a CREATOR that parcels it through that adapter. Encoding flows from the
 * outside in: the outer adapter hands fields 1 and 2 to Application.ADAPTER and Device.ADAPTER,
 * which write strings under tags 1 to 4. Bytes under unrecognized tags are kept as unknownFields
 * and written back after the known fields, so they survive a decode and re-encode.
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

/**
 * Both fields are nullable because they are submessages: null means the field is absent on the
 * wire, while an Application or Device with all-empty strings is still written as a present,
 * zero-length submessage.
 */
internal class RegisterRequest(
  @JvmField
  public val application: Application? = null,
  @JvmField
  public val device: Device? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : com.squareup.wire.AndroidMessage<RegisterRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws, since the Nothing builder type leaves no builder to
   * return; build instances through the constructor's named, defaulted parameters instead.
   */
  public override fun newBuilder(): Nothing = throw AssertionError()

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RegisterRequest) return false
    // Unknown fields take part in equality, so two requests with the same application and device
    // but different preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (application != other.application) return false
    if (device != other.device) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode field caches the result; 0 means not yet computed, so a message whose
    // combined hash happens to be 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, with a null
      // submessage contributing 0; Int overflow wraps silently.
      result = result * 37 + (application?.hashCode() ?: 0)
      result = result * 37 + (device?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null submessages are left out entirely, so a request with neither field prints as
    // RegisterRequest{}.
    if (application != null) result += """application=$application"""
    if (device != null) result += """device=$device"""
    return result.joinToString(separator = ", ", prefix = "RegisterRequest{", postfix = "}")
  }

  /**
   * Holds the Application fields as proto3 tags 1 to 4. Each string defaults to empty, which is
   * also the value it decodes to when its tag is absent.
   */
  public class Application(
    @JvmField
    public val package_: String = "",
    @JvmField
    public val osName: String = "",
    @JvmField
    public val appVersion: String = "",
    @JvmField
    public val appCode: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : com.squareup.wire.AndroidMessage<Application, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw AssertionError()

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Application) return false
      if (unknownFields != other.unknownFields) return false
      if (package_ != other.package_) return false
      if (osName != other.osName) return false
      if (appVersion != other.appVersion) return false
      if (appCode != other.appCode) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + package_.hashCode()
        result = result * 37 + osName.hashCode()
        result = result * 37 + appVersion.hashCode()
        result = result * 37 + appCode.hashCode()
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // Unlike the outer toString, every field is printed even when empty, each passed through
      // sanitize first.
      result += """package_=${package_.sanitize()}"""
      result += """osName=${osName.sanitize()}"""
      result += """appVersion=${appVersion.sanitize()}"""
      result += """appCode=${appCode.sanitize()}"""
      return result.joinToString(separator = ", ", prefix = "Application{", postfix = "}")
    }

    public companion object {
      /**
       * Length-delimited proto3 adapter for Application. RegisterRequest.ADAPTER uses it for field
       * 1, and CREATOR uses it for parceling.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Application> = object : ProtoAdapter<Application>(
        FieldEncoding.LENGTH_DELIMITED,
        Application::class,
        Syntax.PROTO_3,
        null
      ) {
        // Must match encode exactly: it starts from the raw unknown bytes and adds a tagged string
        // only under the same non-empty test encode uses, or a length prefix computed from it
        // would disagree with the bytes actually written.
        public override fun encodedSize(`value`: Application): Int {
          var size = value.unknownFields.size
          if (value.package_ != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
              value.package_)
          if (value.osName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.osName)
          if (value.appVersion != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
              value.appVersion)
          if (value.appCode != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.appCode)
          return size
        }

        // Writes fields in ascending tag order, skipping empty strings as proto3 defaults, then
        // appends the preserved unknown bytes verbatim.
        public override fun encode(writer: ProtoWriter, `value`: Application): Unit {
          if (value.package_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.package_)
          if (value.osName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.osName)
          if (value.appVersion != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.appVersion)
          if (value.appCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.appCode)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer builds output back to front, so the steps run in the opposite order
        // of encode (unknown bytes first, then tags 4 down to 1) to yield the same byte layout.
        public override fun encodeReverse(writer: ReverseProtoWriter, `value`: Application): Unit {
          writer.writeBytes(value.unknownFields)
          if (value.appCode != "") ProtoAdapter.STRING.encodeReverseWithTag(writer, 4,
              value.appCode)
          if (value.appVersion != "") ProtoAdapter.STRING.encodeReverseWithTag(writer, 3,
              value.appVersion)
          if (value.osName != "") ProtoAdapter.STRING.encodeReverseWithTag(writer, 2, value.osName)
          if (value.package_ != "") ProtoAdapter.STRING.encodeReverseWithTag(writer, 1,
              value.package_)
        }

        public override fun decode(reader: ProtoReader): Application {
          var package_: String = ""
          var osName: String = ""
          var appVersion: String = ""
          var appCode: String = ""
          // Each recognized tag overwrites its variable, so if a tag appears twice the later value
          // wins. Any other tag goes to readUnknownField, and what forEachTag returns becomes
          // unknownFields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> package_ = ProtoAdapter.STRING.decode(reader)
              2 -> osName = ProtoAdapter.STRING.decode(reader)
              3 -> appVersion = ProtoAdapter.STRING.decode(reader)
              4 -> appCode = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Application(
            package_ = package_,
            osName = osName,
            appVersion = appVersion,
            appCode = appCode,
            unknownFields = unknownFields
          )
        }

        // No field is treated as sensitive here: all four strings are copied as they are and only
        // the unknown bytes are dropped.
        public override fun redact(`value`: Application): Application = Application(
          package_ = value.package_,
          osName = value.osName,
          appVersion = value.appVersion,
          appCode = value.appCode,
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Lets Android parcel an Application by going through ADAPTER, so parceling and proto
       * encoding share one format.
       */
      @JvmField
      public val CREATOR: Parcelable.Creator<Application> = com.squareup.wire.AndroidMessage.newCreator(ADAPTER)
    }
  }

  /**
   * Device uses the same layout and rules as Application: four strings under tags 1 to 4, empty by
   * default and omitted from the wire when empty. Here osName is tag 3, whereas in Application
   * osName is tag 2.
   */
  public class Device(
    @JvmField
    public val model: String = "",
    @JvmField
    public val manufacturer: String = "",
    @JvmField
    public val osName: String = "",
    @JvmField
    public val osVersion: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : com.squareup.wire.AndroidMessage<Device, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw AssertionError()

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Device) return false
      if (unknownFields != other.unknownFields) return false
      if (model != other.model) return false
      if (manufacturer != other.manufacturer) return false
      if (osName != other.osName) return false
      if (osVersion != other.osVersion) return false
      return true
    }

    /**
     * Uses the same cached 37-multiplier scheme. With unknown-bytes hash u and field hashes m, f,
     * o and v, the result is (((u*37+m)*37+f)*37+o)*37+v.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + model.hashCode()
        result = result * 37 + manufacturer.hashCode()
        result = result * 37 + osName.hashCode()
        result = result * 37 + osVersion.hashCode()
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """model=${model.sanitize()}"""
      result += """manufacturer=${manufacturer.sanitize()}"""
      result += """osName=${osName.sanitize()}"""
      result += """osVersion=${osVersion.sanitize()}"""
      return result.joinToString(separator = ", ", prefix = "Device{", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Device> = object : ProtoAdapter<Device>(
        FieldEncoding.LENGTH_DELIMITED,
        Device::class,
        Syntax.PROTO_3,
        null
      ) {
        // Sizing and both writers mirror each other tag for tag; changing a tag number or a skip
        // test in one requires the same change in encodedSize, encode and encodeReverse.
        public override fun encodedSize(`value`: Device): Int {
          var size = value.unknownFields.size
          if (value.model != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.model)
          if (value.manufacturer != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              value.manufacturer)
          if (value.osName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.osName)
          if (value.osVersion != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
              value.osVersion)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: Device): Unit {
          if (value.model != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.model)
          if (value.manufacturer != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.manufacturer)
          if (value.osName != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.osName)
          if (value.osVersion != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.osVersion)
          writer.writeBytes(value.unknownFields)
        }

        public override fun encodeReverse(writer: ReverseProtoWriter, `value`: Device): Unit {
          writer.writeBytes(value.unknownFields)
          if (value.osVersion != "") ProtoAdapter.STRING.encodeReverseWithTag(writer, 4,
              value.osVersion)
          if (value.osName != "") ProtoAdapter.STRING.encodeReverseWithTag(writer, 3, value.osName)
          if (value.manufacturer != "") ProtoAdapter.STRING.encodeReverseWithTag(writer, 2,
              value.manufacturer)
          if (value.model != "") ProtoAdapter.STRING.encodeReverseWithTag(writer, 1, value.model)
        }

        public override fun decode(reader: ProtoReader): Device {
          var model: String = ""
          var manufacturer: String = ""
          var osName: String = ""
          var osVersion: String = ""
          // Absent tags leave the empty-string defaults, so a zero-length Device payload decodes
          // to a Device with all four fields empty.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> model = ProtoAdapter.STRING.decode(reader)
              2 -> manufacturer = ProtoAdapter.STRING.decode(reader)
              3 -> osName = ProtoAdapter.STRING.decode(reader)
              4 -> osVersion = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Device(
            model = model,
            manufacturer = manufacturer,
            osName = osName,
            osVersion = osVersion,
            unknownFields = unknownFields
          )
        }

        // Copies the four strings and clears the unknown bytes, the same as Application's redact.
        public override fun redact(`value`: Device): Device = Device(
          model = value.model,
          manufacturer = value.manufacturer,
          osName = value.osName,
          osVersion = value.osVersion,
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Parcelable entry point for Device, built on Device.ADAPTER.
       */
      @JvmField
      public val CREATOR: Parcelable.Creator<Device> = com.squareup.wire.AndroidMessage.newCreator(ADAPTER)
    }
  }

  public companion object {
    /**
     * Outer adapter: apart from unknown bytes it writes nothing of its own, and it hands each
     * present submessage to the nested adapter under its tag.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<RegisterRequest> = object : ProtoAdapter<RegisterRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      RegisterRequest::class,
      Syntax.PROTO_3,
      null
    ) {
      public override fun encodedSize(`value`: RegisterRequest): Int {
        var size = value.unknownFields.size
        // A present submessage costs its tag, a length prefix and its own encodedSize. For
        // example, an Application whose only field is package_ "ab" has a body of 1 + 1 + 2 = 4
        // bytes, so field 1 adds 1 + 1 + 4 = 6.
        if (value.application != null) size += Application.ADAPTER.encodedSizeWithTag(1,
            value.application)
        if (value.device != null) size += Device.ADAPTER.encodedSizeWithTag(2, value.device)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: RegisterRequest): Unit {
        if (value.application != null) Application.ADAPTER.encodeWithTag(writer, 1,
            value.application)
        if (value.device != null) Device.ADAPTER.encodeWithTag(writer, 2, value.device)
        writer.writeBytes(value.unknownFields)
      }

      // Device goes before application because the reverse writer prepends; the finished bytes
      // still hold field 1, then field 2, then the unknown bytes.
      public override fun encodeReverse(writer: ReverseProtoWriter, `value`: RegisterRequest): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.device != null) Device.ADAPTER.encodeReverseWithTag(writer, 2, value.device)
        if (value.application != null) Application.ADAPTER.encodeReverseWithTag(writer, 1,
            value.application)
      }

      public override fun decode(reader: ProtoReader): RegisterRequest {
        var application: Application? = null
        var device: Device? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag replaces the earlier submessage rather than merging into it; a
            // missing tag leaves the field null.
            1 -> application = Application.ADAPTER.decode(reader)
            2 -> device = Device.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RegisterRequest(
          application = application,
          device = device,
          unknownFields = unknownFields
        )
      }

      // Redacts through the nested adapters, keeps nulls as null and drops unknown bytes at every
      // level.
      public override fun redact(`value`: RegisterRequest): RegisterRequest = RegisterRequest(
        application = value.application?.let(Application.ADAPTER::redact),
        device = value.device?.let(Device.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelable entry point for RegisterRequest; parceling writes the whole nested tree through
     * ADAPTER.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<RegisterRequest> =
        com.squareup.wire.AndroidMessage.newCreator(ADAPTER)
  }
}
