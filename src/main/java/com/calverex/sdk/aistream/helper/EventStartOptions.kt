/*
 * Gathers per-event switches and caller-supplied attributes for one session through a builder,
 * then turns them into a list of user-data attributes. Builder setters change its state, build()
 * copies that state into this object, and buildAttributes() puts the custom attributes first and
 * then one JSON attribute describing the enabled processing stages.
 */
package com.calverex.sdk.aistream.helper

import com.alibaba.fastjson.JSONObject
import com.calverex.smart.android.aistream.data.UserDataAttribute

class EventStartOptions private constructor(builder: Builder) {
    /**
     * toList() copies the builder's list, so attributes added to the builder after build() do not
     * reach this instance.
     */
    private val customAttributes = builder.customAttributes.toList()
    private val enableVad = builder.enableVad
    private val interrupt = builder.interrupt
    private val enableAsr = builder.enableAsr
    private val enableLlm = builder.enableLlm
    private val enableTts = builder.enableTts

    val sessionId = builder.sessionId
    /**
     * Stays null unless setEventId was called before build().
     */
    internal val eventId = builder.eventId

    class Builder(val sessionId: String) {
        var enableVad = false
            private set
        var interrupt = false
            private set
        var enableAsr = true
            private set
        var enableLlm = true
            private set
        var enableTts = true
            private set
        var eventId: String? = null
            private set
        val customAttributes = mutableListOf<UserDataAttribute>()

        fun addCustomAttribute(attribute: UserDataAttribute) = apply { customAttributes += attribute }

        fun build() = EventStartOptions(this)

        fun enableAsr(enable: Boolean = true) = apply { enableAsr = enable }

        fun enableInterrupt(enable: Boolean = true) = apply { interrupt = enable }

        fun enableLlm(enable: Boolean = true) = apply { enableLlm = enable }

        fun enableTts(enable: Boolean = true) = apply { enableTts = enable }

        fun enableVad(enable: Boolean = true) = apply { enableVad = enable }

        fun setEventId(eventId: String) = apply { this.eventId = eventId }
    }

    internal fun buildAttributes(): List<UserDataAttribute> {
        val result = ArrayList(customAttributes)

        // ASR, LLM and TTS default to true, so the JSON attribute is added unless all five flags
        // are turned off.
        if (enableVad || interrupt || enableAsr || enableLlm || enableTts) {
            val json = JSONObject()
            if (enableVad) {
                json["asr.enableVad"] = "true"
            }
            if (interrupt) {
                json["processing.interrupt"] = "true"
            }
            if (enableAsr || enableLlm || enableTts) {
                val list = mutableListOf<String>()
                if (enableAsr) {
                    list.add("asr")
                }
                if (enableLlm) {
                    list.add("llm")
                }
                if (enableTts) {
                    list.add("tts")
                }
                // The enabled stages keep a fixed asr, llm, tts order; for example
                // enableLlm(false) leaves asr and tts, which join as "asr-tts".
                val args = list.joinToString("-")
                if (args.isNotEmpty()) {
                    json["sys.workflow"] = args
                }
            }
            // Added after every custom attribute, with the JSON text as its payload.
            result.add(UserDataAttribute().apply {
                attributeType = 1003
                payloadType = 6
                payloadValue = json.toString()
            })
        }

        return result
    }
}
