/*
 * Tracks the latest lifecycle state of each event, keyed first by session ID and then by event ID,
 * in nested concurrent maps. Every mark method and onServerEventReceived go through
 * transitionEventState. It records the new state, then drops the event at once if that state is
 * terminal, and removes the session entry when it becomes empty. Terminal states are therefore not
 * left stored, and isTerminal treats an unrecorded event as finished, so a never-seen event and an
 * ended one look the same. The getters return the live maps or key views, not snapshots.
 */
package com.calverex.sdk.aistream.helper

import com.calverex.smart.android.aistream.data.StreamEvent
import com.calverex.smart.android.common.utils.L
import java.util.concurrent.ConcurrentHashMap

/**
 * @description 事件状态管理器
 *
 * 用于统一管理不同会话（sessionId）和事件（eventId）的状态流转，
 * 支持事件的开始、结束、多媒体载荷传输、打断、VAD检测等生命周期管理。
 * 支持并发访问，使用 ConcurrentHashMap 保证线程安全。
 */
object EventStateManager {

    /**
     * Outer key is sessionId and inner key is eventId; each event keeps only its most recent
     * state, because a new transition overwrites the previous one.
     */
    private val sessionEventStateMap = ConcurrentHashMap<String, ConcurrentHashMap<String, EventStateType>>()

    /**
     * 标记客户端发起打断
     */
    fun markClientChatBreak(sessionId: String, eventId: String) {
        transitionEventState(sessionId, eventId, EventStateType.CLIENT_CHAT_BREAK)
    }

    /**
     * 标记客户端结束会话
     */
    fun markClientEnd(sessionId: String, eventId: String) {
        transitionEventState(sessionId, eventId, EventStateType.CLIENT_END)
    }

    /**
     * 标记客户端多媒体载荷传输结束
     */
    fun markClientPayloadsEnd(sessionId: String, eventId: String) {
        transitionEventState(sessionId, eventId, EventStateType.CLIENT_PAYLOADS_END)
    }

    /**
     * 标记客户端会话开始
     */
    fun markClientStart(sessionId: String, eventId: String) {
        transitionEventState(sessionId, eventId, EventStateType.CLIENT_START)
    }

    /**
     * 标记服务端 Token 过期
     */
    fun markServerAgentTokenExpired(sessionId: String, eventId: String) {
        transitionEventState(sessionId, eventId, EventStateType.SERVER_AGENT_TOKEN_EXPIRED)
    }

    /**
     * 标记服务端发生打断
     */
    fun markServerChatBreak(sessionId: String, eventId: String) {
        transitionEventState(sessionId, eventId, EventStateType.SERVER_CHAT_BREAK)
    }

    /**
     * 标记服务端会话结束
     */
    fun markServerEnd(sessionId: String, eventId: String) {
        transitionEventState(sessionId, eventId, EventStateType.SERVER_END)
    }

    /**
     * 标记服务端多媒体载荷传输结束
     */
    fun markServerPayloadsEnd(sessionId: String, eventId: String) {
        transitionEventState(sessionId, eventId, EventStateType.SERVER_PAYLOADS_END)
    }

    /**
     * 标记服务端会话开始
     */
    fun markServerStart(sessionId: String, eventId: String) {
        transitionEventState(sessionId, eventId, EventStateType.SERVER_START)
    }

    /**
     * 标记服务端 VAD 检测
     */
    fun markServerVad(sessionId: String, eventId: String) {
        transitionEventState(sessionId, eventId, EventStateType.SERVER_VAD)
    }

    /**
     * 处理服务端事件并更新状态
     */
    fun onServerEventReceived(event: StreamEvent) {
        // Events missing either ID are ignored, and eventType values outside the listed cases (for
        // example 3) fall through the when and change nothing.
        val eventId = event.eventId ?: return
        val sessionId = event.sessionID ?: return
        when (event.eventType) {
            0 -> markServerStart(sessionId, eventId)
            2 -> markServerEnd(sessionId, eventId)
            4 -> markServerChatBreak(sessionId, eventId)
            6 -> markServerAgentTokenExpired(sessionId, eventId)
            5 -> markServerVad(sessionId, eventId)
            1 -> markServerPayloadsEnd(sessionId, eventId)
        }
    }

    /**
     * 检查事件是否已进入终止状态，未记录的事件视为已终止
     */
    fun isTerminal(sessionId: String, eventId: String): Boolean {
        // A missing session or event counts as terminal, so this still returns true after
        // SERVER_END has removed the event.
        val state = sessionEventStateMap[sessionId]?.get(eventId) ?: return true
        val isEnded = when (state) {
            EventStateType.SERVER_END,
            EventStateType.SERVER_AGENT_TOKEN_EXPIRED,
            EventStateType.SERVER_CHAT_BREAK -> true
            else -> false
        }
        return isEnded
    }

    // ========== 内部方法 ==========
    /**
     * 统一的状态流转处理
     */
    private fun transitionEventState(sessionId: String, eventId: String, targetState: EventStateType) {
        // compute creates the inner map for a first-seen session, so marking e1 on unknown session
        // s1 yields {s1: {e1: state}}.
        sessionEventStateMap.compute(sessionId) { _, existing ->
            (existing ?: ConcurrentHashMap()).apply { put(eventId, targetState) }
        }
        // For example, markServerEnd(s1, e1) with s1 holding only e1 stores SERVER_END, finds it
        // terminal, removes e1 and then s1; client states and SERVER_START, SERVER_VAD and
        // SERVER_PAYLOADS_END stay stored.
        if (isTerminal(sessionId, eventId)) {
            sessionEventStateMap.computeIfPresent(sessionId) { _, eventMap ->
                eventMap.remove(eventId)
                // Returning null from computeIfPresent deletes the session key, so getEventIds
                // then returns null rather than an empty set.
                if (eventMap.isEmpty()) null else eventMap
            }
        }
    }

    /**
     * 清理所有会话
     */
    fun clearAll(){
        sessionEventStateMap.clear()
    }

    /**
     * 清理指定会话的所有事件
     */
    fun clearSession(sessionId: String) {
        sessionEventStateMap.remove(sessionId)
    }

    @Deprecated("May be it's not the latest event, use getEventIds instead")
    fun getEventId(sessionId: String?): String? {
        if (sessionId.isNullOrEmpty()) {
            L.w("EventStateManager", "Session ID is null or empty")
            return null
        }
        // ConcurrentHashMap keys are not kept in insertion order, so with several stored events
        // the first key is not necessarily the newest.
        return sessionEventStateMap[sessionId]?.keys?.firstOrNull()
    }

    /**
     * 获取指定会话的所有事件 ID
     */
    fun getEventIds(sessionId: String?): Set<String>? {
        if (sessionId.isNullOrEmpty()) {
            L.w("EventStateManager", "Session ID is null or empty")
            return null
        }
        // This is the map's live key view, which keeps changing as events are marked or removed;
        // copy it if a stable set is needed.
        return sessionEventStateMap[sessionId]?.keys
    }

    /**
     * 获取指定事件的状态
     */
    fun getEventState(sessionId: String, eventId: String): EventStateType? {
        return sessionEventStateMap[sessionId]?.get(eventId)
    }

    /**
     * 获取指定会话的所有事件状态
     */
    fun getEventStates(sessionId: String?): Map<String, EventStateType>? {
        if (sessionId.isNullOrEmpty()) {
            L.w("EventStateManager", "Session ID is null or empty")
            return null
        }
        return sessionEventStateMap[sessionId]
    }
}
