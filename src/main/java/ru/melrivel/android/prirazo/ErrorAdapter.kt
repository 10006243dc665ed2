/*
 * Reads and writes the Error message as protobuf fields 1, 2 and 3, holding message, path and
 * value. Reading loops over tags until -1, keeps strings for the known tags and passes any other
 * tag to reader.i. It then builds an Error with the unknown fields produced by reader.d. The
 * forward writer emits fields in ascending order and then the stored unknown bytes. The reverse
 * writer emits the same pieces in the opposite order, and the size method sums the same parts.
 * Empty strings are skipped everywhere, matching the PROTO_3 default.
 */
package ru.melrivel.android.prirazo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import f9.i_2
import f9.p_2
import kotlin.reflect.KClass
import okio.ByteString
import ru.melrivel.android.prirazo.ErrorResponse.Error

class ErrorAdapter internal constructor(
  encoding: FieldEncoding,
  kClass: KClass<*>,
  syntax: Syntax,
  identity: Error?,
) : i_2<ErrorResponse.Error>(
  encoding,
  kClass,
  syntax,
  identity
) {

  override fun b(
    reader: p_2
  ): Error {
    // Fields absent from the input keep this empty default, so a missing string and an empty one
    // read the same.
    var message: String = ""

    var path: String = ""

    var value: String = ""

    val unknownFields: ByteString = reader.c().let { token ->
      while (true) {
        val tag = reader.f()
        when (tag) {
          -1 -> break
          1 -> message = i_2.n.b(reader)
          2 -> path = i_2.n.b(reader)
          3 -> value = i_2.n.b(reader)
          else -> reader.i(tag)
        }
      }

      reader.d(token)
    }

    return Error(
      message = message,
      path = path,
      value_ = value,
      unknownFields = unknownFields
    )
  }

  override fun c(writer: ProtoWriter, `value`: Error) {
    if (value.message != "") {
      i_2.n.e(writer, 1, value.message)
    }
    if (value.path != "") {
      i_2.n.e(writer, 2, value.path)
    }
    if (value.value_ != "") {
      i_2.n.e(writer, 3, value.value_)
    }
    writer.writeBytes(value.c())
  }

  /**
   * The reverse writer fills from the end, so unknown bytes go first and fields in descending tag
   * order to give the same layout as c.
   */
  override fun d(writer: ReverseProtoWriter, `value`: Error) {
    writer.writeBytes(value.c())
    if (value.value_ != "") {
      i_2.n.f(writer, 3, value.value_)
    }
    if (value.path != "") {
      i_2.n.f(writer, 2, value.path)
    }
    if (value.message != "") {
      i_2.n.f(writer, 1, value.message)
    }
  }

  /**
   * This must count exactly what c and d write, with the same empty-string skips, or the computed
   * size would not match the bytes written.
   */
  override fun g(`value`: Error): Int {
    var result = value.c().e()
    if (value.message != "") {
      result += i_2.n.h(1, value.message)
    }
    if (value.path != "") {
      result += i_2.n.h(2, value.path)
    }
    if (value.value_ != "") {
      result += i_2.n.h(3, value.value_)
    }
    return result
  }
}
