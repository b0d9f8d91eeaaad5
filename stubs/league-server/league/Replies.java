/*
 * A stand-in for the league's web server, for tests and local runs (not part of the app).
 * Replies: the JSON (and plain text) answers of the league's scripts, each computed from the state in
 * LeagueServer.data and the request; the scripts the app posts to change that state in memory.
 */
package league;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Replies {
    private static final Random RANDOM = new Random();

    // ---- helpers ----

    static List<Score> scores() {
        List<Score> r = new ArrayList<>();
        JSONArray a = LeagueServer.list("matches");
        for (int i = 0; i < a.length(); i++) r.add(new Score(a.optJSONObject(i)));
        return r;
    }

    static List<JSONObject> objects(String list) {
        List<JSONObject> r = new ArrayList<>();
        JSONArray a = LeagueServer.list(list);
        for (int i = 0; i < a.length(); i++) r.add(a.optJSONObject(i));
        return r;
    }

    static List<JSONObject> teamMembers(String teamId) {
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject m : objects("members")) if (!teamId.isEmpty() && m.optString("team_id").equals(teamId)) r.add(m);
        return r;
    }

    static JSONObject byPhone(String phone) {
        for (JSONObject m : objects("members")) if (!phone.isEmpty() && m.optString("mobile").equals(phone)) return m;
        return null;
    }

    static JSONObject byName(String name) {
        for (JSONObject m : objects("members")) if (!name.isEmpty() && m.optString("name").equalsIgnoreCase(name)) return m;
        return null;
    }

    /** The team's match today, or null. */
    static Score todaysMatch(String teamId) {
        for (Score s : scores()) if (s.today() && !teamId.isEmpty() && (s.t1.equals(teamId) || s.t2.equals(teamId))) return s;
        return null;
    }

    /** "game2" when the member plays game 2 of one of today's matches, else "". */
    static String todaysGame(String memberId) {
        for (Score s : scores())
            if (s.today()) for (Score.Game g : s.games) for (String id : g.ids) if (id.equals(memberId)) return "game" + g.no;
        return "";
    }

    static String group(String t1, String t2) {
        String g1 = LeagueServer.team(t1) == null ? "" : LeagueServer.team(t1).optString("group");
        String g2 = LeagueServer.team(t2) == null ? "" : LeagueServer.team(t2).optString("group");
        return g1.equals(g2) ? g1 : g1 + "/" + g2;
    }

    static JSONObject status(String key, boolean ok, String message) throws JSONException {
        String k = key.equals("sts") ? "process_sts" : "process_status";
        String m = key.equals("sts") ? "process_msg" : "process_message";
        return new JSONObject().put(k, ok ? "YES" : "NO").put(m, message);
    }

    static JSONArray array(List<JSONObject> items) {
        JSONArray a = new JSONArray();
        for (JSONObject o : items) a.put(o);
        return a;
    }

    // ---- matches: result and schedule rows ----

    static JSONObject row(Score s) throws JSONException {
        String state = s.status.equals("upcoming") ? "Upcoming" : s.status.equals("live") ? "Live" : s.status.equals("final") ? "Final" : "No decision";
        String images = LeagueServer.teamImage(s.t1) + ";" + LeagueServer.teamImage(s.t2);
        if (s.played) images = LeagueServer.BASE + "/api/images/matches/match-" + s.id + "-1.jpg;" + LeagueServer.BASE + "/api/images/matches/match-" + s.id + "-2.jpg";
        return new JSONObject()
                .put("id", s.id).put("date", s.date.toString()).put("time", s.m.optString("time"))
                .put("teams", s.name1() + " vs " + s.name2()).put("team1", s.name1()).put("team2", s.name2())
                .put("team1_id", s.t1).put("team2_id", s.t2)
                .put("team1_image_url", LeagueServer.teamImage(s.t1)).put("team2_image_url", LeagueServer.teamImage(s.t2))
                .put("text1", state).put("text2", s.statusText()).put("group", group(s.t1, s.t2))
                .put("button_status", s.status.equals("upcoming") ? "Enable" : "Disable")
                .put("score_board", s.scoreBoard()).put("winner_name", s.winner()).put("results", s.results())
                .put("image_name", images).put("live_score_text", s.scoreBoard().isEmpty() ? "VS" : s.scoreBoard())
                .put("match_status_text", s.statusText()).put("result_data", resultData(s));
    }

    /** {} until a game has started, else "game1".."game5" with the pairs' names, ranks and scores. */
    static JSONObject resultData(Score s) throws JSONException {
        JSONObject r = new JSONObject();
        if (!s.played) return r;
        for (Score.Game g : s.games) {
            JSONObject o = new JSONObject().put("team_1_score", s.gameScore(g, 1)).put("team_2_score", s.gameScore(g, -1));
            for (int i = 0; i < 4; i++) {
                String key = "team_" + (i / 2 + 1) + "_participent_" + (i % 2 + 1);
                o.put(key, LeagueServer.memberName(g.ids[i])).put(key + "_rank", Score.rank(g, i));
            }
            o.put("history_web_link", LeagueServer.BASE + "/LEAGUE2023/scorecard/score_card.php?match_id=" + s.id + "&game_id=game" + g.no);
            r.put("game" + g.no, o);
        }
        return r;
    }

    // ---- scripts ----

    static JSONObject trackingLog(Map<String, String> p) throws JSONException {
        JSONObject device = new JSONObject(p).put("time", java.time.LocalDateTime.now().withNano(0).toString());
        if (LeagueServer.data.optJSONArray("devices") == null) LeagueServer.data.put("devices", new JSONArray());
        LeagueServer.list("devices").put(device);
        return status("status", true, "Device recorded.").put("banner_image", LeagueServer.data.getJSONObject("links").optString("banner_image"));
    }

    static JSONObject appVersion() throws JSONException {
        JSONObject v = LeagueServer.data.getJSONObject("app_version");
        return status("status", true, "").put("current_app_version", v.optString("current_app_version"))
                .put("mandatory", v.optString("mandatory", "No"));
    }

    static JSONObject liveScoreStatus(Map<String, String> p) throws JSONException {
        String user = p.getOrDefault("username", "").trim();
        JSONObject m = byPhone(user) != null ? byPhone(user) : byName(user);
        JSONArray rows = new JSONArray();
        boolean live = false;
        for (Score s : scores()) {
            if (!s.today()) continue;
            rows.put(row(s));
            live |= s.status.equals("live");
        }
        JSONObject links = LeagueServer.data.getJSONObject("links");
        return status("status", true, "")
                .put("username_exist_status", m != null ? "Welcome, " + m.optString("name")
                        : "Welcome to " + LeagueServer.data.getJSONObject("league").optString("name"))
                .put("live_score_status", live ? "YES" : "NO").put("show_current_match_details", rows)
                .put("leaderboard_image", links.optString("leaderboard_image"))
                .put("home_screen_top_left_ad_image_link", links.optString("home_screen_top_left_ad_image_link"));
    }

    static JSONObject login(Map<String, String> p) throws JSONException {
        JSONObject m = byPhone(p.getOrDefault("username", "").trim());
        if (m == null) return status("status", false, "Wrong credential.");
        String id = m.optString("id"), teamId = m.optString("team_id");
        boolean admin = m.optString("admin").equals("Y");
        Score s = todaysMatch(teamId);
        String gameId = todaysGame(id);
        JSONArray players = new JSONArray();
        for (JSONObject t : teamMembers(teamId)) players.put(new JSONObject().put("player_id", t.optString("id")).put("player_name", t.optString("name")));
        JSONArray sel = s == null ? null : s.m.getJSONObject("selections").optJSONArray(teamId);
        String tie = s == null ? "" : s.m.getJSONObject("tie_selections").optString(teamId);
        JSONObject selected = new JSONObject();
        for (int g = 1; g <= 5; g++) selected.put("game_" + g + "_participents", sel == null ? "" : sel.optString(g - 1));
        selected.put("game_6_participents", tie);
        boolean open = s != null && s.status.equals("upcoming"), tied = s != null && s.tied();
        String msg = s == null ? "Your team has no match today." : open ? "Selections are open."
                : s.status.equals("live") ? "The match has started: selections are closed." : "The match is over: selections are closed.";
        JSONObject d = new JSONObject()
                .put("member_name", m.optString("name")).put("member_id", id).put("game_id", gameId)
                .put("match_id", s == null ? "" : s.id).put("team_id", teamId).put("team_image", LeagueServer.teamImage(teamId))
                .put("team_name", LeagueServer.teamName(teamId)).put("todays_match", s == null ? "NO" : "YES")
                .put("teams", s == null ? "" : s.name1() + " vs " + s.name2()).put("date", s == null ? "" : s.date.toString())
                .put("time", s == null ? "" : s.m.optString("time")).put("schedule_id", s == null ? "" : s.id)
                .put("participants_list", players).put("editable_field_status", open ? "Enable" : "Disable")
                .put("editable_field_status_msg", msg)
                .put("date1", (s == null ? LeagueServer.today() : s.date).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)))
                .put("selected_participants_data", selected)
                .put("edit_tie_breaker_participent_status", tied ? "Enable" : "DISABLE").put("is_match_tie", tied ? "YES" : "NO")
                .put("selected_tie_breaker_participants_data", new JSONObject().put("game_7_participents", tie));
        boolean both = s != null;
        if (s != null) for (Score.Game g : s.games) for (String pid : g.ids) both &= !pid.isEmpty();
        String otp;
        do otp = String.valueOf(1000 + RANDOM.nextInt(9000)); while (otp.equals(m.optString("otp")));
        m.put("otp", otp);
        return status("status", true, "Login successful.")
                .put("member_type", m.optString("member_type")).put("admin_status", m.optString("admin"))
                .put("playing_today", gameId.isEmpty() ? "NO" : "YES")
                .put("accessible_message", admin ? "Welcome, " + m.optString("name") + ": you manage " + LeagueServer.teamName(teamId) + "."
                        : "Only team owners and admin members can open the captain room.")
                .put("both_team_participant_set", both ? "YES" : "NO")
                .put("OTP", otp)
                .put("team_image", LeagueServer.teamImage(teamId)).put("team_id", teamId)
                .put(admin ? "captain_data" : "participant_data", d);
    }

    static JSONObject allTeams() throws JSONException {
        List<JSONObject> teams = new ArrayList<>();
        for (JSONObject t : objects("teams")) {
            JSONArray members = new JSONArray();
            for (JSONObject m : teamMembers(t.optString("id")))
                members.put(new JSONObject().put("id", m.optString("id")).put("name", m.optString("name"))
                        .put("handicap", m.optString("handicap")).put("image", LeagueServer.memberImage(m.optString("id")))
                        .put("team_name", t.optString("name")));
            teams.add(new JSONObject().put("team_id", t.optString("id")).put("team_name", t.optString("name"))
                    .put("team_image", t.optString("image")).put("group", t.optString("group")).put("members", members));
        }
        return status("status", true, teams.size() + " teams").put("team_data", array(teams));
    }

    static JSONObject teamMembersAndSchedule(Map<String, String> p) throws JSONException {
        String team = p.getOrDefault("team_id", "").trim(), name = p.getOrDefault("team_name", "").trim();
        if (team.isEmpty() && !name.isEmpty())
            for (JSONObject t : objects("teams")) if (t.optString("name").equalsIgnoreCase(name)) team = t.optString("id");
        List<Score> all = scores(), coming = new ArrayList<>(), done = new ArrayList<>();
        for (Score s : all) {
            if (!team.isEmpty() && !s.t1.equals(team) && !s.t2.equals(team)) continue;
            (s.status.equals("upcoming") || s.status.equals("live") ? coming : done).add(s);
        }
        Comparator<Score> byDate = Comparator.comparing((Score s) -> s.date).thenComparing(s -> s.m.optString("time"));
        coming.sort(byDate);
        done.sort(byDate.reversed());
        JSONArray schedule = new JSONArray(), results = new JSONArray(), members = new JSONArray();
        for (Score s : coming) schedule.put(row(s));
        for (Score s : done) results.put(row(s));
        for (JSONObject m : teamMembers(team)) {
            int played = 0;
            for (Score s : all) for (Score.Game g : s.games) for (String id : g.ids) if (g.started() && id.equals(m.optString("id"))) played++;
            members.put(new JSONObject().put("member_id", m.optString("id")).put("name", m.optString("name"))
                    .put("mobile", m.optString("mobile")).put("image", LeagueServer.memberImage(m.optString("id")))
                    .put("total_played", String.valueOf(played)));
        }
        return status("status", true, "").put("schedule_data", schedule).put("final_result_data", results).put("team_member_data", members);
    }

    /** Checks the picks of one team for a match; null when they can be stored, else the reason. */
    private static String checkPicks(JSONObject match, String team, String[] ids, String[] slots, boolean tie) {
        if (match == null) return "Unknown match.";
        if (!team.equals(match.optString("team1")) && !team.equals(match.optString("team2"))) return "This team does not play this match.";
        Score s = new Score(match);
        if (!tie && s.started()) return s.status.equals("live") ? "The match has started: selections are closed." : "The match is over: selections are closed.";
        if (tie && !s.tied()) return "The match is not in tie breaking situation.";
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < ids.length; i++) {
            JSONObject m = LeagueServer.member(ids[i]);
            if (ids[i].isEmpty()) return "Please choose the " + slots[i] + ".";
            if (m == null || !m.optString("team_id").equals(team)) return "Player " + ids[i] + " (" + slots[i] + ") is not a player of " + LeagueServer.teamName(team) + ".";
            if (!seen.add(ids[i])) return m.optString("name") + " is picked twice.";
        }
        return null;
    }

    static JSONObject saveSelections(Map<String, String> p) throws JSONException {
        JSONObject match = LeagueServer.match(p.getOrDefault("schedule_id", "").trim());
        String team = p.getOrDefault("team_id", "").trim();
        String[] ids = new String[10], slots = new String[10];
        for (int i = 0; i < 10; i++) {
            ids[i] = p.getOrDefault("game_" + (i / 2 + 1) + "_player_" + (i % 2 + 1) + "_id", "").trim();
            slots[i] = (i % 2 == 0 ? "first" : "second") + " player of game " + (i / 2 + 1);
        }
        String why = checkPicks(match, team, ids, slots, false);
        if (why != null) return new JSONObject().put("process_sts", "No").put("process_msg", why);
        JSONArray sel = new JSONArray();
        for (int g = 0; g < 5; g++) sel.put(ids[2 * g] + ";" + ids[2 * g + 1]);
        match.getJSONObject("selections").put(team, sel);
        LeagueServer.bump("results");
        LeagueServer.bump("schedule");
        return new JSONObject().put("process_sts", "Yes").put("process_msg", "Players saved for " + LeagueServer.teamName(team) + ".");
    }

    static JSONObject saveTieSelection(Map<String, String> p) throws JSONException {
        JSONObject match = LeagueServer.match(p.getOrDefault("schedule_id", "").trim());
        String team = p.getOrDefault("team_id", "").trim();
        String[] ids = {p.getOrDefault("game_6_player_1_id", "").trim(), p.getOrDefault("game_6_player_2_id", "").trim()};
        String why = checkPicks(match, team, ids, new String[] {"first tie breaker player", "second tie breaker player"}, true);
        if (why != null) return new JSONObject().put("process_sts", "No").put("process_msg", why);
        match.getJSONObject("tie_selections").put(team, ids[0] + ";" + ids[1]);
        LeagueServer.bump("results");
        return new JSONObject().put("process_sts", "Yes").put("process_msg", "Tie breaker players saved for " + LeagueServer.teamName(team) + ".");
    }

    static JSONObject reservePlayers() throws JSONException {
        List<JSONObject> pool = new ArrayList<>();
        for (JSONObject m : objects("members")) if (m.optString("team_id").isEmpty()) pool.add(m);
        pool.sort(Comparator.comparing(m -> m.optString("name")));
        JSONArray a = new JSONArray();
        for (JSONObject m : pool)
            a.put(new JSONObject().put("id", m.optString("id")).put("name", m.optString("name")).put("serial_number", String.valueOf(a.length() + 1))
                    .put("handicap", m.optString("handicap")).put("tee_type", m.optString("tee_type"))
                    .put("image", LeagueServer.memberImage(m.optString("id"))).put("team_name", ""));
        return status("sts", true, a.length() + " reserve players").put("reserve_player_data", a);
    }

    /** Comma-separated data versions: teams, schedule, committee, leader board, sponsors, marshals, results. */
    static String versions() throws JSONException {
        JSONObject v = LeagueServer.data.getJSONObject("versions");
        StringBuilder b = new StringBuilder();
        for (java.util.Iterator<String> k = v.keys(); k.hasNext(); ) b.append(b.length() == 0 ? "" : ",").append(v.optInt(k.next()));
        return b.toString();
    }

    static JSONObject sponsors() throws JSONException {
        JSONArray a = new JSONArray();
        for (JSONObject s : objects("sponsors")) {
            String image = LeagueServer.BASE + "/api/images/sponsors/sponsor-" + s.optString("id") + ".png";
            JSONObject o = new JSONObject(s.toString()).put("image", image)
                    .put("thumbnail", LeagueServer.BASE + "/api/images/sponsors/sponsor-" + s.optString("id") + "-thumb.png")
                    .put("encoded_image_data", Base64.getEncoder().encodeToString(Pages.png("sponsor-" + s.optString("id") + ".png")));
            a.put(o);
        }
        return status("sts", true, a.length() + " sponsors").put("sponsors_details", a);
    }

    /** Per player and per pair of the complete games: played, won, halved, lost, Stableford points. */
    static final class Tally {
        String[] ids;
        String team;
        int played, won, tied, lost, points;
    }

    static List<Tally> tallies(boolean pairs) {
        Map<String, Tally> by = new LinkedHashMap<>();
        for (Score s : scores())
            for (Score.Game g : s.games) {
                if (!g.complete()) continue;
                for (int side = 0; side < 2; side++) {
                    int r = side == 0 ? Integer.signum(g.diff) : -Integer.signum(g.diff);
                    String[] ids = pairs ? new String[] {g.ids[2 * side], g.ids[2 * side + 1]} : null;
                    if (pairs && ids[0].compareTo(ids[1]) > 0) ids = new String[] {ids[1], ids[0]};
                    for (int i = 0; i < (pairs ? 1 : 2); i++) {
                        String[] key = pairs ? ids : new String[] {g.ids[2 * side + i]};
                        Tally t = by.computeIfAbsent(String.join(";", key), k -> new Tally());
                        t.ids = key;
                        t.team = side == 0 ? s.t1 : s.t2;
                        t.played++;
                        if (r > 0) t.won++; else if (r == 0) t.tied++; else t.lost++;
                        t.points += pairs ? g.total(2 * side) + g.total(2 * side + 1) : g.total(2 * side + i);
                    }
                }
            }
        List<Tally> r = new ArrayList<>(by.values());
        r.sort(Comparator.comparingInt((Tally t) -> -t.won).thenComparingInt(t -> -t.tied).thenComparingInt(t -> -t.points)
                .thenComparing(t -> LeagueServer.memberName(t.ids[0])));
        return r;
    }

    static String statText(Tally t) {
        return "Played " + t.played + ", won " + t.won + ", halved " + t.tied + ", lost " + t.lost + ", " + t.points + " Stableford points";
    }

    static JSONObject statistics() throws JSONException {
        JSONArray players = new JSONArray(), pairs = new JSONArray();
        for (Tally t : tallies(false)) {
            if (players.length() == 10) break;
            String id = t.ids[0];
            players.put(new JSONObject().put("player_id", id).put("player_name", LeagueServer.memberName(id))
                    .put("player_image", LeagueServer.memberImage(id)).put("handicap", LeagueServer.member(id).optString("handicap"))
                    .put("team_name", LeagueServer.teamName(t.team)).put("total_played", String.valueOf(t.played))
                    .put("total_won", String.valueOf(t.won)).put("statistics_text", statText(t)));
        }
        for (Tally t : tallies(true)) {
            if (pairs.length() == 10) break;
            pairs.put(new JSONObject().put("player1_id", t.ids[0]).put("player1_name", LeagueServer.memberName(t.ids[0]))
                    .put("player1_image", LeagueServer.memberImage(t.ids[0])).put("player2_id", t.ids[1])
                    .put("player2_name", LeagueServer.memberName(t.ids[1])).put("player2_image", LeagueServer.memberImage(t.ids[1]))
                    .put("pair_name_text", LeagueServer.memberName(t.ids[0]) + " & " + LeagueServer.memberName(t.ids[1]))
                    .put("team_name", LeagueServer.teamName(t.team)).put("statistics_text", statText(t))
                    .put("total_played", String.valueOf(t.played)).put("total_won", String.valueOf(t.won))
                    .put("total_tie", String.valueOf(t.tied)).put("total_lost", String.valueOf(t.lost)));
        }
        return status("sts", true, "").put("dhs_details_weblink", LeagueServer.data.getJSONObject("links").optString("dhs_details_weblink"))
                .put("top_players_data", players).put("top_pairs_data", pairs);
    }

    static JSONObject result(Map<String, String> p) throws JSONException {
        JSONObject m = LeagueServer.match(p.getOrDefault("the_result_id", "").trim());
        JSONArray a = new JSONArray();
        if (m != null) a.put(row(new Score(m)));
        return status("status", m != null, m != null ? "" : "Unknown match.").put("show_current_match_details", a);
    }

    static JSONObject pointsList(Map<String, String> p) throws JSONException {
        JSONObject m = LeagueServer.match(p.getOrDefault("match_id", "").trim());
        String gameId = p.getOrDefault("game_id", "").trim();
        int no = gameId.matches("game[1-5]") ? gameId.charAt(4) - '0' : 0;
        if (m == null || no == 0) return new JSONObject().put("process_status", "NO").put("process_msg", m == null ? "Unknown match." : "Unknown game.");
        Score s = new Score(m);
        Score.Game g = s.games[no - 1];
        boolean mine2 = p.getOrDefault("my_team_id", "").trim().equals(s.t2);
        int me = mine2 ? 1 : 0, sign = mine2 ? -1 : 1;
        String myTeam = mine2 ? s.t2 : s.t1, oppTeam = mine2 ? s.t1 : s.t2;
        int[] par = LeagueServer.par(), si = LeagueServer.strokeIndex(), pace = LeagueServer.ints("pace_minutes");
        JSONObject[] sides = new JSONObject[2];
        for (int side = 0; side < 2; side++) {
            int pair = side == 0 ? me : 1 - me;
            sides[side] = new JSONObject();
            for (int k = 0; k < 2; k++) {
                int i = 2 * pair + k;
                JSONObject holes = new JSONObject();
                for (int h = 0; h < 18; h++) {
                    int pts = g.points(i, h);
                    holes.put(String.valueOf(h + 1), new JSONObject().put("hole", String.valueOf(h + 1))
                            .put("points", pts < 0 ? "" : String.valueOf(pts)).put("net_score", pts < 0 ? "" : String.valueOf(g.net(i, h)))
                            .put("stroke_hole", String.valueOf(g.ids[i].isEmpty() ? 0 : g.strokeHole(i, h))));
                }
                sides[side].put(String.valueOf(k + 1), new JSONObject().put("participant_id", g.ids[i])
                        .put("participant_name", LeagueServer.memberName(g.ids[i]))
                        .put(side == 0 ? "my_points_against_hole" : "oponent_points_against_hole", holes));
            }
        }
        JSONObject states = new JSONObject(), paceData = new JSONObject();
        int minutes = 0;
        for (int h = 0; h < 18; h++) {
            boolean done = h < g.holes;
            states.put(String.valueOf(h + 1), new JSONObject()
                    .put("my_team_wining_status_result", done ? Score.state(g, h, sign) : "")
                    .put("opponent_team_wining_status_result", done ? Score.state(g, h, -sign) : ""));
            minutes += pace[h];
            paceData.put(String.valueOf(h + 1), new JSONObject()
                    .put("pace_of_play_text", pace[h] + " min (finish by " + minutes / 60 + ":" + String.format("%02d", minutes % 60) + " after tee-off)")
                    .put("par", String.valueOf(par[h])).put("stroke", String.valueOf(si[h])));
        }
        JSONArray log = m.optJSONObject("logs") == null ? null : m.getJSONObject("logs").optJSONArray(gameId);
        String current = g.holes == 0 ? "" : Score.state(g, g.holes - 1, sign);
        return new JSONObject().put("process_status", "YES").put("process_msg", "")
                .put("last_scored_hole_number", g.holes).put("my_team_name", LeagueServer.teamName(myTeam)).put("my_team_id", myTeam)
                .put("oponent_team_name", LeagueServer.teamName(oppTeam)).put("oponent_team_id", oppTeam)
                .put("my_current_hole_no", String.valueOf(Math.min(18, g.holes + 1)))
                .put("my_team_winning_status", current).put("opponent_team_winning_status", g.holes == 0 ? "" : Score.state(g, g.holes - 1, -sign))
                .put("final_game_result_text1", s.gameText(g))
                .put("final_game_result_text2", pairText(g, myTeam, me))
                .put("final_game_result_text3", pairText(g, oppTeam, 1 - me))
                .put("last_update_final_text", log == null || log.length() == 0 ? "" : "Last update: " + log.optString(log.length() - 1))
                .put("score_update_final_log", log == null ? new JSONArray() : log)
                .put("my_team_points_data", sides[0]).put("oponent_team_points_data", sides[1])
                .put("hole_wise_winning_status", states).put("pace_of_play_data_arr", paceData);
    }

    private static String pairText(Score.Game g, String team, int pair) {
        if (g.ids[2 * pair].isEmpty() && g.ids[2 * pair + 1].isEmpty()) return LeagueServer.teamName(team) + ": pair not chosen yet";
        return LeagueServer.teamName(team) + ": " + LeagueServer.memberName(g.ids[2 * pair]) + " & " + LeagueServer.memberName(g.ids[2 * pair + 1])
                + ", " + (g.total(2 * pair) + g.total(2 * pair + 1)) + " points";
    }

    static JSONObject iAmWaiting(Map<String, String> p) throws JSONException {
        JSONObject m = LeagueServer.match(p.getOrDefault("match_id", "").trim());
        String game = p.getOrDefault("game", "").trim();
        JSONObject who = LeagueServer.member(p.getOrDefault("logged_in_participant_id", "").trim());
        if (m == null || !game.matches("game[1-5]")) return new JSONObject().put("process_status", "NO").put("process_msg", m == null ? "Unknown match." : "Unknown game.");
        if (who == null) return new JSONObject().put("process_status", "NO").put("process_msg", "Unknown player.");
        String hole = p.getOrDefault("hole", "").trim();
        if (m.optJSONObject("logs") == null) m.put("logs", new JSONObject());
        JSONArray log = m.getJSONObject("logs").optJSONArray(game);
        if (log == null) m.getJSONObject("logs").put(game, log = new JSONArray());
        log.put(LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm")) + " " + who.optString("name")
                + " (" + LeagueServer.teamName(who.optString("team_id")) + ") is waiting at hole " + hole);
        return new JSONObject().put("process_status", "YES").put("process_msg", "The marshal knows you are waiting at hole " + hole + ".");
    }

    static JSONObject updateMobile(Map<String, String> p) throws JSONException {
        JSONObject m = LeagueServer.member(p.getOrDefault("member_id", "").trim());
        String number = p.getOrDefault("mobile_number", "").trim();
        JSONObject other = byPhone(number);
        if (m == null) return status("status", false, "Unknown member.");
        if (!number.matches("\\d{10}")) return status("status", false, "Please enter a 10 digit mobile number.");
        if (other != null && other != m) return status("status", false, "This number belongs to " + other.optString("name") + ".");
        m.put("mobile", number);
        LeagueServer.bump("teams");
        return status("status", true, "Mobile number of " + m.optString("name") + " updated.");
    }

    static JSONObject people(String list, String key) throws JSONException {
        JSONArray a = new JSONArray();
        for (JSONObject o : objects(list))
            a.put(new JSONObject().put("name", o.optString("name")).put("designation", o.optString("designation")).put("image", o.optString("image")));
        return status("sts", true, a.length() + " found").put(key, a);
    }

    /** Standings from the final results: a win 2 points, a tie 1, a no decision 1, a loss 0. */
    static JSONObject leaderBoard() throws JSONException {
        Map<String, int[]> t = new LinkedHashMap<>();   // played, won, lost, tied, no decision
        for (JSONObject team : objects("teams")) t.put(team.optString("id"), new int[5]);
        for (Score s : scores()) {
            if (!s.status.equals("final") && !s.status.equals("nodecision")) continue;
            int[] a = t.get(s.t1), b = t.get(s.t2);
            a[0]++;
            b[0]++;
            if (s.status.equals("nodecision")) { a[4]++; b[4]++; }
            else if (s.half1 == s.half2) { a[3]++; b[3]++; }
            else if (s.half1 > s.half2) { a[1]++; b[2]++; }
            else { a[2]++; b[1]++; }
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<String, int[]> e : t.entrySet()) {
            int[] v = e.getValue();
            rows.add(new JSONObject().put("team_id", e.getKey()).put("team_name", LeagueServer.teamName(e.getKey()))
                    .put("played", String.valueOf(v[0])).put("won", String.valueOf(v[1])).put("lost", String.valueOf(v[2]))
                    .put("tied", String.valueOf(v[3])).put("no_decision", String.valueOf(v[4]))
                    .put("points", String.valueOf(2 * v[1] + v[3] + v[4])).put("team_image", LeagueServer.teamImage(e.getKey())));
        }
        rows.sort(Comparator.comparingInt((JSONObject o) -> -Integer.parseInt(o.optString("points"))).thenComparing(o -> o.optString("team_name")));
        return status("sts", true, rows.size() + " teams").put("leader_board_data", array(rows));
    }

    static JSONObject notifications() throws JSONException {
        List<JSONObject> items = objects("notifications");
        items.sort(Comparator.comparingInt((JSONObject o) -> -o.optInt("day")));
        JSONArray a = new JSONArray();
        for (JSONObject n : items)
            a.put(new JSONObject().put("title", n.optString("title")).put("message", n.optString("message"))
                    .put("date", LeagueServer.today().plusDays(n.optInt("day")).toString()));
        return status("sts", true, a.length() + " notifications").put("notification_data", a);
    }

    static JSONObject ownerCandidates() throws JSONException {
        JSONArray a = new JSONArray();
        for (JSONObject c : objects("owner_candidates"))
            a.put(new JSONObject().put("id", c.optString("id")).put("name", c.optString("name")).put("mobile", c.optString("mobile"))
                    .put("assigned", c.optString("assigned", "N")));
        return status("sts", true, a.length() + " candidates").put("owner_data", a);
    }

    static JSONObject assignOwner(Map<String, String> p) throws JSONException {
        JSONObject c = LeagueServer.find("owner_candidates", p.getOrDefault("member_id", "").trim());
        if (c == null) return status("sts", false, "Unknown candidate.");
        boolean was = c.optString("assigned").equals("Y");
        c.put("assigned", "Y");
        return status("sts", true, c.optString("name") + (was ? " is already an owner." : " is now an owner."));
    }

    private Replies() {}
}
