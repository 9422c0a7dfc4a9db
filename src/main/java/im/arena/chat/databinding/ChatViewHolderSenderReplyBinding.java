/*
 * Finds the views of one sender reply row in R.layout.chat_view_holder_sender_reply and keeps them
 * in public final fields. inflate builds the layout and passes its root to bind, which checks five
 * ids in a fixed order and throws a NullPointerException naming the first one missing; the content
 * root field is the root itself, not a lookup.
 */
package im.arena.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import im.arena.chat.R;

public final class ChatViewHolderSenderReplyBinding implements ViewBinding {
  /**
   * Top view of the row, handed out by getRoot and shared with
   * viewHolderChatSenderReplyContentRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout viewHolderChatSenderReplyContentMessage;

  @NonNull
  public final ConstraintLayout viewHolderChatSenderReplyContentRoot;

  /**
   * Looked up under the same id as the divider field of ChatViewHolderReceivedReplyBinding, so
   * both row layouts must keep a view with that id.
   */
  @NonNull
  public final View viewHolderChatSenderReplyDivider;

  @NonNull
  public final AppCompatTextView viewHolderChatSenderReplyTextViewMessage;

  @NonNull
  public final AppCompatTextView viewHolderChatSenderReplyTextViewReceived;

  @NonNull
  public final AppCompatTextView viewHolderChatSenderReplyTextViewReplyMessage;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private ChatViewHolderSenderReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout viewHolderChatSenderReplyContentMessage,
      @NonNull ConstraintLayout viewHolderChatSenderReplyContentRoot,
      @NonNull View viewHolderChatSenderReplyDivider,
      @NonNull AppCompatTextView viewHolderChatSenderReplyTextViewMessage,
      @NonNull AppCompatTextView viewHolderChatSenderReplyTextViewReceived,
      @NonNull AppCompatTextView viewHolderChatSenderReplyTextViewReplyMessage) {
    this.rootView = rootView;
    this.viewHolderChatSenderReplyContentMessage = viewHolderChatSenderReplyContentMessage;
    this.viewHolderChatSenderReplyContentRoot = viewHolderChatSenderReplyContentRoot;
    this.viewHolderChatSenderReplyDivider = viewHolderChatSenderReplyDivider;
    this.viewHolderChatSenderReplyTextViewMessage = viewHolderChatSenderReplyTextViewMessage;
    this.viewHolderChatSenderReplyTextViewReceived = viewHolderChatSenderReplyTextViewReceived;
    this.viewHolderChatSenderReplyTextViewReplyMessage = viewHolderChatSenderReplyTextViewReplyMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root gets no container layout params.
   */
  @NonNull
  public static ChatViewHolderSenderReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is then called on it.
   */
  @NonNull
  public static ChatViewHolderSenderReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the check below, so the parent given here only shapes layout
    // params and the row is added at most once.
    View root = inflater.inflate(R.layout.chat_view_holder_sender_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If several views are absent, the error names the earliest lookup: without both the divider and
   * the received text, it reports view_holder_chat_sender_reply_divider. A root that is not a
   * ConstraintLayout fails at the cast with ClassCastException once the first lookup has passed.
   */
  @NonNull
  public static ChatViewHolderSenderReplyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.view_holder_chat_sender_reply_content_message;
      ConstraintLayout viewHolderChatSenderReplyContentMessage = rootView.findViewById(id);
      if (viewHolderChatSenderReplyContentMessage == null) {
        break missingId;
      }

      ConstraintLayout viewHolderChatSenderReplyContentRoot = (ConstraintLayout) rootView;

      id = R.id.view_holder_chat_sender_reply_divider;
      View viewHolderChatSenderReplyDivider = rootView.findViewById(id);
      if (viewHolderChatSenderReplyDivider == null) {
        break missingId;
      }

      id = R.id.view_holder_chat_sender_reply_text_view_message;
      AppCompatTextView viewHolderChatSenderReplyTextViewMessage = rootView.findViewById(id);
      if (viewHolderChatSenderReplyTextViewMessage == null) {
        break missingId;
      }

      id = R.id.view_holder_chat_sender_reply_text_view_received;
      AppCompatTextView viewHolderChatSenderReplyTextViewReceived = rootView.findViewById(id);
      if (viewHolderChatSenderReplyTextViewReceived == null) {
        break missingId;
      }

      id = R.id.view_holder_chat_sender_reply_text_view_reply_message;
      AppCompatTextView viewHolderChatSenderReplyTextViewReplyMessage = rootView.findViewById(id);
      if (viewHolderChatSenderReplyTextViewReplyMessage == null) {
        break missingId;
      }

      return new ChatViewHolderSenderReplyBinding((ConstraintLayout) rootView,
          viewHolderChatSenderReplyContentMessage, viewHolderChatSenderReplyContentRoot,
          viewHolderChatSenderReplyDivider, viewHolderChatSenderReplyTextViewMessage,
          viewHolderChatSenderReplyTextViewReceived, viewHolderChatSenderReplyTextViewReplyMessage);
    }
    // Reached only through a break; getResourceName turns the kept id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
