package com.calverex.sdk.aistream.bean

import kotlin.annotation.AnnotationRetention

/**
 * Audio recording and pre-processing parameters.
 *
 * Construct instances through [RecordParams.Builder].
 */
data class RecordParams(
    var sampleRate: Int,
    var channel: Int,
    val vadModelPath: String? = null,
    val aecModel1Path: String? = null,
    val aecModel2Path: String? = null,
    val vadInterval: Int,
    @Deprecated("Legacy denoise configuration may negatively impact ASR results. Deprecated.")
    val ancLevel: Int,
    @Deprecated("Legacy denoise configuration may negatively impact ASR results. Deprecated.")
    val ancModelPath: String? = null,
    val enableAGC: Boolean = false,
    val systemMode: Int = SYSTEM_MODE_ASR
) {
    /** Supported audio system modes. */
    @Retention(AnnotationRetention.SOURCE)
    annotation class SystemMode

    /**
     * Defaults are 16000 Hz, channel 0, ancLevel 3, vadInterval 700, AGC off and ASR mode. The
     * model paths start as empty strings rather than null, so build() passes empty strings unless
     * a setter replaces them. The constructor defaults these paths to null instead.
     */
    class Builder {
        /** Microphone sample rate in Hz. */
        var sampleRate = 16000
            /**
             * Every property is read-only from outside, so the fluent setters are the only way to
             * change it.
             */
            private set
        /** Microphone channel count. */
        var channel = 0
            private set
        /** Legacy denoise level. */
        var ancLevel = 3
            /**
             * ancLevel is clamped to 0-10 in its setter and again in build(). For example,
             * ancLevel(15) yields 10 and ancLevel(-2) yields 0.
             */
            private set
        /** VAD interval. */
        var vadInterval = 700
            private set
        /** Optional path to the VAD model. */
        var vadModelPath: String? = ""
            private set
        /** Optional path to the legacy denoise model. */
        var ancModelPath: String? = ""
            private set
        /** Optional path to the first echo-cancellation model. */
        var aecModel1Path: String? = ""
            private set
        /** Optional path to the second echo-cancellation model. */
        var aecModel2Path: String? = ""
            private set
        /** Whether automatic gain control is enabled. */
        var enableAGC = false
            private set
        /** Audio system mode. */
        @SystemMode
        var systemMode = SYSTEM_MODE_ASR
            /**
             * SystemMode has source retention and names no values, so systemMode() accepts any Int
             * with no runtime check.
             */
            private set

        /** Sets an optional path to the first echo-cancellation model. */
        fun aecModel1Path(aecModel1Path: String?) = apply { this.aecModel1Path = aecModel1Path }

        /** Sets an optional path to the second echo-cancellation model. */
        fun aecModel2Path(aecModel2Path: String?) = apply { this.aecModel2Path = aecModel2Path }

        /**
         * Sets the legacy denoise level.
         *
         * Deprecated because legacy denoising may negatively impact ASR results.
         *
         * @param ancLevel denoise level, coerced into the range 0-10.
         */
        @Deprecated("Legacy denoise configuration may negatively impact ASR results. Deprecated.")
        fun ancLevel(ancLevel: Int) = apply { this.ancLevel = ancLevel.coerceIn(0, 10) }

        /**
         * Sets an optional path to the legacy denoise model.
         *
         * Deprecated because legacy denoising may negatively impact ASR results.
         */
        @Deprecated("Legacy denoise configuration may negatively impact ASR results. Deprecated.")
        fun ancModelPath(ancModelPath: String?) = apply { this.ancModelPath = ancModelPath }

        /** Builds the pre-processing parameters. */
        fun build() = RecordParams(
            sampleRate = sampleRate,
            channel = channel,
            vadModelPath = vadModelPath,
            aecModel1Path = aecModel1Path,
            aecModel2Path = aecModel2Path,
            vadInterval = vadInterval,
            ancLevel = ancLevel.coerceIn(0, 10),
            ancModelPath = ancModelPath,
            enableAGC = enableAGC,
            systemMode = systemMode
        )

        /** Sets microphone channel count. */
        fun channel(channel: Int) = apply { this.channel = channel }

        /** Sets whether automatic gain control is enabled. */
        fun enableAGC(enableAGC: Boolean) = apply { this.enableAGC = enableAGC }

        /** Sets microphone sample rate in Hz. */
        fun sampleRate(sampleRate: Int) = apply { this.sampleRate = sampleRate }

        /** Sets the audio system mode. */
        fun systemMode(@SystemMode systemMode: Int) = apply { this.systemMode = systemMode }

        /** Sets the VAD interval. */
        fun vadInterval(vadInterval: Int) = apply { this.vadInterval = vadInterval }

        /** Sets an optional path to the VAD model. */
        fun vadModelPath(vadModelPath: String?) = apply { this.vadModelPath = vadModelPath }
    }

    /**
     * These are the values meant for systemMode. The constructor and the Builder both default to
     * SYSTEM_MODE_ASR, so SYSTEM_MODE_DEFAULT applies only when passed explicitly. sampleRate and
     * channel are var, so they can still change after build().
     */
    companion object {
        const val SYSTEM_MODE_DEFAULT = 0
        /** ASR system mode. */
        const val SYSTEM_MODE_ASR = 1
        /** RTC system mode. */
        const val SYSTEM_MODE_RTC = 2
    }
}
