package im.arena.chat.fragment

/**
 * Each call returns a new listener bound to the same chat.
 */
internal class OnTextChangedProvider(private val chat: Chat) : () -> ((CharSequence?, Int, Int, Int) -> Unit) {
    // Only a present but empty text disables sending; null text enables it
    override fun invoke(): (CharSequence?, Int, Int, Int) -> Unit = { s, _, _, _ ->
        if (s != null && s.isEmpty()) {
            chat.disableButtonSend()
        } else {
            chat.enableButtonSend()
        }
    }
}
