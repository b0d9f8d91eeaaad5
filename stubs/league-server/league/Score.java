/*
 * A stand-in for the league's web server, for tests and local runs (not part of the app).
 * Score: the golf of one match, computed from the hole strokes in the data: net scores, Stableford
 * points, best-ball holes, the running match-play state of each game, and the match's state and texts.
 */
package league;

import java.time.LocalDate;
import org.json.JSONArray;
import org.json.JSONObject;

final class Score {
    /** One game: team 1's pair (ids[0], ids[1]) against team 2's pair (ids[2], ids[3]). */
    static final class Game {
        final int no;
        final String[] ids = new String[4];
        final int[][] strokes = new int[4][];
        int holes = 18;                     // holes that all four players have scored
        final int[] won = new int[18];      // per decided hole: +1 team 1, -1 team 2, 0 halved
        final int[] hcp = new int[4], par, si;
        int diff;                           // holes up for team 1 (negative: down)

        Game(int no, int[] par, int[] si) { this.no = no; this.par = par; this.si = si; }
        boolean started() { return holes > 0; }
        boolean complete() { return holes == 18; }
        /** Half points of team 1 (2 won, 1 halved, 0 lost) for a complete game. */
        int half1() { return diff > 0 ? 2 : diff == 0 ? 1 : 0; }
        /** Stableford points of player i on hole h, or -1 when not played. */
        int points(int i, int h) {
            if (ids[i].isEmpty() || strokes[i].length <= h) return -1;
            return Math.max(0, 2 + par[h] - net(i, h));
        }
        /** 1 when player i receives a stroke on hole h: its stroke index is within his handicap. */
        int strokeHole(int i, int h) { return si[h] <= hcp[i] ? 1 : 0; }
        int net(int i, int h) { return strokes[i][h] - strokeHole(i, h); }
        int total(int i) {
            int t = 0;
            for (int h = 0; h < 18; h++) t += Math.max(0, points(i, h));
            return t;
        }
        int best(int pair, int h) { return Math.max(points(2 * pair, h), points(2 * pair + 1, h)); }
    }

    final JSONObject m;
    final String id, t1, t2;
    final LocalDate date;
    final Game[] games = new Game[5];
    final String status;                    // upcoming, live, final, nodecision
    final boolean played;                   // a game has a hole score
    int half1, half2;                       // half points from complete games
    int liveHalf1, liveHalf2;               // the same, counting games on the course as they stand

    Score(JSONObject m) {
        this.m = m;
        id = m.optString("id");
        t1 = m.optString("team1");
        t2 = m.optString("team2");
        date = LeagueServer.today().plusDays(m.optInt("day"));
        JSONObject sel = m.optJSONObject("selections"), strokes = m.optJSONObject("strokes");
        boolean any = false, all = true;
        int[] par = LeagueServer.par(), si = LeagueServer.strokeIndex();
        for (int g = 0; g < 5; g++) {
            Game game = games[g] = new Game(g + 1, par, si);
            String[] a = pair(sel, t1, g), b = pair(sel, t2, g);
            game.ids[0] = a[0]; game.ids[1] = a[1]; game.ids[2] = b[0]; game.ids[3] = b[1];
            for (int i = 0; i < 4; i++) {
                JSONObject p = LeagueServer.member(game.ids[i]);
                game.hcp[i] = p == null ? 0 : Integer.parseInt(p.optString("handicap", "0"));
                String s = strokes == null || game.ids[i].isEmpty() ? "" : strokes.optString(game.ids[i]).trim();
                String[] parts = s.isEmpty() ? new String[0] : s.split("\\s+");
                game.strokes[i] = new int[Math.min(18, parts.length)];
                for (int h = 0; h < game.strokes[i].length; h++) game.strokes[i][h] = Integer.parseInt(parts[h]);
                game.holes = Math.min(game.holes, game.strokes[i].length);
            }
            for (int h = 0; h < game.holes; h++) {
                game.won[h] = Integer.signum(game.best(0, h) - game.best(1, h));
                game.diff += game.won[h];
            }
            any |= game.started();
            all &= game.complete();
            if (game.complete()) {
                half1 += game.half1();
                half2 += 2 - game.half1();
            } else if (game.started()) {
                liveHalf1 += Integer.signum(game.diff) + 1;
                liveHalf2 += 1 - Integer.signum(game.diff);
            }
        }
        liveHalf1 += half1;
        liveHalf2 += half2;
        played = any;
        if (all) status = "final";
        else if (date.isBefore(LeagueServer.today())) status = "nodecision";
        else status = any ? "live" : "upcoming";
    }

