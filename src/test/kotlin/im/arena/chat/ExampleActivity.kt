/*
 * Hosts the chat fragment in a bare activity so the example can start it.
 */
package im.arena.chat

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import im.arena.chat.fragment.Chat

/**
 * The example host: an activity that adds the chat of the room "lobby" of the app "example".
 */
class ExampleActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it is in place when the AppCompat window
        // is built.
        setTheme(R.style.Theme_MaterialComponents_Light_DarkActionBar)
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment, and adding it again would
        // show two chats.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, Chat.newInstance("example", "lobby"))
                .commitNow()
        }
    }
}
