/*
 * Lets a team captain choose the two players for the tie-breaker Game 6 of a scheduled match and
 * post that choice to the server. onCreate reads the match details, a JSON participant list and
 * the saved player pair from the launching intent. It then fills the header views and resolves the
 * saved player ids to names through the map that loadParticipants builds. Each player slot is a
 * pair of views: a name view that opens the picker, and an id view whose text is validated and
 * sent. When the intent marks editing as DISABLE, the screen is read-only: there are no picker
 * listeners and no save button, and back leaves without asking.
 */
package com.prirenia.kgl_2020.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.prirenia.rpgl_2023.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.net.ActivityHook;
import app.net.AppConfig;
import app.net.AppPrefs;
import app.net.HomeMenuItem;

import adapters.PlayerListAdapter;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONObject;

public class CaptainRoomTieActivity extends FragmentActivity {

    /**
     * spinG1P1 and spinG1P2 show the chosen players' names and open the picker. tvG1P1 and tvG1P2
     * hold the matching player ids, which the picker leaves out, the save check validates and the
     * request sends.
     */
    TextView tvTeams, tvDate, tvTime, btnSave, spinG1P1, spinG1P2, tvG1P1, tvG1P2;
    /**
     * Filled from intent extras in onCreate. getStringExtra returns null for a missing key, so
     * these can end up null despite their empty defaults.
     */
    String team = "", date = "", time = "", scheduleId = "", currentTime = "", teams ="", teamId = "";
    /**
     * participentListItem is the JSON array text that loadParticipants parses. The editable status
     * fields are read from the intent but are not used anywhere else in this class.
     */
    String editableFieldStatus = "", editableFieldStatusMsg = "", participentListItem = "";
    /**
     * Keyed by player id, with each value a one-item list. showPlayerPicker removes entries from
     * it, so it is reloaded before every picker opening.
     */
    Map<String, ArrayList<HomeMenuItem>> participantsByPlayerId = new HashMap<String, ArrayList<HomeMenuItem>>();
    /**
     * game6Participants is the raw saved pair from the intent. player1Id and player2Id are its two
     * halves, or both are empty when it cannot be split into two parts.
     */
    String game6Participants, player1Id, player2Id;
    AppPrefs prefs;
    Activity activity;
    Typeface regularFont, boldFont;
    String[] game6Parts;

