/*
 * Fires on every upward scroll event (dy < 0) that leaves nothing above to scroll to. One gesture
 * at the top can therefore call onLoadMore several times, and the caller must tolerate repeats.
 */
package im.arena.chat.commons

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls onLoadMore when a scroll up reaches the top of the list.
 */
class EndlessRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    var onLoadMore: (() -> Unit)? = null

    override fun onScrolled(dx: Int, dy: Int) {
        if (dy < 0 && !canScrollVertically(-1)) {
            onLoadMore?.invoke()
        }
    }
}
