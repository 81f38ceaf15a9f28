/*
 * Stand-in for the app's HTTP APIs: every route the app's Retrofit interfaces and configured URLs
 * call (configuration, UI configurations and views, lists, items, players, schedules, series,
 * search, songs, login and user, favourites, history, push devices and subscriptions, locations,
 * media playouts and files, analytics events, consent UI, images, web pages), answered from the
 * Catalog and the Accounts state.
 */
package fi.melrivia.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static fi.melrivia.standin.Catalog.arr;
import static fi.melrivia.standin.Catalog.label;
import static fi.melrivia.standin.Catalog.obj;
import static fi.melrivia.standin.Catalog.page;

final class Api {
    /** Cookie names and header the app's login code reads and sends the session under. */
    static final String[] SESSION_COOKIES = {"ylelogin", "yletestlogin"};
    static final String SESSION_HEADER = "yle-tunnus-session";

    interface Handler {
        void handle(Call call) throws IOException;
    }

    private record Route(String method, Pattern pattern, Handler handler) {
    }

    private final Catalog catalog;
    private final Accounts accounts;
    private final List<Route> routes = new ArrayList<>();

    /** Set by tests (StandInServer.setMinVersion / setUnavailable): the served minimum app version (null: the data
     *  set's) and the paths that answer 503, as during an outage. */
    volatile Integer minVersion;
    final java.util.Set<String> unavailable = java.util.concurrent.ConcurrentHashMap.newKeySet();
    /** The live studio chat's messages (its page lists them; a message the page posts is added). */
    final List<String> chat = new java.util.concurrent.CopyOnWriteArrayList<>(List.of("Studio: Tervetuloa mukaan lähetykseen!"));

    Api(Catalog catalog, Accounts accounts) {
        this.catalog = catalog;
        this.accounts = accounts;
        configRoutes();
        uiRoutes();
        profileRoutes();
        loginRoutes();
        otherRoutes();
    }

    private void on(String method, String regex, Handler h) {
        routes.add(new Route(method, Pattern.compile(regex), h));
    }

