/*
 * Stand-in for the app's HTTP APIs: the state the app changes, kept in memory while the server
 * runs: accounts and login sessions, favourites and watch history per user, push devices and
 * series subscriptions, device-token logins, and the analytics events received.
 */
package fi.melrivia.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Accounts {
    static final class User {
        String userId, username, password, nick, initials;
        boolean residenceInFinland, termsAccepted;

        /** The app's LoginResponse. */
        ObjectNode json() {
            return Catalog.obj("userId", userId, "username", username, "nick", nick, "initials", initials,
                    "residenceInFinland", residenceInFinland, "latestTermsOfServiceAccepted", termsAccepted);
        }
    }

    static final class Favorite {
        String profileItemId, itemId;
        long added;
        Long visited;
    }

    static final class Progress {
        String itemId;
        double seconds;
        long updated;
    }

    static final class Device {
        String deviceId, token, userId;
        long updated;
    }

    static final class DeviceLogin {
        String sessionId, deviceToken, deviceId, deviceName, approvedUserId;
        long validUntil;
    }

    private final Map<String, User> usersById = new LinkedHashMap<>();
    private final Map<String, String> sessions = new LinkedHashMap<>();
    private final Map<String, Map<String, Favorite>> favorites = new LinkedHashMap<>();
    private final Map<String, Map<String, Progress>> history = new LinkedHashMap<>();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final Map<String, Set<String>> subscriptions = new LinkedHashMap<>();
    private final Map<String, DeviceLogin> deviceLogins = new LinkedHashMap<>();
    private final List<JsonNode> events = new ArrayList<>();
    private int counter;

    Accounts() throws IOException {
        for (JsonNode u : Catalog.read("users.json").get("users")) {
            User user = new User();
            user.userId = u.get("userId").asText();
            user.username = u.get("username").asText();
            user.password = u.get("password").asText();
            user.nick = u.path("nick").asText(null);
            user.initials = u.path("initials").asText("");
            user.residenceInFinland = u.path("residenceInFinland").asBoolean();
            user.termsAccepted = u.path("latestTermsOfServiceAccepted").asBoolean();
            usersById.put(user.userId, user);
        }
    }

    // ------------------------------------------------------------------ accounts and sessions

    synchronized User find(String username) {
        for (User u : usersById.values()) if (u.username.equalsIgnoreCase(username == null ? "" : username.trim())) return u;
        return null;
    }

    synchronized User check(String username, String password) {
        User u = find(username);
        return u != null && u.password.equals(password) ? u : null;
    }

    synchronized User register(String email, String password) {
        if (email == null || email.isBlank() || password == null || password.isEmpty() || find(email) != null) return null;
        User u = new User();
        u.userId = "u-" + (2000 + ++counter);
        u.username = email.trim();
        u.password = password;
        u.nick = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
        u.initials = u.nick.substring(0, Math.min(2, u.nick.length())).toUpperCase();
        u.residenceInFinland = true;
        u.termsAccepted = true;
        usersById.put(u.userId, u);
        return u;
    }

    synchronized String startSession(User u) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, u.userId);
        return token;
    }

    synchronized User session(String token) {
        String id = token == null ? null : sessions.get(token);
        return id == null ? null : usersById.get(id);
    }

    synchronized boolean endSession(String token) {
        return token != null && sessions.remove(token) != null;
    }

    synchronized void setTermsAccepted(User u, boolean accepted) {
        u.termsAccepted = accepted;
    }

    // ------------------------------------------------------------------ device-token login (TV)

    synchronized DeviceLogin newDeviceLogin(String deviceId, String deviceName) {
        DeviceLogin d = new DeviceLogin();
        d.sessionId = UUID.randomUUID().toString();
        d.deviceToken = String.format("%06d", (Math.abs(d.sessionId.hashCode()) % 1_000_000));
        d.deviceId = deviceId;
        d.deviceName = deviceName;
        d.validUntil = System.currentTimeMillis() + 10 * 60_000;
        deviceLogins.put(d.sessionId, d);
        return d;
    }

    /** Approves the device login whose code the user typed; false when no live one has it. */
    synchronized boolean approveDeviceLogin(String deviceToken, User u) {
        for (DeviceLogin d : deviceLogins.values()) {
            if (d.deviceToken.equals(deviceToken) && d.validUntil > System.currentTimeMillis()) {
                d.approvedUserId = u.userId;
                return true;
            }
        }
        return false;
    }

    /** The user who approved the device login, once; null while it waits or when unknown. */
    synchronized User takeDeviceLogin(String sessionId) {
        DeviceLogin d = deviceLogins.get(sessionId);
        if (d == null || d.approvedUserId == null || d.validUntil < System.currentTimeMillis()) return null;
        deviceLogins.remove(sessionId);
        return usersById.get(d.approvedUserId);
    }

    // ------------------------------------------------------------------ favourites

    synchronized List<Favorite> favorites(User u) {
        return new ArrayList<>(favorites.computeIfAbsent(u.userId, k -> new LinkedHashMap<>()).values());
    }

    synchronized Favorite addFavorite(User u, String itemId) {
        Map<String, Favorite> mine = favorites.computeIfAbsent(u.userId, k -> new LinkedHashMap<>());
        Favorite f = mine.get(itemId);
        if (f == null) {
            f = new Favorite();
            f.profileItemId = "fav-" + ++counter;
            f.itemId = itemId;
            f.added = System.currentTimeMillis();
            mine.put(itemId, f);
        }
        return f;
    }

    synchronized boolean removeFavorite(User u, String profileItemIdOrItemId) {
        Map<String, Favorite> mine = favorites.getOrDefault(u.userId, Map.of());
        return mine.values().removeIf(f -> f.profileItemId.equals(profileItemIdOrItemId) || f.itemId.equals(profileItemIdOrItemId));
    }

    synchronized Favorite markVisited(User u, String itemId, long when) {
        Favorite f = favorites.getOrDefault(u.userId, Map.of()).get(itemId);
        if (f != null) f.visited = when;
        return f;
    }

    // ------------------------------------------------------------------ history

    synchronized Progress saveProgress(User u, String itemId, double seconds) {
        Progress p = new Progress();
        p.itemId = itemId;
        p.seconds = Math.max(0, seconds);
        p.updated = System.currentTimeMillis();
        Map<String, Progress> mine = history.computeIfAbsent(u.userId, k -> new LinkedHashMap<>());
        mine.remove(itemId);
        mine.put(itemId, p);
        return p;
    }

    /** The user's history, latest first. */
    synchronized List<Progress> history(User u) {
        List<Progress> list = new ArrayList<>(history.getOrDefault(u.userId, Map.of()).values());
        list.sort((a, b) -> Long.compare(b.updated, a.updated));
        return list;
    }

    synchronized boolean removeProgress(User u, String itemId) {
        return history.getOrDefault(u.userId, new LinkedHashMap<>()).remove(itemId) != null;
    }

    // ------------------------------------------------------------------ push devices and subscriptions

    synchronized Device putDevice(String deviceId, String token, User u) {
        Device d = devices.computeIfAbsent(deviceId, k -> new Device());
        d.deviceId = deviceId;
        if (token != null) d.token = token;
        d.userId = u == null ? null : u.userId;
        d.updated = System.currentTimeMillis();
        return d;
    }

    synchronized boolean removeDevice(String deviceId) {
        return devices.remove(deviceId) != null;
    }

    synchronized List<Device> devices() {
        return new ArrayList<>(devices.values());
    }

    /** Subscriptions are the user's when logged in, else the shared guest set. */
    private Set<String> subscriptionsOf(User u) {
        return subscriptions.computeIfAbsent(u == null ? "guest" : u.userId, k -> new LinkedHashSet<>());
    }

    synchronized boolean subscribe(User u, String seriesId) {
        return subscriptionsOf(u).add(seriesId);
    }

    synchronized boolean unsubscribe(User u, String seriesId) {
        return subscriptionsOf(u).remove(seriesId);
    }

    synchronized List<String> subscriptions(User u) {
        return new ArrayList<>(subscriptionsOf(u));
    }

    // ------------------------------------------------------------------ analytics events

    synchronized void addEvents(JsonNode batch) {
        if (batch.isArray()) batch.forEach(events::add);
        else events.add(batch);
        while (events.size() > 1000) events.remove(0);
    }

    synchronized List<JsonNode> events() {
        return new ArrayList<>(events);
    }
}
