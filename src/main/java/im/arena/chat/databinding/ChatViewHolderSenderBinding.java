/*
 * Binds an own-message row, which has a time text and a message text but, unlike the received row,
 * no picture or user name. bind looks up the time view and then the message view. A miss jumps
 * past the constructor call to the code that reports the missing resource name in a
 * NullPointerException. The private constructor only stores the references, so every binding comes
 * from bind.
 */
package im.arena.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import im.arena.chat.R;

public final class ChatViewHolderSenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView viewHolderChatSenderTextViewHour;

  @NonNull
  public final AppCompatTextView viewHolderChatSenderTextViewMessage;

  private ChatViewHolderSenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView viewHolderChatSenderTextViewHour,
      @NonNull AppCompatTextView viewHolderChatSenderTextViewMessage) {
    this.rootView = rootView;
    this.viewHolderChatSenderTextViewHour = viewHolderChatSenderTextViewHour;
    this.viewHolderChatSenderTextViewMessage = viewHolderChatSenderTextViewMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatViewHolderSenderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_holder_chat_sender_text_view_hour;
      // This is an AppCompatTextView here, not a MaterialTextView as in the received row, so code
      // that handles these fields across row kinds must use their common TextView type.
      AppCompatTextView viewHolderChatSenderTextViewHour = rootView.findViewById(id);
      if (viewHolderChatSenderTextViewHour == null) {
        break missingId;
      }

      id = R.id.view_holder_chat_sender_text_view_message;
      AppCompatTextView viewHolderChatSenderTextViewMessage = rootView.findViewById(id);
      if (viewHolderChatSenderTextViewMessage == null) {
        break missingId;
      }

      return new ChatViewHolderSenderBinding((ConstraintLayout) rootView,
          viewHolderChatSenderTextViewHour, viewHolderChatSenderTextViewMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
