/*
 * Exposes Chat.Companion's writeKey as a mutable property reference bound to the companion; get
 * and set cast the receiver back to the companion.
 */
package im.arena.chat.fragment

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class WriteKeyReference(companion: Chat.Companion) :
    MutablePropertyReference0Impl(
        companion,
        Chat.Companion::class.java,
        "writeKey",
        "getWriteKey\$chat_release()Ljava/lang/String;",
        0
    ) {
    override fun get(): Any? {
        return (receiver as Chat.Companion).writeKey
    }

    /**
     * A value that is neither a String nor null makes this cast throw.
     */
    override fun set(value: Any?) {
        (receiver as Chat.Companion).writeKey = value as String?
    }
}
