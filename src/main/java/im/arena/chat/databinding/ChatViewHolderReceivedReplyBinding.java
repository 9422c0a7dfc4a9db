/*
 * Finds the views of one received reply row in R.layout.chat_view_holder_received_reply and keeps
 * them in public final fields for whatever fills the row. inflate builds the layout and passes its
 * root to bind; bind can also wrap a row inflated elsewhere. bind looks up each required id in a
 * fixed order and throws a NullPointerException naming the first one missing, so an instance only
 * exists when all nine looked-up views were found.
 */
package im.arena.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import im.arena.chat.R;
import im.arena.profile.Profile;

public final class ChatViewHolderReceivedReplyBinding implements ViewBinding {
  /**
   * Top view of the row, exposed through getRoot; it is the same object as
   * viewHolderChatReceivedReplyContentRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout viewHolderChatReceivedReplyContentMessage;

  /**
   * Not looked up: bind takes the root itself for this field, so it can never be the missing id.
   */
  @NonNull
  public final ConstraintLayout viewHolderChatReceivedReplyContentRoot;

  @NonNull
  public final AppCompatImageView viewHolderChatReceivedReplyImageViewFavorite;

  /**
   * Profile view class from the im.arena.profile package, checked like any other required view.
   */
  @NonNull
  public final Profile viewHolderChatReceivedReplyImageViewProfile;

  @NonNull
  public final AppCompatImageView viewHolderChatReceivedReplyImageViewReplyMessage;

  @NonNull
  public final AppCompatTextView viewHolderChatReceivedReplyTextViewFavorited;

  @NonNull
  public final MaterialTextView viewHolderChatReceivedReplyTextViewMessage;

  @NonNull
  public final MaterialTextView viewHolderChatReceivedReplyTextViewReplyMessage;

  @NonNull
  public final MaterialTextView viewHolderChatReceivedReplyTextViewUser;

  /**
   * Found under R.id.view_holder_chat_sender_reply_divider, the same id
   * ChatViewHolderSenderReplyBinding looks up, so both row layouts must define a view with that id
   * for their bind to succeed.
   */
  @NonNull
  public final View viewHolderChatSenderReplyDivider;

