/*
 * Handles registration results for the chat screen: loading shows the chat loader, success
 * refreshes user state and loads cached content, and error hides the online indicator behind a
 * snackbar.
 */
package im.arena.chat.fragment

import androidx.lifecycle.Observer
import im.arena.commons.ViewData

internal class RegisterObserver(private val chat: Chat) : Observer<ViewData<Unit>> {
    override fun onChanged(viewData: ViewData<Unit>?) {
        // A null viewData gives a null status, which the else branch ignores.
        when (viewData?.status) {
            ViewData.Status.LOADING -> chat.showLoadingChat()
            ViewData.Status.SUCCESS -> {
                chat.updateUserState()
                chat.loadCached()
            }
            ViewData.Status.ERROR -> {
                chat.hideUserOnline()
                chat.showSnackBarError { chat.showUserOnline() }
            }
            else -> Unit
        }
    }

}