    /**
     * Opens a full-screen list dialog of eligible players; a tap copies the tapped row's name and
     * id texts into the given name and id views. Reloading first restores any players removed on a
     * previous opening, so only the ids currently in the two id views are left out.
     */
    private void showPlayerPicker(final TextView nameView, final TextView idView){
        try {
            loadParticipants();
            // Players already chosen are not offered again
            participantsByPlayerId.remove(tvG1P1.getText().toString());
            participantsByPlayerId.remove(tvG1P2.getText().toString());
            // The map is a HashMap, so the order of the listed players need not follow the order
            // of the JSON array.
            ArrayList<HomeMenuItem> list = new ArrayList<HomeMenuItem>();
            for (String key : participantsByPlayerId.keySet()) {
                list.addAll(participantsByPlayerId.get(key));
            }
            // Placeholder row at position 0, with an empty id.
            HomeMenuItem pj = new HomeMenuItem();
            pj.setId("");
            pj.setName("Choose Player");
            list.add(0, pj);
            Dialog dialog = new Dialog(this, R.style.full_screen_dialog);
            dialog.setContentView(R.layout.dialog_player);
            ListView lv = (ListView)dialog.findViewById(R.id.lv_player);
            lv.setAdapter(new PlayerListAdapter(this, list));
            dialog.show();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {

                    try {
                        dialog.dismiss();

                        // Reads from the tapped row's views rather than from the list item, so it
                        // relies on the adapter filling tv_player_name and tv_player_id for every
                        // row.
                        TextView tvPlayerName = (TextView) view.findViewById(R.id.tv_player_name);
                        nameView.setText(tvPlayerName.getText().toString());
                        TextView tvPlayerId = (TextView) view.findViewById(R.id.tv_player_id);
                        idView.setText(tvPlayerId.getText().toString());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses participentListItem, a JSON array of objects with player_id and player_name, into
     * participantsByPlayerId. An entry whose player_id repeats an earlier one replaces it, and a
     * missing key becomes an empty string through optString. An empty array leaves the map
     * untouched. Null or malformed text throws inside the try, is logged, and also leaves the map
     * as it was.
     */
    public void loadParticipants() {
        try {
            JSONArray arrayTeam = new JSONArray(participentListItem);
            if (arrayTeam.length() > 0) {
                participantsByPlayerId.clear();
                for (int k = 0; k < arrayTeam.length(); k++) {
                    ArrayList<HomeMenuItem> players = new ArrayList<>();
                    JSONObject mObjPlayer = arrayTeam.getJSONObject(k);
                    HomeMenuItem pj = new HomeMenuItem();
                    pj.setId(mObjPlayer.optString("player_id"));
                    pj.setName(mObjPlayer.optString("player_name"));
                    players.add(pj);
                    participantsByPlayerId.put(mObjPlayer.optString("player_id"), players);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up every view used later and sets up prefs, fonts and the header. activity must
     * already be assigned, because the status bar hook and the font loading both use it.
     */
    public void bindViews(){
        tvTeams = (TextView)findViewById(R.id.tv_teams);
        tvDate = (TextView)findViewById(R.id.tv_date);
        tvTime = (TextView)findViewById(R.id.tv_time);
        spinG1P1 = (TextView)findViewById(R.id.spin_g1_p1);
        spinG1P2 = (TextView)findViewById(R.id.spin_g1_p2);
        tvG1P1 = (TextView)findViewById(R.id.tv_g1_p1);
        tvG1P2 = (TextView)findViewById(R.id.tv_g1_p2);
        btnSave = (TextView)findViewById(R.id.btn_save);

        ActivityHook mActHook = new ActivityHook();
        mActHook.notifyActivity(activity, AppConfig.highlightColor);

        prefs = new AppPrefs(getApplicationContext());
        regularFont = Typeface.createFromAsset(activity.getAssets(),"fonts/regular.ttf");
        boldFont = Typeface.createFromAsset(activity.getAssets(),"fonts/bold.ttf");

        TextView tvTitle = (TextView) findViewById(R.id.tv_HeaderTitle);
        tvTitle.setText(getResources().getString(R.string.captain_room));
        tvTitle.setTypeface(regularFont);
        ImageView imgHeaderBack  = (ImageView) findViewById(R.id.img_HeaderBack);
        imgHeaderBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header back arrow goes through onBackPressed, so it gets the same
                // unsaved-choice confirmation as the system back button.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed(){
        try {
            if (getIntent().hasExtra("edit_tie_breaker_participent_status") && getIntent().getStringExtra("edit_tie_breaker_participent_status").equalsIgnoreCase("DISABLE")) {
                finish();
            } else {
                AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                alert.setTitle("Alert");
                alert.setMessage("You have not save the player. Do you want to proceed?");
                alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                dialog.dismiss();
                            }
                        });
                Dialog dialog = alert.create();
                dialog.setCancelable(false);
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_captain_room_tie);
        // Assigned before bindViews runs, because bindViews and all later callbacks use it as
        // their context.
        activity = CaptainRoomTieActivity.this;

        try{
            Intent intent = getIntent();
            if(null != intent.getExtras()) {
                teams = intent.getStringExtra("teams");
                date = intent.getStringExtra("date");
                time = intent.getStringExtra("time");
                team = intent.getStringExtra("team");
                teamId = intent.getStringExtra("team_id");
                game6Participants = intent.getStringExtra("game_6_participents");
                participentListItem = intent.getStringExtra("participentListItem");
                scheduleId = intent.getStringExtra("schedule_id");
                currentTime = intent.getStringExtra("current_time");
                editableFieldStatus = intent.getStringExtra("editableFieldStatus");
                editableFieldStatusMsg = intent.getStringExtra("editableFieldStatusMsg");
            }

            // Parsed before the saved ids are resolved to names further down.
            loadParticipants();
            bindViews();

            tvTeams.setText(teams);
            tvDate.setText("Date: " + date);
            tvTime.setText("Time: " + time);

            // Saved Game 6 players come as "player1Id;player2Id"
            try{
                // "12;34" gives player1Id 12 and player2Id 34. A null value throws
                // NullPointerException, and a value with no semicolon, such as "12", throws on
                // index 1. Either way both ids are reset to empty, and the finally block writes
                // whatever they hold into the id views.
                game6Parts = game6Participants.split(";");
                player1Id = game6Parts[0];
                player2Id = game6Parts[1];
            }catch (Exception e){
                e.printStackTrace();
                player1Id = player2Id = "";
            }finally {
                tvG1P1.setText(player1Id);
                tvG1P2.setText(player2Id);
            }

            try{
                ArrayList<HomeMenuItem> list = new ArrayList<HomeMenuItem>();
                for (String key : participantsByPlayerId.keySet()) {
                    list.addAll(participantsByPlayerId.get(key));
                }
                String idKey = "";

                // String.matches treats player1Id as a regular expression that must match the
                // whole id, so an id of plain digits matches only itself, and an empty saved id
                // matches no non-empty id. Because of the else-if, one entry fills at most one
                // name view.
                for(int i=0; i<list.size(); i++){
                    idKey = list.get(i).getId();
                    if(idKey.matches(player1Id)){
                        spinG1P1.setText(list.get(i).getName());
                    }else if(idKey.matches(player2Id)){
                        spinG1P2.setText(list.get(i).getName());
                    }
                }

                // Read-only mode hides save and gives the name views no listeners, so the saved
                // pair can be seen but not changed.
                if (getIntent().hasExtra("edit_tie_breaker_participent_status") && getIntent().getStringExtra("edit_tie_breaker_participent_status").equalsIgnoreCase("DISABLE")) {
                    btnSave.setVisibility(View.GONE);
                    btnSave.setOnClickListener(null);
                }else {
                    spinG1P1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPlayerPicker(spinG1P1, tvG1P1);
                        }
                    });
                    spinG1P2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPlayerPicker(spinG1P2, tvG1P2);
                        }
                    });

                    btnSave.setVisibility(View.VISIBLE);
                    btnSave.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An empty trimmed id means that slot has no player id yet, so nothing
                            // is sent.
                            if (tvG1P1.getText().toString().trim().matches("")) {
                                Toast.makeText(activity, "Please choose first player from Game6", Toast.LENGTH_LONG).show();
                            } else if (tvG1P2.getText().toString().trim().matches("")) {
                                Toast.makeText(activity, "Please choose second player from Game6", Toast.LENGTH_LONG).show();
                            } else {
                                if (AppConfig.isConnected(activity)) {
                                    String mUrl = "http://api.example/RPGL2023/update_perticipant_for_tie_breaker_game_v2.php";
                                    // POSTs the pair as form parameters. A new request queue is
                                    // created on each tap.
                                    StringRequest strReq = new StringRequest(Request.Method.POST, mUrl,
                                            new Response.Listener<String>() {
                                                @Override
                                                public void onResponse(String response) {
                                                    AppConfig.log("update_perticipant_for_tie _OK ", " " + response);
                                                    try {
                                                        // A process_sts of Yes, in any case, means the pair
                                                        // was saved and the screen closes; any other value
                                                        // shows process_msg. A response that is not JSON or
                                                        // lacks process_sts throws and shows the generic
                                                        // error instead.
                                                        JSONObject mObj = new JSONObject(response);
                                                        String status = mObj.getString("process_sts");
                                                        String message = mObj.optString("process_msg");
                                                        if (status.equalsIgnoreCase("Yes")) {
                                                            Toast.makeText(activity, "Successfully saved players.", Toast.LENGTH_LONG).show();
                                                            finish();
                                                        } else {
                                                            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        AppConfig.log("update_update_perticipant_for_tie_300 ", " " + response);
                                                        Toast.makeText(activity, AppConfig.errorMessage, Toast.LENGTH_LONG).show();
                                                    }
                                                }
                                            }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            // On a transport or HTTP failure the screen stays open
                                            // with the chosen players, so the user can tap save
                                            // again.
                                            Toast.makeText(activity, AppConfig.networkErrorMessage, Toast.LENGTH_LONG).show();
                                        }
                                    }) {
                                        @Override
                                        protected Map<String, String> getParams() {
                                            // Volley calls this when it builds the request body,
                                            // so the ids are read from the id views at send time
                                            // rather than when save was tapped.
                                            Map<String, String> params = new HashMap<>();
                                            params.put("schedule_id", scheduleId);
                                            params.put("game_6_player_1_id", "" + tvG1P1.getText().toString());
                                            params.put("game_6_player_2_id", "" + tvG1P2.getText().toString());
                                            params.put("team_id", teamId);
                                            AppConfig.log("params_ 330 ", "" + params.toString());
                                            return params;
                                        }
                                    };
                                    Volley.newRequestQueue(activity).add(strReq);
                                } else {
                                    Toast.makeText(activity, AppConfig.networkErrorMessage, Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    });
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
