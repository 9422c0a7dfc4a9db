/*
 * Finds the chat screen's views in the R.layout.chat_fragment hierarchy once and keeps them in
 * public final fields, so callers read them directly instead of repeating findViewById. Both
 * inflate overloads end in bind, which can also be called on a view inflated elsewhere. bind looks
 * up each required id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find, so an instance exists only when every view was present. Three included popups are
 * wrapped in their own binding objects by calling their bind methods in turn.
 */
package im.arena.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import im.arena.chat.R;
import im.arena.chat.commons.EndlessRecyclerView;
import im.arena.chat.view.EmptyStateView;
import im.arena.chat.view.ErrorView;
import im.arena.profile.Profile;

public final class ChatFragmentBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, exposed only through getRoot; it is the same object as
   * chatFragmentContentRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView chatFragmentButtonSend;

  @NonNull
  public final ConstraintLayout chatFragmentConstraintSendMessage;

  @NonNull
  public final ConstraintLayout chatFragmentContentRoot;

  @NonNull
  public final View chatFragmentDividerSendMessage;

  @NonNull
  public final TextInputEditText chatFragmentEditTextMessage;

  @NonNull
  public final EmptyStateView chatFragmentEmptyStateView;

  @NonNull
  public final ErrorView chatFragmentErrorView;

  @NonNull
  public final Group chatFragmentGroupSendMessage;

  /**
   * Wraps the included login popup: bind finds the view under chat_fragment_popup_login and passes
   * it to ChatPopupLoginBinding.bind, so the popup's children are reached through this object.
   */
  @NonNull
  public final ChatPopupLoginBinding chatFragmentPopupLogin;

  @NonNull
  public final ChatPopupReplyBinding chatFragmentPopupReply;

  @NonNull
  public final ChatPopupOnlineUsersBinding chatFragmentPopupUsersOnline;

  @NonNull
  public final Profile chatFragmentProfile;

  @NonNull
  public final ContentLoadingProgressBar chatFragmentProgressContent;

  @NonNull
  public final EndlessRecyclerView chatFragmentRecyclerView;

  /**
   * Private, so instances come only from bind, which has already checked each view for null before
   * this constructor stores them.
   */
  private ChatFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chatFragmentButtonSend,
      @NonNull ConstraintLayout chatFragmentConstraintSendMessage,
      @NonNull ConstraintLayout chatFragmentContentRoot, @NonNull View chatFragmentDividerSendMessage,
      @NonNull TextInputEditText chatFragmentEditTextMessage,
      @NonNull EmptyStateView chatFragmentEmptyStateView, @NonNull ErrorView chatFragmentErrorView,
      @NonNull Group chatFragmentGroupSendMessage, @NonNull ChatPopupLoginBinding chatFragmentPopupLogin,
      @NonNull ChatPopupReplyBinding chatFragmentPopupReply,
      @NonNull ChatPopupOnlineUsersBinding chatFragmentPopupUsersOnline,
      @NonNull Profile chatFragmentProfile, @NonNull ContentLoadingProgressBar chatFragmentProgressContent,
      @NonNull EndlessRecyclerView chatFragmentRecyclerView) {
    this.rootView = rootView;
    this.chatFragmentButtonSend = chatFragmentButtonSend;
    this.chatFragmentConstraintSendMessage = chatFragmentConstraintSendMessage;
    this.chatFragmentContentRoot = chatFragmentContentRoot;
    this.chatFragmentDividerSendMessage = chatFragmentDividerSendMessage;
    this.chatFragmentEditTextMessage = chatFragmentEditTextMessage;
    this.chatFragmentEmptyStateView = chatFragmentEmptyStateView;
    this.chatFragmentErrorView = chatFragmentErrorView;
    this.chatFragmentGroupSendMessage = chatFragmentGroupSendMessage;
    this.chatFragmentPopupLogin = chatFragmentPopupLogin;
    this.chatFragmentPopupReply = chatFragmentPopupReply;
    this.chatFragmentPopupUsersOnline = chatFragmentPopupUsersOnline;
    this.chatFragmentProfile = chatFragmentProfile;
    this.chatFragmentProgressContent = chatFragmentProgressContent;
    this.chatFragmentRecyclerView = chatFragmentRecyclerView;
  }

  /**
   * Returns the view that was handed to bind; it is fixed at construction and never changes.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is then called on it;
   * with false, parent may be null.
   */
  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent so it can build layout params of the parent's type, but attaching
    // is always left to the check below, so the view is added once at most.
    View root = inflater.inflate(R.layout.chat_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when every lookup succeeds. The first absent id wins: if both the send
   * button and the recycler view were missing, the message would name chat_fragment_button_send,
   * since that lookup comes first. A root that is not a ConstraintLayout fails with
   * ClassCastException at the cast, unless an earlier lookup has already failed.
   */
  @NonNull
  public static ChatFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.chat_fragment_button_send;
      AppCompatImageView chatFragmentButtonSend = rootView.findViewById(id);
      if (chatFragmentButtonSend == null) {
        break missingId;
      }

      id = R.id.chat_fragment_constraint_send_message;
      ConstraintLayout chatFragmentConstraintSendMessage = rootView.findViewById(id);
      if (chatFragmentConstraintSendMessage == null) {
        break missingId;
      }

      // The content root is the root itself, so no lookup backs it and it can never be the missing
      // id.
      ConstraintLayout chatFragmentContentRoot = (ConstraintLayout) rootView;

      id = R.id.chat_fragment_divider_send_message;
      View chatFragmentDividerSendMessage = rootView.findViewById(id);
      if (chatFragmentDividerSendMessage == null) {
        break missingId;
      }

      id = R.id.chat_fragment_edit_text_message;
      TextInputEditText chatFragmentEditTextMessage = rootView.findViewById(id);
      if (chatFragmentEditTextMessage == null) {
        break missingId;
      }

      id = R.id.chat_fragment_empty_state_view;
      EmptyStateView chatFragmentEmptyStateView = rootView.findViewById(id);
      if (chatFragmentEmptyStateView == null) {
        break missingId;
      }

      id = R.id.chat_fragment_error_view;
      ErrorView chatFragmentErrorView = rootView.findViewById(id);
      if (chatFragmentErrorView == null) {
        break missingId;
      }

      id = R.id.chat_fragment_group_send_message;
      Group chatFragmentGroupSendMessage = rootView.findViewById(id);
      if (chatFragmentGroupSendMessage == null) {
        break missingId;
      }

      id = R.id.chat_fragment_popup_login;
      View chatFragmentPopupLogin = rootView.findViewById(id);
      if (chatFragmentPopupLogin == null) {
        break missingId;
      }
      // The popup's own bind checks the popup's children, so a missing child there fails inside
      // that call before the remaining lookups here run.
      ChatPopupLoginBinding binding_chatFragmentPopupLogin = ChatPopupLoginBinding.bind(chatFragmentPopupLogin);

      id = R.id.chat_fragment_popup_reply;
      View chatFragmentPopupReply = rootView.findViewById(id);
      if (chatFragmentPopupReply == null) {
        break missingId;
      }
      ChatPopupReplyBinding binding_chatFragmentPopupReply = ChatPopupReplyBinding.bind(chatFragmentPopupReply);

      id = R.id.chat_fragment_popup_users_online;
      View chatFragmentPopupUsersOnline = rootView.findViewById(id);
      if (chatFragmentPopupUsersOnline == null) {
        break missingId;
      }
      ChatPopupOnlineUsersBinding binding_chatFragmentPopupUsersOnline = ChatPopupOnlineUsersBinding.bind(chatFragmentPopupUsersOnline);

      id = R.id.chat_fragment_profile;
      Profile chatFragmentProfile = rootView.findViewById(id);
      if (chatFragmentProfile == null) {
        break missingId;
      }

      id = R.id.chat_fragment_progress_content;
      ContentLoadingProgressBar chatFragmentProgressContent = rootView.findViewById(id);
      if (chatFragmentProgressContent == null) {
        break missingId;
      }

      id = R.id.chat_fragment_recycler_view;
      EndlessRecyclerView chatFragmentRecyclerView = rootView.findViewById(id);
      if (chatFragmentRecyclerView == null) {
        break missingId;
      }

      // The root is cast again for the private field, so rootView and chatFragmentContentRoot hold
      // the same object.
      return new ChatFragmentBinding((ConstraintLayout) rootView, chatFragmentButtonSend,
          chatFragmentConstraintSendMessage, chatFragmentContentRoot,
          chatFragmentDividerSendMessage, chatFragmentEditTextMessage,
          chatFragmentEmptyStateView, chatFragmentErrorView, chatFragmentGroupSendMessage,
          binding_chatFragmentPopupLogin, binding_chatFragmentPopupReply,
          binding_chatFragmentPopupUsersOnline, chatFragmentProfile, chatFragmentProgressContent,
          chatFragmentRecyclerView);
    }
    // Reached only by a break, since the block returns on success; getResourceName turns the kept
    // id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
