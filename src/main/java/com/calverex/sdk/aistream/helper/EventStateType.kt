package com.calverex.sdk.aistream.helper

/**
 * States of one stream event, set by the client side (CLIENT_*) or by server events (SERVER_*).
 * SERVER_END, SERVER_AGENT_TOKEN_EXPIRED and SERVER_CHAT_BREAK are terminal.
 */
enum class EventStateType {
    CLIENT_START,
    CLIENT_PAYLOADS_END,
    CLIENT_END,
    CLIENT_CHAT_BREAK,
    SERVER_START,
    SERVER_PAYLOADS_END,
    SERVER_END,
    SERVER_CHAT_BREAK,
    SERVER_VAD,
    SERVER_AGENT_TOKEN_EXPIRED
}
