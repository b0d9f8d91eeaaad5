/*
 * Shows the team standings. The base class fetches the leader board reply, and showList maps each
 * entry of "leader_board_data" into a TeamStanding. The standings are then shown in a ListView
 * through LeaderboardAdapter.
 */
package com.prirenia.kgl_2020.activity;

import android.widget.ListView;

import com.prirenia.rpgl_2023.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import adapters.LeaderboardAdapter;
import model.TeamStanding;

/**
 * The team standings.
 */
public class LeaderBoardActivityNew extends LeagueListActivity {

    @Override
    protected int layout() {
        return R.layout.activity_leaderboard;
    }

    @Override
    protected String title() {
        return "Leader Board";
    }

    @Override
    protected String url() {
        return "http://league.example/api/show_leader_board.php";
    }

    @Override
    protected int showList(JSONObject response) throws JSONException {
        // A missing key throws JSONException, which the base class turns into zero rows and the
        // empty view.
        JSONArray data = response.getJSONArray("leader_board_data");
        ArrayList<TeamStanding> teams = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject t = data.getJSONObject(i);
            TeamStanding team = new TeamStanding();
            // Counts and points are stored as the text the server sends, with "" for any missing
            // field; nothing here sorts or computes them.
            team.setTeamName(t.optString("team_name"));
            team.setPlayed(t.optString("played"));
            team.setWon(t.optString("won"));
            team.setLost(t.optString("lost"));
            team.setTied(t.optString("tied"));
            team.setNoDecision(t.optString("no_decision"));
            team.setPoints(t.optString("points"));
            team.setImageUrl(t.optString("team_image"));
            teams.add(team);
        }
        ((ListView) findViewById(R.id.lv_leaderboard)).setAdapter(new LeaderboardAdapter(this, teams));
        // A count of 0 makes the base class show the empty view in place of the list.
        return teams.size();
    }
}
