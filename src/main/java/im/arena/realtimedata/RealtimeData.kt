/*
 * Each public call makes one HTTP round trip through request, which sends to
 * baseUrl/writeKey/slug/path. It then maps the JSON answer onto the model classes with user and
 * chatMessage. Calls that carry a body are POSTs, since setting doOutput makes HttpURLConnection
 * switch from GET; the others are GETs. The answer's JSON type must match what the caller casts it
 * to, or a ClassCastException follows.
 */
package im.arena.realtimedata

import im.arena.realtimedata.model.ChatMessage
import im.arena.realtimedata.model.Media
import im.arena.realtimedata.model.Message
import im.arena.realtimedata.model.User
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * The client of the chat server for one room: JSON over HTTP, blocking, so callers run it off the
 * main thread. A refused request throws IOException.
 */
class RealtimeData(private val writeKey: String?, private val slug: String?) {

    fun register(name: String): User = user(request("register", JSONObject().put("name", name)) as JSONObject)

    fun logout(userId: String?) {
        // JSONObject.put with a null value removes the key, so a null userId sends an empty
        // object. send likewise leaves out replyTo when it is null.
        request("logout", JSONObject().put("userId", userId))
    }

    fun usersOnline(): Int = (request("online") as JSONObject).getInt("count")

    fun send(userId: String?, text: String, replyTo: String?): ChatMessage = chatMessage(
        request(
            "messages",
            JSONObject().put("userId", userId).put("message", JSONObject().put("text", text)).put("replyTo", replyTo)
        ) as JSONObject
    )

    /** The page of messages created before the given time (the newest if null), oldest first. */
    fun messages(before: Long?): List<ChatMessage> {
        // before is the createdAt of the oldest message shown, in epoch milliseconds.
        val array = request(if (before == null) "messages" else "messages?before=$before") as JSONArray
        return List(array.length()) { chatMessage(array.getJSONObject(it)) }
    }

    private fun request(path: String, body: JSONObject? = null): Any {
        // A null writeKey or slug appears in the path as the text null.
        val connection = URL("$baseUrl/$writeKey/$slug/$path").openConnection() as HttpURLConnection
        try {
            if (body != null) {
                connection.doOutput = true
                connection.outputStream.use { it.write(body.toString().toByteArray()) }
            }
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("${connection.responseCode} ${connection.responseMessage}")
            }
            // nextValue returns a JSONObject or a JSONArray, depending on the first character of
            // the body.
            return JSONTokener(connection.inputStream.bufferedReader().use { it.readText() }).nextValue()
        } finally {
            connection.disconnect()
        }
    }

    private fun user(json: JSONObject) =
        User(json.optString("uid", null), json.optString("displayName", null), json.optString("photoURL", null))

    private fun chatMessage(json: JSONObject): ChatMessage = ChatMessage(
        key = json.optString("key", null),
        createdAt = json.optLong("createdAt"),
        message = json.optJSONObject("message")?.let {
            Message(it.optString("text", null), it.optJSONObject("media")?.let { media -> Media(media.optString("thumbnailUrl", null)) })
        },
        sender = json.optJSONObject("sender")?.let(::user),
        replyMessage = json.optJSONObject("replyMessage")?.let(::chatMessage),
        totalReactions = json.optInt("totalReactions")
    )

    companion object {
        /** The chat server's address; it defaults to this machine. */
        var baseUrl = "http://127.0.0.1:8080"
    }
}
