/*
 * Shows reserve players in an expandable list grouped by the first letter of their name, with a
 * search field that filters as the user types. onCreate fills the A–Z letter list and attaches an
 * empty adapter, then calls loadReservePlayers when online. That request fills players and
 * rebuilds groups in A–Z order. Each search builds a separate group list from players and hands it
 * to the adapter. The letter list must be filled before either grouping runs.
 */
package com.prirenia.kgl_2020.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.prirenia.rpgl_2023.R;

import java.util.ArrayList;

import adapters.TeamExpandableAdapter;

import app.net.AppConfig;
import app.net.AppPrefs;
import app.net.ServerRequestTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.GroupItem;
import models.Participant;

public class ReservePlayerActivity extends FragmentActivity {

    /**
     * One GroupItem for each letter that has at least one matching player, kept in A–Z order.
     */
    private final ArrayList<GroupItem> groups = new ArrayList<>();
    /**
     * The full, unfiltered list from the last successful response, which every search reads.
     */
    private final ArrayList<Participant> players = new ArrayList<>();
    private TeamExpandableAdapter adapter;
    private ExpandableListView playerList;
    /**
     * The 26 uppercase letters A–Z. A name whose uppercase form starts with anything else, such as
     * a digit or "É", appears in no group.
     */
    private final ArrayList<String> alphabet = new ArrayList<>();
    private ProgressDialog progressDialog;
    private AppPrefs session;
    private Activity hostActivity;
    /**
     * Replaced in onCreate by the stored device width, which sets the header padding.
     */
    private int screenWidth = 200;

