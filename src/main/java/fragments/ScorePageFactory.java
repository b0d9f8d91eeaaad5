/*
 * Turns one hole's scoring data into a page. createPage copies its 33 arguments into a Bundle
 * under KEYS, position by position. onCreateView reads them back by key into the score-page
 * TextViews and builds each player line with player(). Every value travels as a string, the hole
 * number included.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prirenia.rpgl_2023.R;

/**
 * The score card page of one hole: the hole, its par, stroke index and pace of play, both pairs
 * with each player's points and net score (a '*' marks a hole where the player gets a stroke), the
 * hole-wise winning statuses and the game's result text.
 */
public class ScorePageFactory extends Fragment {
    /**
     * Order must match the values array in createPage exactly; a key added or moved here without
     * the same change there shifts every later value.
     */
    private static final String[] KEYS = {"my_team_name", "participant_id", "my_p1_name", "my_p1_points",
            "my_p1_net", "my_p2_name", "my_p2_points", "my_p2_net", "opp_p1_name", "opp_p1_points", "opp_p1_net",
            "opp_p2_name", "opp_p2_points", "opp_p2_net", "hole", "my_status", "opp_status", "opp_team_name",
            "team_id", "game_id", "match_id", "opp_team_id", "pace", "par", "stroke", "my_p1_stroke_hole",
            "my_p2_stroke_hole", "opp_p1_stroke_hole", "opp_p2_stroke_hole", "my_p1_result", "my_p2_result",
            "opp_p1_result", "opp_p2_result"};

    public Fragment createPage(String myTeamName, String participantId, String myPlayer1Name, String myPlayer1Points,
                               String myPlayer1Net, String myPlayer2Name, String myPlayer2Points, String myPlayer2Net,
                               String oppPlayer1Name, String oppPlayer1Points, String oppPlayer1Net,
                               String oppPlayer2Name, String oppPlayer2Points, String oppPlayer2Net, int hole,
                               String myWinningStatus, String oppWinningStatus, String oppTeamName, String teamId,
                               String gameId, String matchId, String oppTeamId, String paceText, String par,
                               String stroke, String myPlayer1StrokeHole, String myPlayer2StrokeHole,
                               String oppPlayer1StrokeHole, String oppPlayer2StrokeHole, String myPlayer1Result,
                               String myPlayer2Result, String oppPlayer1Result, String oppPlayer2Result) {
        // hole is the only int and is turned into text here, so onCreateView reads it with
        // getString; hole 7 shows as "Hole 7".
        String[] values = {myTeamName, participantId, myPlayer1Name, myPlayer1Points, myPlayer1Net, myPlayer2Name,
                myPlayer2Points, myPlayer2Net, oppPlayer1Name, oppPlayer1Points, oppPlayer1Net, oppPlayer2Name,
                oppPlayer2Points, oppPlayer2Net, String.valueOf(hole), myWinningStatus, oppWinningStatus, oppTeamName,
                teamId, gameId, matchId, oppTeamId, paceText, par, stroke, myPlayer1StrokeHole, myPlayer2StrokeHole,
                oppPlayer1StrokeHole, oppPlayer2StrokeHole, myPlayer1Result, myPlayer2Result, oppPlayer1Result,
                oppPlayer2Result};
        Bundle args = new Bundle();
        // Walks KEYS by its length, so values needs at least as many entries.
        for (int i = 0; i < KEYS.length; i++) {
            args.putString(KEYS[i], values[i]);
        }
        // createPage is an instance method but returns a new page; the instance it is called on is
        // left unchanged.
        ScorePageFactory page = new ScorePageFactory();
        page.setArguments(args);
        return page;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View page = inflater.inflate(R.layout.fragment_score_page, container, false);
        Bundle args = getArguments();
        text(page, R.id.tv_hole_no, "Hole " + args.getString("hole"));
        text(page, R.id.tv_par, "Par " + args.getString("par"));
        text(page, R.id.tv_stroke_index, "Stroke index " + args.getString("stroke"));
        // Pace, team names and statuses are shown as received, with no label.
        text(page, R.id.tv_pace, args.getString("pace"));
        text(page, R.id.tv_my_team, args.getString("my_team_name"));
        text(page, R.id.tv_opp_team, args.getString("opp_team_name"));
        text(page, R.id.tv_my_status, args.getString("my_status"));
        text(page, R.id.tv_opp_status, args.getString("opp_status"));
        // Each line reads the name, points, net and stroke-hole keys under that player's prefix.
        text(page, R.id.tv_my_p1, player(args, "my_p1"));
        text(page, R.id.tv_my_p2, player(args, "my_p2"));
        text(page, R.id.tv_opp_p1, player(args, "opp_p1"));
        text(page, R.id.tv_opp_p2, player(args, "opp_p2"));
        // Only my_p1_result feeds the page's result line.
        text(page, R.id.tv_page_result, args.getString("my_p1_result"));
        return page;
    }

    /**
     * Each id must name a TextView in fragment_score_page, or the cast fails.
     */
    private static void text(View page, int id, String value) {
        ((TextView) page.findViewById(id)).setText(value);
    }

    /**
     * For example "Asha Rao  2 pts  net 4 *".
     */
    static String player(Bundle args, String prefix) {
        // The star is added only when the stroke-hole value is exactly "1"; "0", null or any other
        // text gives none. Parts are joined with two spaces.
        return args.getString(prefix + "_name") + "  " + args.getString(prefix + "_points") + " pts  net "
                + args.getString(prefix + "_net") + ("1".equals(args.getString(prefix + "_stroke_hole")) ? " *" : "");
    }
}
