/*
 * Wires the chat screen's views to ChatViewModel. Clicks and scrolls become view-model calls, and
 * LiveData observers tied to the view's lifecycle redraw the list, popups and indicators from each
 * status they receive. The adapter keeps the shown messages oldest first, so loading older ones
 * prepends a page, while a fresh recent load replaces the list. replyMessage is state shared by
 * the long-press handler, the close button and the send button. The companion's writeKey and slug
 * are read when the view model builds its client, so they must be set before the view model is
 * first created.
 */
package im.arena.chat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import com.google.android.material.snackbar.Snackbar
import im.arena.chat.R
import im.arena.chat.adapter.ChatAdapter
import im.arena.chat.databinding.ChatFragmentBinding
import im.arena.chat.viewmodel.ChatViewModel
import im.arena.commons.ViewData
import im.arena.commons.gone
import im.arena.commons.visible
import im.arena.realtimedata.model.ChatMessage

/**
 * The chat screen of one room, which a host app adds to its activity through newInstance.
 */
class Chat : Fragment() {

    internal lateinit var chatFragmentBinding: ChatFragmentBinding

    internal val chatAdapter: ChatAdapter = ChatAdapter(object : ChatAdapter.Listener {
        override fun onClickChat(view: View?, adapterPosition: Int) = Unit

        override fun onLongClickChat(view: View?, adapterPosition: Int) {
            // getOrNull turns a stale position, such as RecyclerView.NO_POSITION (-1) for a row
            // being removed, into doing nothing.
            chatAdapter.currentList.getOrNull(adapterPosition)?.let(::showReply)
        }
    })

    private val chatViewModel: ChatViewModel by createViewModelLazy(
        ChatViewModel::class,
        ViewModelStoreProducer(FragmentOwnerProducer(this))
    )

    /** The message that the next send replies to, or null. */
    private var replyMessage: ChatMessage? = null

    /**
     * Stores the binding that every other method reads; touching it before this runs throws
     * UninitializedPropertyAccessException.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ChatFragmentBinding.inflate(inflater, container, false).also { chatFragmentBinding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(chatFragmentBinding) {
            chatFragmentRecyclerView.adapter = chatAdapter
            // The oldest shown message's createdAt becomes the cut-off for the next older page.
            // With an empty list, nothing is requested.
            chatFragmentRecyclerView.onLoadMore = {
                chatAdapter.currentList.firstOrNull()?.let { chatViewModel.loadPreviousMessages(it.createdAt) }
            }
            chatFragmentEditTextMessage.addTextChangedListener(SetupViewsTextWatcher(OnTextChangedProvider(this@Chat).invoke()))
            // Order matters here. send reads the text and replyMessage before the field is cleared
            // and before hideReply sets replyMessage to null.
            chatFragmentButtonSend.setOnClickListener {
                disableButtonSend()
                chatFragmentEmptyStateView.gone()
                chatViewModel.send(chatFragmentEditTextMessage.text.toString(), replyMessage)
                chatFragmentEditTextMessage.text = null
                hideReply()
            }
            chatFragmentProfile.setOnClickListener { chatViewModel.logout() }
            chatFragmentPopupLogin.chatPopupLoginButton.setOnClickListener {
                chatViewModel.register(chatFragmentPopupLogin.chatPopupLoginEditTextName.text.toString())
            }
            chatFragmentPopupReply.chatPopupReplyButtonClose.setOnClickListener { hideReply() }
        }
        chatViewModel.registered.observe(viewLifecycleOwner, RegisterObserver(this))
        chatViewModel.loggedOut.observe(viewLifecycleOwner, LogoutObserver(this, chatViewModel))
        chatViewModel.sentMessage.observe(viewLifecycleOwner, SendMessagesObserver(this))
        chatViewModel.recentMessages.observe(viewLifecycleOwner, ::showRecentMessages)
        // Older pages go in front of the current list. In the test, 20 shown messages plus a page
        // of 20 older ones give 40, still in time order.
        chatViewModel.previousMessages.observe(viewLifecycleOwner) {
            if (it.status == ViewData.Status.SUCCESS) {
                chatAdapter.submitList(it.data.orEmpty() + chatAdapter.currentList)
            }
        }
        chatViewModel.usersOnline.observe(viewLifecycleOwner) {
            if (it.status == ViewData.Status.SUCCESS) {
                chatFragmentBinding.chatFragmentPopupUsersOnline.chatPopupOnlineUsersTextViewCount.text =
                    getString(R.string.chat_popup_online_users_text_view_count, it.data)
            }
        }
        // Runs before the first load, so the adapter already knows userId when the first list's
        // view types are computed.
        updateUserState()
        chatViewModel.loadRecentMessages()
    }

    /**
     * All three indicators are hidden first, so afterwards only the one matching this status is
     * shown.
     */
    private fun showRecentMessages(viewData: ViewData<List<ChatMessage>>) = with(chatFragmentBinding) {
        chatFragmentProgressContent.gone()
        chatFragmentEmptyStateView.gone()
        chatFragmentErrorView.gone()
        when (viewData.status) {
            ViewData.Status.LOADING -> showLoadingChat()
            ViewData.Status.SUCCESS -> {
                val chatMessageList = viewData.data.orEmpty()
                // The scroll waits until the diff is applied, so lastIndex points at the newest
                // message in the list now shown. A SUCCESS here replaces any older pages loaded
                // before.
                chatAdapter.submitList(chatMessageList) {
                    chatFragmentRecyclerView.scrollToPosition(chatMessageList.lastIndex)
                }
                if (chatMessageList.isEmpty()) {
                    chatFragmentEmptyStateView.visible()
                }
            }
            ViewData.Status.ERROR -> chatFragmentErrorView.visible()
        }
    }

