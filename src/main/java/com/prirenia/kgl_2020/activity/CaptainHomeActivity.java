/*
 * Shows a captain's landing screen: a list of match results fetched from the server, plus four
 * buttons leading to the team screen, the schedule, a pairing room and a tie-breaker room.
 * onCreate stores the activity in activityContext. It then calls initViews to build the helpers
 * and find the views, bindClickListeners to wire the buttons, and loadResults to start the results
 * request. The pairing and tie-breaker buttons each send a login POST with the stored phone number
 * and device details and read the captain's match data from the reply. On the right conditions
 * they hand that data by Intent extras to the next room and finish this one. Both login flows
 * share the participant lists, status strings and progress dialog held in fields, and clear the
 * lists each time a reply arrives.
 */
package com.prirenia.kgl_2020.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.prirenia.rpgl_2023.R;

import database.LiveScoreHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import adapters.ResultAdapter;

import app.net.ActivityHook;
import app.net.AppConfig;
import app.net.AppPrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import models.MatchResult;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Volley delivers its listener callbacks on the main thread, so the fields below are written by
 * the callbacks and the click handlers on the same thread.
 */
public class CaptainHomeActivity extends FragmentActivity {
    /**
     * Set to this activity in onCreate before anything else runs; every dialog, toast, Intent and
     * request queue here is built from it, so it must be assigned before initViews.
     */
    Activity activityContext;
    /**
     * Created in initViews, where notifyActivity is called once with the activity and
     * AppConfig.highlightColor.
     */
    ActivityHook themeHelper;
    /**
     * Local store for match results; loadResults clears it and then adds each parsed result, so
     * after a fully parsed reply it holds that reply's entries.
     */
    LiveScoreHelper resultStore;
    /**
     * Stored session values: the login request parameters, team id and name, team image, screen
     * size and the login flag all come from or go to it.
     */
    AppPrefs sessionPrefs;
    /**
     * Screen size in pixels, parsed from strings saved in sessionPrefs; the width sets the back
     * button's left padding.
     */
    public int screenHeight;
    public int screenWidth;
    /**
     * Fonts loaded from the app assets in initViews; headerTypeface styles the header title.
     */
    Typeface headerTypeface, boldTypeface;
    TextView headerTitle;
    ImageView headerBack, teamLogo;
    /**
     * A new dialog is made each time a login request starts; the login callbacks dismiss whichever
     * dialog this field holds at that moment.
     */
    ProgressDialog progressDialog;
    /**
     * The four action buttons; each is found in initViews and given its click action in
     * bindClickListeners.
     */
    TextView makeMyPairButton, scheduleButton, myTeamButton, tieButton;
    /**
     * Shows the match results through a ResultAdapter set in loadResults.
     */
    ListView resultList;

    /**
     * Captain data copied from the latest login reply; both login flows overwrite these and pass
     * them on as Intent extras.
     */
    String teamName, todaysMatch, teams, matchDate, matchTime, scheduleId, participantsList;
    /**
     * Results parsed by loadResults, in reply order; also the adapter's data and the test for
     * showing the empty view.
     */
    ArrayList<MatchResult> results = new ArrayList<>();

    /**
     * Player choice lists for the pairing room: each gets the 'Choose player' entry first and then
     * every player name, so with players A and B a list reads Choose player, A, B.
     * participantItems1 and participantItems2 are also filled by the tie-breaker flow.
     */
    ArrayList<String> participantItems = new ArrayList<>();
    ArrayList<String> participantItems1 = new ArrayList<>();
    ArrayList<String> participantItems2 = new ArrayList<>();
    ArrayList<String> participantItems3 = new ArrayList<>();
    ArrayList<String> participantItems4 = new ArrayList<>();
    ArrayList<String> participantItems5 = new ArrayList<>();
    ArrayList<String> participantItems6 = new ArrayList<>();
    ArrayList<String> participantItems7= new ArrayList<>();
    ArrayList<String> participantItems8= new ArrayList<>();
    ArrayList<String> participantItems9= new ArrayList<>();
    ArrayList<String> participantItems10 = new ArrayList<>();
    ArrayList<String> participantItems11 = new ArrayList<>();
    ArrayList<String> participantItems12= new ArrayList<>();
    ArrayList<String> participantItems13= new ArrayList<>();

