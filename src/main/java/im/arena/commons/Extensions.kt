/*
 * Small view and formatting helpers shared by the chat code.
 */
package im.arena.commons

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Creates a new SimpleDateFormat on each call, using the default locale and time zone, so the same
 * instant can format differently on different devices.
 */
fun Date.formatByPattern(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this)

fun View.gone() {
    // GONE also gives up the view's space in the layout, unlike INVISIBLE.
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Loads the image at the URL into this view, cropped to its size. The placeholder shows meanwhile,
 * when the URL is null and when loading fails.
 */
fun ImageView.resize(value: String?, placeholderDrawable: Drawable?) {
    Glide.with(this)
        .load(value)
        .placeholder(placeholderDrawable)
        .error(placeholderDrawable)
        .fallback(placeholderDrawable)
        .centerCrop()
        .into(this)
}
