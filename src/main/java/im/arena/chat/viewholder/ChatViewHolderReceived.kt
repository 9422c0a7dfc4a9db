/*
 * Shows one message from someone else: the sender's picture, a line with name and time, and the
 * text. The binding is found once when the holder is created, and bind only fills it, so a
 * recycled holder overwrites every field for its new message.
 */
package im.arena.chat.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import im.arena.chat.R
import im.arena.chat.adapter.ChatAdapter
import im.arena.chat.databinding.ChatViewHolderReceivedBinding
import im.arena.commons.formatByPattern
import im.arena.profile.Profile
import im.arena.realtimedata.model.ChatMessage
import java.util.Date

internal class ChatViewHolderReceived(
        itemView: View,
        private val listener: ChatAdapter.Listener?
) : RecyclerView.ViewHolder(itemView),
        View.OnLongClickListener {

    /**
     * Inside apply, this refers to the binding, hence the qualified this that registers the holder
     * as the root's long-click listener.
     */
    private val binding: ChatViewHolderReceivedBinding = ChatViewHolderReceivedBinding.bind(itemView).apply {
        this.root.setOnLongClickListener(this@ChatViewHolderReceived)
    }

    private val profile: Profile = binding.viewHolderChatReceivedImageViewProfile
    private val textViewUser: MaterialTextView = binding.viewHolderChatReceivedTextViewUser
    private val textViewMessage: MaterialTextView = binding.viewHolderChatReceivedTextViewMessage

    fun bind(chatMessage: ChatMessage) {
        this.profile
                .photo(chatMessage.sender?.photoURL)
                .build()

        this.textViewUser.text = this.itemView.context.getString(
                R.string.chat_view_holder_received_text_view_user,
                chatMessage.sender?.displayName,
                Date(chatMessage.createdAt).formatByPattern("HH:mm")
        )
        this.textViewMessage.text = chatMessage.message?.text
    }

    override fun onLongClick(view: View?): Boolean {
        this.listener?.onLongClickChat(view = view, adapterPosition = bindingAdapterPosition)
        // Returning true consumes the press, so no click follows it.
        return true
    }
}
