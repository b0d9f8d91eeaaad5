/*
 * Lets a team captain assign two players to each of five games of a scheduled match and send the
 * picks to a server. onCreate reads the match details and a JSON participant list from the
 * launching Intent, fills playersById through loadPlayers, splits each game's "id;id" string into
 * the id views and copies matching names into the clickable labels. When editing is not "Disable",
 * tapping a label opens showPlayerPicker, whose dialog writes a name into that label and an id
 * into its paired id view. The save button checks that all ten id views are filled, in game order,
 * then POSTs them with the schedule and team ids; a "Yes" status closes the screen. The system
 * back key and the header back arrow share one confirmation step.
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

import adapters.PlayerListAdapter;

import app.net.ActivityHook;
import app.net.AppConfig;
import app.net.AppPrefs;
import app.net.HomeMenuItem;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The listeners read the id views at click time, so the text in those views, not the
 * gameNPlayerMId fields, is what the picker filters on and what save sends.
 */
public class CaptainRoomActivityNew extends FragmentActivity {

    /**
     * Each of the ten slots is a pair: a ...Spin view that shows a player name and takes the tap,
     * and the matching ...Text view whose text is the player id. saveButton is declared as a
     * TextView; only its visibility and click listener are used.
     */
    TextView teamsText, dateText,timeText,
            game1Player1Spin, game1Player2Spin,
            game2Player1Spin, game2Player2Spin,
            game3Player1Spin, game3Player2Spin,
            game4Player1Spin, game4Player2Spin,
            game5Player1Spin, game5Player2Spin,
            game1Player1Text, game1Player2Text,
            game2Player1Text, game2Player2Text,
            game3Player1Text, game3Player2Text,
            game4Player1Text, game4Player2Text,
            game5Player1Text, game5Player2Text,
            saveButton;

    AppPrefs prefs;
    /**
     * Hold the results of splitting the five gameNParticipants strings on ';'; only indexes 0 and
     * 1 are read.
     */
    String[] game1Players, game2Players, game3Players, game4Players,
            game5Players;
    /**
     * Set to this at the start of onCreate, before initViews, which needs it for getAssets and
     * ActivityHook; the listeners use it as the Context for toasts, dialogs and the request queue.
     */
    Activity activity;
    Typeface regularTypeface, boldTypeface;

    /**
     * The gameNParticipants fields have no initializer, so they stay null when the Intent has no
     * extras, which sends the split step in onCreate into its fallback. The gameNPlayerMId fields
     * hold only the ids given at launch; later picks change the id views, not these fields.
     */
    String team = "", date = "", time = "",
            game1Participants, game2Participants, game3Participants,
            game4Participants, game5Participants, scheduleId="",
            game1Player1Id, game1Player2Id,
            game2Player1Id, game2Player2Id,
            game3Player1Id, game3Player2Id,
            game4Player1Id, game4Player2Id,
            game5Player1Id, game5Player2Id;
    String currentTime = "";
    String teams = "", teamId = "";
    /**
     * editableFieldStatus is compared case-insensitively with "Disable" to decide whether slots
     * can be edited and saved and whether back asks first. participantListJson is the raw JSON
     * array text that loadPlayers parses each time it runs.
     */
    String editableFieldStatus = "", editableFieldStatusMsg = "",
            participantListJson = "";
    /**
     * loadPlayers keys this map by player_id, and each value is a one-item list.
     * The removals in showPlayerPicker depend on that keying.
     */
    Map<String, ArrayList<HomeMenuItem>> playersById = new HashMap<>();

