/*
 * Stand-in for the app's HTTP APIs: the data set (channels, series with seasons of episodes, single
 * programs, the day's schedule template, radio song rotations) and the JSON the app's models read,
 * built from it: cards, lists, views, program views, players, playouts, schedules, songs, search.
 */
package fi.melrivia.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Catalog {
    static final DateTimeFormatter ISO = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("d.M.yyyy");
    static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("H.mm");

    /** One channel, series, episode or single program of the data set. */
    static final class Entry {
        String id, type, kind, title, description, seriesId;
        boolean kids, movie;
        int minutes, daysAgo, season, number;
        Integer availableInDays;

        boolean tv() {
            return "tv".equals(kind);
        }

        boolean playable() {
            return "episode".equals(type) || "program".equals(type);
        }
    }

    /** One broadcast of a channel on a given day. */
    record Slot(Entry channel, Entry item, ZonedDateTime start, ZonedDateTime end) {
        String status(ZonedDateTime now) {
            return now.isBefore(start) ? "upcoming" : now.isBefore(end) ? "current" : "expired";
        }
    }

    final String base;
    final ZoneId zone;
    final Map<String, Entry> byId = new LinkedHashMap<>();
    private final Map<String, List<String[]>> schedule = new LinkedHashMap<>();
    private final Map<String, List<JsonNode>> songs = new LinkedHashMap<>();
    private final JsonNode lists;

    Catalog(String base) throws IOException {
        this.base = base;
        JsonNode data = read("catalog.json");
        for (JsonNode c : data.get("channels")) add(c, "channel", null, 0, 0);
        for (JsonNode s : data.get("series")) {
            Entry series = add(s, "series", null, 0, 0);
            for (JsonNode season : s.get("seasons")) {
                int n = 0;
                for (JsonNode e : season.get("episodes")) {
                    Entry ep = add(e, "episode", series, season.get("number").asInt(), ++n);
                    ep.kind = series.kind;
                    ep.kids = series.kids;
                }
            }
        }
        for (JsonNode p : data.get("programs")) add(p, "program", null, 0, 0);
        JsonNode sched = read("schedule.json");
        zone = ZoneId.of(sched.get("timeZone").asText());
        sched.get("channels").fields().forEachRemaining(f -> {
            List<String[]> slots = new ArrayList<>();
            for (JsonNode s : f.getValue()) slots.add(new String[]{s.get(0).asText(), s.get(1).asText()});
            schedule.put(f.getKey(), slots);
        });
        read("songs.json").fields().forEachRemaining(f -> {
            if (f.getValue().isArray()) {
                List<JsonNode> list = new ArrayList<>();
                f.getValue().forEach(list::add);
                songs.put(f.getKey(), list);
            }
        });
        lists = read("lists.json");
    }

    private Entry add(JsonNode n, String type, Entry series, int season, int number) {
        Entry e = new Entry();
        e.id = n.get("id").asText();
        e.type = type;
        e.kind = n.path("kind").asText(null);
        e.title = n.get("title").asText();
        e.description = n.path("description").asText("");
        e.kids = n.path("kids").asBoolean(false);
        e.movie = n.path("movie").asBoolean(false);
        e.minutes = n.path("minutes").asInt(0);
        e.daysAgo = n.path("daysAgo").asInt(0);
        e.availableInDays = n.has("availableInDays") ? n.get("availableInDays").asInt() : null;
        e.seriesId = series == null ? null : series.id;
        e.season = season;
        e.number = number;
        byId.put(e.id, e);
        return e;
    }

    // ------------------------------------------------------------------ data files and templates

    static byte[] resource(String name) throws IOException {
        try (InputStream in = Catalog.class.getClassLoader().getResourceAsStream("data/" + name)) {
            if (in == null) throw new IOException("missing data/" + name);
            return in.readAllBytes();
        }
    }

    static boolean hasResource(String name) {
        return Catalog.class.getClassLoader().getResource("data/" + name) != null;
    }

    static JsonNode read(String name) throws IOException {
        return Call.JSON.readTree(resource(name));
    }

    /** A JSON file of data/ with ${base} set to this server's base URL and its _about note left out. */
    JsonNode template(String name) throws IOException {
        String text = new String(resource(name), StandardCharsets.UTF_8).replace("${base}", base);
        JsonNode node = Call.JSON.readTree(text);
        if (node instanceof ObjectNode o) o.remove("_about");
        return node;
    }

    // ------------------------------------------------------------------ small JSON helpers

    static ObjectNode obj(Object... keyValues) {
        ObjectNode o = Call.JSON.createObjectNode();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            if (v != null) o.set((String) keyValues[i], Call.JSON.valueToTree(v));
        }
        return o;
    }

    static ArrayNode arr(Iterable<? extends JsonNode> items) {
        ArrayNode a = Call.JSON.createArrayNode();
        items.forEach(a::add);
        return a;
    }

    static ObjectNode label(String type, String raw, String formatted) {
        return obj("type", type, "raw", raw, "formatted", formatted);
    }

    /** A Page: its data and, for lists, the paging meta the app reads. */
    static ObjectNode page(JsonNode data) {
        return obj("meta", obj(), "data", data);
    }

    /** One page of a card list, cut by the offset and limit query (limit 24 when none is given). */
    static ObjectNode page(List<? extends JsonNode> cards, Call call) {
        int offset = Math.max(0, call.queryInt("offset", 0));
        int limit = call.queryInt("limit", 24);
        if (limit <= 0) limit = cards.size();
        List<? extends JsonNode> part = cards.subList(Math.min(offset, cards.size()), Math.min(cards.size(), offset + limit));
        return obj("meta", obj("count", cards.size(), "limit", limit, "offset", offset), "data", arr(part));
    }

    ZonedDateTime now() {
        return ZonedDateTime.now(zone);
    }

    // ------------------------------------------------------------------ cards

    String itemUri(String id) {
        return base + "/v1/ui/views/items/" + id + ".json";
    }

    ObjectNode pointer(Entry e) {
        return switch (e.type) {
            case "channel" -> obj("type", "service", "uri", base + "/v1/ui/services/" + e.id);
            case "series" -> obj("type", "series", "uri", itemUri(e.id));
            default -> obj("type", "program", "uri", itemUri(e.id));
        };
    }

    static ObjectNode image(String id) {
        return obj("id", "img-" + id, "version", "1");
    }

    ZonedDateTime availableFrom(Entry e) {
        LocalDate day = now().toLocalDate();
        day = e.availableInDays != null ? day.plusDays(e.availableInDays) : day.minusDays(e.daysAgo);
        return day.atStartOfDay(zone);
    }

    boolean available(Entry e) {
        return !e.playable() || !now().isBefore(availableFrom(e));
    }

    ObjectNode player(Entry e) {
        boolean live = "channel".equals(e.type);
        ObjectNode media = obj("id", "m-" + e.id, "type", e.tv() ? "VideoObject" : "AudioObject", "available", available(e));
        if (!live) media.put("duration", "PT" + e.minutes * 60 + "S");
        String itemType = (e.tv() ? "TV" : "Radio") + (live ? "Channel" : "Program");
        ObjectNode p = obj("live", live, "media", media, "item", obj("id", e.id, "type", itemType),
                "currentProgramSource", obj("type", "program", "uri", base + "/v1/ui/cards/" + e.id + ".json"),
                "recommendationsSource", obj("uri", base + "/v1/ui/recommendations/" + e.id + "/browser"));
        if ("episode".equals(e.type)) {
            p.set("playlistSource", obj("uri", base + "/v1/ui/series/episodes/" + e.id + "/next"));
        }
        return p;
    }

    ObjectNode card(Entry e) {
        ZonedDateTime now = now();
        ArrayNode labels = Call.JSON.createArrayNode();
        labels.add(label("itemId", e.id, null));
        labels.add(label("mediaType", e.tv() ? "video" : "audio", null));
        ObjectNode card = obj("type", "card", "id", e.id, "title", e.title, "description", e.description,
                "image", image(e.id), "pointer", pointer(e));
        switch (e.type) {
            case "channel" -> {
                card.put("presentation", "broadcastCard");
                labels.add(label("itemtype", "channel", null));
                labels.add(label("broadcastService", e.id, e.title));
                labels.add(label("broadcastServiceType", e.tv() ? "TVChannel" : "RadioChannel", null));
                // Radio channels have a song list (the app shows its button only with this label).
                if (!e.tv()) labels.add(label("hasNowPlaying", "true", null));
                labels.add(label("broadcastStatus", "current", "Suorana"));
                // What is on air now and next goes into the description (the live schedule's cards carry transmissions).
                Slot current = slotAt(e.id, now);
                if (current != null) {
                    Slot next = slotAt(e.id, current.end());
                    card.put("description", "Nyt " + CLOCK.format(current.start()) + " " + current.item().title
                            + (next == null ? "" : " · Seuraavaksi " + CLOCK.format(next.start()) + " " + next.item().title));
                }
                card.set("player", player(e));
                // The channel's live interaction too (a player takes the channel card as the one on air).
                card.set("controls", arr(List.of(playNavigator(e), interaction(e))));
            }
            case "series" -> {
                card.put("presentation", "seriesCard");
                List<Entry> eps = episodes(e.id, 0);
                labels.add(label("itemtype", "series", null));
                labels.add(label("availableEpisodes", String.valueOf(eps.stream().filter(this::available).count()),
                        eps.stream().filter(this::available).count() + " jaksoa"));
                if (e.kids) labels.add(label("generic", "kids", "Lapsille"));
            }
            default -> {
                card.put("presentation", "onDemandCard");
                ZonedDateTime from = availableFrom(e);
                boolean ok = !now.isBefore(from);
                labels.add(label("itemtype", "episode".equals(e.type) ? "episode" : e.movie ? "movie" : "program", null));
                labels.add(label("duration", "PT" + e.minutes * 60 + "S", e.minutes + " min"));
                labels.add(label("ondemandStatus", ok ? "current" : "upcoming", ok ? "Katsottavissa" : "Tulossa " + DAY.format(from)));
                labels.add(label("onDemandStartDate", ISO.format(from), DAY.format(from)));
                labels.add(label("releaseDate", ISO.format(from), DAY.format(from)));
                if (e.seriesId != null) {
                    Entry s = byId.get(e.seriesId);
                    labels.add(obj("type", "seriesLink", "raw", s.id, "formatted", s.title, "pointer", pointer(s)));
                    labels.add(label("seriesTitle", s.id, s.title));
                    labels.add(obj("type", "generic", "raw", "episode", "formatted", "Kausi " + e.season + ", jakso " + e.number, "priority", 1));
                }
                if (ok) {
                    card.set("player", player(e));
                    card.set("controls", arr(List.of(playNavigator(e))));
                } else {
                    card.set("controls", arr(reminder("yleareena://items/" + e.id)));
                }
            }
        }
        // A radio program on air now is the live broadcast's card: it has the channel's song list too.
        if (!e.tv() && !"channel".equals(e.type) && byId.values().stream().anyMatch(ch -> "channel".equals(ch.type) && !ch.tv()
                && slotAt(ch.id, now) != null && slotAt(ch.id, now).item() == e)) labels.add(label("hasNowPlaying", "true", null));
        card.set("labels", labels);
        return card;
    }

    /** The card the details page shows on top, with the description card the app looks for in cards. */
    ObjectNode headerCard(Entry e) {
        ObjectNode card = card(e);
        ObjectNode details = obj("type", "card", "presentation", "detailsCard", "title", e.title, "description", e.description,
                "labels", card.get("labels"));
        card.set("cards", arr(List.of(details)));
        // A series' details header has the comments entry (the app opens its page in the commenting web view).
        if ("series".equals(e.type)) card.set("controls", arr(List.of(obj("type", "navigator", "tag", "comment",
                "title", "Keskustelu", "description", "Keskustele sarjasta",
                "destination", obj("type", "html", "uri", base + "/pages/comments.html")))));
        return card;
    }

    ObjectNode playNavigator(Entry e) {
        String uri = "channel".equals(e.type) ? base + "/v1/ui/views/services/" + e.id + "/live.json"
                : base + "/v1/ui/views/items/" + e.id + "/player.json";
        return obj("type", "navigator", "tag", "play", "title", e.tv() ? "Katso" : "Kuuntele",
                "destination", obj("type", "view", "uri", uri));
    }

    /**
     * The reminder of an upcoming card, both tagged toggle-reminder: the toggle for a logged-in user, the login it needs
     * for others (the app keeps the one whose audience fits). The toggle's destination is the link its notification opens.
     */
    static List<ObjectNode> reminder(String link) {
        return List.of(obj("type", "activator", "tag", "toggle-reminder", "title", "Muistuta", "icon", obj("id", "icon-alarm-svg"),
                        "functionality", obj("id", "toggle-reminder"), "audience", obj("authenticated", true), "destination", obj("uri", link)),
                obj("type", "activator", "tag", "toggle-reminder", "title", "Muistuta", "icon", obj("id", "icon-alarm-svg"),
                        "functionality", obj("id", "login"), "audience", obj("authenticated", false)));
    }

    // ------------------------------------------------------------------ lists, series, search

    List<Entry> episodes(String seriesId, int season) {
        List<Entry> out = new ArrayList<>();
        for (Entry e : byId.values()) {
            if ("episode".equals(e.type) && seriesId.equals(e.seriesId) && (season == 0 || e.season == season)) out.add(e);
        }
        return out;
    }

    static List<ObjectNode> cards(List<Entry> entries, java.util.function.Function<Entry, ObjectNode> f) {
        List<ObjectNode> out = new ArrayList<>();
        for (Entry e : entries) out.add(f.apply(e));
        return out;
    }

    String listTitle(String name) {
        return lists.path(name).path("title").asText(name);
    }

    /** The entries of a named list of lists.json, or null for an unknown name. */
    List<Entry> list(String name) {
        JsonNode spec = lists.get(name);
        if (spec == null || name.startsWith("_")) return null;
        List<String> types = new ArrayList<>();
        spec.path("types").forEach(t -> types.add(t.asText()));
        List<Entry> out = new ArrayList<>();
        for (Entry e : byId.values()) {
            if (!types.contains(e.type)) continue;
            if (spec.has("kind") && !spec.get("kind").asText().equals(e.kind)) continue;
            if (spec.has("kids") && spec.get("kids").asBoolean() != e.kids) continue;
            if (spec.has("movie") && spec.get("movie").asBoolean() != e.movie) continue;
            if (!available(e)) continue;
            out.add(e);
        }
        if ("new".equals(spec.path("sort").asText())) out.sort(Comparator.comparingInt(e -> e.daysAgo));
        return out;
    }

    static String fold(String s) {
        return Normalizer.normalize(s == null ? "" : s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    /**
     * Entries whose title or description (or series title) hold every word of the query; channels,
     * then series and programs, then episodes. service narrows to tv or radio.
     */
    List<ObjectNode> search(String query, String service, boolean kidsOnly, boolean withEpisodes) {
        List<String> words = new ArrayList<>();
        for (String w : fold(query).split("\\s+")) if (!w.isBlank()) words.add(w);
        List<ObjectNode> out = new ArrayList<>();
        if (words.isEmpty()) return out;
        String[][] groups = {{"channel", "Kanavat"}, {"series", "Sarjat ja ohjelmat"}, {"program", "Sarjat ja ohjelmat"}, {"episode", "Jaksot"}};
        for (String[] g : groups) {
            if ("episode".equals(g[0]) && !withEpisodes) continue;
            for (Entry e : byId.values()) {
                if (!g[0].equals(e.type) || (kidsOnly && !e.kids)) continue;
                if (service != null && !service.equals(e.kind)) continue;
                String text = fold(e.title + " " + e.description + " " + (e.seriesId == null ? "" : byId.get(e.seriesId).title));
                if (words.stream().allMatch(text::contains)) {
                    ObjectNode card = card(e);
                    ((ArrayNode) card.get("labels")).add(label("resultGroup", g[0], g[1]));
                    out.add(card);
                }
            }
        }
        return out;
    }

    /** Readable URL names of the tv or radio entries, each to its id. */
    ObjectNode slugs(String kind) {
        ObjectNode map = obj();
        for (Entry e : byId.values()) {
            if (kind.equals(e.kind) && !"episode".equals(e.type)) {
                map.put(fold(e.title).replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", ""), e.id);
            }
        }
        return map;
    }

    // ------------------------------------------------------------------ pages of one item

    ObjectNode listView(String title, String uri, String layout, String image, ArrayNode filters) {
        ObjectNode l = obj("type", "list", "title", title, "style", obj("layout", layout, "image", image, "size", "medium"),
                "source", obj("uri", uri));
        if (filters != null) l.set("filters", filters);
        return l;
    }

    /** The details (or player) page of an item, series or channel: Page<ProgramView>. */
    /** A program view's Page; a radio channel's says it has a song list (meta.item.hasNowPlaying, read by the app). */
    ObjectNode viewPage(Entry e, boolean playerView) {
        ObjectNode page = page(programView(e, playerView));
        if ("channel".equals(e.type) && !e.tv()) ((ObjectNode) page.get("meta")).set("item", obj("hasNowPlaying", true));
        return page;
    }

    ObjectNode programView(Entry e, boolean playerView) {
        String img = e.tv() ? "16:9" : "1:1";
        ObjectNode view = obj("title", e.title, "header", headerCard(e));
        switch (e.type) {
            case "channel" -> {
                view.put("presentation", "live-view");
                view.set("players", obj("title", e.title, "live", player(e)));
                String today = now().toLocalDate().toString();
                view.set("content", arr(List.of(listView("Tänään", base + "/v1/ui/schedules/" + e.id + ".json?date=" + today,
                        "vertical", "none", null))));
            }
            case "series" -> {
                view.put("presentation", "series-view");
                view.put("seriesId", e.id);
                ArrayNode filters = null;
                int seasons = episodes(e.id, 0).stream().mapToInt(x -> x.season).max().orElse(0);
                if (seasons > 1) {
                    List<JsonNode> options = new ArrayList<>();
                    for (int s = 1; s <= seasons; s++) {
                        options.add(obj("title", "Kausi " + s, "default", s == 1, "parameters", Map.of("season", String.valueOf(s))));
                    }
                    filters = arr(List.of(obj("title", "Kausi", "presentation", "filter-dropdown", "required", true, "options", arr(options))));
                }
                ObjectNode episodes = listView("Jaksot", base + "/v1/ui/series/" + e.id + "/episodes", "vertical", img, filters);
                view.set("tabs", arr(List.of(obj("type", "tab", "title", "Jaksot", "content", arr(List.of(episodes))))));
            }
            default -> {
                view.put("presentation", "program-view");
                if (e.seriesId != null) view.put("seriesId", e.seriesId);
                if (available(e)) view.set("players", obj("title", e.title, "ondemand", player(e)));
                ObjectNode more = e.seriesId != null
                        ? listView("Muut jaksot", base + "/v1/ui/series/" + e.seriesId + "/episodes?season=" + e.season, "horizontal", img, null)
                        : listView("Suosittelemme", base + "/v1/ui/recommendations/" + e.id + "/browser", "horizontal", img, null);
                view.set("content", arr(List.of(more)));
            }
        }
        return view;
    }

    /** Page<Players> of an item or channel; null when it has nothing to play. */
    ObjectNode players(Entry e) {
        if ("series".equals(e.type) || !available(e)) return null;
        return obj("title", e.title, "channel".equals(e.type) ? "live" : "ondemand", player(e));
    }

    /** The media of an item or channel: ProgramsData<MediaObject> (one playout), null when none. */
    ObjectNode playouts(Entry e) {
        if ("series".equals(e.type) || !available(e)) return null;
        boolean live = "channel".equals(e.type);
        ObjectNode mo = e.tv()
                ? obj("url", base + "/media/files/video.m3u8", "protocol", "HLS", "type", "VideoObject", "width", 64, "height", 48,
                "isMultibitrate", true, "subtitles", arr(List.of(obj("url", base + "/media/files/subs-fi.vtt",
                        "uri", base + "/media/files/subs-fi.vtt", "lang", "fi", "type", "hearingimpaired"))))
                : obj("url", base + "/media/files/tone.wav", "protocol", "PMD", "type", "AudioObject", "audioBitrateKbps", 128);
        mo.put("live", live);
        // an intro cue point on on-demand video (seconds), which the player offers to skip
        if (e.tv() && !live) mo.set("cuepoints", arr(List.of(obj("id", "intro-" + e.id, "kind", "intro", "start_time", 1, "end_time", 12))));
        return obj("meta", obj("count", 1), "data", arr(List.of(mo)));
    }

    // ------------------------------------------------------------------ schedules and songs

    boolean hasSchedule(String channelId) {
        return schedule.containsKey(channelId);
    }

    /** The template laid on the given day in the schedule's time zone. */
    List<Slot> day(String channelId, LocalDate day) {
        List<String[]> template = schedule.get(channelId);
        List<Slot> out = new ArrayList<>();
        if (template == null) return out;
        Entry channel = byId.get(channelId);
        for (int i = 0; i < template.size(); i++) {
            ZonedDateTime start = day.atTime(LocalTime.parse(template.get(i)[0])).atZone(zone);
            ZonedDateTime end = i + 1 < template.size()
                    ? day.atTime(LocalTime.parse(template.get(i + 1)[0])).atZone(zone)
                    : day.plusDays(1).atStartOfDay(zone);
            out.add(new Slot(channel, byId.get(template.get(i)[1]), start, end));
        }
        return out;
    }

    Slot slotAt(String channelId, ZonedDateTime t) {
        for (Slot s : day(channelId, t.withZoneSameInstant(zone).toLocalDate())) {
            if (!t.isBefore(s.start()) && t.isBefore(s.end())) return s;
        }
        return null;
    }

    ObjectNode scheduleCard(Slot s) {
        return scheduleCard(s, false);
    }

    /**
     * A schedule card; live for the channel's live schedule (no day asked, or the cards on air now), whose cards carry
     * their broadcast as a transmission with start and end times (the mini player, the widget and the live player read
     * it). The card on air has the channel's live interaction (the studio chat beside live TV, a message to the radio
     * studio).
     */
    ObjectNode scheduleCard(Slot s, boolean live) {
        ZonedDateTime now = now();
        Entry item = s.item();
        String status = s.status(now);
        ObjectNode card = obj("type", "card", "presentation", "scheduleCard", "id", item.id, "title", item.title,
                "description", item.description, "image", image(item.id), "pointer", pointer(item));
        ArrayNode labels = Call.JSON.createArrayNode();
        labels.add(label("itemId", item.id, null));
        labels.add(label("mediaType", item.tv() ? "video" : "audio", null));
        labels.add(label("broadcastStartDate", ISO.format(s.start()), CLOCK.format(s.start())));
        labels.add(label("broadcastEndDate", ISO.format(s.end()), CLOCK.format(s.end())));
        labels.add(label("broadcastStatus", status, switch (status) {
            case "current" -> "Nyt";
            case "upcoming" -> "Tulossa";
            default -> "Päättynyt";
        }));
        labels.add(label("broadcastService", s.channel().id, s.channel().title));
        labels.add(label("broadcastServiceType", s.channel().tv() ? "TVChannel" : "RadioChannel", null));
        if (!s.channel().tv()) labels.add(label("hasNowPlaying", "true", null));
        labels.add(label("duration", "PT" + Duration.between(s.start(), s.end()).getSeconds() + "S",
                Duration.between(s.start(), s.end()).toMinutes() + " min"));
        labels.add(label("ondemandStatus", available(item) ? "current" : "upcoming", null));
        card.set("labels", labels);
        if (live) card.set("transmissions", arr(List.of(obj("title", item.title, "description", item.description,
                "startTime", ISO.format(s.start()), "endTime", ISO.format(s.end()), "formattedStartTime", CLOCK.format(s.start()),
                "broadcastStatus", status, "ondemandStatus", available(item) ? "current" : "upcoming",
                "image", image(item.id), "pointer", pointer(item)))));
        if ("current".equals(status)) {
            card.set("controls", arr(List.of(playNavigator(s.channel()), interaction(s.channel()))));
        } else if ("upcoming".equals(status)) {
            card.set("controls", arr(reminder("yleareena://services/" + s.channel().id)));
        }
        return card;
    }

    ObjectNode interaction(Entry channel) {
        return channel.tv() ? obj("type", "navigator", "tag", "live-interaction", "title", "Studion chat",
                "destination", obj("type", "dialog-html", "uri", base + "/pages/studio-chat.html"))
                : obj("type", "navigator", "tag", "studio-message", "title", "Viesti studioon",
                "destination", obj("type", "html", "uri", base + "/pages/studio-message.html"));
    }

    /** The TV or radio guide of one day: a view with a tab of the day's schedule for each channel. */
    ObjectNode guide(String kind, LocalDate day) {
        List<JsonNode> tabs = new ArrayList<>();
        for (Entry c : byId.values()) {
            if (!"channel".equals(c.type) || !kind.equals(c.kind)) continue;
            ObjectNode schedule = listView(c.title, base + "/v1/ui/schedules/" + c.id + ".json?date=" + day, "vertical", "none", null);
            tabs.add(obj("type", "tab", "id", c.id, "title", c.title, "image", image(c.id), "content", arr(List.of(schedule))));
        }
        return obj("type", "view", "id", kind + "-guide-" + day, "title", "Opas " + DAY.format(day), "tabs", arr(tabs));
    }

    boolean hasSongs(String channelId) {
        return songs.containsKey(channelId);
    }

    /** Songs of a radio channel around now: index 0 is the one playing, then back in time. */
    List<ObjectNode> songs(String channelId, int count) {
        List<JsonNode> rotation = songs.get(channelId);
        ZonedDateTime now = now();
        ZonedDateTime midnight = now.toLocalDate().atStartOfDay(zone);
        long cycle = 0;
        for (JsonNode s : rotation) cycle += s.get("seconds").asLong();
        long since = Duration.between(midnight, now).getSeconds();
        ZonedDateTime start = midnight.plusSeconds(since / cycle * cycle);
        int i = 0;
        // walk forward to the song playing now
        while (!start.plusSeconds(rotation.get(i).get("seconds").asLong()).isAfter(now)) {
            start = start.plusSeconds(rotation.get(i).get("seconds").asLong());
            i = (i + 1) % rotation.size();
        }
        List<ObjectNode> out = new ArrayList<>();
        for (int k = 0; k < count; k++) {
            JsonNode s = rotation.get(i);
            ZonedDateTime end = start.plusSeconds(s.get("seconds").asLong());
            out.add(obj("performer", s.get("performer").asText(), "title", s.get("title").asText(),
                    "startTime", ISO.format(start), "endTime", ISO.format(end),
                    "time", obj("raw", ISO.format(start), "formatted", CLOCK.format(start))));
            i = (i - 1 + rotation.size()) % rotation.size();
            start = start.minusSeconds(rotation.get(i).get("seconds").asLong());
        }
        return out;
    }

    /** Entries of the same kind as the given one (or of the kind tv / radio), the given one left out. */
    List<Entry> recommendations(String type) {
        Entry anchor = byId.get(type);
        String kind = anchor != null ? anchor.kind : type;
        List<Entry> out = new ArrayList<>();
        for (Entry e : byId.values()) {
            if (e == anchor || !e.kind.equals(kind) || !available(e)) continue;
            if (anchor != null && e.id.equals(anchor.seriesId)) continue;
            if ("series".equals(e.type) || "program".equals(e.type)) out.add(e);
        }
        return out;
    }
}
