/*
 * Appends a successfully sent message to the chat adapter and scrolls to it; both success and
 * error re-enable the send button.
 */
package im.arena.chat.fragment

import androidx.lifecycle.Observer
import im.arena.commons.ViewData
import im.arena.realtimedata.model.ChatMessage

internal class SendMessagesObserver(private val chat: Chat) : Observer<ViewData<ChatMessage>> {
    override fun onChanged(viewData: ViewData<ChatMessage>?) {
        when (viewData?.status) {
            ViewData.Status.SUCCESS -> {
                // Builds a new list instead of changing currentList in place, so submitList
                // receives a different list.
                val chatMessageList = chat.chatAdapter.currentList + viewData.data
                chat.chatAdapter.submitList(chatMessageList)
                // With three old messages, the size becomes 4 and the scroll goes to index 3.
                chat.chatFragmentBinding.chatFragmentRecyclerView.scrollToPosition(chatMessageList.size - 1)
                chat.enableButtonSend()
            }
            ViewData.Status.ERROR -> {
                chat.hideUserOnline()
                chat.enableButtonSend()
                chat.showSnackBarError { chat.showUserOnline() }
            }
            else -> Unit
        }
    }

}
