/*
 * Turns a list of ChatMessage into rows of four kinds. getItemViewType picks a number from 0 to 3
 * from who sent a message and whether it replies to another. onCreateViewHolder uses that number
 * both as the index into LAYOUTS and to choose the holder class, so the two must stay in the same
 * order. Lists arrive through ListAdapter.submitList and are compared with DIFF. userId is set
 * from outside and is read only when a view type is computed.
 */
package im.arena.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import im.arena.chat.R
import im.arena.chat.viewholder.ChatViewHolderReceived
import im.arena.chat.viewholder.ChatViewHolderReceivedReply
import im.arena.chat.viewholder.ChatViewHolderSender
import im.arena.chat.viewholder.ChatViewHolderSenderReply
import im.arena.realtimedata.model.ChatMessage

/**
 * Shows the loaded messages, oldest first. The view type is 0 for others' messages and 2 for the
 * user's own (userId), plus 1 for a reply.
 */
internal class ChatAdapter(private val listener: Listener?) : ListAdapter<ChatMessage, RecyclerView.ViewHolder>(DIFF) {

    /**
     * Changing this alone re-sorts no rows: rows already bound keep their view type until the
     * adapter binds them again.
     */
    var userId: String? = null

    interface Listener {
        fun onClickChat(view: View?, adapterPosition: Int)

        fun onLongClickChat(view: View?, adapterPosition: Int)
    }

    override fun getItemViewType(position: Int): Int {
        val chatMessage = getItem(position)
        // The null check stops a message with no sender, whose uid is null, from counting as the
        // user's own while nobody is logged in.
        val own = userId != null && chatMessage.sender?.uid == userId
        // For example, the user's own reply gives 2 + 1 = 3, which selects the sender reply layout
        // and holder.
        return (if (own) 2 else 0) + (if (chatMessage.replyMessage != null) 1 else 0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(LAYOUTS[viewType], parent, false)
        return when (viewType) {
            0 -> ChatViewHolderReceived(itemView, listener)
            1 -> ChatViewHolderReceivedReply(itemView, listener)
            2 -> ChatViewHolderSender(itemView, listener)
            else -> ChatViewHolderSenderReply(itemView, listener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val chatMessage = getItem(position)
        when (holder) {
            is ChatViewHolderReceived -> holder.bind(chatMessage)
            is ChatViewHolderReceivedReply -> holder.bind(chatMessage)
            is ChatViewHolderSender -> holder.bind(chatMessage)
            is ChatViewHolderSenderReply -> holder.bind(chatMessage)
        }
    }

    private companion object {
        val LAYOUTS = intArrayOf(
            R.layout.chat_view_holder_received,
            R.layout.chat_view_holder_received_reply,
            R.layout.chat_view_holder_sender,
            R.layout.chat_view_holder_sender_reply
        )

        val DIFF = object : DiffUtil.ItemCallback<ChatMessage>() {
            override fun areItemsTheSame(oldItem: ChatMessage, newItem: ChatMessage) = oldItem.key == newItem.key

            override fun areContentsTheSame(oldItem: ChatMessage, newItem: ChatMessage) = oldItem == newItem
        }
    }
}
