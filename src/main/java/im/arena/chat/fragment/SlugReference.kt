/*
 * Exposes Chat.Companion's slug as a mutable property reference bound to the companion, whose get
 * and set read and write the field.
 */
package im.arena.chat.fragment

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class SlugReference(companion: Chat.Companion) :
    MutablePropertyReference0Impl(
        companion, Chat.Companion::class.java,
        "slug",
        "getSlug\$chat_release()Ljava/lang/String;",
        0
    ) {
    override fun get(): Any? {
        return (receiver as Chat.Companion).slug
    }

    /**
     * A value that is neither a String nor null makes this cast throw.
     */
    override fun set(value: Any?) {
        (receiver as Chat.Companion).slug = value as String?
    }
}
