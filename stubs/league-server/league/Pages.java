/*
 * A stand-in for the league's web server, for tests and local runs (not part of the app).
 * Pages: the plain HTML pages the app's web screens load (about, conditions of play, reserve pool, play
 * along, score card, pin positions, statistics details), built from the state, and the images, each a
 * small PNG of one colour drawn at run time from its file name.
 */
package league;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Pages {
    private static final Map<String, byte[]> PNGS = new ConcurrentHashMap<>();

    /** A 48x48 PNG of one colour derived from the file name. */
    static byte[] png(String name) {
        return PNGS.computeIfAbsent(name, n -> {
            if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
            BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((n.hashCode() & 0xffff) / 65536f, 0.55f, 0.8f);
            for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return out.toByteArray();
        });
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head>\n<body>\n<h1>"
                + esc(title) + "</h1>\n" + body + "</body></html>\n";
    }

    static String tr(boolean head, Object... cells) {
        StringBuilder b = new StringBuilder("<tr>");
        for (Object c : cells) b.append(head ? "<th>" : "<td>").append(esc(String.valueOf(c))).append(head ? "</th>" : "</td>");
        return b.append("</tr>\n").toString();
    }

    static String about() throws JSONException {
        JSONObject league = LeagueServer.data.getJSONObject("league");
        StringBuilder b = new StringBuilder("<p>" + esc(league.optString("name")) + ", season " + esc(league.optString("season"))
                + ", played at " + esc(league.optString("course")) + ": " + Replies.objects("teams").size()
                + " teams in three groups play five four-ball games a match.</p>\n");
        for (String group : new String[] {"GREEN", "RED", "YELLOW"}) {
            b.append("<h2>").append(group).append("</h2>\n<ul>\n");
            for (JSONObject t : Replies.objects("teams")) {
                if (!t.optString("group").equals(group)) continue;
                String owner = "";
                for (JSONObject m : Replies.teamMembers(t.optString("id"))) if (m.optString("member_type").equals("O")) owner = m.optString("name");
                b.append("<li>").append(esc(t.optString("name"))).append(" (owner ").append(esc(owner)).append(")</li>\n");
            }
            b.append("</ul>\n");
        }
        b.append("<h2>Committee</h2>\n<ul>\n");
        for (JSONObject c : Replies.objects("committee"))
            b.append("<li>").append(esc(c.optString("name"))).append(", ").append(esc(c.optString("designation"))).append("</li>\n");
        b.append("</ul>\n<h2>Sponsors</h2>\n<ul>\n");
        for (JSONObject s : Replies.objects("sponsors")) b.append("<li>").append(esc(s.optString("sponsor"))).append("</li>\n");
        return page("About " + league.optString("name"), b.append("</ul>\n").toString());
    }

    static String reservePool() throws JSONException {
        JSONArray a = Replies.reservePlayers().getJSONArray("reserve_player_data");
        StringBuilder b = new StringBuilder("<table>\n" + tr(true, "No.", "Name", "Handicap", "Tee"));
        for (int i = 0; i < a.length(); i++) {
            JSONObject p = a.getJSONObject(i);
            b.append(tr(false, p.optString("serial_number"), p.optString("name"), p.optString("handicap"), p.optString("tee_type")));
        }
        return page("Reserve Players", b.append("</table>\n").toString());
    }

    static String conditionsOfPlay() {
        int[] par = LeagueServer.par(), si = LeagueServer.strokeIndex(), pace = LeagueServer.ints("pace_minutes");
        StringBuilder b = new StringBuilder("<ol>\n<li>A match is five four-ball games; each team's captain picks a pair for each game.</li>\n"
                + "<li>A player receives a stroke on each hole whose stroke index is within his handicap: net score = strokes - 1 there.</li>\n"
                + "<li>Stableford points on the net score: 2 for par, 1 more for each stroke under, 1 less for a bogey, 0 for a double bogey or worse.</li>\n"
                + "<li>A hole goes to the pair with the better best-ball points; equal points halve it.</li>\n"
                + "<li>A game won scores 1 point, a halved game half a point each. A tied match is decided by a tie breaker game.</li>\n</ol>\n<table>\n"
                + tr(true, "Hole", "Par", "Stroke index", "Pace (min)"));
        for (int h = 0; h < 18; h++) b.append(tr(false, h + 1, par[h], si[h], pace[h]));
        return page("Conditions of Play", b.append("</table>\n").toString());
    }

    static String playAlong(String memberId) throws JSONException {
        JSONObject m = LeagueServer.member(memberId);
        if (m == null) return page("Play Along", "<p>Unknown member.</p>\n");
        String game = Replies.todaysGame(memberId);
        Score s = Replies.todaysMatch(m.optString("team_id"));
        if (game.isEmpty() || s == null) return page("Play Along: " + m.optString("name"), "<p>" + esc(m.optString("name")) + " has no game today.</p>\n");
        return page("Play Along: " + m.optString("name"), card(s, s.games[game.charAt(4) - '1']));
    }

    static String scoreCard(String matchId, String gameId) throws JSONException {
        JSONObject m = LeagueServer.match(matchId);
        if (m == null || !gameId.matches("game[1-5]")) return page("Score Card", "<p>No such game.</p>\n");
        Score s = new Score(m);
        return page("Score Card: match " + s.id + ", game " + gameId.charAt(4), card(s, s.games[gameId.charAt(4) - '1']));
    }

    /** A game's card: each player's strokes (points) per hole and the running state. */
    private static String card(Score s, Score.Game g) {
        StringBuilder b = new StringBuilder("<p>" + esc(s.name1() + " vs " + s.name2()) + ", " + s.date + " " + esc(s.m.optString("time"))
                + ", game " + g.no + ": " + esc(s.gameText(g)) + "</p>\n<table>\n<tr><th>Player</th><th>Team</th><th>Hcp</th>");
        for (int h = 1; h <= 18; h++) b.append("<th>").append(h).append("</th>");
        b.append("<th>Points</th></tr>\n");
        for (int i = 0; i < 4; i++) {
            b.append("<tr><td>").append(esc(LeagueServer.memberName(g.ids[i]))).append("</td><td>")
                    .append(esc(LeagueServer.teamName(i < 2 ? s.t1 : s.t2))).append("</td><td>").append(g.hcp[i]).append("</td>");
            for (int h = 0; h < 18; h++)
                b.append("<td>").append(g.points(i, h) < 0 ? "" : g.strokes[i][h] + " (" + g.points(i, h) + ")").append("</td>");
            b.append("<td>").append(g.total(i)).append("</td></tr>\n");
        }
        b.append("<tr><td>").append(esc(s.name1())).append("</td><td></td><td></td>");
        for (int h = 0; h < 18; h++) b.append("<td>").append(h < g.holes ? Score.state(g, h, 1) : "").append("</td>");
        return b.append("<td></td></tr>\n</table>\n").toString();
    }

    static String pinPositions(String matchId) throws JSONException {
        JSONObject m = LeagueServer.match(matchId);
        if (m == null) return page("Pin Positions", "<p>Unknown match.</p>\n");
        Score s = new Score(m);
        JSONArray pins = LeagueServer.data.getJSONObject("course").getJSONArray("pin_positions");
        int[] par = LeagueServer.par();
        StringBuilder b = new StringBuilder("<p>" + esc(s.name1() + " vs " + s.name2()) + ", " + s.date + "</p>\n<table>\n" + tr(true, "Hole", "Par", "Pin"));
        for (int h = 0; h < 18; h++) b.append(tr(false, h + 1, par[h], pins.optString((Integer.parseInt(s.id) * 5 + h * 4) % pins.length())));
        return page("Pin Positions", b.append("</table>\n").toString());
    }

    static String statistics() {
        StringBuilder b = new StringBuilder("<h2>Players</h2>\n<table>\n" + tr(true, "Player", "Team", "Played", "Won", "Halved", "Lost", "Points"));
        for (Replies.Tally t : Replies.tallies(false))
            b.append(tr(false, LeagueServer.memberName(t.ids[0]), LeagueServer.teamName(t.team), t.played, t.won, t.tied, t.lost, t.points));
        b.append("</table>\n<h2>Pairs</h2>\n<table>\n").append(tr(true, "Pair", "Team", "Played", "Won", "Halved", "Lost", "Points"));
        List<Replies.Tally> pairs = Replies.tallies(true);
        for (Replies.Tally t : pairs)
            b.append(tr(false, LeagueServer.memberName(t.ids[0]) + " & " + LeagueServer.memberName(t.ids[1]), LeagueServer.teamName(t.team),
                    t.played, t.won, t.tied, t.lost, t.points));
        return page("Statistics", b.append("</table>\n").toString());
    }

    private Pages() {}
}
