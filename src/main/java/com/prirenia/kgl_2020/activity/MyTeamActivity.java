/*
 * Lists the captain's team. The base class posts team_id and team_name from params() to the team
 * member URL. showList builds a Participant for each entry of "team_member_data" with its id,
 * name, mobile, image and games played. The members are shown in a RecyclerView through
 * TeamMemberAdapter.
 */
package com.prirenia.kgl_2020.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirenia.rpgl_2023.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

import adapters.TeamMemberAdapter;
import models.Participant;

/**
 * The captain's team members, with their mobile numbers.
 */
public class MyTeamActivity extends LeagueListActivity {

    @Override
    protected int layout() {
        return R.layout.activity_my_team;
    }

    @Override
    protected String title() {
        return "My Team";
    }

    @Override
    protected String url() {
        return "https://api.league.example/season/sql_team_member_and_schedule.php";
    }

    @Override
    protected Map<String, String> params() {
        // Starts from the base class's fresh empty map.
        Map<String, String> params = super.params();
        // Read when each request is built, from prefs, which the base onCreate sets before the
        // first load.
        params.put("team_id", prefs.getCaptainTeamId());
        params.put("team_name", prefs.getCaptainTeamName());
        return params;
    }

    @Override
    protected int showList(JSONObject response) throws JSONException {
        // A missing key throws JSONException, which the base class turns into zero rows and the
        // empty view.
        JSONArray data = response.getJSONArray("team_member_data");
        ArrayList<Participant> members = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject m = data.getJSONObject(i);
            Participant member = new Participant();
            member.setMemberId(m.optString("member_id"));
            member.setName(m.optString("name"));
            member.setMobile(m.optString("mobile"));
            member.setImage(m.optString("image"));
            // Games played is kept as the text the server sends, "" when absent.
            member.setTotalPlayed(m.optString("total_played"));
            members.add(member);
        }
        RecyclerView list = (RecyclerView) findViewById(R.id.rv_team_member);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new TeamMemberAdapter(this, members));
        // A count of 0 makes the base class show the empty view.
        return members.size();
    }
}