    /**
     * Expands groups 0 to size-1 of the given list, which should be the list the adapter currently
     * shows. The group click listener returns true, consuming the click so the user cannot
     * collapse a group.
     */
    public void expandAllGroups(ArrayList<GroupItem> groups) {

        try {
            for (int i = 0; i < groups.size(); i++) {
                playerList.expandGroup(i);
            }

            playerList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

                public boolean onGroupClick(ExpandableListView parent, View v,
                                            int groupPosition, long id) {
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadReservePlayers() {

        // This local dialog shadows the field of the same name, and only this one is dismissed by
        // the listener below.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        progressDialog.setMessage("Updating...");
        progressDialog.show();

        if (Build.VERSION.SDK_INT > 21) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        ServerRequestTask asyncServerRequestTask = new ServerRequestTask(this, "http://api.example/RPGL2023/show_reserve_player_list.php");
        asyncServerRequestTask.setListener(new ServerRequestTask.ResultListener() {
            @Override
            public void onSuccess(String response) {
                try {

                    JSONObject obj = new JSONObject(response);
                    // If either key is missing, the exception is thrown before the lists are
                    // cleared, so the finally block shows the previous groups again.
                    String process_sts = obj.getString("process_sts");
                    JSONArray array = obj.getJSONArray("reserve_player_data");

                    // Cleared before refilling so that reloading does not duplicate players or
                    // groups.
                    players.clear();
                    groups.clear();

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);

                        Participant participant = new Participant();
                        participant.setId(jsonObject.optString("id"));
                        participant.setName(jsonObject.optString("name"));
                        participant.setSerialNumber(jsonObject.optString("serial_number"));
                        participant.setHandicap(jsonObject.optString("handicap"));
                        participant.setTeeType(jsonObject.optString("tee_type"));
                        participant.setImage(jsonObject.optString("image"));
                        participant.setTeamName(jsonObject.optString("team_name"));

                        players.add(participant);
                    }

                    // group the players by the first letter of their name
                    for (int j = 0; j < alphabet.size(); j++) {
                        GroupItem groupItem = new GroupItem();
                        groupItem.setLetter(alphabet.get(j));
                        groupItem.setParticipants(new ArrayList<Participant>());
                        for (int k = 0; k < players.size(); k++) {
                            // The name is uppercased before matching; for example, "anil" becomes
                            // "ANIL" and goes under "A". A missing name is "" from optString, so
                            // it matches no letter.
                            if (players.get(k).getName().toUpperCase().startsWith(alphabet.get(j))) {
                                groupItem.getParticipants().add(players.get(k));
                            }
                        }
                        if (groupItem.getParticipants().size() > 0) {
                            groups.add(groupItem);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // Runs after both success and parse errors, so the progress dialog always
                    // closes and the list always gets an adapter with the current groups.
                    adapter = new TeamExpandableAdapter(hostActivity, groups);
                    playerList.setAdapter(adapter);
                    expandAllGroups(groups);
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(String message) {
                // On failure the dialog closes and the list keeps whatever it showed before.
                progressDialog.dismiss();
            }
        });
        asyncServerRequestTask.execute();

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_players);

        try {

            hostActivity = this;

            progressDialog = new ProgressDialog(hostActivity);
            progressDialog.setMessage("Please wait...");

            // Must be filled before loadReservePlayers and before any search, since both group by
            // this list.
            alphabet.add("A");
            alphabet.add("B");
            alphabet.add("C");
            alphabet.add("D");
            alphabet.add("E");
            alphabet.add("F");
            alphabet.add("G");
            alphabet.add("H");
            alphabet.add("I");
            alphabet.add("J");
            alphabet.add("K");
            alphabet.add("L");
            alphabet.add("M");
            alphabet.add("N");
            alphabet.add("O");
            alphabet.add("P");
            alphabet.add("Q");
            alphabet.add("R");
            alphabet.add("S");
            alphabet.add("T");
            alphabet.add("U");
            alphabet.add("V");
            alphabet.add("W");
            alphabet.add("X");
            alphabet.add("Y");
            alphabet.add("Z");

            session  = new AppPrefs(getApplicationContext());
            // A non-numeric stored width throws, and the outer catch then skips the rest of this
            // setup.
            screenWidth = Integer.parseInt(session.getDeviceWidth());

            TextView headerTitle = (TextView) findViewById(R.id.tv_HeaderTitle);
            headerTitle.setText("Reserve Players");

            ImageView headerBackImage = (ImageView) findViewById(R.id.img_HeaderBack);
            // Left padding is 3% of the width in integer math, for example 720 * 3 / 100 = 21
            // pixels.
            int marL = screenWidth * 3 / 100;
            headerBackImage.setPadding(marL, 0, 0, 0);

            headerBackImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            playerList = (ExpandableListView) findViewById(R.id.exp_side_menu);
            // An empty adapter is attached first so the list exists before the response arrives.
            adapter = new TeamExpandableAdapter(this, groups);
            playerList.setAdapter(adapter);
            expandAllGroups(groups);

            if (AppConfig.isConnected(this)) {
                loadReservePlayers();
            } else {
                Toast.makeText(hostActivity, AppConfig.networkErrorMessage, Toast.LENGTH_SHORT).show();
            }

            final EditText searchField = (EditText) findViewById(R.id.et_search);
            searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        ArrayList<GroupItem> searchGroups = new ArrayList<>();
                        for (int j = 0; j < alphabet.size(); j++) {
                            GroupItem groupItem = new GroupItem();
                            groupItem.setLetter(alphabet.get(j));
                            groupItem.setParticipants(new ArrayList<Participant>());
                            for (int k = 0; k < players.size(); k++) {
                                if (players.get(k).getName().toUpperCase().startsWith(alphabet.get(j))
                                        && players.get(k).getName().toUpperCase().contains(s.toString().toUpperCase())) {
                                    groupItem.getParticipants().add(players.get(k));
                                }
                            }
                            if (groupItem.getParticipants().size() > 0) {
                                searchGroups.add(groupItem);
                            }
                        }
                        // The filtered groups go only to the adapter, and the groups field keeps
                        // the full grouping.
                        adapter.setGroups(searchGroups);
                        expandAllGroups(searchGroups);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            ImageView crossImageView = (ImageView) findViewById(R.id.img_cross);
            crossImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing the text fires onTextChanged with an empty query, which restores
                    // the full list.
                    searchField.setText("");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            playerList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v,
                                            int groupPosition, int childPosition, long id) {
                    // Returning false leaves child clicks to the list's default handling.
                    return false;
                }

            });
        }
    }

}
