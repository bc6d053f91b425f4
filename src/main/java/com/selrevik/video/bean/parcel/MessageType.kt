package com.selrevik.video.bean.parcel

/**
 * Kinds of message, by the msgType the server sends.
 */
enum class MessageType(val type: Int) {
    COMMENT(1),
    COMMENT_LIKE(2),
    FOLLOW(3),
    MEDAL(4),
}
