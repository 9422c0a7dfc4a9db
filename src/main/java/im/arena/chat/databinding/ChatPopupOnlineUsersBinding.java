/*
 * Wraps the users-online popup, whose only required child is the count text. bind looks that view
 * up under the given root. If it is absent, bind falls out of the labeled block and throws a
 * NullPointerException naming the missing id. Otherwise it keeps the root, cast to
 * ConstraintLayout, alongside the text view.
 */
package im.arena.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import im.arena.chat.R;

public final class ChatPopupOnlineUsersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView chatPopupOnlineUsersTextViewCount;

  private ChatPopupOnlineUsersBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView chatPopupOnlineUsersTextViewCount) {
    this.rootView = rootView;
    this.chatPopupOnlineUsersTextViewCount = chatPopupOnlineUsersTextViewCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPopupOnlineUsersBinding bind(@NonNull View rootView) {
    // Declared outside the block so the failure path can still read the id that was searched last.
    int id;
    missingId: {
      id = R.id.chat_popup_online_users_text_view_count;
      MaterialTextView chatPopupOnlineUsersTextViewCount = rootView.findViewById(id);
      if (chatPopupOnlineUsersTextViewCount == null) {
        break missingId;
      }

      return new ChatPopupOnlineUsersBinding((ConstraintLayout) rootView,
          chatPopupOnlineUsersTextViewCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