    /**
     * Shows a dialog of players that can still go into the slot made of spinView (the name label)
     * and idView (the id view). Every id currently shown in the ten id views is removed from the
     * map, this slot's own included, so the player now in the slot is not offered again. Example:
     * with players 7, 9 and 12 and id views holding 7 and 12, the list shows the placeholder row
     * followed by 9 only.
     */
    private void showPlayerPicker(final TextView spinView, final TextView idView) {

        try{

            // Reloading brings back players removed on an earlier opening, but loadPlayers clears
            // and refills the map only when the JSON parses to a non-empty array; otherwise the
            // removals below act on whatever the map still holds.
            loadPlayers();

            // Leave out players already picked for any game
            playersById.remove(game1Player1Text.getText().toString());
            playersById.remove(game1Player2Text.getText().toString());
            playersById.remove(game2Player1Text.getText().toString());
            playersById.remove(game2Player2Text.getText().toString());
            playersById.remove(game3Player1Text.getText().toString());
            playersById.remove(game3Player2Text.getText().toString());
            playersById.remove(game4Player1Text.getText().toString());
            playersById.remove(game4Player2Text.getText().toString());
            playersById.remove(game5Player1Text.getText().toString());
            playersById.remove(game5Player2Text.getText().toString());

            ArrayList<HomeMenuItem> allPlayers = new ArrayList<>();

            // Rows come out in HashMap iteration order, not the order of the JSON array, and each
            // one-item value list adds a single row.
            for(String key : playersById.keySet()){

                allPlayers.addAll(playersById.get(key));

            }

            // This placeholder is added at index 0, so it is always the first row, ahead of the
            // real players.
            HomeMenuItem hmi = new HomeMenuItem();
            hmi.setPlayerId("");
            hmi.setPlayerName("Choose Player");

            allPlayers.add(0, hmi);

            // The layout's lv_player list gets a PlayerListAdapter over the filtered rows; the
            // click handler below reads tv_player_name and tv_player_id from the clicked row view.
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_player);

            ListView mListView = dialog.findViewById(R.id.lv_player);

            PlayerListAdapter adapter = new PlayerListAdapter(this, allPlayers);
            mListView.setAdapter(adapter);
            // The cancel flags are set after show(); a back press or an outside tap closes the
            // dialog and leaves the slot unchanged.
            dialog.show();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    try{
                        dialog.dismiss();

                        TextView nameTextView = view.findViewById(R.id.tv_player_name);

                        // The visible label gets the row's tv_player_name text and the slot's id
                        // view gets its tv_player_id text.
                        spinView.setText(nameTextView.getText().toString());

                        TextView idTextView = view.findViewById(R.id.tv_player_id);

                        // Picking the placeholder row copies whatever that row shows into both
                        // views; if its empty id is shown there, save will then stop at this slot
                        // as unfilled.
                        idView.setText(idTextView.getText().toString());
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Parses participantListJson into playersById, one entry per array element keyed by its
     * player_id. Any parse failure, including the empty text left when the extra was absent, is
     * printed and leaves the map as it was. Example:
     * [{"player_id":"7","player_name":"Ann"},{"player_id":"9","player_name":"Bo"}] gives keys "7"
     * and "9", each mapping to a one-item list.
     */
    public void loadPlayers(){

        try{

            JSONArray participentsJsonArray = new JSONArray(participantListJson);

            // An empty array skips clear(), so an earlier map survives a reload that finds no
            // players.
            if(participentsJsonArray.length() >0){

                playersById.clear();

                for(int i=0; i<participentsJsonArray.length(); i++){

                    ArrayList<HomeMenuItem> homeMenuItems = new ArrayList<>();

                    // getJSONObject throws if an element is not an object; the catch then leaves
                    // the map holding only the entries put before that element.
                    JSONObject playerDetails = participentsJsonArray.getJSONObject(i);

                    HomeMenuItem hmi = new HomeMenuItem();
                    // optString gives "" for a missing key, so an element without player_id is
                    // stored under the empty key, and any empty id view removes that entry in
                    // showPlayerPicker. A repeated player_id replaces the earlier entry.
                    hmi.setPlayerId(playerDetails.optString("player_id"));
                    hmi.setPlayerName(playerDetails.optString("player_name"));
                    homeMenuItems.add(hmi);
                    playersById.put(playerDetails.optString("player_id"), homeMenuItems);

                }

            }

        }catch (Exception e){

            e.printStackTrace();

        }

    }

    /**
     * Binds every view field and sets up the header. It reads the activity field, so onCreate must
     * assign that first, and every later step in onCreate that touches a view depends on this
     * having run.
     */
    public void initViews(){

        teamsText = findViewById(R.id.tv_teams);
        dateText = findViewById(R.id.tv_date);
        timeText = findViewById(R.id.tv_time);

        game1Player1Spin = findViewById(R.id.spin_g1_p1);
        game1Player2Spin = findViewById(R.id.spin_g1_p2);
        game2Player1Spin = findViewById(R.id.spin_g2_p1);
        game2Player2Spin = findViewById(R.id.spin_g2_p2);
        game3Player1Spin = findViewById(R.id.spin_g3_p1);
        game3Player2Spin = findViewById(R.id.spin_g3_p2);
        game4Player1Spin = findViewById(R.id.spin_g4_p1);
        game4Player2Spin = findViewById(R.id.spin_g4_p2);
        game5Player1Spin = findViewById(R.id.spin_g5_p1);
        game5Player2Spin = findViewById(R.id.spin_g5_p2);

        game1Player1Text = findViewById(R.id.tv_g1_p1);
        game1Player2Text = findViewById(R.id.tv_g1_p2);
        game2Player1Text = findViewById(R.id.tv_g2_p1);
        game2Player2Text = findViewById(R.id.tv_g2_p2);
        game3Player1Text = findViewById(R.id.tv_g3_p1);
        game3Player2Text = findViewById(R.id.tv_g3_p2);
        game4Player1Text = findViewById(R.id.tv_g4_p1);
        game4Player2Text = findViewById(R.id.tv_g4_p2);
        game5Player1Text = findViewById(R.id.tv_g5_p1);
        game5Player2Text = findViewById(R.id.tv_g5_p2);

        saveButton = findViewById(R.id.btn_save);

        ActivityHook activityHook = new ActivityHook();
        activityHook.notifyActivity(activity, AppConfig.highlightColor);
        prefs = new AppPrefs(getApplicationContext());

        // createFromAsset throws if a font file is missing; that exception reaches the outer catch
        // in onCreate, which then skips the rest of setup, listeners included.
        regularTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/regular.ttf");
        boldTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/bold.ttf");

        TextView headerTitle = findViewById(R.id.tv_HeaderTitle);
        headerTitle.setText("Make my pair ");
        headerTitle.setTypeface(regularTypeface);

        ImageView backButton = findViewById(R.id.img_HeaderBack);
        // The arrow calls onBackPressed, so it goes through the same prompt as the system back
        // key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    /**
     * Closes straight away when editing is disabled; otherwise asks for confirmation. The prompt
     * does not look at whether any slot changed, so it appears on every back press while editing
     * is allowed. If editableFieldStatus is null, the comparison throws, the catch prints it and
     * the screen stays open.
     */
    @Override
    public void onBackPressed() {

        try {

            if(editableFieldStatus.equalsIgnoreCase("Disable")){

                finish();

            } else {

                AlertDialog.Builder ad = new AlertDialog.Builder(activity);
                ad.setTitle("Alert");
                ad.setMessage("You have not save the player. Do you want to proceed?");
                ad.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int arg1) {
                        finish();
                    }
                }).setNegativeButton("No",  new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                Dialog dialog = ad.create();
                // Not cancelable, so only Yes (which finishes) or No (which dismisses) closes it.
                dialog.setCancelable(false);
                dialog.show();
            }

        }catch(Exception e){

            e.printStackTrace();

        }

    }
    /**
     * Order matters: extras first, then loadPlayers, then initViews before any view is used, then
     * ids and names, then listeners. Everything sits in one outer try, so an exception at any step
     * skips all later steps, including the click listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_captain_room_19dec);

        activity = this;

        try{

            Intent i= getIntent();

            // Without extras, the fields keep their defaults. With extras present, any missing key
            // makes getStringExtra return null and overwrite the default.
            if(i.getExtras() != null){

                teams = i.getStringExtra("teams");
                date = i.getStringExtra("date");
                time = i.getStringExtra("time");

                team = i.getStringExtra("team");

                teamId = i.getStringExtra("team_id");
                game1Participants = i.getStringExtra("game_1_participents");
                game2Participants = i.getStringExtra("game_2_participents");
                game3Participants = i.getStringExtra("game_3_participents");
                game4Participants = i.getStringExtra("game_4_participents");
                game5Participants = i.getStringExtra("game_5_participents");

                participantListJson = i.getStringExtra("participentListItem");

                scheduleId = i.getStringExtra("schedule_id");

                currentTime = i.getStringExtra("current_time");

                editableFieldStatus = i.getStringExtra("editableFieldStatus");
                editableFieldStatusMsg = i.getStringExtra("editableFieldStatusMsg");

            }

            // Fills playersById before the name lookup further down. That lookup runs only
            // once, here.
            loadPlayers();

            // Must run before the setText calls below; it also relies on activity being set above.
            initViews();

            teamsText.setText(teams);
            dateText.setText("Date: " + date);
            timeText.setText("Time: " + time);

            try{

                // Each game's participants are two player ids joined by ';'
                game1Players = game1Participants.split(";");
                game2Players = game2Participants.split(";");
                game3Players = game3Participants.split(";");
                game4Players = game4Participants.split(";");
                game5Players = game5Participants.split(";");

                // Reading index 1 throws when a string has no ';' or ends with one, because split
                // drops trailing empty strings. Example: "12;34" gives ids 12 and 34, ";34" gives
                // "" and 34, while "12" or "12;" throws and the catch clears all ten ids, not only
                // that game's.
                game1Player1Id = game1Players[0];
                game1Player2Id = game1Players[1];
                game2Player1Id = game2Players[0];
                game2Player2Id = game2Players[1];
                game3Player1Id = game3Players[0];
                game3Player2Id = game3Players[1];
                game4Player1Id = game4Players[0];
                game4Player2Id = game4Players[1];
                game5Player1Id = game5Players[0];
                game5Player2Id = game5Players[1];

            }catch (Exception e){
                e.printStackTrace();
                game1Player1Id = "";
                game1Player2Id = "";
                game2Player1Id = "";
                game2Player2Id = "";
                game3Player1Id = "";
                game3Player2Id = "";
                game4Player1Id = "";
                game4Player2Id = "";
                game5Player1Id = "";
                game5Player2Id = "";

            } finally {

                // The finally block runs on both paths, so each id view holds either its parsed id
                // or "" before the name lookup and the listeners use them.
                game1Player1Text.setText(game1Player1Id);
                game1Player2Text.setText(game1Player2Id);
                game2Player1Text.setText(game2Player1Id);
                game2Player2Text.setText(game2Player2Id);
                game3Player1Text.setText(game3Player1Id);
                game3Player2Text.setText(game3Player2Id);
                game4Player1Text.setText(game4Player1Id);
                game4Player2Text.setText(game4Player2Id);
                game5Player1Text.setText(game5Player1Id);
                game5Player2Text.setText(game5Player2Id);

            }



            try{

                // If loadPlayers failed the list is empty and every name label keeps its layout
                // text.
                ArrayList<HomeMenuItem> arrayList = new ArrayList<>();

                for(String key : playersById.keySet()){
                    arrayList.addAll(playersById.get(key));
                }

                for(int j=0; j<arrayList.size(); j++) {

                    // matches treats the slot id as a regular expression over the whole player id,
                    // which for an id without regex characters is plain equality. Because this is
                    // an else-if chain, each player fills at most one label: if two slots hold the
                    // same id, only the first in game order gets the name. An empty slot id
                    // matches only a player whose id is also empty.
                    if (arrayList.get(j).getPlayerId().matches(game1Player1Id)) {

                        game1Player1Spin.setText(arrayList.get(j).getPlayerName());

                    } else if (arrayList.get(j).getPlayerId().matches(game1Player2Id)) {

                        game1Player2Spin.setText(arrayList.get(j).getPlayerName());

                    } else if (arrayList.get(j).getPlayerId().matches(game2Player1Id)) {

                        game2Player1Spin.setText(arrayList.get(j).getPlayerName());

                    } else if (arrayList.get(j).getPlayerId().matches(game2Player2Id)) {

                        game2Player2Spin.setText(arrayList.get(j).getPlayerName());

                    } else if (arrayList.get(j).getPlayerId().matches(game3Player1Id)) {

                        game3Player1Spin.setText(arrayList.get(j).getPlayerName());

                    } else if (arrayList.get(j).getPlayerId().matches(game3Player2Id)) {

                        game3Player2Spin.setText(arrayList.get(j).getPlayerName());

                    } else if (arrayList.get(j).getPlayerId().matches(game4Player1Id)) {

                        game4Player1Spin.setText(arrayList.get(j).getPlayerName());

                    } else if (arrayList.get(j).getPlayerId().matches(game4Player2Id)) {

                        game4Player2Spin.setText(arrayList.get(j).getPlayerName());

                    } else if (arrayList.get(j).getPlayerId().matches(game5Player1Id)) {

                        game5Player1Spin.setText(arrayList.get(j).getPlayerName());

                    } else if (arrayList.get(j).getPlayerId().matches(game5Player2Id)) {

                        game5Player2Spin.setText(arrayList.get(j).getPlayerName());

                    }

                }

            }catch (Exception e){
                e.printStackTrace();
            }



            // Disabled mode hides save and attaches no picker listeners, so the labels show the
            // loaded names but cannot be changed. A null status throws here, and the outer catch
            // leaves every listener unset.
            if(editableFieldStatus.equalsIgnoreCase("Disable")){

                saveButton.setVisibility(View.GONE);
                saveButton.setOnClickListener(null);

            } else {

                // Each label passes its own id view, so a pick lands in the matching slot.
                game1Player1Spin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPlayerPicker(game1Player1Spin, game1Player1Text);
                    }
                });
                game1Player2Spin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPlayerPicker(game1Player2Spin, game1Player2Text);
                    }
                });
                game2Player1Spin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPlayerPicker(game2Player1Spin, game2Player1Text);
                    }
                });
                game2Player2Spin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPlayerPicker(game2Player2Spin, game2Player2Text);
                    }
                });
                game3Player1Spin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPlayerPicker(game3Player1Spin, game3Player1Text);
                    }
                });
                game3Player2Spin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPlayerPicker(game3Player2Spin, game3Player2Text);
                    }
                });
                game4Player1Spin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPlayerPicker(game4Player1Spin, game4Player1Text);
                    }
                });
                game4Player2Spin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPlayerPicker(game4Player2Spin, game4Player2Text);
                    }
                });
                game5Player1Spin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPlayerPicker(game5Player1Spin, game5Player1Text);
                    }
                });

                game5Player2Spin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPlayerPicker(game5Player2Spin, game5Player2Text);
                    }
                });

                saveButton.setVisibility(View.VISIBLE);
                saveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String msg;

                        // Validation reads the id views, not the labels, and stops at the first
                        // empty one in order from game 1 player 1 to game 5 player 2, showing one
                        // toast for it. Because of trim(), a value of only spaces counts as empty;
                        // matches("") is then just an emptiness test.
                        if(game1Player1Text.getText().toString().trim().matches("")){

                            msg="Please choose first player from Game1";
                            Toast.makeText(activity, msg,Toast.LENGTH_LONG
                            ).show();

                        }else  if(game1Player2Text.getText().toString().trim().matches("")){

                            msg="Please choose second player from Game1";
                            Toast.makeText(activity, msg,Toast.LENGTH_LONG
                            ).show();

                        }else  if(game2Player1Text.getText().toString().trim().matches("")){

                            msg="Please choose first player from Game2";
                            Toast.makeText(activity, msg,Toast.LENGTH_LONG
                            ).show();

                        }else  if(game2Player2Text.getText().toString().trim().matches("")){

                            msg="Please choose second player from Game2";
                            Toast.makeText(activity, msg,Toast.LENGTH_LONG
                            ).show();

                        }else  if(game3Player1Text.getText().toString().trim().matches("")){

                            msg="Please choose first player from Game3";
                            Toast.makeText(activity, msg,Toast.LENGTH_LONG
                            ).show();

                        }else  if(game3Player2Text.getText().toString().trim().matches("")){

                            msg="Please choose second player from Game3";
                            Toast.makeText(activity, msg,Toast.LENGTH_LONG
                            ).show();

                        }else  if(game4Player1Text.getText().toString().trim().matches("")){

                            msg="Please choose first player from Game4";
                            Toast.makeText(activity, msg,Toast.LENGTH_LONG
                            ).show();

                        }else  if(game4Player2Text.getText().toString().trim().matches("")){

                            msg="Please choose second player from Game4";
                            Toast.makeText(activity, msg,Toast.LENGTH_LONG
                            ).show();

                        }else  if(game5Player1Text.getText().toString().trim().matches("")){

                            msg="Please choose first player from Game5";
                            Toast.makeText(activity, msg,Toast.LENGTH_LONG
                            ).show();

                        }else  if(game5Player2Text.getText().toString().trim().matches("")){

                            msg="Please choose second player from Game5";
                            Toast.makeText(activity, msg,Toast.LENGTH_LONG
                            ).show();

                        }else {

                            // With no connection the same AppConfig.errorMessage toast as a
                            // network error is shown and nothing is sent.
                            if (AppConfig.isConnected(activity)) {

                                // Form fields come from getParams below, which Volley calls when
                                // it builds the request body, so the ids are read from the views
                                // at that moment. A new request queue is created on each save tap.
                                Request<String> request = new StringRequest(Request.Method.POST, "https://league.example/api/update_perticipant_for_game_v2.php",
                                        new Response.Listener<String>() {
                                            @Override
                                            public void onResponse(String response) {
                                                AppConfig.log("update_perticipant _OK ", " " + response);


                                                try {

                                                    // The body must be a JSON object with process_sts.
                                                    // getString throws if that key is missing, and
                                                    // non-JSON text also throws, so both cases are only
                                                    // logged with the raw response and the screen stays
                                                    // open.
                                                    JSONObject resObj = new JSONObject(response);

                                                    String process_sts = resObj.getString("process_sts");
                                                    String process_msg =resObj.optString("process_msg");

                                                    // Only a process_sts of "Yes", in any case, counts
                                                    // as saved. Any other value shows process_msg, which
                                                    // optString turns into "" when it is absent.
                                                    if (process_sts.equalsIgnoreCase("Yes")) {
                                                        Toast.makeText(activity, "Successfully saved players.",
                                                                Toast.LENGTH_LONG).show();
                                                        // The toast is shown before finish, so the message
                                                        // stays visible while the screen closes.
                                                        finish();
                                                    } else {
                                                        Toast.makeText(activity, process_msg, Toast.LENGTH_LONG).show();
                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();

                                                    AppConfig.log("update_perticipant_300 ", " " + response);

                                                }



                                            }


                                        }, new Response.ErrorListener() {

                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // Network and HTTP errors show the shared error text; the
                                        // screen stays open so save can be tapped again.
                                        Toast.makeText(activity,AppConfig.errorMessage,Toast.LENGTH_LONG).show();

                                    }
                                }) {
                                    @Override
                                    protected Map<String, String> getParams() {
                                        // Sends schedule_id and team_id from the Intent, plus
                                        // game_N_player_M_id for N from 1 to 5 and M from 1 to 2,
                                        // each taken from the matching id view.
                                        Map<String, String> params = new HashMap<String, String>();

                                        params.put("schedule_id", scheduleId);
                                        params.put("team_id", teamId);

                                        params.put("game_1_player_1_id", "" + game1Player1Text.getText().toString());
                                        params.put("game_1_player_2_id", "" + game1Player2Text.getText().toString());

                                        params.put("game_2_player_1_id", "" + game2Player1Text.getText().toString());
                                        params.put("game_2_player_2_id", "" + game2Player2Text.getText().toString());

                                        params.put("game_3_player_1_id", "" + game3Player1Text.getText().toString());
                                        params.put("game_3_player_2_id", "" + game3Player2Text.getText().toString());

                                        params.put("game_4_player_1_id", "" + game4Player1Text.getText().toString());
                                        params.put("game_4_player_2_id", "" + game4Player2Text.getText().toString());

                                        params.put("game_5_player_1_id", "" + game5Player1Text.getText().toString());
                                        params.put("game_5_player_2_id", "" + game5Player2Text.getText().toString());

                                        AppConfig.log("params_ 330 ", params.toString());

                                        return params;
                                    }

                                };

                                // Adding request to request queue
                                Volley.newRequestQueue(activity).add(request);

                                // Set the retry policy
                                request.setRetryPolicy(new DefaultRetryPolicy(0,
                                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                            } else {
                                Toast.makeText(activity, AppConfig.errorMessage, Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
            }

        } catch (Exception e){
            e.printStackTrace();
        }

    }
}
