/*
 * Shows a message sent by the local user as a RecyclerView row with its text and send time. Both
 * click and long press on the whole row go to the optional ChatAdapter.Listener together with the
 * holder's current bindingAdapterPosition.
 */
package im.arena.chat.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import im.arena.chat.adapter.ChatAdapter
import im.arena.chat.databinding.ChatViewHolderSenderBinding
import im.arena.commons.formatByPattern
import im.arena.realtimedata.model.ChatMessage
import java.util.Date

internal class ChatViewHolderSender(
        itemView: View,
        private val listener: ChatAdapter.Listener?
) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener,
        View.OnLongClickListener {

    /**
     * The listeners are attached once at construction. Bind only updates text, so a reused holder
     * keeps a single one of each.
     */
    private val binding: ChatViewHolderSenderBinding = ChatViewHolderSenderBinding.bind(itemView).apply {
        this.root.setOnClickListener(this@ChatViewHolderSender)
        this.root.setOnLongClickListener(this@ChatViewHolderSender)
    }
    private val textViewHour: AppCompatTextView = binding.viewHolderChatSenderTextViewHour
    private val textViewMessage: AppCompatTextView = binding.viewHolderChatSenderTextViewMessage

    fun bind(chatMessage: ChatMessage) {
        // createdAt goes into Date(long) as epoch milliseconds, and only the 24-hour hour and
        // minute are shown, so messages from different days can show the same time.
        this.textViewHour.text = Date(chatMessage.createdAt).formatByPattern("HH:mm")
        this.textViewMessage.text = chatMessage.message?.text
    }

    override fun onClick(view: View?) {
        this.listener?.onClickChat(view = view, adapterPosition = bindingAdapterPosition)
    }

    override fun onLongClick(view: View?): Boolean {
        // Returns true so the long press is consumed and no click follows it.
        this.listener?.onLongClickChat(view = view, adapterPosition = bindingAdapterPosition)
        return true
    }
}
