/*
 * Drives the whole chat screen against a local ChatServer under Robolectric. Each test seeds the
 * room through room, a RealtimeData client used directly, then opens ExampleActivity. It then
 * waits with until for the screen to catch up, because requests run on real background threads
 * while the UI runs on the paused main looper. Assertions read rows through holder and text, so
 * they only see rows that are laid out.
 */
package im.arena.chat

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chatserver.ChatServer
import im.arena.chat.adapter.ChatAdapter
import im.arena.chat.viewholder.ChatViewHolderReceived
import im.arena.chat.viewholder.ChatViewHolderReceivedReply
import im.arena.chat.viewholder.ChatViewHolderSender
import im.arena.chat.viewholder.ChatViewHolderSenderReply
import im.arena.realtimedata.RealtimeData
import im.arena.realtimedata.model.ChatMessage
import im.arena.realtimedata.model.Media
import im.arena.realtimedata.model.Message
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/**
 * Sets the screen height to 800dp. holder finds only rows that are laid out, so the height limits
 * how many rows a test can check.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class ChatTest {
    private val server = ChatServer()
    /**
     * Messages and users created here are expected on the opened screen, so this client and the
     * screen's client must reach the same room.
     */
    private val room = RealtimeData("example", "lobby")
    private lateinit var activity: ExampleActivity

    @Before
    fun pointAtServer() {
        // baseUrl is read at each request, so from now on both this client and the screen's client
        // use the server's address.
        RealtimeData.baseUrl = server.url()
    }

    /** Lets a snackbar left shown time out: the manager of snackbars outlives the test. */
    @After
    fun stopServer() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        server.stop()
    }

    @Test
    fun opensTheRoomWithEachMessageInItsHolder() {
        // Nobody logs in on the screen, so every row is someone else's. The view types are 0, 0
        // and 1, the last because it replies to hello.
        val ada = room.register("Ada")
        val grace = room.register("Grace")
        val hello = room.send(ada.uid, "Hello", null)
        val hi = room.send(grace.uid, "Hi Ada", null)
        val welcome = room.send(grace.uid, "Welcome", hello.key)
        open()
        until { holder(2) != null }
        assertTrue(holder(0) is ChatViewHolderReceived)
        assertEquals("Ada · ${hour(hello)}", text(0, R.id.view_holder_chat_received_text_view_user))
        assertEquals("Hello", text(0, R.id.view_holder_chat_received_text_view_message))
        assertEquals("Grace · ${hour(hi)}", text(1, R.id.view_holder_chat_received_text_view_user))
        assertTrue(holder(2) is ChatViewHolderReceivedReply)
        assertEquals("Grace replied to Ada · ${hour(welcome)}", text(2, R.id.view_holder_chat_received_reply_text_view_user))
        assertEquals("Hello", text(2, R.id.view_holder_chat_received_reply_text_view_reply_message))
        assertEquals("Welcome", text(2, R.id.view_holder_chat_received_reply_text_view_message))
        // Two users have registered so far, so the online count reads 2.
        until { view<TextView>(R.id.chat_popup_online_users_text_view_count).text.toString() == "2 online" }
        assertFalse(shown(R.id.chat_fragment_progress_content))
        assertFalse(shown(R.id.chat_fragment_empty_state_view))
    }

    @Test
    fun showsTheEmptyStateInAnEmptyRoom() {
        open()
        until { shown(R.id.chat_fragment_empty_state_view) }
        assertFalse(shown(R.id.chat_fragment_error_view))
    }

    @Test
    fun showsTheErrorViewWhenNoServerAnswers() {
        // With no server, the first request fails and the recent-messages LiveData gets ERROR.
        server.stop()
        open()
        until { shown(R.id.chat_fragment_error_view) }
        assertFalse(shown(R.id.chat_fragment_progress_content))
    }

    @Test
    fun loggingInMovesOwnMessagesToTheSenderSideAndLoggingOutBringsTheLoginBack() {
        room.send(room.register("Ada").uid, "Hello", null)
        open()
        until { holder(0) is ChatViewHolderReceived }
        assertFalse(shown(R.id.chat_fragment_constraint_send_message))
        // The same stored message moves from the received holder to the sender holder once its
        // sender logs in, and back on logout.
        logIn("Ada")
        until { holder(0) is ChatViewHolderSender }
        assertEquals("Hello", text(0, R.id.view_holder_chat_sender_text_view_message))
        assertFalse(shown(R.id.chat_fragment_popup_login))
        assertTrue(shown(R.id.chat_fragment_constraint_send_message))
        view<View>(R.id.chat_fragment_profile).performClick()
        until { shown(R.id.chat_fragment_popup_login) }
        until { holder(0) is ChatViewHolderReceived }
        assertFalse(shown(R.id.chat_fragment_constraint_send_message))
    }

    @Test
    fun aBlankNameShowsTheSnackbarWhoseActionShowsTheUsersOnlineAgain() {
        open()
        // The test expects a blank name to be refused, which brings up the error snackbar. Its
        // retry action is what shows the users-online popup again.
        logIn(" ")
        until { activity.findViewById<View>(R.id.snackbar_action) != null }
        assertFalse(shown(R.id.chat_fragment_popup_users_online))
        assertTrue(shown(R.id.chat_fragment_popup_login))
        view<View>(R.id.snackbar_action).performClick()
        assertTrue(shown(R.id.chat_fragment_popup_users_online))
    }

    @Test
    fun typingEnablesSendingAndSendingAppendsTheMessage() {
        open()
        logIn("Ada")
        until { !shown(R.id.chat_fragment_popup_login) }
        val field = view<EditText>(R.id.chat_fragment_edit_text_message)
        val send = view<View>(R.id.chat_fragment_button_send)
        // Empty text keeps sending disabled; any text enables it.
        field.setText("")
        assertFalse(send.isEnabled)
        field.setText("Hello all")
        assertTrue(send.isEnabled)
        send.performClick()
        // The click clears the field at once, before the server answers.
        assertEquals("", field.text.toString())
        until { holder(0) is ChatViewHolderSender }
        assertEquals("Hello all", text(0, R.id.view_holder_chat_sender_text_view_message))
        assertTrue(send.isEnabled)
        // This second send carries empty text. The test expects the server to refuse it, so the
        // snackbar appears and the list keeps one message.
        send.performClick()
        until { activity.findViewById<View>(R.id.snackbar_action) != null }
        assertEquals(1, recycler.adapter!!.itemCount)
    }

    @Test
    fun aLongPressRepliesToTheMessageAndCloseCancelsTheReply() {
        room.send(room.register("Grace").uid, "Hello", null)
        open()
        logIn("Ada")
        until { holder(0) != null && !shown(R.id.chat_fragment_popup_login) }
        val field = view<EditText>(R.id.chat_fragment_edit_text_message)
        holder(0)!!.itemView.performLongClick()
        assertTrue(shown(R.id.chat_fragment_popup_reply))
        // Closing the popup drops the reply, so the following send makes a plain message in row 1.
        view<View>(R.id.chat_popup_reply_button_close).performClick()
        field.setText("Plain")
        view<View>(R.id.chat_fragment_button_send).performClick()
        until { holder(1) is ChatViewHolderSender }
        holder(0)!!.itemView.performLongClick()
        assertEquals("Grace", view<TextView>(R.id.chat_popup_reply_text_view_user).text.toString())
        assertEquals("Hello", view<TextView>(R.id.chat_popup_reply_text_view_message).text.toString())
        field.setText("Hi Grace")
        view<View>(R.id.chat_fragment_button_send).performClick()
        // The popup hides at once on send, before the reply arrives in row 2.
        assertFalse(shown(R.id.chat_fragment_popup_reply))
        until { holder(2) is ChatViewHolderSenderReply }
        assertEquals("Hello", text(2, R.id.view_holder_chat_sender_reply_text_view_reply_message))
        assertEquals("Hi Grace", text(2, R.id.view_holder_chat_sender_reply_text_view_message))
    }

    @Test
    fun aReceivedReplyShowsTheThumbnailOfTheRepliedMessageOnly() {
        open()
        val itemView = activity.layoutInflater.inflate(R.layout.chat_view_holder_received_reply, recycler, false)
        val holder = ChatViewHolderReceivedReply(itemView, null)
        val thumbnail = itemView.findViewById<View>(R.id.view_holder_chat_received_reply_image_view_reply_message)
        val media = Media(server.url() + "/photo.png")
        // The holder is built by hand, with no listener, to test binding alone. The thumbnail
        // follows the replied message's media, not the message's own.
        holder.bind(ChatMessage(message = Message("Nice"), replyMessage = ChatMessage(message = Message("Photo", media))))
        assertEquals(View.VISIBLE, thumbnail.visibility)
        holder.bind(ChatMessage(message = Message("Photo", media), replyMessage = ChatMessage(message = Message("Text"))))
        assertEquals(View.GONE, thumbnail.visibility)
    }

    @Test
    fun scrollingToTheTopLoadsTheOlderPagesBeforeTheShownOnes() {
        val ada = room.register("Ada")
        // The expected counts show that 45 messages arrive as two pages of 20 and one of 5, each
        // loaded by scrolling to the top.
        repeat(45) { room.send(ada.uid, "Message ${it + 1}", null) }
        open()
        until { recycler.adapter!!.itemCount == 20 }
        // A scroll far beyond the content reaches the top, which triggers onLoadMore.
        recycler.scrollBy(0, -1_000_000)
        until { recycler.adapter!!.itemCount == 40 }
        recycler.scrollBy(0, -1_000_000)
        until { recycler.adapter!!.itemCount == 45 }
        val texts = (recycler.adapter as ChatAdapter).currentList.map { it.message?.text }
        // Prepending each older page keeps the list in creation order.
        assertEquals((1..45).map { "Message $it" }, texts)
    }

    private fun open() {
        // setup moves the activity through create, start and resume and returns it, so its views
        // can be searched at once.
        activity = Robolectric.buildActivity(ExampleActivity::class.java).setup().get()
    }

    private fun logIn(name: String) {
        view<EditText>(R.id.chat_popup_login_edit_text_name).setText(name)
        view<View>(R.id.chat_popup_login_button).performClick()
    }

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    private fun shown(id: Int) = view<View>(id).visibility == View.VISIBLE

    private val recycler get() = view<RecyclerView>(R.id.chat_fragment_recycler_view)

    private fun holder(position: Int) = recycler.findViewHolderForAdapterPosition(position)

    private fun text(position: Int, id: Int) = holder(position)!!.itemView.findViewById<TextView>(id).text.toString()

    /**
     * Uses the same pattern and locale as the holder, so expected and shown times match.
     */
    private fun hour(chatMessage: ChatMessage) = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(chatMessage.createdAt))

    /** Runs the main looper until the condition holds, for 10 s at most. */
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // check throws IllegalStateException after 10 s of real time, which fails the test.
            check(System.currentTimeMillis() < end) { "timed out" }
            // The short sleep gives the server and request threads real time. Idling then delivers
            // anything they posted to the main looper.
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
    }
}