    internal fun showLoadingChat() {
        chatFragmentBinding.chatFragmentProgressContent.visible()
    }

    /**
     * Shows the login popup when no user is logged in, else the send bar and the user's picture,
     * and tells the adapter whose messages are the user's own.
     */
    internal fun updateUserState() = with(chatFragmentBinding) {
        val user = chatViewModel.user
        chatAdapter.userId = user?.uid
        if (user == null) {
            chatFragmentPopupLogin.root.visible()
            chatFragmentGroupSendMessage.gone()
            chatFragmentProfile.gone()
        } else {
            chatFragmentPopupLogin.root.gone()
            chatFragmentGroupSendMessage.visible()
            chatFragmentProfile.visible()
            chatFragmentProfile.photo(user.photoURL).build()
        }
        // The online count is requested again each time this runs.
        chatViewModel.loadUsersOnline()
    }

    /** Binds the loaded messages again, for the user now logged in. */
    internal fun loadCached() {
        chatFragmentBinding.chatFragmentProgressContent.gone()
        // A full rebind is needed because the view types depend on userId, which the submitList
        // diff never compares.
        chatAdapter.notifyDataSetChanged()
    }

    internal fun hideUserOnline() = chatFragmentBinding.chatFragmentPopupUsersOnline.root.gone()

    internal fun showUserOnline() = chatFragmentBinding.chatFragmentPopupUsersOnline.root.visible()

    internal fun showSnackBarError(action: () -> Unit) {
        // Hides the progress indicator so it does not stay up behind the error bar.
        chatFragmentBinding.chatFragmentProgressContent.gone()
        Snackbar.make(chatFragmentBinding.root, R.string.chat_snackbar_error, Snackbar.LENGTH_LONG)
            .setAction(R.string.chat_snackbar_retry) { action() }
            .show()
    }

    internal fun enableButtonSend() {
        chatFragmentBinding.chatFragmentButtonSend.isEnabled = true
    }

    internal fun disableButtonSend() {
        chatFragmentBinding.chatFragmentButtonSend.isEnabled = false
    }

    private fun showReply(chatMessage: ChatMessage) = with(chatFragmentBinding.chatFragmentPopupReply) {
        // Kept until the next send or a close, so a later send replies to this message.
        replyMessage = chatMessage
        chatPopupReplyTextViewUser.text = chatMessage.sender?.displayName
        chatPopupReplyTextViewMessage.text = chatMessage.message?.text
        root.visible()
    }

    private fun hideReply() {
        replyMessage = null
        chatFragmentBinding.chatFragmentPopupReply.root.gone()
    }

    companion object {
        /**
         * Each ChatViewModel reads this once, when it is constructed; changing it later does not
         * move an existing one to another room.
         */
        internal var writeKey: String? = null
        internal var slug: String? = null

        /** The chat of the room `slug` of the app `writeKey`. */
        @JvmStatic
        fun newInstance(writeKey: String, slug: String): Chat {
            WriteKeyReference(this).set(writeKey)
            SlugReference(this).set(slug)
            return Chat()
        }
    }
}
