/*
 * Binds the reply popup: a close button and two text views for the replied message and its author.
 * bind checks the three ids in a fixed order, button first, and stops at the first one the view
 * does not contain. When several are missing, only the earliest is named in the exception. Each
 * lookup overwrites id before searching, which lets the shared failure code after the block report
 * the right one. On success, all fields are non-null for the life of the binding.
 */
package im.arena.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import im.arena.chat.R;

public final class ChatPopupReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton chatPopupReplyButtonClose;

  @NonNull
  public final MaterialTextView chatPopupReplyTextViewMessage;

  @NonNull
  public final MaterialTextView chatPopupReplyTextViewUser;

  private ChatPopupReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton chatPopupReplyButtonClose,
      @NonNull MaterialTextView chatPopupReplyTextViewMessage,
      @NonNull MaterialTextView chatPopupReplyTextViewUser) {
    this.rootView = rootView;
    this.chatPopupReplyButtonClose = chatPopupReplyButtonClose;
    this.chatPopupReplyTextViewMessage = chatPopupReplyTextViewMessage;
    this.chatPopupReplyTextViewUser = chatPopupReplyTextViewUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPopupReplyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chat_popup_reply_button_close;
      MaterialButton chatPopupReplyButtonClose = rootView.findViewById(id);
      if (chatPopupReplyButtonClose == null) {
        break missingId;
      }

      id = R.id.chat_popup_reply_text_view_message;
      MaterialTextView chatPopupReplyTextViewMessage = rootView.findViewById(id);
      if (chatPopupReplyTextViewMessage == null) {
        break missingId;
      }

      id = R.id.chat_popup_reply_text_view_user;
      MaterialTextView chatPopupReplyTextViewUser = rootView.findViewById(id);
      if (chatPopupReplyTextViewUser == null) {
        break missingId;
      }

      return new ChatPopupReplyBinding((ConstraintLayout) rootView, chatPopupReplyButtonClose,
          chatPopupReplyTextViewMessage, chatPopupReplyTextViewUser);
    }
    // getResourceName throws Resources.NotFoundException instead if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
