/*
 * Keeps the chat's state across view recreation: one client for the room and one LiveData per kind
 * of request, all fed through load. load sets LOADING with setValue, so it must be called on the
 * main thread. It then starts a new thread for the request and posts the outcome back with
 * postValue.
 */
package im.arena.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import im.arena.chat.fragment.Chat
import im.arena.commons.ViewData
import im.arena.realtimedata.RealtimeData
import im.arena.realtimedata.model.ChatMessage
import im.arena.realtimedata.model.User
import kotlin.concurrent.thread

/**
 * Runs the chat's requests to the server of Chat's room off the main thread. Each LiveData gets
 * LOADING at once, then SUCCESS or ERROR.
 */
class ChatViewModel : ViewModel() {
    private val realtimeData = RealtimeData(Chat.writeKey, Chat.slug)

    /** The logged-in user, or null. */
    var user: User? = null
        private set

    val recentMessages = MutableLiveData<ViewData<List<ChatMessage>>>()
    val previousMessages = MutableLiveData<ViewData<List<ChatMessage>>>()
    val usersOnline = MutableLiveData<ViewData<Int>>()
    val registered = MutableLiveData<ViewData<Unit>>()
    val loggedOut = MutableLiveData<ViewData<Unit>>()
    val sentMessage = MutableLiveData<ViewData<ChatMessage>>()

    fun loadRecentMessages() = load(recentMessages) { realtimeData.messages(null) }

    fun loadPreviousMessages(before: Long) = load(previousMessages) { realtimeData.messages(before) }

    fun loadUsersOnline() = load(usersOnline) { realtimeData.usersOnline() }

    /**
     * user changes only when registration succeeds; a failed request keeps the previous user.
     */
    fun register(name: String) = load(registered) { user = realtimeData.register(name) }

    fun logout() = load(loggedOut) {
        realtimeData.logout(user?.uid)
        // Cleared only after the server accepts the logout, since an exception skips this line.
        user = null
    }

    fun send(text: String, replyMessage: ChatMessage?) =
        load(sentMessage) { realtimeData.send(user?.uid, text, replyMessage?.key) }

    private fun <T> load(liveData: MutableLiveData<ViewData<T>>, request: () -> T) {
        liveData.value = ViewData(ViewData.Status.LOADING)
        thread {
            liveData.postValue(
                try {
                    ViewData(ViewData.Status.SUCCESS, request())
                } catch (e: Exception) {
                    ViewData(ViewData.Status.ERROR)
                }
            )
        }
    }
}
