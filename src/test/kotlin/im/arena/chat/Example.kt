/*
 * Runs the chat screen under Robolectric against a local server: it registers two users who each
 * post one message to room lobby of app example, starts ExampleActivity, waits until that screen
 * has loaded, then renders the window to a PNG.
 */
package im.arena.chat

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chatserver.ChatServer
import im.arena.realtimedata.RealtimeData
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The example, not a test: `mvn test -Dtest=Example`. It starts the stand-in chat server, has Ada
 * and Grace post a message each, opens the example host on that room and saves target/example.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Example {
    @Test
    fun run() {
        val server = ChatServer()
        // The server binds a free port chosen at start, so its address is only known here and is
        // assigned before the room below is created.
        RealtimeData.baseUrl = server.url()
        val room = RealtimeData("example", "lobby")
        room.send(room.register("Ada").uid, "Hello, is anybody here?", null)
        room.send(room.register("Grace").uid, "Hi Ada, I am!", null)
        val activity = Robolectric.buildActivity(ExampleActivity::class.java).setup().get()
        val recycler = activity.findViewById<RecyclerView>(R.id.chat_fragment_recycler_view)
        val online = activity.findViewById<TextView>(R.id.chat_popup_online_users_text_view_count)
        // The ten-second deadline ends the loop if the chat never loads, and the screen is then
        // drawn as it stands.
        val end = System.currentTimeMillis() + 10_000
        // Waits for two list rows, one per posted message, and for a non-empty online count.
        while ((recycler.childCount < 2 || online.text.isEmpty()) && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            // Robolectric's main looper runs posted work only when idled, so the sleep gives
            // background threads time and idleFor advances the clock and runs what is due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        val decorView = activity.window.decorView
        // The qualifiers give a 360 by 640 dp screen at xhdpi, two pixels per dp, so the bitmap is
        // at most 720 by 1280 pixels.
        val bitmap = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        decorView.draw(Canvas(bitmap))
        File("target/example.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved the chat screen to target/example.png")
        server.stop()
    }
}
