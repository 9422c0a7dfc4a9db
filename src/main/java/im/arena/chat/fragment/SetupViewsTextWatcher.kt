/*
 * Adapts a text-change lambda to Android's TextWatcher by passing onTextChanged arguments through
 * unchanged; the before and after callbacks do nothing.
 */
package im.arena.chat.fragment

import android.text.Editable
import android.text.TextWatcher

class SetupViewsTextWatcher(private val onTextChanged: (CharSequence?, Int, Int, Int) -> Unit) : TextWatcher {
    override fun afterTextChanged(s: Editable?) = Unit

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChanged.invoke(s, start, before, count)
    }

}
