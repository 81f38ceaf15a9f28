/*
 * Stand-in for the app's HTTP APIs: the few web pages the app opens in its web views (login,
 * registration, terms, account, device login, help, shared links, the studio chat) and the plain one-colour PNG
 * images served for every image id.
 */
package fi.melrivia.standin;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

final class Pages {
    /** Name under which the app's web view exposes its JavaScript bridge (webview/ExtendedWebView). */
    static final String BRIDGE = "yleNative";

    private Pages() {
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html lang=\"fi\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title) + "</title></head><body>"
                + "<h1>" + esc(title) + "</h1>" + body + "</body></html>";
    }

    /** Sends one command to the app through its bridge, when the page runs inside the app. */
    static String command(String cmd) {
        return "<script>if (window." + BRIDGE + ") { " + BRIDGE + ".sendCommand('" + cmd + "'); }</script>";
    }

    static String loginForm(String action, String error, String code) {
        return page("Kirjaudu sisään",
                (error == null ? "" : "<p id=\"error\">" + esc(error) + "</p>")
                        + "<form method=\"post\" action=\"" + esc(action) + "\">"
                        + (code == null ? "" : "<label>Laitteen koodi <input id=\"code\" name=\"code\" value=\"" + esc(code) + "\"></label><br>")
                        + "<label>Sähköposti <input id=\"username\" name=\"username\" type=\"email\"></label><br>"
                        + "<label>Salasana <input id=\"password\" name=\"password\" type=\"password\"></label><br>"
                        + "<button id=\"login\" type=\"submit\">Kirjaudu</button></form>");
    }

    static String loggedIn(String nick) {
        return page("Kirjautuminen onnistui", "<p>Tervetuloa, " + esc(nick) + ".</p>" + command("close-login"));
    }

    static String registerForm(String error) {
        return page("Luo tunnus",
                (error == null ? "" : "<p id=\"error\">" + esc(error) + "</p>")
                        + "<form method=\"post\" action=\"register\">"
                        + "<label>Sähköposti <input name=\"email\" type=\"email\"></label><br>"
                        + "<label>Salasana <input name=\"password\" type=\"password\"></label><br>"
                        + "<button type=\"submit\">Luo tunnus</button></form>");
    }

    static String terms(boolean loggedIn) {
        return page("Käyttöehdot", "<p>Palvelun käyttöehdot.</p>"
                + (loggedIn ? "<form method=\"post\" action=\"tos\"><button id=\"accept\" type=\"submit\">Hyväksy</button></form>" : ""));
    }

    static String account(Accounts.User u) {
        if (u == null) return page("Omat tiedot", "<p>Et ole kirjautunut.</p><a href=\"login\">Kirjaudu sisään</a>");
        return page("Omat tiedot", "<p>" + esc(u.nick) + " (" + esc(u.username) + ")</p>"
                + "<form method=\"post\" action=\"logout\"><button id=\"logout\" type=\"submit\">Kirjaudu ulos</button></form>");
    }

    /**
     * The studio chat of live TV (a live-interaction page): the chat's messages and a text field that asks the app for
     * its own input (bridge onTextfieldClick); the app sets and sends the message through window.livefeed.core, and the
     * page posts a sent one with its form and tells the app whether the chat took it (bridge onMessageSent).
     */
    static String studioChat(java.util.List<String> messages) {
        StringBuilder list = new StringBuilder();
        for (String m : messages) list.append("<li>").append(esc(m)).append("</li>");
        return page("Studion chat", "<ul id=\"messages\">" + list + "</ul><form method=\"post\" action=\"studio-chat.html\">"
                + "<input id=\"message\" name=\"message\" readonly placeholder=\"Kirjoita viesti\" onclick=\"" + BRIDGE + ".onTextfieldClick()\"></form>"
                + "<script>window.livefeed = { core: {"
                + " setMessage: function (m) { document.forms[0].message.value = m; },"
                + " sendMessage: function (m) { var f = document.forms[0]; f.message.value = m;"
                + " fetch(f.action, { method: 'POST', body: new URLSearchParams(new FormData(f)) }).then(function (r) {"
                + " " + BRIDGE + ".onMessageSent(r.ok); if (r.ok) location.reload(); }); } } };</script>");
    }

    static String loggedOut() {
        return page("Uloskirjautuminen", "<p>Olet kirjautunut ulos.</p>" + command("user-logged-out"));
    }

    /** A PNG of one flat colour, the colour taken from the name so each image id keeps its own. */
    static byte[] png(String name, int width, int height) throws IOException {
        int h = name.hashCode();
        int rgb = 0x404040 | ((h & 0x7F) << 16) | (((h >> 8) & 0x7F) << 8) | ((h >> 16) & 0x7F);
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) for (int x = 0; x < width; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
