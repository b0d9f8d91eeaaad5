/*
 * Builds one tab of team lists. newInstance stores the tab name, group() turns it into a group
 * label, and onCreateView either starts a POST request or shows the network error toast. When the
 * reply arrives, the team data is parsed and teams from other groups are skipped. Each remaining
 * team becomes a GroupItem holding its members, shown in an expandable list. The teams list is
 * filled only in the reply callback, which Volley runs on the main thread.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.prirenia.rpgl_2023.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import adapters.TeamExpandableAdapter;
import app.net.AppConfig;
import model.GroupItem;
import models.Participant;

/**
 * One tab of the Owners and Team screen: "Fragment i" is tab i, the group GREEN, RED or YELLOW.
 * It lists that group's teams from the league's team list, each team with its members.
 */
public class FragmentFactory extends Fragment {
    /**
     * Index i is the group of tab "Fragment i".
     */
    private static final String[] GROUPS = {"GREEN", "RED", "YELLOW"};
    /**
     * Reused across replies and cleared before each parse, so a repeated request does not
     * duplicate teams.
     */
    private final ArrayList<GroupItem> teams = new ArrayList<>();
    private ExpandableListView teamList;

    public static FragmentFactory newInstance(String name) {
        FragmentFactory page = new FragmentFactory();
        Bundle args = new Bundle();
        args.putString("name", name);
        page.setArguments(args);
        return page;
    }

    String group() {
        // Strips "Fragment " and indexes GROUPS, so "Fragment 1" gives RED. Only 0 to 2 are valid;
        // any other number or a non-numeric name throws.
        return GROUPS[Integer.parseInt(getArguments().getString("name").replace("Fragment ", ""))];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        teamList = (ExpandableListView) inflater.inflate(R.layout.fragment_team_group, container, false);
        // Without a connection no request is sent and the list stays empty.
        if (AppConfig.isConnected(getActivity())) {
            loadTeams();
        } else {
            Toast.makeText(getActivity(), AppConfig.networkErrorMessage, Toast.LENGTH_SHORT).show();
        }
        return teamList;
    }

    private void loadTeams() {
        StringRequest request = new StringRequest(Request.Method.POST, "http://api.example/RPGL2023/ws_show_all_teams.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The reply can arrive after the fragment has left its activity; returning
                        // then leaves getActivity() and the list untouched.
                        if (!isAdded()) {
                            return;
                        }
                        try {
                            JSONArray teamData = new JSONObject(response).getJSONArray("team_data");
                            teams.clear();
                            for (int i = 0; i < teamData.length(); i++) {
                                JSONObject team = teamData.getJSONObject(i);
                                // The comparison ignores case, so a group "green" lands in tab 0;
                                // a team without a group gives "" from optString and is always
                                // skipped.
                                if (!team.optString("group").equalsIgnoreCase(group())) {
                                    continue;
                                }
                                ArrayList<Participant> members = new ArrayList<>();
                                // getJSONArray throws if a kept team has no members array, which
                                // ends the whole parse in the catch below with no adapter set.
                                JSONArray memberData = team.getJSONArray("members");
                                for (int j = 0; j < memberData.length(); j++) {
                                    JSONObject m = memberData.getJSONObject(j);
                                    Participant member = new Participant();
                                    member.setId(m.optString("id"));
                                    member.setName(m.optString("name"));
                                    member.setHandicap(m.optString("handicap"));
                                    member.setImage(m.optString("image"));
                                    member.setTeamName(m.optString("team_name"));
                                    members.add(member);
                                }
                                GroupItem item = new GroupItem();
                                // The team name goes into the heading field that GroupItem.getName
                                // returns.
                                item.setLetter(team.optString("team_name"));
                                item.setParticipants(members);
                                teams.add(item);
                            }
                            // A new adapter is set after each full parse, over the same teams
                            // list.
                            teamList.setAdapter(new TeamExpandableAdapter(getActivity(), teams));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any network or server error shows the generic message, and the list keeps what
                // it had.
                Toast.makeText(getActivity(), AppConfig.errorMessage, Toast.LENGTH_LONG).show();
            }
        });
        Volley.newRequestQueue(getActivity()).add(request);
    }
}