    /**
     * Raw text of the saved selections object from the reply, parsed again into the per-game
     * strings below.
     */
    String selectedParticipantsData;
    /**
     * Saved player selections for games 1 to 6 (pairing room) and game 7 (tie-breaker); an empty
     * or unreadable value becomes ' ; '.
     */
    String game1Participants, game2Participants, game3Participants, game4Participants, game5Participants,game6Participants, game7Participants;
    /**
     * Status strings from the login reply: processStatus and processMessage decide success,
     * editableFieldStatus gates the pairing room, tieEditStatusMsg and isMatchTie gate the
     * tie-breaker room.
     */
    String editableFieldStatus, editableFieldStatusMsg, processStatus, processMessage, date1,tieEditStatus,tieEditStatusMsg,isMatchTie;


    /**
     * Reports whether there is an active network that is connected; getActiveNetworkInfo returns
     * null when there is none, which counts as offline.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }

    /**
     * Sends the login POST and, when the reply allows it, opens CaptainRoomActivityNew with the
     * match, saved selections and player lists, then finishes this screen. When offline the method
     * does nothing and shows no message.
     */
    public void startCaptainRoom() {
        if (isNetworkConnected()) {

            // Posts the form fields from getParams below; the reply must be a JSON object with
            // process_status and process_message, and with captain_data when the status is YES.
            StringRequest request = new StringRequest(Request.Method.POST, "https://api.league.example/season/ws_main_login_v2.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The dialog is dismissed first so it closes on every reply, including
                            // replies that later fail to parse.
                            progressDialog.dismiss();
                            // The lists are shared fields, so they are emptied before refilling;
                            // otherwise a second tap would append the players again.
                            participantItems.clear();
                            participantItems1.clear();
                            participantItems2.clear();
                            participantItems3.clear();
                            participantItems4.clear();
                            participantItems5.clear();
                            participantItems6.clear();
                            participantItems7.clear();
                            participantItems8.clear();
                            participantItems9.clear();
                            participantItems10.clear();
                            participantItems11.clear();
                            participantItems12.clear();
                            // Any JSONException from a missing key or bad JSON ends in the outer
                            // catch, which prints the trace, so the user sees no message.
                            try {
                                JSONObject jObj = new JSONObject(response);
                                // process_message is read before the status is checked, so a reply
                                // without it is dropped even when the status is YES.
                                processStatus = jObj.getString("process_status");
                                processMessage = jObj.getString("process_message");
                                // YES in any letter case counts as a successful login; anything
                                // else goes to the toast branch at the end.
                                if (processStatus.equalsIgnoreCase("YES")) {
                                    // getString throws on any missing key, so captain_data must
                                    // hold all ten keys read below or the whole reply is dropped.
                                    JSONObject captainDataList = jObj.getJSONObject("captain_data");
                                    teamName = captainDataList.getString("team_name");
                                    todaysMatch = captainDataList.getString("todays_match");
                                    teams = captainDataList.getString("teams");
                                    matchDate = captainDataList.getString("date");
                                    matchTime = captainDataList.getString("time");
                                    scheduleId = captainDataList.getString("schedule_id");
                                    participantsList = captainDataList.getString("participants_list");
                                    editableFieldStatus = captainDataList.getString("editable_field_status");
                                    editableFieldStatusMsg = captainDataList.getString("editable_field_status_msg");
                                    date1 = captainDataList.getString("date1");
                                    // Saved selections are optional. A missing or unparsable
                                    // selected_participants_data, or a missing game key, lands in
                                    // the catch below.
                                    try {
                                        // The value is read as text and parsed as its own JSON
                                        // object holding the six game keys.
                                        selectedParticipantsData = captainDataList.getString("selected_participants_data");
                                       JSONObject jsonObj = new JSONObject(selectedParticipantsData);
                                        game1Participants =jsonObj.getString("game_1_participents");
                                        game2Participants =jsonObj.getString("game_2_participents");
                                        game3Participants =jsonObj.getString("game_3_participents");
                                        game4Participants =jsonObj.getString("game_4_participents");
                                        game5Participants =jsonObj.getString("game_5_participents");
                                        game6Participants =jsonObj.getString("game_6_participents");

                                        // An empty selection becomes the ' ; ' placeholder, so the
                                        // room always receives a non-empty string; for example an
                                        // empty game_4_participents value is sent as ' ; '.
                                        if (game1Participants.equalsIgnoreCase("")) {
                                            game1Participants = " ; ";
                                        }
                                        if (game2Participants.equalsIgnoreCase("")) {
                                            game2Participants = " ; ";
                                        }
                                        if (game3Participants.equalsIgnoreCase("")) {
                                            game3Participants = " ; ";
                                        }
                                        if (game4Participants.equalsIgnoreCase("")) {
                                            game4Participants = " ; ";
                                        }
                                        if (game5Participants.equalsIgnoreCase("")) {
                                            game5Participants = " ; ";
                                        }
                                        if (game6Participants.equalsIgnoreCase("")) {
                                            game6Participants = " ; ";
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        game1Participants = " ; ";
                                        game2Participants = " ; ";
                                        game3Participants = " ; ";
                                        game4Participants = " ; ";
                                        game5Participants = " ; ";
                                        game6Participants = " ; ";
                                    }

                                    // 'Choose player' goes first in each list as the unselected
                                    // entry, so the player names follow from index 1.
                                    participantItems.add("Choose player");
                                    participantItems1.add("Choose player");
                                    participantItems2.add("Choose player");
                                    participantItems3.add("Choose player");
                                    participantItems4.add("Choose player");
                                    participantItems5.add("Choose player");
                                    participantItems6.add("Choose player");
                                    participantItems7.add("Choose player");
                                    participantItems8.add("Choose player");
                                    participantItems9.add("Choose player");
                                    participantItems10.add("Choose player");
                                    participantItems11.add("Choose player");
                                    participantItems12.add("Choose player");
                                    // The login status was already YES to reach here; the room
                                    // opens only when there is a match today and the fields are
                                    // not 'Disable' in any case.
                                    if (processStatus.equalsIgnoreCase("YES")) {
                                        if (todaysMatch.equalsIgnoreCase("YES")) {
                                            if (!editableFieldStatus.equalsIgnoreCase("Disable")) {
                                                // participants_list is a JSON array sent as text;
                                                // each entry is read as text and parsed as an object
                                                // holding player_name.
                                                JSONArray jsonarray = new JSONArray(participantsList);
                                                // With an empty player list nothing further happens:
                                                // no room is opened, the login flag is not set and
                                                // no message is shown.
                                                if (jsonarray.length() > 0) {
                                                    // Each name is added to all thirteen lists in the
                                                    // same order, so every list ends up with the same
                                                    // entries.
                                                    for (int count = 0; count < jsonarray.length(); count++) {
                                                        JSONObject jsonObj = new JSONObject(jsonarray.getString(count));
                                                        String participantName = jsonObj.getString("player_name");
                                                        participantItems.add(participantName);
                                                        participantItems1.add(participantName);
                                                        participantItems2.add(participantName);
                                                        participantItems3.add(participantName);
                                                        participantItems4.add(participantName);
                                                        participantItems5.add(participantName);
                                                        participantItems6.add(participantName);
                                                        participantItems7.add(participantName);
                                                        participantItems8.add(participantName);
                                                        participantItems9.add(participantName);
                                                        participantItems10.add(participantName);
                                                        participantItems11.add(participantName);
                                                        participantItems12.add(participantName);
                                                    }

                                                    // The login flag is set before leaving, as it is in
                                                    // the no-match branch.
                                                    sessionPrefs.setLoginFlag("true");

                                                    // The extras keys must match what
                                                    // CaptainRoomActivityNew reads;
                                                    // 'participentListItem' carries the raw player JSON
                                                    // text, while the numbered keys carry the prepared
                                                    // lists.
                                                    Intent home = new Intent(activityContext, CaptainRoomActivityNew.class);
                                                    home.putExtra("teams", teams);
                                                    home.putExtra("date", matchDate);
                                                    home.putExtra("time", matchTime);
                                                    home.putExtra("team", teamName);
                                                    home.putExtra("schedule_id", scheduleId);
                                                    home.putExtra("game_1_participents", game1Participants);
                                                    home.putExtra("game_2_participents", game2Participants);
                                                    home.putExtra("game_3_participents", game3Participants);
                                                    home.putExtra("game_4_participents", game4Participants);
                                                    home.putExtra("game_5_participents", game5Participants);
                                                    home.putExtra("game_6_participents", game6Participants);
                                                    home.putExtra("editableFieldStatus", editableFieldStatus);
                                                    home.putExtra("editableFieldStatusMsg", editableFieldStatusMsg);
                                                    home.putExtra("participentListItem", participantsList);
                                                    // The team id comes from the stored prefs, not from
                                                    // the reply.
                                                    home.putExtra("team_id", sessionPrefs.getCaptainTeamId());
                                                    // Lists 1 to 12 each go under their own numbered
                                                    // key, all with the same Choose player plus names
                                                    // entries.
                                                    home.putStringArrayListExtra("participentListItem1", participantItems1);
                                                    home.putStringArrayListExtra("participentListItem2", participantItems2);
                                                    home.putStringArrayListExtra("participentListItem3", participantItems3);
                                                    home.putStringArrayListExtra("participentListItem4", participantItems4);
                                                    home.putStringArrayListExtra("participentListItem5", participantItems5);
                                                    home.putStringArrayListExtra("participentListItem6", participantItems6);
                                                    home.putStringArrayListExtra("participentListItem7", participantItems7);
                                                    home.putStringArrayListExtra("participentListItem8", participantItems8);
                                                    home.putStringArrayListExtra("participentListItem9", participantItems9);
                                                    home.putStringArrayListExtra("participentListItem10", participantItems10);
                                                    home.putStringArrayListExtra("participentListItem11", participantItems11);
                                                    home.putStringArrayListExtra("participentListItem12", participantItems12);

                                                    startActivity(home);
                                                    // This screen closes once the room is started.
                                                    finish();
                                                }

                                            } else {
                                                // Fields are 'Disable': the server's message is
                                                // shown in a plain dialog and the user stays on this
                                                // screen.
                                                AlertDialog.Builder updateAlert = new AlertDialog.Builder(activityContext);
                                                updateAlert.setMessage(editableFieldStatusMsg);
                                                updateAlert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                    public void onClick(final DialogInterface dialog, final int which) {
                                                        dialog.cancel();
                                                    }
                                                });
                                                final AlertDialog updateDialog = updateAlert.create();
                                                updateDialog.show();
                                            }
                                        } else {
                                            // No match today: a dialog tells the captain, and the
                                            // login flag is set right after show as well as when
                                            // Ok is tapped, so it holds whether or not the user
                                            // taps.
                                            AlertDialog.Builder noMatchAlert = new AlertDialog.Builder(activityContext);
                                            noMatchAlert.setTitle("Alert");
                                            noMatchAlert.setMessage("Your team does not have any match for today!");
                                            noMatchAlert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                public void onClick(final DialogInterface dialog, final int which) {
                                                    dialog.cancel();
                                                    sessionPrefs.setLoginFlag("true");
                                                }
                                            });
                                            Dialog noMatchDialog = noMatchAlert.create();
                                            // setCancelable(false) stops back presses and outside
                                            // taps from closing it, so only Ok dismisses it.
                                            noMatchDialog.setCancelable(false);
                                            noMatchDialog.show();
                                            sessionPrefs.setLoginFlag("true");
                                        }
                                    }
                                } else {
                                    // Failed login: the exact message 'Wrong credential.' (in any
                                    // case) is shown as is; every other message becomes 'Login
                                    // failed.'.
                                    Toast toast;
                                    if (processMessage.equalsIgnoreCase("Wrong credential.")) {
                                        toast = Toast.makeText(activityContext, "Wrong credential.", Toast.LENGTH_LONG);
                                    } else {
                                        toast = Toast.makeText(activityContext, "Login failed.", Toast.LENGTH_LONG);
                                    }
                                    toast.show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network or server error closes the dialog and shows no message.
                    progressDialog.dismiss();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();

                    params.put("username", sessionPrefs.getPlayerPhoneno());
                    params.put("first_time_login", "NO");
                    params.put("device_id", sessionPrefs.getDeviceId());
                    params.put("reg_id", sessionPrefs.getRegistrationId());
                    params.put("device_type", "ANDROID");
                    System.out.println("Result >>>" + params);
                    return params;
                }
            };
            // A new request queue is built for each call. The dialog is shown right after queuing;
            // because Volley delivers the reply on the main thread, the callback cannot run before
            // this method returns, so progressDialog is already set when the callback dismisses
            // it.
            Volley.newRequestQueue(activityContext).add(request);
            progressDialog = new ProgressDialog(activityContext);
            progressDialog.setMessage("Please wait....");
            progressDialog.show();
        }
    }

    /**
     * Sends the same login POST as startCaptainRoom, but opens CaptainRoomTieActivity when the
     * reply carries a non-empty status message and is_match_tie is YES. Does nothing when offline.
     */
    public void startTieBreakerRoom() {
        if (isNetworkConnected()) {

            StringRequest request = new StringRequest(Request.Method.POST, "https://api.league.example/season/ws_main_login_v2.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Only the lists this flow fills are cleared; they are shared with
                            // startCaptainRoom, which clears them again when it runs.
                            progressDialog.dismiss();
                            participantItems.clear();
                            participantItems1.clear();
                            participantItems2.clear();
                            try {
                                JSONObject jObj = new JSONObject(response);
                                processStatus = jObj.getString("process_status");
                                processMessage = jObj.getString("process_message");
                                if (processStatus.equalsIgnoreCase("YES")) {
                                    // Besides the pairing keys, captain_data must also hold
                                    // edit_tie_breaker_participent_status and is_match_tie, or
                                    // getString throws and the reply is dropped with no message.
                                    JSONObject captainDataList = jObj.getJSONObject("captain_data");
                                    teamName = captainDataList.getString("team_name");
                                    todaysMatch = captainDataList.getString("todays_match");
                                    teams = captainDataList.getString("teams");
                                    matchDate = captainDataList.getString("date");
                                    matchTime = captainDataList.getString("time");
                                    scheduleId = captainDataList.getString("schedule_id");
                                    participantsList = captainDataList.getString("participants_list");
                                    editableFieldStatus = captainDataList.getString("editable_field_status");
                                    editableFieldStatusMsg = captainDataList.getString("editable_field_status_msg");
                                    // Not used in the branching below; handed to the tie room.
                                    tieEditStatus = captainDataList.getString("edit_tie_breaker_participent_status");
                                    // This takes the same "editable_field_status_msg" key as
                                    // editableFieldStatusMsg, so the check below tests that
                                    // message.
                                    tieEditStatusMsg = captainDataList.getString("editable_field_status_msg");
                                    date1 = captainDataList.getString("date1");

                                    // Its value decides below whether the tie room opens.
                                    isMatchTie = captainDataList.getString("is_match_tie");


                                    // Parsed outside the inner try, so unreadable
                                    // participants_list text skips everything to the outer catch.
                                    JSONArray jsonarray = new JSONArray(participantsList);
                                   // The header entry is added before the players, so it stays
                                   // first even if parsing fails partway.
                                   participantItems1.add("Choose player");
                                   participantItems2.add("Choose player");
                                   // A failure in here, in a player entry or in the saved tie
                                   // selections, keeps the names already added and sets
                                   // game7Participants to ' ; ', then carries on to the checks
                                   // below.
                                   try {
                                       if (jsonarray.length() > 0) {
                                           for (int count = 0; count < jsonarray.length(); count++) {
                                               JSONObject jsonObj = new JSONObject(jsonarray.getString(count));
                                               String participantName = jsonObj.getString("player_name");
                                               participantItems1.add(participantName);
                                               participantItems2.add(participantName);
                                           }
                                       }

                                       // The tie selections come from
                                       // selected_tie_breaker_participants_data, read as text and
                                       // parsed as an object with game_7_participents.
                                       selectedParticipantsData = captainDataList.getString("selected_tie_breaker_participants_data");
                                       JSONObject jsonObj = new JSONObject(selectedParticipantsData);

                                       game7Participants =jsonObj.getString("game_7_participents");

                                       // An empty saved selection becomes ' ; ', as for games 1 to
                                       // 6.
                                       if (game7Participants.equalsIgnoreCase("")) {
                                           game7Participants = " ; ";
                                       }
                                   } catch (Exception e) {
                                       e.printStackTrace();
                                       game7Participants = " ; ";
                                   }

                                   // A blank message means the tie room is not opened. Only a
                                   // non-empty message together with is_match_tie YES (in any
                                   // case) opens it; otherwise the same 'not in tie breaking'
                                   // toast is shown.
                                   if(!tieEditStatusMsg.equalsIgnoreCase("")){
                                    if(isMatchTie.equalsIgnoreCase("YES")){
                                        if(isMatchTie.equalsIgnoreCase("YES")) {
                                            // The tie selection goes under the game 6 key the
                                            // tie room reads, with the team's players; the game
                                            // 1–6 fields are not sent.
                                            Intent home = new Intent(activityContext, CaptainRoomTieActivity.class);
                                            home.putExtra("teams", teams);
                                            home.putExtra("date", matchDate);
                                            home.putExtra("time", matchTime);
                                            home.putExtra("team", teamName);
                                            home.putExtra("schedule_id", scheduleId);
                                            home.putExtra("game_6_participents", game7Participants);
                                            home.putExtra("participentListItem", participantsList);
                                            home.putExtra("team_id", sessionPrefs.getCaptainTeamId());
                                            home.putExtra("edit_tie_breaker_participent_status", tieEditStatus);
                                            home.putExtra("editableFieldStatus", editableFieldStatus);
                                            home.putExtra("editableFieldStatusMsg", editableFieldStatusMsg);
                                            // Both lists hold 'Choose player' then every player
                                            // name, in reply order.
                                            home.putStringArrayListExtra("participentListItem1", participantItems1);
                                            home.putStringArrayListExtra("participentListItem2", participantItems2);

                                            startActivity(home);
                                            // This screen closes once the tie room is started.
                                            finish();
                                        }else{
                                            Toast toast = Toast.makeText(activityContext, "The match is not in tie breaking situation.",
                                                    Toast.LENGTH_LONG);
                                            toast.show();
                                        }
                                    } else{
                                        Toast toast = Toast.makeText(activityContext, "The match is not in tie breaking situation.",
                                                Toast.LENGTH_LONG);
                                        toast.show();
                                    }
                                   }else {
                                        Toast toast = Toast.makeText(activityContext, "The match is not in tie breaking situation.",
                                                Toast.LENGTH_LONG);
                                        toast.show();
                                    }
                                } else {
                                    // Failure handling matches the pairing flow: 'Wrong
                                    // credential.' is shown as is, any other message as 'Login
                                    // failed.'.
                                    Toast toast;
                                    if (processMessage.equalsIgnoreCase("Wrong credential.")) {
                                        toast = Toast.makeText(activityContext, "Wrong credential.", Toast.LENGTH_LONG);
                                    } else {
                                        toast = Toast.makeText(activityContext, "Login failed.", Toast.LENGTH_LONG);
                                    }
                                    toast.show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // As in the pairing flow, an error closes the dialog and shows nothing else.
                    progressDialog.dismiss();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();

                    params.put("username", sessionPrefs.getPlayerPhoneno());
                    params.put("first_time_login", "NO");
                    params.put("device_id", sessionPrefs.getDeviceId());
                    params.put("reg_id", sessionPrefs.getRegistrationId());
                    params.put("device_type", "ANDROID");
                    System.out.println("Result >>>" + params);
                    return params;
                }
            };
            Volley.newRequestQueue(activityContext).add(request);
            progressDialog = new ProgressDialog(activityContext);
            progressDialog.setMessage("Please wait....");
            progressDialog.show();
        }
    }

    /**
     * Posts the captain's team id and name, replaces the stored results with the reply's
     * final_result_data entries and shows them in resultList. Shows the empty view when no result
     * was parsed. Offline, or on a request error, a toast with AppConfig.errorMessage is shown
     * instead.
     */
    public void loadResults() {
        if (isNetworkConnected()) {//checks if the network connection is available
            StringRequest resultsRequest = new StringRequest(Request.Method.POST, "https://api.league.example/season/sql_team_member_and_schedule.php",
                    new Response.Listener<String>() {//starts response listener
                        @Override
                        public void onResponse(String appResultData) {
                            try {//starts try
                                JSONObject obj = new JSONObject(appResultData);//consume data stored in appResultData
                                // getJSONArray throws when final_result_data is missing, which
                                // skips to the catch before the store is cleared; the finally
                                // block then shows the empty view if nothing was loaded.
                                JSONArray schedules = obj.getJSONArray("final_result_data");//consume result data from the array

                                // The store is emptied before adding, so it holds only this
                                // reply's entries; the in-memory results list is not emptied here.
                                resultStore.clearResults();

                                for (int count = 0; count < schedules.length(); count++) {//starts for loop
                                    JSONObject schedObj = schedules.getJSONObject(count);
                                    try {//starts try 2
                                        schedObj = schedules.getJSONObject(count);
                                    } catch (JSONException e) {//catches and exception for try2
                                        e.printStackTrace();
                                    }
                                    // All thirteen getString keys are required. A missing one
                                    // throws, ends the loop and skips setting the adapter, though
                                    // results already added stay in the list and the store. For
                                    // example, if the third entry lacks winner_name, two results
                                    // remain, the adapter is not set, and the empty view stays
                                    // hidden because the list is not empty.
                                    String id = schedObj.getString("id");
                                    String teams = schedObj.getString("teams");
                                    String date = schedObj.getString("date");
                                    String time = schedObj.getString("time");
                                    String scoreBoard = schedObj.getString("score_board");
                                    String winner = schedObj.getString("winner_name");
                                    String result = schedObj.getString("results");
                                    String imageName = schedObj.getString("image_name");
                                    String team1 = schedObj.getString("team1");
                                    String team2 = schedObj.getString("team2");
                                    String text1 = schedObj.getString("text1");
                                    String text2 = schedObj.getString("text2");
                                    String team1Status = schedObj.getString("result_data");

                                    // optString returns an empty string for a missing key, so the
                                    // two logo URLs and the group may be absent without dropping
                                    // the entry.
                                    String teamOneLogo = schedObj.optString("team1_image_url");
                                    String teamTwoLogo = schedObj.optString("team2_image_url");
                                    String group = schedObj.optString("group");


                                    //builds a result with all the available data
                                    MatchResult matchResult = new MatchResult(id, teams, date, time, scoreBoard, winner, result, imageName, team1, team2, text1, text2, group, team1Status, teamOneLogo, teamTwoLogo);
                                    results.add(matchResult);//adds the data into an arrylist
                                    // Each result goes both to the list used by the adapter and to
                                    // the local store.
                                    resultStore.addResult(matchResult);
                                }//ends for loop

                                //calls adapter class for results here
                                ResultAdapter resultAdapter = new ResultAdapter(activityContext, results);
                                // The adapter is set only after the whole array has parsed.
                                resultList.setAdapter(resultAdapter);
                            } catch (Exception e) {//catches exception for try
                                e.printStackTrace();
                            } finally {//starts finally
                                // Runs after success and after any exception, so a reply with no
                                // entries, a missing array or an exception on the first entry each
                                // end with the empty view shown.
                                if (results.size() == 0) {//checks if the size of the results arraylist is 0
                                    View empty = findViewById(R.id.view_empty);//finds the empty view
                                    empty.setVisibility(View.VISIBLE);//makes view visible

                                    //initiates image view from the empty layout
                                    ImageView imgEmpty = (ImageView) empty.findViewById(R.id.iv_empty_section);
                                    //sets an image
                                    imgEmpty.setImageResource(R.drawable.noresult);
                                    // Only the title, details and redirect texts stay visible in
                                    // the empty view.
                                    imgEmpty.setVisibility(View.GONE);//hides the image
                                    //initiates a textView from the empty layout
                                    TextView emptyTitle = (TextView) empty.findViewById(R.id.tv_empty_title);
                                    emptyTitle.setText("Results yet to posted !!");
                                    TextView emptyDetails = (TextView) empty.findViewById(R.id.tv_empty_details);
                                    emptyDetails.setText("Lookout for this space for result details");
                                    //initiates another TextView from the empty layout
                                    TextView emptyRedirect = (TextView) empty.findViewById(R.id.tv_empty_redirect);
                                    //makes the TextView click able
                                    emptyRedirect.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {//OnClick
                                            finish();//finishes the activity on click
                                        }//ends OnClick
                                    });
                                }//checks  ends
                            }
                        }
                    }, new Response.ErrorListener() {//starts error listener
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failed request shows the shared error message but leaves the list as it
                    // was and does not show the empty view.
                    Toast.makeText(activityContext, AppConfig.errorMessage, Toast.LENGTH_LONG).show();
                }//ends method
            }//ends error listener
            ) {//starts inner block
                @Override//overrides method
                protected Map<String, String> getParams() {
                    //gets params for this activity
                    Map<String, String> params = new HashMap<>();
                    // The team is identified by the stored captain team id and name, not by values
                    // from a login reply.
                    params.put("team_id", sessionPrefs.getCaptainTeamId());
                    params.put("team_name", sessionPrefs.getCaptainTeamName());
                    return params;
                }
            };//ends inner block
            // A new request queue is created for this call.
            Volley.newRequestQueue(activityContext).add(resultsRequest);
        } else {
            // Being offline gives the same toast as a request error.
            Toast.makeText(activityContext, AppConfig.errorMessage, Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Builds the helpers and looks up the views. It needs activityContext set and the
     * activity_captain_home layout inflated first, and must run before bindClickListeners and
     * loadResults, which use the views and helpers made here.
     */
    public void initViews() {
        themeHelper = new ActivityHook();
        themeHelper.notifyActivity(activityContext, AppConfig.highlightColor);

        resultStore = new LiveScoreHelper(activityContext);

        sessionPrefs = new AppPrefs(getApplicationContext());
        // The stored sizes must be decimal integer strings; otherwise parseInt throws
        // NumberFormatException and onCreate fails.
        screenHeight = Integer.parseInt(sessionPrefs.getDeviceHeight());
        screenWidth = Integer.parseInt(sessionPrefs.getDeviceWidth());

        headerTypeface = Typeface.createFromAsset(activityContext.getAssets(), "fonts/regular.ttf");
        boldTypeface = Typeface.createFromAsset(activityContext.getAssets(), "fonts/bold.ttf");
        headerTitle = findViewById(R.id.tv_HeaderTitle);
        headerTitle.setText("Captain Home");
        headerTitle.setTypeface(headerTypeface);
        headerBack = findViewById(R.id.img_HeaderBack);
        // The left padding is 3% of the screen width in integer arithmetic: a width of 1080 gives
        // 3240 / 100 = 32 pixels.
        headerBack.setPadding(3 * screenWidth / 100, 0, 0, 0);
        headerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header back arrow goes through onBackPressed, so both ways back open
                // MainActivity.
                onBackPressed();
            }
        });

        makeMyPairButton = findViewById(R.id.btn_make_my_pair);
        scheduleButton = findViewById(R.id.btn_schedule);
        myTeamButton = findViewById(R.id.btn_my_team);
        tieButton = findViewById(R.id.btn_tie);
        resultList = findViewById(R.id.rv_result);
        teamLogo = findViewById(R.id.team_logo);
        // An exception while setting up the image load is caught and printed, so a failure here
        // does not stop the screen from opening.
        try {
            Glide.with(activityContext)
                    .load(sessionPrefs.getTeamImage())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(teamLogo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The team and schedule buttons open their screens and keep this one; the pairing and tie
     * buttons start a login request, and only a suitable reply moves on.
     */
    public void bindClickListeners() {
        myTeamButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myTeam = new Intent(activityContext, MyTeamActivity.class);
                startActivity(myTeam);
            }
        });

        makeMyPairButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sends a new request and shows a new progress dialog.
                startCaptainRoom();
            }
        });

        scheduleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent schedule = new Intent(activityContext, CaptainScheduleActivity.class);
                startActivity(schedule);
            }
        });

        tieButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sends its own login request, separate from any sent by the pairing
                // button.
                startTieBreakerRoom();
            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent main = new Intent(activityContext, MainActivity.class);
        main.putExtra("skip", "null");
        startActivity(main);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, whose findViewById calls need it.
        setContentView(R.layout.activity_captain_home);

        // Assigned before initViews, which passes it to the helpers, fonts and Glide.
        activityContext = this;

        initViews();
        bindClickListeners();
        // The results request starts each time this screen is created.
        loadResults();
    }
}
