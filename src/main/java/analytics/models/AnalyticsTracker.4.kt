/*
 * Turns an analytics payload into a JSON string, or into a flat map of string keys to string
 * values, for every implementation of this sealed interface. serialize picks the concrete subtype,
 * first tries the call on re.a_2.d with that subtype's own generated serializer, and falls back to
 * GsonCodec when that throws. toStringMap encodes the whole value the same way but through the
 * interface-level serializer, then decodes the text back into a map. Nothing throws out of either
 * method: every failure is caught, logged and turned into a fallback or an empty result.
 */
package analytics.models

import app.json.GsonCodec
import me.f_2
import qe.O_2
import qe.u0_2

/**
 * Model used to pass across all analytics payloads
 */
@f_2
sealed interface AnalyticsTracker {

    //region SERIALIZER HELPERS
    fun serialize(): String {
        // Starts as an empty string so that a value matching none of the branches below comes back
        // as "" rather than null; a branch whose two attempts both fail sets it to null, and the
        // final elvis maps that back to "" as well.
        var message: String? = ""
        // Fifteen subtypes are handled, each with the same two steps; a new implementation of
        // AnalyticsTracker needs its own branch here, or serialize quietly returns "" for it.
        when (this) {

            is AnalyticEventScreen -> {
                // The subtype's own Companion serializer is passed rather than
                // AnalyticsTracker.serializer(), so the encoded text is built from that class's
                // serializer rather than the interface-level one that toStringMap uses.
                message = runCatching {
                    re.a_2.d.b(
                        AnalyticEventScreen.Companion.serializer(),
                        this
                    )
                }.onFailure {
                    // The log call lets the method go on: runCatching has already caught the
                    // throwable, and getOrNull then turns the failure into null so the fallback
                    // below runs.
                    log(
                        "Kotlin serializer couldn't serialize ${AnalyticEventScreen::class.java} - $this"
                    )
                }.getOrNull()

                // A non-local return out of serialize: when the first attempt produced a string,
                // GsonCodec is never called.
                message?.let { return it }
                // Fallback path, reached only when the first attempt threw; its result overwrites
                // message, so a second failure leaves message null.
                message = runCatching { GsonCodec.toJson(this) }.onFailure {
                    log(
                        "Gson couldn't serialize ${AnalyticEventScreen::class.java} - $this"
                    )
                }.getOrNull()

                // When this also gives null, control leaves the when and reaches the final return,
                // which yields "".
                message?.let { return it }
            }

            is AnalyticEventError -> {
                // Same order as the screen branch: this serializer first, then GsonCodec, each
                // failure logged with the class and the event's own toString.
                message = runCatching {
                    re.a_2.d.b(
                        AnalyticEventError.Companion.serializer(),
                        this
                    )
                }.onFailure {
                    // Interpolating a Class object prints it with the "class " prefix from Java's
                    // Class.toString, followed by the fully qualified name; $this adds the event's
                    // full toString, so log lines grow with the payload.
                    log(
                        "Kotlin serializer couldn't serialize ${AnalyticEventError::class.java} - $this"
                    )
                }.getOrNull()

                message?.let { return it }
                message = runCatching { GsonCodec.toJson(this) }.onFailure {
                    log(
                        "Gson couldn't serialize ${AnalyticEventError::class.java} - $this"
                    )
                }.getOrNull()

                message?.let { return it }
            }

            is AnalyticEventCustom -> {
                // Because each branch returns as soon as it gets a string, at most two encode
                // attempts run for any one call.
                message = runCatching {
                    re.a_2.d.b(
                        AnalyticEventCustom.Companion.serializer(),
                        this
                    )
                }.onFailure {
                    log(
                        "Kotlin serializer couldn't serialize ${AnalyticEventCustom::class.java} - $this"
                    )
                }.getOrNull()

                message?.let { return it }
                message = runCatching { GsonCodec.toJson(this) }.onFailure {
                    log(
                        "Gson couldn't serialize ${AnalyticEventCustom::class.java} - $this"
                    )
                }.getOrNull()

                message?.let { return it }
            }

            is AnalyticEventView -> {
                // The smart cast from the when lets this be passed where the subtype's serializer
                // expects that exact type.
                message = runCatching {
                    re.a_2.d.b(
                        AnalyticEventView.Companion.serializer(),
                        this
                    )
                }.onFailure {
                    log(
                        "Kotlin serializer couldn't serialize ${AnalyticEventView::class.java} - $this"
                    )
                }.getOrNull()

                message?.let { return it }
                message = runCatching { GsonCodec.toJson(this) }.onFailure {
                    log(
                        "Gson couldn't serialize ${AnalyticEventView::class.java} - $this"
                    )
                }.getOrNull()

                message?.let { return it }
            }

            is AnalyticEventAction -> {
                // The order of branches does not change results as long as no value is an instance
                // of two listed subtypes; if one were, the first matching branch would win.
                message = runCatching {
                    re.a_2.d.b(
                        AnalyticEventAction.Companion.serializer(),
                        this
                    )
                }.onFailure {
                    log(
                        "Kotlin serializer couldn't serialize ${AnalyticEventAction::class.java} - $this"
                    )
                }.getOrNull()

                message?.let { return it }
                message = runCatching { GsonCodec.toJson(this) }.onFailure {
                    log(
                        "Gson couldn't serialize ${AnalyticEventAction::class.java} - $this"
                    )
                }.getOrNull()

                message?.let { return it }
            }

            is AnalyticEventState -> {
                message = runCatching {
                    re.a_2.d.b(
                        AnalyticEventState.Companion.serializer(),
                        this
                    )
                }.onFailure {
                    log(
                        "Kotlin serializer couldn't serialize ${AnalyticEventState::class.java} - $this"
                    )
                }.getOrNull()

                message?.let { return it }
                message = runCatching { GsonCodec.toJson(this) }.onFailure {
                    log(
                        "Gson couldn't serialize ${AnalyticEventState::class.java} - $this"
                    )
                }.getOrNull()

                message?.let { return it }
            }

            is AnalyticEventButton -> {
                // Example for any branch: if the first call throws and GsonCodec.toJson returns a
                // string, one log line is written and that string is returned.
                message = runCatching {
                    re.a_2.d.b(
                        AnalyticEventButton.Companion.serializer(),
                        this
                    )
                }.onFailure {
                    log(
                        "Kotlin serializer couldn't serialize ${AnalyticEventButton::class.java} - $this"
                    )
                }.getOrNull()

                message?.let { return it }
                message = runCatching { GsonCodec.toJson(this) }.onFailure {
                    log(
                        "Gson couldn't serialize ${AnalyticEventButton::class.java} - $this"
                    )
                }.getOrNull()

                message?.let { return it }
            }

            is AnalyticEventSession -> {
                // Both attempts here catch every Throwable through runCatching, including errors
                // thrown while building the log text is not the case since log runs inside
                // onFailure after the catch.
                message = runCatching {
                    re.a_2.d.b(
                        AnalyticEventSession.Companion.serializer(),
                        this
                    )
                }.onFailure {
                    log(
                        "Kotlin serializer couldn't serialize ${AnalyticEventSession::class.java} - $this"
                    )
                }.getOrNull()

                message?.let { return it }
                message = runCatching { GsonCodec.toJson(this) }.onFailure {
                    log(
                        "Gson couldn't serialize ${AnalyticEventSession::class.java} - $this"
                    )
                }.getOrNull()

                message?.let { return it }
            }

            is AnalyticEventFlow -> {
                message = runCatching {
                    re.a_2.d.b(
                        AnalyticEventFlow.Companion.serializer(),
                        this
                    )
                }.onFailure {
                    log(
                        "Kotlin serializer couldn't serialize ${AnalyticEventFlow::class.java} - $this"
                    )
                }.getOrNull()

                message?.let { return it }
                message = runCatching { GsonCodec.toJson(this) }.onFailure {
                    log(
                        "Gson couldn't serialize ${AnalyticEventFlow::class.java} - $this"
                    )
                }.getOrNull()

                message?.let { return it }
            }

            is AnalyticEventInfo -> {
                // Two failures mean two log lines for the same call, one for each path.
                message = runCatching {
                    re.a_2.d.b(
                        AnalyticEventInfo.Companion.serializer(),
                        this
                    )
                }.onFailure {
                    log(
                        "Kotlin serializer couldn't serialize ${AnalyticEventInfo::class.java} - $this"
                    )
                }.getOrNull()

                message?.let { return it }
                message = runCatching { GsonCodec.toJson(this) }.onFailure {
                    log(
                        "Gson couldn't serialize ${AnalyticEventInfo::class.java} - $this"
                    )
                }.getOrNull()

                message?.let { return it }
            }

            is AnalyticEventStatus -> {
                message = runCatching {
                    re.a_2.d.b(
                        AnalyticEventStatus.Companion.serializer(),
                        this
                    )
                }.onFailure {
                    log(
                        "Kotlin serializer couldn't serialize ${AnalyticEventStatus::class.java} - $this"
                    )
                }.getOrNull()

                message?.let { return it }
                message = runCatching { GsonCodec.toJson(this) }.onFailure {
                    log(
                        "Gson couldn't serialize ${AnalyticEventStatus::class.java} - $this"
                    )
                }.getOrNull()

                message?.let { return it }
            }

            is AnalyticEventResult -> {
                // Nothing in this branch differs from the others except the class it casts to and
                // the serializer it passes.
                message = runCatching {
                    re.a_2.d.b(
                        AnalyticEventResult.Companion.serializer(),
                        this
                    )
                }.onFailure {
                    log(
                        "Kotlin serializer couldn't serialize ${AnalyticEventResult::class.java} - $this"
                    )
                }.getOrNull()

                message?.let { return it }
                message = runCatching { GsonCodec.toJson(this) }.onFailure {
                    log(
                        "Gson couldn't serialize ${AnalyticEventResult::class.java} - $this"
                    )
                }.getOrNull()

                message?.let { return it }
            }

            is AnalyticEventAuth -> {
                message = runCatching {
                    re.a_2.d.b(
                        AnalyticEventAuth.Companion.serializer(),
                        this
                    )
                }.onFailure {
                    log(
                        "Kotlin serializer couldn't serialize ${AnalyticEventAuth::class.java} - $this"
                    )
                }.getOrNull()

                message?.let { return it }
                message = runCatching { GsonCodec.toJson(this) }.onFailure {
                    log(
                        "Gson couldn't serialize ${AnalyticEventAuth::class.java} - $this"
                    )
                }.getOrNull()

                message?.let { return it }
            }

            is AnalyticEventStep -> {
                // A failure in one branch never falls through to another subtype's branch; the
                // when runs at most one branch.
                message = runCatching {
                    re.a_2.d.b(
                        AnalyticEventStep.Companion.serializer(),
                        this
                    )
                }.onFailure {
                    log(
                        "Kotlin serializer couldn't serialize ${AnalyticEventStep::class.java} - $this"
                    )
                }.getOrNull()

                message?.let { return it }
                message = runCatching { GsonCodec.toJson(this) }.onFailure {
                    log(
                        "Gson couldn't serialize ${AnalyticEventStep::class.java} - $this"
                    )
                }.getOrNull()

                message?.let { return it }
            }

            is AnalyticEventDetail -> {
                // Last branch; after it, any value not matched keeps the initial empty string.
                message = runCatching {
                    re.a_2.d.b(
                        AnalyticEventDetail.Companion.serializer(),
                        this
                    )
                }.onFailure {
                    log(
                        "Kotlin serializer couldn't serialize ${AnalyticEventDetail::class.java} - $this"
                    )
                }.getOrNull()

                message?.let { return it }
                message = runCatching { GsonCodec.toJson(this) }.onFailure {
                    log(
                        "Gson couldn't serialize ${AnalyticEventDetail::class.java} - $this"
                    )
                }.getOrNull()

                message?.let { return it }
            }
        }

        // The elvis is needed because message is nullable: it is null when the matched branch saw
        // both attempts fail.
        return message ?: ""
    }

