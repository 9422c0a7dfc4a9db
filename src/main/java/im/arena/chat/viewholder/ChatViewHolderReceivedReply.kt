/*
 * Fills a RecyclerView row for a received message that replies to an earlier one: the sender's
 * photo, a header built from both senders' names and the send time, the quoted text, an optional
 * thumbnail of the quoted media and the new text. Long presses on the row and clicks on the two
 * reaction views go to the optional ChatAdapter.Listener along with bindingAdapterPosition, so the
 * adapter can tell which item was touched. Every view state, including visibility and margins, is
 * rewritten in bind, so a recycled holder shows nothing of its previous message.
 */
package im.arena.chat.viewholder

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import im.arena.chat.R
import im.arena.chat.adapter.ChatAdapter
import im.arena.chat.databinding.ChatViewHolderReceivedReplyBinding
import im.arena.commons.formatByPattern
import im.arena.commons.gone
import im.arena.commons.resize
import im.arena.commons.visible
import im.arena.profile.Profile
import im.arena.realtimedata.model.ChatMessage
import java.util.Date

internal class ChatViewHolderReceivedReply(
        itemView: View,
        private val listener: ChatAdapter.Listener?
) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener,
        View.OnLongClickListener {

    /**
     * The row root gets only a long-press listener; plain clicks are registered on
     * imageViewFavorite and textViewFavorited below, so onClick receives one of those two views.
     */
    private val binding: ChatViewHolderReceivedReplyBinding = ChatViewHolderReceivedReplyBinding.bind(itemView).apply {
        this.root.setOnLongClickListener(this@ChatViewHolderReceivedReply)
    }

    private val profile: Profile = binding.viewHolderChatReceivedReplyImageViewProfile
    private val textViewUser: MaterialTextView = binding.viewHolderChatReceivedReplyTextViewUser
    private val textViewMessage: MaterialTextView = binding.viewHolderChatReceivedReplyTextViewMessage
    private val textViewReplyMessage: MaterialTextView = binding.viewHolderChatReceivedReplyTextViewReplyMessage
    private val imageViewReplyMessage: AppCompatImageView = binding.viewHolderChatReceivedReplyImageViewReplyMessage
    private val imageViewFavorite: AppCompatImageView = binding.viewHolderChatReceivedReplyImageViewFavorite.apply {
        this.setOnClickListener(this@ChatViewHolderReceivedReply)
    }
    private val textViewFavorited: AppCompatTextView = binding.viewHolderChatReceivedReplyTextViewFavorited.apply {
        this.setOnClickListener(this@ChatViewHolderReceivedReply)
    }

    /**
     * Looked up once per holder and reused as the placeholder for every thumbnail it binds; the
     * type is nullable, and null is passed through to resize.
     */
    private val placeholderThumbnail: Drawable? = ContextCompat.getDrawable(
            itemView.context,
            R.drawable.chat_vector_placeholder_content
    )

    fun bind(chatMessage: ChatMessage) {
        this.profile
                .photo(chatMessage.sender?.photoURL)
                .build()

        // The format string takes three arguments in this order: the sender's name, the name of
        // the quoted message's author, and the creation time formatted as "HH:mm". Null names are
        // passed in unchanged.
        this.textViewUser.text = this.textViewUser.context
                .getString(
                        R.string.chat_view_holder_received_reply_text_view_user,
                        chatMessage.sender?.displayName,
                        chatMessage.replyMessage?.sender?.displayName,
                        Date(chatMessage.createdAt).formatByPattern("HH:mm")
                )

        this.textViewReplyMessage.text = chatMessage.replyMessage?.message?.text
        this.textViewMessage.text = chatMessage.message?.text

        // Only a non-empty thumbnail URL shows the image; a null reply, null media, null URL or ""
        // all collapse it with gone(), so the view never keeps an earlier message's thumbnail.
        if (chatMessage.replyMessage?.message?.media?.thumbnailUrl?.isNotEmpty() == true) {
            this.imageViewReplyMessage.resize(
                    value = chatMessage.replyMessage?.message?.media?.thumbnailUrl,
                    placeholderDrawable = placeholderThumbnail
            )
            this.imageViewReplyMessage.visible()
        } else {
            this.imageViewReplyMessage.gone()
        }

        // Reaction views stay hidden; the end margin is only applied when the message has text
        this.imageViewFavorite.visibility = View.GONE
        (this.imageViewFavorite.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The else branch is needed because recycled layout params keep the last margin; a
            // text-less message bound after one with text would otherwise keep the ten-spacing end
            // margin.
            if (chatMessage.message?.text?.isNotEmpty() == true) {
                setMargins(0, 0, this@ChatViewHolderReceivedReply.imageViewFavorite.context.resources.getDimensionPixelSize(R.dimen.chat_spacings_ten), 0)
            } else {
                setMargins(0, 0, 0, 0)
            }
        }

        // The count is written even though the view is hidden, so it is already current if the
        // view is shown.
        this.textViewFavorited.text = chatMessage.totalReactions.toString()
        this.textViewFavorited.visibility = View.GONE
        (this.textViewFavorited.layoutParams as ViewGroup.MarginLayoutParams).apply {
            if (chatMessage.message?.text?.isNotEmpty() == true) {
                setMargins(0, 0, this@ChatViewHolderReceivedReply.textViewFavorited.context.resources.getDimensionPixelSize(R.dimen.chat_spacings_ten), 0)
            } else {
                setMargins(0, 0, 0, 0)
            }
        }
    }

    override fun onClick(view: View?) {
        // The position is read when the click happens, not when bind runs, so it follows later
        // inserts and removals; RecyclerView returns NO_POSITION if the holder is no longer bound.
        this.listener?.onClickChat(view = view, adapterPosition = bindingAdapterPosition)
    }

    override fun onLongClick(view: View?): Boolean {
        this.listener?.onLongClickChat(view = view, adapterPosition = bindingAdapterPosition)
        // Returning true consumes the long press, so the framework does not also deliver a click
        // for it.
        return true
    }
}
