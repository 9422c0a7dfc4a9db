/*
 * Nothing loads until build is called on the object that photo returns. build hands the URL and
 * the placeholder drawable to resize each time, so calling it again starts the load again.
 */
package im.arena.profile

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import im.arena.chat.R
import im.arena.commons.resize

/**
 * A user's picture: photo(url).build() shows the photo at that URL, or the placeholder.
 */
class Profile @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    fun photo(url: String?) = Photo(url)

    inner class Photo(private val url: String?) {
        fun build() = resize(url, ContextCompat.getDrawable(context, R.drawable.chat_vector_placeholder_content))
    }
}
