/*
 * Formats LAN events into timestamped log lines and writes them with L.i. logEvent turns the
 * numeric frame type into a name and splits the body into UTF-8 chunks of at most 10240 bytes. It
 * passes each chunk to writeLog. writeLog reads the current home id and hid from FitmentManager
 * for every entry, so all chunks of one event carry the same header. One instance is built lazily
 * in InstanceHelper and shared through the companion's instance.
 */
package com.calverex.fitment.sdk.nonenet.event.core

import com.calverex.fitment.sdk.nonenet.event.kt.formatDate
import com.calverex.fitment.sdk.nonenet.manager.FitmentManager
import com.calverex.fitment.sdk.nonenet.manager.FrameTypeEnumExt
import com.calverex.sdk.hardware.enums.FrameTypeEnum
import com.calverex.smart.android.common.utils.L
import java.util.Date

class LanEventAnalysisImpl : LanEventAnalysis {

    private fun writeLog(
        eventType: String,
        type: String,
        frameTypeEnum: Int,
        content: String
    ) {
        val stringBuffer = StringBuffer()
        // formatDate builds a new SimpleDateFormat on each call, so no formatter is shared between
        // threads.
        stringBuffer.append(Date().formatDate("yyyy-MM-dd HH:mm:ss.SSS:\t"))
            .append("recordId:[")
            .append(FitmentManager.getInstance().getCurHomeId())
            .append("]\t")
            .append("houseId:[")
            .append(FitmentManager.getInstance().getCurHid())
            .append("]\t")
            .append("eventType:[").append(eventType).append("]\t")
            .append("frameTypeEnum:[").append(type).append("(")
            .append(frameTypeEnum).append(")]\t\t")
            .append("body:\t")
            .append(content)
            .append("\n")
        L.i("LanEventAnalysis", stringBuffer.toString())
    }

    override fun logEvent(eventType: String, frameTypeEnum: Int, content: String) {
        var type: String
        // Only the two FrameTypeEnumExt values get fixed names here; FrameTypeEnum.to names every
        // other value.
        type = when (frameTypeEnum) {
            FrameTypeEnumExt.LAN_GW_UPGRADE_STATUS.type -> {
                "LAN_GW_UPGRADE_STATUS"
            }
            FrameTypeEnumExt.MULTIPLE_GW_SELECTION_PROTOCOL.type -> {
                // 多网关选择
                "MULTIPLE_GW_SELECTION_PROTOCOL"
            }
            else -> {
                FrameTypeEnum.to(frameTypeEnum).toString()
            }
        }
        // 内容过长时按 10240 字节分段记录
        var byte = content.toByteArray()
        // A 25000-byte body is written as three entries of at most 10240 bytes each, split on
        // character boundaries, each with the same header.
        while ((byte?.size ?: 0) > 10240) {
            var cut = 10240
            // UTF-8 continuation bytes match 10xxxxxx, so the cut steps back until it reaches a
            // character's first byte. For example, if a three-byte character starts at 10238, the
            // cut moves from 10240 to 10238.
            while (cut > 0 && (byte[cut].toInt() and 0xC0) == 0x80) cut--
            writeLog(eventType, type, frameTypeEnum, String(byte.copyOfRange(0, cut)))
            // The rest, starting at the cut, is checked again until it fits in one entry.
            byte = byte.copyOfRange(cut, byte.size)
        }
        if (byte != null) {
            // The last chunk is always written, so an empty body still produces one entry with an
            // empty body.
            writeLog(eventType, type, frameTypeEnum, String(byte))
        }
    }

    /**
     * The holder object builds the instance once, on first access, under the JVM's class
     * initialization.
     */
    object InstanceHelper {
        val impl: LanEventAnalysisImpl = LanEventAnalysisImpl()
    }

    companion object {
        val instance: LanEventAnalysis = InstanceHelper.impl
    }
}
