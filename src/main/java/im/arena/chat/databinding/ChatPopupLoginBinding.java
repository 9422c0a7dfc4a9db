/*
 * Holds the login popup's root layout with its name field and button, looked up once by bind from
 * an inflated view. bind searches the ids in order inside the labeled block. The first id not
 * found breaks out of the block with id still naming it, and the code after the block turns that
 * id into its resource name for the exception. A binding can only be obtained through bind, since
 * the constructor is private.
 */
package im.arena.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import im.arena.chat.R;

public final class ChatPopupLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton chatPopupLoginButton;

  @NonNull
  public final TextInputEditText chatPopupLoginEditTextName;

  private ChatPopupLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton chatPopupLoginButton,
      @NonNull TextInputEditText chatPopupLoginEditTextName) {
    this.rootView = rootView;
    this.chatPopupLoginButton = chatPopupLoginButton;
    this.chatPopupLoginEditTextName = chatPopupLoginEditTextName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPopupLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chat_popup_login_button;
      MaterialButton chatPopupLoginButton = rootView.findViewById(id);
      if (chatPopupLoginButton == null) {
        break missingId;
      }

      id = R.id.chat_popup_login_edit_text_name;
      TextInputEditText chatPopupLoginEditTextName = rootView.findViewById(id);
      if (chatPopupLoginEditTextName == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ChatPopupLoginBinding((ConstraintLayout) rootView, chatPopupLoginButton,
          chatPopupLoginEditTextName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