  /**
   * Private, so rows are built only through bind after every view has passed its null check.
   */
  private ChatViewHolderReceivedReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout viewHolderChatReceivedReplyContentMessage,
      @NonNull ConstraintLayout viewHolderChatReceivedReplyContentRoot,
      @NonNull AppCompatImageView viewHolderChatReceivedReplyImageViewFavorite,
      @NonNull Profile viewHolderChatReceivedReplyImageViewProfile,
      @NonNull AppCompatImageView viewHolderChatReceivedReplyImageViewReplyMessage,
      @NonNull AppCompatTextView viewHolderChatReceivedReplyTextViewFavorited,
      @NonNull MaterialTextView viewHolderChatReceivedReplyTextViewMessage,
      @NonNull MaterialTextView viewHolderChatReceivedReplyTextViewReplyMessage,
      @NonNull MaterialTextView viewHolderChatReceivedReplyTextViewUser,
      @NonNull View viewHolderChatSenderReplyDivider) {
    this.rootView = rootView;
    this.viewHolderChatReceivedReplyContentMessage = viewHolderChatReceivedReplyContentMessage;
    this.viewHolderChatReceivedReplyContentRoot = viewHolderChatReceivedReplyContentRoot;
    this.viewHolderChatReceivedReplyImageViewFavorite = viewHolderChatReceivedReplyImageViewFavorite;
    this.viewHolderChatReceivedReplyImageViewProfile = viewHolderChatReceivedReplyImageViewProfile;
    this.viewHolderChatReceivedReplyImageViewReplyMessage = viewHolderChatReceivedReplyImageViewReplyMessage;
    this.viewHolderChatReceivedReplyTextViewFavorited = viewHolderChatReceivedReplyTextViewFavorited;
    this.viewHolderChatReceivedReplyTextViewMessage = viewHolderChatReceivedReplyTextViewMessage;
    this.viewHolderChatReceivedReplyTextViewReplyMessage = viewHolderChatReceivedReplyTextViewReplyMessage;
    this.viewHolderChatReceivedReplyTextViewUser = viewHolderChatReceivedReplyTextViewUser;
    this.viewHolderChatSenderReplyDivider = viewHolderChatSenderReplyDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ChatViewHolderReceivedReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since parent.addView is then called on it.
   */
  @NonNull
  public static ChatViewHolderReceivedReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params; attaching is left to the check
    // below, so the row is added at most once.
    View root = inflater.inflate(R.layout.chat_view_holder_received_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first absent id decides the error: a row lacking both the favorite icon and the user name
   * reports view_holder_chat_received_reply_image_view_favorite, as that lookup runs earlier. A
   * root that is not a ConstraintLayout fails at the cast with ClassCastException, unless the
   * first lookup already failed.
   */
  @NonNull
  public static ChatViewHolderReceivedReplyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.view_holder_chat_received_reply_content_message;
      ConstraintLayout viewHolderChatReceivedReplyContentMessage = rootView.findViewById(id);
      if (viewHolderChatReceivedReplyContentMessage == null) {
        break missingId;
      }

      ConstraintLayout viewHolderChatReceivedReplyContentRoot = (ConstraintLayout) rootView;

      id = R.id.view_holder_chat_received_reply_image_view_favorite;
      AppCompatImageView viewHolderChatReceivedReplyImageViewFavorite = rootView.findViewById(id);
      if (viewHolderChatReceivedReplyImageViewFavorite == null) {
        break missingId;
      }

      id = R.id.view_holder_chat_received_reply_image_view_profile;
      Profile viewHolderChatReceivedReplyImageViewProfile = rootView.findViewById(id);
      if (viewHolderChatReceivedReplyImageViewProfile == null) {
        break missingId;
      }

      id = R.id.view_holder_chat_received_reply_image_view_reply_message;
      AppCompatImageView viewHolderChatReceivedReplyImageViewReplyMessage = rootView.findViewById(id);
      if (viewHolderChatReceivedReplyImageViewReplyMessage == null) {
        break missingId;
      }

      id = R.id.view_holder_chat_received_reply_text_view_favorited;
      AppCompatTextView viewHolderChatReceivedReplyTextViewFavorited = rootView.findViewById(id);
      if (viewHolderChatReceivedReplyTextViewFavorited == null) {
        break missingId;
      }

      id = R.id.view_holder_chat_received_reply_text_view_message;
      MaterialTextView viewHolderChatReceivedReplyTextViewMessage = rootView.findViewById(id);
      if (viewHolderChatReceivedReplyTextViewMessage == null) {
        break missingId;
      }

      id = R.id.view_holder_chat_received_reply_text_view_reply_message;
      MaterialTextView viewHolderChatReceivedReplyTextViewReplyMessage = rootView.findViewById(id);
      if (viewHolderChatReceivedReplyTextViewReplyMessage == null) {
        break missingId;
      }

      id = R.id.view_holder_chat_received_reply_text_view_user;
      MaterialTextView viewHolderChatReceivedReplyTextViewUser = rootView.findViewById(id);
      if (viewHolderChatReceivedReplyTextViewUser == null) {
        break missingId;
      }

      id = R.id.view_holder_chat_sender_reply_divider;
      View viewHolderChatSenderReplyDivider = rootView.findViewById(id);
      if (viewHolderChatSenderReplyDivider == null) {
        break missingId;
      }

      // Both root arguments are the same cast view, so rootView and the content root field share
      // one object.
      return new ChatViewHolderReceivedReplyBinding((ConstraintLayout) rootView,
          viewHolderChatReceivedReplyContentMessage, viewHolderChatReceivedReplyContentRoot,
          viewHolderChatReceivedReplyImageViewFavorite, viewHolderChatReceivedReplyImageViewProfile,
          viewHolderChatReceivedReplyImageViewReplyMessage, viewHolderChatReceivedReplyTextViewFavorited,
          viewHolderChatReceivedReplyTextViewMessage, viewHolderChatReceivedReplyTextViewReplyMessage,
          viewHolderChatReceivedReplyTextViewUser, viewHolderChatSenderReplyDivider);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name of the
    // kept id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
