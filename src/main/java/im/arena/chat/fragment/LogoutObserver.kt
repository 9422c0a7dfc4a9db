/*
 * Handles logout results for the chat screen: on success it refreshes user state and reloads
 * recent messages, and on error it hides the online indicator and shows a snackbar.
 */
package im.arena.chat.fragment

import androidx.lifecycle.Observer
import im.arena.chat.viewmodel.ChatViewModel
import im.arena.commons.ViewData

internal class LogoutObserver(
    private val chat: Chat,
    private val chatViewModel: ChatViewModel
) : Observer<ViewData<Unit>> {
    override fun onChanged(viewData: ViewData<Unit>?) {
        when (viewData?.status) {
            ViewData.Status.SUCCESS -> {
                chat.updateUserState()
                chatViewModel.loadRecentMessages()
            }
            ViewData.Status.ERROR -> {
                chat.hideUserOnline()
                // The snackbar action shows the online indicator again.
                chat.showSnackBarError { chat.showUserOnline() }
            }
            else -> Unit
        }
    }

}