    /** Finds the route of the call; a known path with another method gives 405, an unknown one 404. */
    void dispatch(Call call) throws IOException {
        if (unavailable.contains(call.path)) {
            error(call, 503, "unavailable", "Service unavailable: " + call.path);
            return;
        }
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(call.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method.equals(call.method) && !("GET".equals(r.method) && "HEAD".equals(call.method))) continue;
            for (int i = 1; i <= m.groupCount(); i++) call.params.add(m.group(i));
            r.handler.handle(call);
            return;
        }
        if (pathKnown) error(call, 405, "method_not_allowed", call.method + " is not served on " + call.path);
        else error(call, 404, "not_found", "No such resource: " + call.path);
    }

    // ------------------------------------------------------------------ shared answers

    /**
     * The error body the app reads: for the login API its LoginExceptionResponse (status, message,
     * errorCode, nothing else); for the rest an AppUiErrorPage (numeric errorCode and notifications).
     */
    static void error(Call call, int status, String code, String message) throws IOException {
        if (call.path.startsWith("/login/")) {
            call.json(status, obj("status", String.valueOf(status), "message", message, "errorCode", code));
            return;
        }
        ObjectNode notification = obj("title", status == 401 ? "Kirjaudu sisään" : "Virhe", "uiMessage", message,
                "developerMessage", code + ": " + message);
        call.json(status, obj("errorCode", status, "notifications", arr(List.of(notification))));
    }

    private Catalog.Entry entry(Call call, String id) throws IOException {
        Catalog.Entry e = id == null ? null : catalog.byId.get(id);
        if (e == null) error(call, 404, "not_found", "Unknown id: " + id);
        return e;
    }

    private static String token(Call call) {
        for (String name : SESSION_COOKIES) {
            String v = call.cookie(name);
            if (v != null && !v.isEmpty()) return v;
        }
        String h = call.header(SESSION_HEADER);
        if (h != null && !h.isEmpty()) return h;
        String auth = call.header("Authorization");
        return auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
    }

    private Accounts.User user(Call call) {
        return accounts.session(token(call));
    }

    /** The logged-in user, or null after answering 401. */
    private Accounts.User requireUser(Call call) throws IOException {
        Accounts.User u = user(call);
        if (u == null) error(call, 401, "unauthorized", "Kirjautuminen vaaditaan.");
        return u;
    }

    private void setSession(Call call, String token, int maxAge) {
        for (String name : SESSION_COOKIES) {
            call.setHeader("Set-Cookie", name + "=" + (token == null ? "" : token) + "; Path=/; Max-Age=" + maxAge);
        }
    }

    private String startSession(Call call, Accounts.User u) {
        String token = accounts.startSession(u);
        setSession(call, token, 30 * 24 * 3600);
        return token;
    }

    private static ObjectNode empty() {
        return obj("meta", obj());
    }

    // ------------------------------------------------------------------ configuration

    private void configRoutes() {
        on("GET", "/", c -> c.json(200, obj("service", "stand-in for the app's HTTP APIs", "base", catalog.base,
                "config", catalog.base + "/config/api-url.json")));
        on("GET", "/config/api-url(-test)?\\.json", c -> {
            JsonNode config = catalog.template("api-url.json");
            if (minVersion != null) ((ObjectNode) config).put("minVer", minVersion);
            c.json(200, config);
        });
        on("GET", "/config/global(-test)?\\.json", c -> c.json(200, catalog.template("global.json")));
        on("GET", "/global/car-app_v1(-dev)?(-sv)?\\.json", c -> c.json(200, catalog.template("ui/car-app.json")));
        on("GET", "/consent/consent-ui-v[12]\\.json", c -> c.json(200, catalog.template("consent.json")));
        on("GET", "/v1/ui/(tv|radio|lasten)-app\\.json", c -> c.json(200, catalog.template("ui/" + c.param(1) + "-app.json")));
        on("GET", "/locations/v3/address/current", c -> c.json(200,
                obj("country_code", "FI", "continent", "EU", "eu", true, "is_portability_region", true)));
    }

    // ------------------------------------------------------------------ UI views, lists, items

    private void uiRoutes() {
        on("GET", "/v1/ui/views/(tv|radio)-guides/(\\d{4}-\\d{2}-\\d{2})\\.json", c -> {
            LocalDate day;
            try {
                day = LocalDate.parse(c.param(2));
            } catch (DateTimeParseException e) {
                error(c, 404, "not_found", "Bad date " + c.param(2));
                return;
            }
            c.json(200, page(catalog.guide(c.param(1), day)));
        });
        on("GET", "/v1/ui/views/items/([^/]+)/player\\.json", c -> {
            Catalog.Entry e = entry(c, c.param(1));
            if (e != null) c.json(200, catalog.viewPage(e, true));
        });
        on("GET", "/v1/ui/views/items/([^/]+)\\.json", c -> {
            Catalog.Entry e = entry(c, c.param(1));
            if (e != null) c.json(200, catalog.viewPage(e, false));
        });
        Handler live = c -> {
            Catalog.Entry e = entry(c, c.param(1));
            if (e == null) return;
            if (!"channel".equals(e.type)) error(c, 404, "not_found", e.id + " is no channel");
            else c.json(200, catalog.viewPage(e, false));
        };
        on("GET", "/v1/ui/views/services/([^/]+)/live\\.json", live);
        on("GET", "/v1/ui/services/([^/]+)", live);
        on("GET", "/v1/ui/views/packages/([^/]+)\\.json", c -> {
            List<Catalog.Entry> list = catalog.list(c.param(1));
            if (list == null) {
                error(c, 404, "not_found", "Unknown package " + c.param(1));
                return;
            }
            String title = catalog.listTitle(c.param(1));
            ObjectNode l = catalog.listView(title, catalog.base + "/v1/ui/lists/" + c.param(1) + ".json", "grid", "16:9", null);
            c.json(200, page(obj("type", "view", "id", c.param(1), "title", title, "content", arr(List.of(l)))));
        });
        on("GET", "/v1/ui/views/([a-z0-9-]+)\\.json", c -> {
            String name = "ui/views/" + c.param(1) + ".json";
            if (!Catalog.hasResource(name)) error(c, 404, "not_found", "Unknown view " + c.param(1));
            else c.json(200, catalog.template(name));
        });
        on("GET", "/v1/ui/lists/([^/]+)\\.json", c -> {
            List<Catalog.Entry> list = catalog.list(c.param(1));
            if (list == null) error(c, 404, "not_found", "Unknown list " + c.param(1));
            else c.json(200, page(Catalog.cards(list, catalog::card), c));
        });
        on("GET", "/v1/ui/cards/([^/]+)\\.json", c -> {
            Catalog.Entry e = entry(c, c.param(1));
            if (e != null) c.json(200, page(catalog.card(e)));
        });
        on("GET", "/v1/ui/items/([^/]+)/single", c -> {
            Catalog.Entry e = entry(c, c.param(1));
            if (e != null) c.json(200, page(arr(List.of(catalog.card(e)))));
        });
        on("GET", "/v1/ui/players/([^/]+)\\.json", c -> {
            Catalog.Entry e = entry(c, c.param(1));
            if (e == null) return;
            ObjectNode players = catalog.players(e);
            if (players == null) error(c, 404, "not_available", e.title + " is not available now");
            else c.json(200, page(players));
        });
        on("GET", "/v1/ui/schedules/now\\.json", c -> {
            List<JsonNode> cards = new ArrayList<>();
            for (String service : c.queryList("service")) {
                Catalog.Slot s = catalog.hasSchedule(service) ? catalog.slotAt(service, catalog.now()) : null;
                if (s != null) cards.add(catalog.scheduleCard(s, true));
            }
            c.json(200, page(cards, c));
        });
        on("GET", "/v1/ui/schedules/([^/]+)\\.json", c -> {
            if (!catalog.hasSchedule(c.param(1))) {
                error(c, 404, "not_found", "Unknown service " + c.param(1));
                return;
            }
            LocalDate day = catalog.now().toLocalDate();
            String date = c.query("date") != null ? c.query("date") : c.query("start");
            if (date != null) {
                try {
                    day = date.length() > 10 ? OffsetDateTime.parse(date).atZoneSameInstant(catalog.zone).toLocalDate() : LocalDate.parse(date);
                } catch (DateTimeParseException e) {
                    error(c, 400, "bad_request", "Bad date " + date);
                    return;
                }
            }
            List<JsonNode> cards = new ArrayList<>();
            // Without a date the schedule starts at the program on air (the app takes the first card as the live one).
            for (Catalog.Slot s : catalog.day(c.param(1), day)) if (date != null || s.end().isAfter(catalog.now())) cards.add(catalog.scheduleCard(s, date == null));
            c.json(200, page(cards, c));
        });
        on("GET", "/v1/ui/series/(episodes|clips)/([^/]+)/(prev|next)", c -> {
            Catalog.Entry e = entry(c, c.param(2));
            if (e == null) return;
            List<Catalog.Entry> around = new ArrayList<>();
            if ("episodes".equals(c.param(1)) && e.seriesId != null) {
                List<Catalog.Entry> all = catalog.episodes(e.seriesId, 0);
                int at = all.indexOf(e);
                if ("next".equals(c.param(3))) {
                    around.addAll(all.subList(at + 1, all.size()));
                } else {
                    for (int i = at - 1; i >= 0; i--) around.add(all.get(i));
                }
                around.removeIf(x -> !catalog.available(x));
            }
            c.json(200, page(Catalog.cards(around, catalog::card), c));
        });
        on("GET", "/v1/ui/series/([^/]+)/episodes", c -> {
            Catalog.Entry e = entry(c, c.param(1));
            if (e == null) return;
            if (!"series".equals(e.type)) {
                error(c, 404, "not_found", e.id + " is no series");
                return;
            }
            c.json(200, page(Catalog.cards(catalog.episodes(e.id, c.queryInt("season", 0)), catalog::card), c));
        });
        on("GET", "/v1/ui/series/([^/]+)/clips", c -> {
            if (entry(c, c.param(1)) != null) c.json(200, page(List.of(), c));
        });
        on("GET", "/v1/ui/search(/kids)?", c -> {
            String q = c.query("query");
            c.json(200, page(catalog.search(q == null ? "" : q, c.query("service"), c.param(1) != null,
                    !"false".equals(c.query("episodes"))), c));
        });
        on("GET", "/v1/ui/(tv|radio)-app/slugs\\.json", c -> c.json(200, page(catalog.slugs(c.param(1)))));
        on("GET", "/v1/ui/recommendations/([^/]+)/browser", c -> {
            List<Catalog.Entry> list = catalog.recommendations(c.param(1));
            Accounts.User u = user(c);
            if (u != null) {
                for (Accounts.Progress p : accounts.history(u)) list.removeIf(e -> e.id.equals(p.itemId));
            }
            c.json(200, page(Catalog.cards(list, catalog::card), c));
        });
        on("GET", "/v1/songs/current\\.json", c -> {
            String id = c.query("serviceId");
            if (id == null || !catalog.hasSongs(id)) error(c, 404, "not_found", "No songs for " + id);
            else c.json(200, obj("meta", obj("serviceId", id), "data", catalog.songs(id, 1).get(0)));
        });
        on("GET", "/v1/songs/last-played\\.json", c -> {
            String id = c.query("serviceId");
            if (id == null || !catalog.hasSongs(id)) {
                error(c, 404, "not_found", "No songs for " + id);
                return;
            }
            List<ObjectNode> songs = catalog.songs(id, Math.max(1, Math.min(50, c.queryInt("limit", 10))));
            c.json(200, obj("meta", obj("serviceId", id, "count", songs.size()), "data", arr(songs)));
        });
    }

    // ------------------------------------------------------------------ favourites, history, push

    private ObjectNode favoriteCard(Accounts.Favorite f) {
        ObjectNode card = catalog.card(catalog.byId.get(f.itemId));
        ArrayNode labels = (ArrayNode) card.get("labels");
        labels.add(label("profileItemId", f.profileItemId, null));
        if (f.visited != null) labels.add(label("visited", Instant.ofEpochMilli(f.visited).toString(), null));
        return card;
    }

    private ObjectNode historyCard(Accounts.Progress p) {
        Catalog.Entry e = catalog.byId.get(p.itemId);
        ObjectNode card = catalog.card(e);
        ArrayNode labels = (ArrayNode) card.get("labels");
        long seconds = Math.round(p.seconds);
        labels.add(label("watchedDuration", "PT" + seconds + "S", seconds / 60 + " min"));
        labels.add(label("watchedDate", String.valueOf(p.updated), null));
        labels.add(label("finished", String.valueOf(finished(p)), null));
        labels.add(label("profileItemId", p.itemId, null));
        return card;
    }

    private boolean finished(Accounts.Progress p) {
        Catalog.Entry e = catalog.byId.get(p.itemId);
        return e.minutes > 0 && p.seconds >= e.minutes * 60 * 0.95;
    }

    private static boolean serviceMatches(Call c, Catalog.Entry e) {
        String service = c.query("filter.service");
        return service == null || service.equals(e.kind);
    }

    /** Adds a favourite, or with a visited time marks one visited; answers the favourite's card. */
    private void postFavorite(Call c, Accounts.User u, boolean addMissing) throws IOException {
        JsonNode body = c.json();
        String id = body.path("seriesId").asText(null);
        Catalog.Entry e = entry(c, id);
        if (e == null) return;
        Accounts.Favorite f = null;
        if (addMissing || !body.hasNonNull("visited")) f = accounts.addFavorite(u, e.id);
        if (body.hasNonNull("visited")) {
            long when = System.currentTimeMillis();
            try {
                when = java.time.LocalDateTime.parse(body.get("visited").asText()).atZone(catalog.zone).toInstant().toEpochMilli();
            } catch (DateTimeParseException ignored) {
                // the time of the request stands for a visit time the server can't read
            }
            f = accounts.markVisited(u, e.id, when);
            if (f == null) {
                error(c, 404, "not_found", e.id + " is no favourite");
                return;
            }
        }
        c.json(200, page(favoriteCard(f)));
    }

    private void profileRoutes() {
        on("GET", "/v1/ui/profile/favorites", c -> {
            Accounts.User u = requireUser(c);
            if (u == null) return;
            List<String> ids = c.queryList("filter.id");
            List<JsonNode> cards = new ArrayList<>();
            for (Accounts.Favorite f : accounts.favorites(u)) {
                if ((ids.isEmpty() || ids.contains(f.itemId)) && serviceMatches(c, catalog.byId.get(f.itemId))) cards.add(favoriteCard(f));
            }
            c.json(200, page(cards, c));
        });
        on("POST", "/v1/ui/profile/favorites", c -> {
            Accounts.User u = requireUser(c);
            if (u != null) postFavorite(c, u, false);
        });
        on("DELETE", "/v1/ui/profile/favorites/([^/]+)", c -> {
            Accounts.User u = requireUser(c);
            if (u == null) return;
            if (accounts.removeFavorite(u, c.param(1))) c.json(200, empty());
            else error(c, 404, "not_found", "No favourite " + c.param(1));
        });
        on("POST", "/v1/profile/([^/]+)/favorites", c -> {
            Accounts.User u = requireUser(c);
            if (u == null) return;
            if (!u.userId.equals(c.param(1))) error(c, 403, "forbidden", "Not your profile");
            else postFavorite(c, u, true);
        });
        on("GET", "/v1/ui/profile/history", c -> {
            Accounts.User u = requireUser(c);
            if (u == null) return;
            List<String> ids = c.queryList("filter.id");
            List<JsonNode> cards = new ArrayList<>();
            for (Accounts.Progress p : accounts.history(u)) {
                Catalog.Entry e = catalog.byId.get(p.itemId);
                if ((ids.isEmpty() || ids.contains(p.itemId)) && serviceMatches(c, e)) cards.add(historyCard(p));
            }
            c.json(200, page(cards, c));
        });
        on("POST", "/v1/ui/profile/history", c -> {
            Accounts.User u = requireUser(c);
            if (u == null) return;
            JsonNode body = c.json();
            Catalog.Entry e = entry(c, body.path("programId").asText(null));
            if (e == null) return;
            if (!e.playable()) {
                error(c, 400, "bad_request", e.id + " can't be watched");
                return;
            }
            c.json(200, page(historyCard(accounts.saveProgress(u, e.id, body.path("time").asDouble(0)))));
        });
        on("DELETE", "/v1/profile/([^/]+)/history/([^/]+)", c -> {
            Accounts.User u = requireUser(c);
            if (u == null) return;
            if (!u.userId.equals(c.param(1))) error(c, 403, "forbidden", "Not your profile");
            else if (accounts.removeProgress(u, c.param(2))) c.json(200, empty());
            else error(c, 404, "not_found", "No history for " + c.param(2));
        });
        on("GET", "/v1/ui/profile/(tv|radio)/continue", c -> {
            Accounts.User u = requireUser(c);
            if (u == null) return;
            List<JsonNode> cards = new ArrayList<>();
            for (Accounts.Progress p : accounts.history(u)) {
                if (catalog.byId.get(p.itemId).kind.equals(c.param(1)) && p.seconds > 0 && !finished(p)) cards.add(historyCard(p));
            }
            c.json(200, page(cards, c));
        });

        on("GET", "/v1/ui/push-notifications/notifications/([^/]+)\\.json", c -> {
            Catalog.Entry e = entry(c, c.param(1));
            // The app opens a push card's pointer as the notification's intent data: a deep link, as AppUiActivity reads.
            if (e != null) c.json(200, page(catalog.card(e).set("pointer", catalog.pointer(e).put("uri", "yleareena://items/" + e.id))));
        });
        on("GET", "/v1/ui/push-notifications/devices", c -> {
            List<JsonNode> list = new ArrayList<>();
            for (Accounts.Device d : accounts.devices()) list.add(obj("deviceId", d.deviceId, "token", d.token, "userId", d.userId));
            c.json(200, page(arr(list)));
        });
        on("PUT", "/v1/ui/push-notifications/devices/([^/]+)", c -> {
            Accounts.Device d = accounts.putDevice(c.param(1), c.query("token"), user(c));
            c.json(200, page(obj("deviceId", d.deviceId, "token", d.token, "platform", c.query("platform"))));
        });
        on("DELETE", "/v1/ui/push-notifications/devices/([^/]+)", c -> {
            // Idempotent, as the app needs: logout starts with this DELETE and stops on its error, and a device without
            // a push token (none fetched) was never registered.
            accounts.removeDevice(c.param(1));
            c.json(200, empty());
        });
        on("GET", "/v1/ui/push-notifications/subscriptions", c -> {
            List<String> ids = c.queryList("filter.id");
            List<JsonNode> cards = new ArrayList<>();
            for (String id : accounts.subscriptions(user(c))) {
                if (ids.isEmpty() || ids.contains(id)) cards.add(catalog.card(catalog.byId.get(id)));
            }
            c.json(200, page(cards, c));
        });
        on("PUT", "/v1/ui/push-notifications/subscriptions/([^/]+)", c -> {
            Catalog.Entry e = entry(c, c.param(1));
            if (e == null) return;
            accounts.subscribe(user(c), e.id);
            c.json(200, page(catalog.card(e)));
        });
        on("DELETE", "/v1/ui/push-notifications/subscriptions/([^/]+)", c -> {
            if (accounts.unsubscribe(user(c), c.param(1))) c.json(200, empty());
            else error(c, 404, "not_found", "No subscription " + c.param(1));
        });
    }

    // ------------------------------------------------------------------ login API and login pages

    private void loginRoutes() {
        String api = "/login/v1/";
        on("POST", api + "user/login", c -> {
            Accounts.User u = accounts.check(c.form("username"), c.form("password"));
            if (u == null) {
                error(c, 401, "invalid_credentials", "Väärä sähköposti tai salasana.");
                return;
            }
            startSession(c, u);
            c.json(200, u.json());
        });
        on("GET", api + "user/login", c -> {
            Accounts.User u = requireUser(c);
            if (u != null) c.json(200, u.json());
        });
        on("DELETE", api + "user/login", c -> {
            accounts.endSession(token(c));
            setSession(c, null, 0);
            c.json(200, obj());
        });
        on("POST", api + "register/email", c -> {
            Accounts.User u = accounts.register(c.form("email"), c.form("password"));
            if (u == null) error(c, 409, "registration_failed", "Sähköposti on jo käytössä tai tiedot puuttuvat.");
            else c.json(200, obj("userId", u.userId));
        });
        on("POST", api + "account/requestChangePasswordEmail", c -> {
            if (accounts.find(c.form("email")) == null) error(c, 404, "not_found", "Tuntematon sähköposti.");
            else c.json(200, obj());
        });
        on("GET", api + "account/email", c -> {
            Accounts.User u = requireUser(c);
            if (u != null) c.json(200, obj("email", u.username));
        });
        on("POST", api + "deviceToken", c -> {
            JsonNode body = c.json();
            Accounts.DeviceLogin d = accounts.newDeviceLogin(body.path("deviceId").asText(""), body.path("deviceName").asText(""));
            c.json(200, obj("deviceToken", d.deviceToken, "sessionId", d.sessionId,
                    "qrCodeImage", catalog.base + "/images/qr/" + d.deviceToken + ".png",
                    "validUntil", Instant.ofEpochMilli(d.validUntil).toString()));
        });
        on("POST", api + "deviceToken/([^/]+)/login", c -> {
            Accounts.User u = accounts.takeDeviceLogin(c.param(1));
            if (u == null) {
                error(c, 401, "not_approved", "Laitetta ei ole vielä hyväksytty.");
                return;
            }
            startSession(c, u);
            c.json(200, u.json());
        });
        on("DELETE", api + "terms-of-service/accepted", c -> {
            Accounts.User u = requireUser(c);
            if (u == null) return;
            accounts.setTermsAccepted(u, false);
            c.json(200, obj());
        });

        on("GET", "/tunnus/login", c -> c.html(200, Pages.loginForm("login", null, null)));
        on("POST", "/tunnus/login", c -> {
            Accounts.User u = accounts.check(c.form("username"), c.form("password"));
            if (u == null) {
                c.html(401, Pages.loginForm("login", "Väärä sähköposti tai salasana.", null));
                return;
            }
            startSession(c, u);
            c.html(200, Pages.loggedIn(u.nick));
        });
        on("GET", "/tunnus/register", c -> c.html(200, Pages.registerForm(null)));
        on("POST", "/tunnus/register", c -> {
            Accounts.User u = accounts.register(c.form("email"), c.form("password"));
            if (u == null) {
                c.html(409, Pages.registerForm("Sähköposti on jo käytössä tai tiedot puuttuvat."));
                return;
            }
            startSession(c, u);
            c.html(200, Pages.loggedIn(u.nick));
        });
        on("GET", "/tunnus/tos", c -> c.html(200, Pages.terms(user(c) != null)));
        on("POST", "/tunnus/tos", c -> {
            Accounts.User u = user(c);
            if (u == null) {
                c.html(401, Pages.terms(false));
                return;
            }
            accounts.setTermsAccepted(u, true);
            c.html(200, Pages.page("Käyttöehdot hyväksytty", Pages.command("close-login")));
        });
        on("GET", "/tunnus/account", c -> c.html(200, Pages.account(user(c))));
        on("POST", "/tunnus/logout", c -> {
            accounts.endSession(token(c));
            setSession(c, null, 0);
            c.html(200, Pages.loggedOut());
        });
        on("GET", "/tunnus/(identification|identification-complete)", c -> c.html(200,
                Pages.page("Tunnistautuminen", "<p>Tunnistautuminen valmis.</p>" + Pages.command("close-login"))));
        on("GET", "/tunnus/device", c -> c.html(200, Pages.loginForm("device", null, c.query("code") == null ? "" : c.query("code"))));
        on("POST", "/tunnus/device", c -> {
            Accounts.User u = accounts.check(c.form("username"), c.form("password"));
            if (u == null || !accounts.approveDeviceLogin(c.form("code"), u)) {
                c.html(401, Pages.loginForm("device", "Tarkista koodi, sähköposti ja salasana.", c.form("code")));
                return;
            }
            c.html(200, Pages.page("Laite hyväksytty", "<p>Voit jatkaa laitteella.</p>"));
        });
    }

    // ------------------------------------------------------------------ media, analytics, images, pages

    private static final Map<String, String> MEDIA_TYPES = Map.of("wav", "audio/wav", "m3u8", "application/vnd.apple.mpegurl",
            "ts", "video/mp2t", "vtt", "text/vtt; charset=utf-8");

    private void otherRoutes() {
        on("GET", "/media/v3/([^/]+)/playouts\\.json", c -> {
            String id = c.param(1).startsWith("m-") ? c.param(1).substring(2) : c.param(1);
            Catalog.Entry e = entry(c, id);
            if (e == null) return;
            ObjectNode playouts = catalog.playouts(e);
            if (playouts == null) error(c, 404, "not_available", e.title + " is not available now");
            else c.json(200, playouts);
        });
        on("GET", "/media/files/([A-Za-z0-9_-]+)\\.([a-z0-9]+)", c -> {
            String name = "media/" + c.param(1) + "." + c.param(2);
            String type = MEDIA_TYPES.get(c.param(2));
            if (type == null || !Catalog.hasResource(name)) {
                error(c, 404, "not_found", "No file " + c.param(1));
                return;
            }
            byte[] bytes = Catalog.resource(name);
            c.setHeader("Accept-Ranges", "bytes");
            Matcher range = Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(String.valueOf(c.header("Range")));
            if (range.matches() && !range.group(1).isEmpty()) {
                int from = Integer.parseInt(range.group(1));
                int to = range.group(2).isEmpty() ? bytes.length - 1 : Math.min(bytes.length - 1, Integer.parseInt(range.group(2)));
                if (from >= bytes.length || from > to) {
                    c.setHeader("Content-Range", "bytes */" + bytes.length);
                    c.reply(416, type, new byte[0]);
                    return;
                }
                c.setHeader("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
                c.reply(206, type, java.util.Arrays.copyOfRange(bytes, from, to + 1));
            } else {
                c.reply(200, type, bytes);
            }
        });
        on("POST", "/analytics/yya/events", c -> {
            accounts.addEvents(c.json());
            c.json(200, obj("received", true));
        });
        on("GET", "/analytics/yya/events", c -> c.json(200, arr(accounts.events())));
        on("GET", "/analytics/(pixel|metrics)(/.*)?", c -> c.reply(204, "text/plain", new byte[0]));
        on("POST", "/analytics/(pixel|metrics)(/.*)?", c -> c.reply(204, "text/plain", new byte[0]));
        on("GET", "/images/(.+)", c -> {
            Matcher w = Pattern.compile("w_(\\d+)").matcher(c.param(1));
            Matcher h = Pattern.compile("h_(\\d+)").matcher(c.param(1));
            int width = w.find() ? Math.max(1, Math.min(640, Integer.parseInt(w.group(1)))) : 160;
            int height = h.find() ? Math.max(1, Math.min(640, Integer.parseInt(h.group(1)))) : c.param(1).startsWith("qr/") ? 160 : 90;
            String id = c.param(1).substring(c.param(1).lastIndexOf('/') + 1);
            c.reply(200, "image/png", Pages.png(id, width, height));
        });
        on("POST", "/pages/studio-chat\\.html", c -> {
            String m = c.form("message");
            if (m != null && !m.isBlank()) chat.add("Sinä: " + m);
            c.html(m == null || m.isBlank() ? 400 : 200, Pages.studioChat(chat));
        });
        on("GET", "/pages/([a-z-]+)\\.html", c -> c.html(200, "studio-chat".equals(c.param(1)) ? Pages.studioChat(chat) : Pages.page(
                "help".equals(c.param(1)) ? "Ohjeet" : "studio-message".equals(c.param(1)) ? "Viesti studioon" : "Yhteystiedot",
                "<p>Tämä on testipalvelimen sivu.</p>")));
        on("GET", "/share/(?:sv/)?(.*)", c -> {
            String id = c.param(1).substring(c.param(1).lastIndexOf('/') + 1);
            Catalog.Entry e = catalog.byId.get(id);
            if (e == null) c.html(404, Pages.page("Ei löytynyt", "<p>" + Pages.esc(id) + "</p>"));
            else c.html(200, Pages.page(e.title, "<p>" + Pages.esc(e.description) + "</p>"));
        });
    }
}
