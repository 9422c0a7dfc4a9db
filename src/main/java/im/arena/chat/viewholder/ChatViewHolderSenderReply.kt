/*
 * Shows a reply sent by the local user: a header naming the quoted message's author with the send
 * time, the new text and the quoted text. Both click and long press on the whole row go to the
 * optional ChatAdapter.Listener with the current bindingAdapterPosition, and bind rewrites all
 * three text views for each reuse.
 */
package im.arena.chat.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import im.arena.chat.R
import im.arena.chat.adapter.ChatAdapter
import im.arena.chat.databinding.ChatViewHolderSenderReplyBinding
import im.arena.commons.formatByPattern
import im.arena.realtimedata.model.ChatMessage
import java.util.Date

internal class ChatViewHolderSenderReply(
        itemView: View,
        private val listener: ChatAdapter.Listener?
) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener,
        View.OnLongClickListener {

    private val binding: ChatViewHolderSenderReplyBinding = ChatViewHolderSenderReplyBinding.bind(itemView).apply {
        this.root.setOnClickListener(this@ChatViewHolderSenderReply)
        this.root.setOnLongClickListener(this@ChatViewHolderSenderReply)
    }

    private val textViewReceived: AppCompatTextView = binding.viewHolderChatSenderReplyTextViewReceived
    private val textViewMessage: AppCompatTextView = binding.viewHolderChatSenderReplyTextViewMessage
    private val textViewReply: AppCompatTextView = binding.viewHolderChatSenderReplyTextViewReplyMessage

    fun bind(chatMessage: ChatMessage) {
        // The format string takes two arguments, the quoted author's display name and the "HH:mm"
        // send time; a missing reply or sender passes null as the first one.
        this.textViewReceived.text = this.itemView.context.getString(
                R.string.chat_view_holder_sender_reply_text_view_user,
                chatMessage.replyMessage?.sender?.displayName,
                Date(chatMessage.createdAt).formatByPattern("HH:mm")
        )

        this.textViewMessage.text = chatMessage.message?.text
        // If replyMessage is null, this sets null and clears the view, so a recycled holder does
        // not keep an older quote.
        this.textViewReply.text = chatMessage.replyMessage?.message?.text
    }

    override fun onClick(view: View?) {
        this.listener?.onClickChat(view = view, adapterPosition = bindingAdapterPosition)
    }

    override fun onLongClick(view: View?): Boolean {
        this.listener?.onLongClickChat(view = view, adapterPosition = bindingAdapterPosition)
        return true
    }
}
