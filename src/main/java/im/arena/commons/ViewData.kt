/*
 * data stays null for LOADING and ERROR, so the observers read it only on SUCCESS.
 */
package im.arena.commons

/**
 * The state of one request for a view: LOADING, then SUCCESS with its data, or ERROR.
 */
data class ViewData<out T>(val status: Status, val data: T? = null) {
    enum class Status { LOADING, SUCCESS, ERROR }
}