    /**
     * Unlike serialize, this encodes through AnalyticsTracker.serializer() for every subtype, so
     * it needs no when and handles new implementations without changes.
     */
    fun toStringMap(): Map<String, String> {
        // The same two-step chain written with elvis: the GsonCodec attempt runs only if the first
        // returned null, and "" is used when both do.
        val string = runCatching {
            re.a_2.d.b(
                AnalyticsTracker.serializer(),
                this
            )
        }.onFailure {
            // This message names AnalyticsTracker, not the concrete subtype, since the interface
            // serializer is the one that failed.
            log(
                "Kotlin serializer couldn't serialize ${AnalyticsTracker::class.java} - $this"
            )
        }.getOrNull() ?: runCatching { GsonCodec.toJson(this) }.onFailure {
            log(
                "Gson couldn't serialize ${AnalyticsTracker::class.java} - $this"
            )
        }.getOrNull() ?: ""

        // Nullable map of String to String
        val map = runCatching {
            // The encoded text is decoded again, with the serializer built from ne.a_2.a and O_2,
            // into a mutable map so that remove can be applied at the end.
            re.a_2.d.a<MutableMap<String, String>>(
                string,
                ne.a_2.a(O_2(u0_2.a, u0_2.a))
            )
        }.onFailure {
            log(
                "Kotlin serializer deserialize ${Map::class.java} - $string"
            )
        }.getOrNull() ?: runCatching {
            // Fallback decode: GsonCodec reads the text as a map of nullable values, drops every
            // entry whose value is null, and turns each remaining value into text with toString.
            // Example: {"a":"x","b":null} yields a map holding only a to x.
            GsonCodec.fromJson<Map<String, Any?>>(
                Map::class.java,
                string
            )?.filterValues { it != null }?.mapValues { it.value.toString() }?.toMutableMap()
        }.onFailure {
            // When both decodes fail the map is null, which the return below turns into an empty
            // map.
            log(
                "Gson couldn't deserialize ${Map::class.java} - $string"
            )
        }.getOrNull()

        // The "type" key is removed, whichever decode succeeded, so it never reaches callers;
        // remove on a missing key does nothing. The result is always non-null.
        return map?.apply { remove("type") } ?: mapOf()
    }

    /**
     * The empty companion is what AnalyticsTracker.serializer() in toStringMap is called on, so it
     * has to stay even with no body.
     */
    companion object
    //endregion

}
