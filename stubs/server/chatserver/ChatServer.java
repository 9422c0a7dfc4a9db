/*
 * Stand-in for the chat server, which can't be had here: an in-memory HTTP server for the tests
 * and the example. Paths are /writeKey/slug/ + register, logout, online or messages[?before=ms].
 */
package chatserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ChatServer {
  public static final int PAGE = 20;

  private final HttpServer server;
  private final Map<String, JSONObject> users = new HashMap<>();
  private final Map<String, List<JSONObject>> messages = new HashMap<>();
  private final Map<String, Set<String>> online = new HashMap<>();
  private long lastCreatedAt;

  public ChatServer() throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
  }

  private synchronized void handle(HttpExchange exchange) throws IOException {
    String[] path = exchange.getRequestURI().getPath().split("/");
    String query = exchange.getRequestURI().getQuery();
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    Object answer;
    try {
      answer = answer(path[1], path[1] + "/" + path[2], path[3],
          body.isEmpty() ? null : new JSONObject(body),
          query == null ? Long.MAX_VALUE : Long.parseLong(query.substring("before=".length())));
    } catch (JSONException | RuntimeException e) {
      answer = null;
    }
    byte[] bytes = String.valueOf(answer).getBytes(StandardCharsets.UTF_8);
    exchange.sendResponseHeaders(answer == null ? 400 : 200, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private Object answer(String writeKey, String room, String action, JSONObject body, long before)
      throws JSONException {
    Set<String> roomOnline = online.computeIfAbsent(room, key -> new HashSet<>());
    List<JSONObject> roomMessages = messages.computeIfAbsent(room, key -> new ArrayList<>());
    switch (action) {
      case "register": {
        String name = body.getString("name").trim();
        if (name.isEmpty()) {
          return null;
        }
        String uid = writeKey + "/" + name;
        users.putIfAbsent(uid, new JSONObject().put("uid", uid).put("displayName", name));
        roomOnline.add(uid);
        return users.get(uid);
      }
      case "logout":
        roomOnline.remove(body.optString("userId"));
        return new JSONObject();
      case "online":
        return new JSONObject().put("count", roomOnline.size());
      case "messages":
        return body == null ? page(roomMessages, before) : post(roomMessages, body);
      default:
        return null;
    }
  }

  private JSONArray page(List<JSONObject> roomMessages, long before) throws JSONException {
    List<JSONObject> older = new ArrayList<>();
    for (JSONObject message : roomMessages) {
      if (message.getLong("createdAt") < before) {
        older.add(message);
      }
    }
    return new JSONArray(older.subList(Math.max(0, older.size() - PAGE), older.size()));
  }

  private JSONObject post(List<JSONObject> roomMessages, JSONObject body) throws JSONException {
    JSONObject message = body.getJSONObject("message");
    if (message.optString("text").trim().isEmpty()) {
      return null;
    }
    lastCreatedAt = Math.max(System.currentTimeMillis(), lastCreatedAt + 1);
    JSONObject chatMessage = new JSONObject()
        .put("key", "m" + lastCreatedAt)
        .put("createdAt", lastCreatedAt)
        .put("message", message)
        .put("sender", users.get(body.optString("userId")))
        .put("totalReactions", 0);
    for (JSONObject replied : roomMessages) {
      if (replied.getString("key").equals(body.optString("replyTo"))) {
        chatMessage.put("replyMessage", new JSONObject(replied.toString()));
      }
    }
    roomMessages.add(chatMessage);
    return chatMessage;
  }
}
