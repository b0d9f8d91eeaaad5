/*
 * A stand-in for the league's web server, for tests and local runs (not part of the app).
 * LeagueServer: binds HTTP 127.0.0.1:80 and HTTPS 127.0.0.1:443 for every host name the app uses,
 * routes each request by its script name (the last path segment), and keeps the league's state,
 * loaded from league-data.json, in memory. Start it with start() (tests) or main (a local run).
 */
package league;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LeagueServer {
    /** The league's state: the data file as loaded, changed in memory by what the app sends. */
    public static JSONObject data;
    static final String BASE = "http://league.example";
    /** Where the bound server finds the handler to call: the latest start() of any class loader in this JVM. */
    private static final String HANDLER = "league.server.handler";
    private static boolean started;
    /** The scheme (http or https) each script was last asked over, since the last reload. */
    public static final Map<String, String> schemes = new ConcurrentHashMap<>();

    /**
     * Loads the data (system property league.data, default stubs/league-server/league-data.json) and binds
     * HTTP 127.0.0.1:80 and, when the system property test.tls.keystore names a PKCS12 key store (password
     * changeit), HTTPS 127.0.0.1:443 (ports: league.http.port, league.https.port). A second call is a no-op;
     * ports already bound by another class loader of this JVM count as running, and that server then
     * answers from this class loader's data.
     */
    public static synchronized void start() {
        if (!started) {
            try {
                if (data == null) reload();
                bind();
            } catch (BindException e) {
                System.out.println("league server: ports already bound, taking them over in this class loader");
            } catch (Exception e) {
                throw new IllegalStateException("league server: " + e, e);
            }
            started = true;
        }
        Consumer<Object> handler = ex -> serve((HttpExchange) ex);
        System.getProperties().put(HANDLER, handler);
    }

    /** Reloads the state from the data file, dropping every change made since. */
    public static synchronized void reload() throws IOException, JSONException {
        String path = System.getProperty("league.data", "stubs/league-server/league-data.json");
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        schemes.clear();
    }

    public static void main(String[] args) {
        start();
        System.out.println("league server stand-in: http://127.0.0.1:" + Integer.getInteger("league.http.port", 80)
                + (System.getProperty("test.tls.keystore") == null ? "" : ", https://127.0.0.1:" + Integer.getInteger("league.https.port", 443))
                + ", today " + today());
    }

    @SuppressWarnings("unchecked")
    private static void bind() throws Exception {
        java.util.concurrent.ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "league-server");
            t.setDaemon(true);
            return t;
        });
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("league.http.port", 80)), 0);
        http.createContext("/", ex -> ((Consumer<Object>) System.getProperties().get(HANDLER)).accept(ex));
        http.setExecutor(pool);
        String keystore = System.getProperty("test.tls.keystore");
        HttpsServer https = null;
        if (keystore != null) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keystore)) {
                ks.load(in, "changeit".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, "changeit".toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            try {
                https = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("league.https.port", 443)), 0);
            } catch (BindException e) {
                http.stop(0);
                throw e;
            }
            https.setHttpsConfigurator(new HttpsConfigurator(ctx));
            https.createContext("/", ex -> ((Consumer<Object>) System.getProperties().get(HANDLER)).accept(ex));
            https.setExecutor(pool);
        }
        http.start();
        if (https != null) https.start();
    }

    // ---- requests ----

    /** What a request gets back. */
    static final class Reply {
        final int code;
        final String type;
        final byte[] body;
        Reply(int code, String type, byte[] body) { this.code = code; this.type = type; this.body = body; }
        static Reply json(JSONObject o) { return text("application/json", o.toString()); }
        static Reply text(String type, String s) { return new Reply(200, type + "; charset=utf-8", s.getBytes(StandardCharsets.UTF_8)); }
    }

    private static void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            String script = path.substring(path.lastIndexOf('/') + 1);
            schemes.put(script.toLowerCase(), ex instanceof HttpsExchange ? "https" : "http");
            Map<String, String> p = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type == null || type.startsWith("application/x-www-form-urlencoded")) form(new String(body, StandardCharsets.UTF_8), p);
            Reply r;
            try {
                synchronized (LeagueServer.class) {
                    r = route(script.toLowerCase(), p);
                }
            } catch (Exception e) {
                e.printStackTrace();
                r = new Reply(500, "text/plain; charset=utf-8", ("league server: " + e).getBytes(StandardCharsets.UTF_8));
            }
            ex.getResponseHeaders().set("Content-Type", r.type);
            ex.sendResponseHeaders(r.code, r.body.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(r.body); }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            if (!k.isEmpty()) into.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static Reply route(String script, Map<String, String> p) throws Exception {
        if (script.endsWith(".png") || script.endsWith(".jpg") || script.endsWith(".jpeg"))
            return new Reply(200, "image/png", Pages.png(script));
        switch (script) {
            case "sql_tracking_log.php": return Reply.json(Replies.trackingLog(p));
            case "show_app_version.php": return Reply.json(Replies.appVersion());
            case "ws_live_score_status.php": return Reply.json(Replies.liveScoreStatus(p));
            case "ws_main_login_v2.php": return Reply.json(Replies.login(p));
            case "ws_show_all_teams.php": return Reply.json(Replies.allTeams());
            case "sql_team_member_and_schedule.php": return Reply.json(Replies.teamMembersAndSchedule(p));
            case "update_perticipant_for_game_v2.php": return Reply.json(Replies.saveSelections(p));
            case "update_perticipant_for_tie_breaker_game_v2.php": return Reply.json(Replies.saveTieSelection(p));
            case "show_reserve_player_list.php": return Reply.json(Replies.reservePlayers());
            case "sql_data_version_update.php": return Reply.text("text/plain", Replies.versions());
            case "show_sponsors_details.php": return Reply.json(Replies.sponsors());
            case "show_statistics_current_year.php": return Reply.json(Replies.statistics());
            case "sync_the_result2.php": return Reply.json(Replies.result(p));
            case "ws_get_points_list_against_hole_for_score_v2.php": return Reply.json(Replies.pointsList(p));
            case "ws_i_am_waiting_api.php": return Reply.json(Replies.iAmWaiting(p));
            case "ws_update_participant_mobile.php": return Reply.json(Replies.updateMobile(p));
            case "show_committee_members.php": return Reply.json(Replies.people("committee", "committee_data"));
            case "show_marshal_and_referee.php": return Reply.json(Replies.people("marshals", "marshal_data"));
            case "show_leader_board.php": return Reply.json(Replies.leaderBoard());
            case "show_notifications.php": return Reply.json(Replies.notifications());
            case "show_new_owner_list.php": return Reply.json(Replies.ownerCandidates());
            case "assign_new_owner.php": return Reply.json(Replies.assignOwner(p));
            case "about_new.html": return Reply.text("text/html", Pages.about());
            case "available_pool_players.php": return Reply.text("text/html", Pages.reservePool());
            case "copd.php": return Reply.text("text/html", Pages.conditionsOfPlay());
            case "play_along.php": return Reply.text("text/html", Pages.playAlong(p.getOrDefault("member_id", "")));
            case "score_card.php": return Reply.text("text/html", Pages.scoreCard(p.getOrDefault("match_id", ""), p.getOrDefault("game_id", "")));
            case "pin_position.php": return Reply.text("text/html", Pages.pinPositions(p.getOrDefault("match_id", "")));
            case "statistics_details.php": return Reply.text("text/html", Pages.statistics());
            default:
                JSONObject o = new JSONObject().put("process_status", "NO").put("process_sts", "NO")
                        .put("process_message", "Unknown script: " + script).put("process_msg", "Unknown script: " + script);
                return new Reply(404, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- the state ----

    /** The league's "today": system property league.today (yyyy-MM-dd), else the real date. */
    static LocalDate today() {
        String t = System.getProperty("league.today", "");
        return t.isEmpty() ? LocalDate.now() : LocalDate.parse(t);
    }

    static JSONArray list(String name) {
        JSONArray a = data.optJSONArray(name);
        return a == null ? new JSONArray() : a;
    }

    static JSONObject find(String list, String id) {
        JSONArray a = list(list);
        for (int i = 0; i < a.length(); i++) if (a.optJSONObject(i).optString("id").equals(id)) return a.optJSONObject(i);
        return null;
    }

    static JSONObject member(String id) { return id == null || id.isEmpty() ? null : find("members", id); }
    static JSONObject team(String id) { return id == null || id.isEmpty() ? null : find("teams", id); }
    static JSONObject match(String id) { return id == null || id.isEmpty() ? null : find("matches", id); }
    static String teamName(String id) { JSONObject t = team(id); return t == null ? "" : t.optString("name"); }
    static String teamImage(String id) { JSONObject t = team(id); return t == null ? "" : t.optString("image"); }
    static String memberName(String id) { JSONObject m = member(id); return m == null ? "" : m.optString("name"); }
    static String memberImage(String id) { return BASE + "/api/images/members/member-" + id + ".jpg"; }

    static int[] ints(String key) {
        String[] s = data.optJSONObject("course").optString(key).trim().split("\\s+");
        int[] r = new int[s.length];
        for (int i = 0; i < s.length; i++) r[i] = Integer.parseInt(s[i]);
        return r;
    }
    static int[] par() { return ints("par"); }
    static int[] strokeIndex() { return ints("stroke_index"); }

    /** Raises one of the data versions (sql_data_version_update.php). */
    static void bump(String version) throws JSONException {
        JSONObject v = data.getJSONObject("versions");
        v.put(version, v.optInt(version) + 1);
    }

    private LeagueServer() {}
}
