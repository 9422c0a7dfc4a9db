/*
 * Binds a received-message row: the sender's Profile picture, the user line and the message text.
 * bind finds each child under the row view, profile first. It either builds the binding with all
 * three or throws a NullPointerException naming the first id it could not find. The
 * received-message holder calls bind once when it is created and then keeps these references, so
 * views are looked up per created holder, not per bound message.
 */
package im.arena.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import im.arena.chat.R;
import im.arena.profile.Profile;

public final class ChatViewHolderReceivedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Profile viewHolderChatReceivedImageViewProfile;

  @NonNull
  public final MaterialTextView viewHolderChatReceivedTextViewMessage;

  @NonNull
  public final MaterialTextView viewHolderChatReceivedTextViewUser;

  private ChatViewHolderReceivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Profile viewHolderChatReceivedImageViewProfile,
      @NonNull MaterialTextView viewHolderChatReceivedTextViewMessage,
      @NonNull MaterialTextView viewHolderChatReceivedTextViewUser) {
    this.rootView = rootView;
    this.viewHolderChatReceivedImageViewProfile = viewHolderChatReceivedImageViewProfile;
    this.viewHolderChatReceivedTextViewMessage = viewHolderChatReceivedTextViewMessage;
    this.viewHolderChatReceivedTextViewUser = viewHolderChatReceivedTextViewUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatViewHolderReceivedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_holder_chat_received_image_view_profile;
      // findViewById is generic, so the result is typed as Profile here. A view with this id but
      // of another class fails with ClassCastException at this assignment rather than with the
      // missing-id error.
      Profile viewHolderChatReceivedImageViewProfile = rootView.findViewById(id);
      if (viewHolderChatReceivedImageViewProfile == null) {
        break missingId;
      }

      id = R.id.view_holder_chat_received_text_view_message;
      MaterialTextView viewHolderChatReceivedTextViewMessage = rootView.findViewById(id);
      if (viewHolderChatReceivedTextViewMessage == null) {
        break missingId;
      }

      id = R.id.view_holder_chat_received_text_view_user;
      MaterialTextView viewHolderChatReceivedTextViewUser = rootView.findViewById(id);
      if (viewHolderChatReceivedTextViewUser == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ConstraintLayout.
      return new ChatViewHolderReceivedBinding((ConstraintLayout) rootView,
          viewHolderChatReceivedImageViewProfile, viewHolderChatReceivedTextViewMessage,
          viewHolderChatReceivedTextViewUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