    private static String[] pair(JSONObject sel, String team, int g) {
        JSONArray a = sel == null ? null : sel.optJSONArray(team);
        String[] p = (a == null ? "" : a.optString(g)).split(";", -1);
        return new String[] {p[0].trim(), p.length > 1 ? p[1].trim() : ""};
    }

    boolean started() { return !status.equals("upcoming"); }
    boolean tied() { return status.equals("final") && half1 == half2; }
    boolean today() { return date.equals(LeagueServer.today()); }
    String name1() { return LeagueServer.teamName(t1); }
    String name2() { return LeagueServer.teamName(t2); }

    /** "3 - 2", "2½ - 2½". */
    static String score(int h1, int h2) { return half(h1) + " - " + half(h2); }
    static String half(int h) { return h % 2 == 0 ? String.valueOf(h / 2) : (h / 2 == 0 ? "" : String.valueOf(h / 2)) + "½"; }

    String scoreBoard() {
        switch (status) {
            case "final": return score(half1, half2);
            case "live": return score(liveHalf1, liveHalf2);
            default: return "";
        }
    }

    String winner() {
        switch (status) {
            case "final": return half1 > half2 ? name1() : half2 > half1 ? name2() : "Tied";
            case "nodecision": return "No decision";
            default: return "";
        }
    }

    String results() {
        switch (status) {
            case "final": return half1 == half2 ? "Match tied " + score(half1, half2)
                    : winner() + " won " + (half1 > half2 ? score(half1, half2) : score(half2, half1));
            case "nodecision": return "No decision: the match was not completed";
            case "live": return "Live: " + name1() + " " + score(liveHalf1, liveHalf2) + " " + name2();
            default: return "Upcoming Match";
        }
    }

    String statusText() {
        switch (status) {
            case "live":
                int on = 0;
                for (Game g : games) if (!g.complete()) on++;
                String lead = liveHalf1 > liveHalf2 ? name1() + " lead" : liveHalf2 > liveHalf1 ? name2() + " lead" : "All square";
                return "Live: " + lead + ", " + on + (on == 1 ? " game" : " games") + " on the course";
            case "upcoming": return "Tee off at " + m.optString("time");
            default: return results();
        }
    }

    /** The running state of a game after hole h (0-based) from team 1's side (sign 1) or team 2's (sign -1). */
    static String state(Game g, int h, int sign) {
        int d = 0;
        for (int i = 0; i <= h; i++) d += g.won[i];
        d *= sign;
        return d == 0 ? "AS" : Math.abs(d) + (d > 0 ? " UP" : " DN");
    }

    /** "Fairway Eagles 2 UP thru 12", "Birdie Kings won 3 UP", "Game halved". */
    String gameText(Game g) {
        if (!g.started()) return "Game " + g.no + " has not started";
        String leader = g.diff > 0 ? name1() : name2();
        if (g.complete()) return g.diff == 0 ? "Game " + g.no + " halved" : leader + " won game " + g.no + " " + Math.abs(g.diff) + " UP";
        return (g.diff == 0 ? "All square" : leader + " " + Math.abs(g.diff) + " UP") + " thru " + g.holes;
    }

    /** A game's score of one side: "1", "0", "½" when complete, the running state while on the course. */
    String gameScore(Game g, int sign) {
        if (!g.started()) return "";
        if (g.complete()) return half(sign > 0 ? g.half1() : 2 - g.half1());
        return state(g, g.holes - 1, sign);
    }

    /** The rank (1-4) of player i among the game's four by Stableford points. */
    static String rank(Game g, int i) {
        if (!g.started() || g.ids[i].isEmpty()) return "";
        int r = 1;
        for (int j = 0; j < 4; j++) if (!g.ids[j].isEmpty() && g.total(j) > g.total(i)) r++;
        return String.valueOf(r);
    }
}
