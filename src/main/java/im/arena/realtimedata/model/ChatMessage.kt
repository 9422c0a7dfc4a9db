/*
 * Plain immutable values with a default for every field. Equality compares all fields, including
 * the nested reply, and the adapter's diff uses it to decide whether a row changed.
 */
package im.arena.realtimedata.model

/**
 * A message of a room as the chat server stores it; createdAt is in epoch milliseconds.
 */
data class ChatMessage(
    val key: String? = null,
    val createdAt: Long = 0,
    val message: Message? = null,
    val sender: User? = null,
    val replyMessage: ChatMessage? = null,
    val totalReactions: Int = 0
)

data class Message(val text: String? = null, val media: Media? = null)

data class Media(val thumbnailUrl: String? = null)

data class User(val uid: String? = null, val displayName: String? = null, val photoURL: String? = null)
