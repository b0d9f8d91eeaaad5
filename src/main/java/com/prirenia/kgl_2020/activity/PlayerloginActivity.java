/*
 * Runs a player's login by mobile number and one-time code, then opens the player's room. onCreate
 * sets up the views and listeners and loads the team list. The generate button calls login(),
 * which posts the number. On a "Yes" status it stores member, team and code data in AppPrefs and
 * shows the code dialog. The response also fills playingToday, todaysMatch and
 * bothTeamParticipantSet, which the dialog later reads to choose the extras for
 * NewPlayersRoomActivity. A subclass can take over that last step through openOtherRoom().
 */
package com.prirenia.kgl_2020.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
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

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.Response;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlayerloginActivity extends FragmentActivity {

    /**
     * The name spinner drives the id spinner by position, so both must hold the same teams in the
     * same order.
     */
    Spinner teamNameSpinner, teamIdSpinner;
    AppPrefs session;
    String enteredUsername, enteredOtp;

    Button loginButton;
    EditText memberIdField, passwordField;
    ProgressDialog progressDialog;
    Typeface regularFont, boldFont;
    String teamImage,teamId;
    public int screenWidth;
    public int screenHeight;
    /**
     * Starts as "NO" until a login response overwrites it, and is passed unchanged to
     * NewPlayersRoomActivity.
     */
    String bothTeamParticipantSet = "NO";
    /**
     * todaysMatch and playingToday stay empty until a successful login, and an empty value sends
     * the dialog to the branch with today_match_status false.
     */
    String savedFlag = "", todaysMatch = "", playingToday = "";

    ArrayAdapter<String> teamNameAdapter, teamIdAdapter;
    /**
     * Parallel lists filled by loadTeams, where index i in both lists is the same team.
     */
    ArrayList<String> teamIds = new ArrayList<>();
    ArrayList<String> teamNames = new ArrayList<>();
    TextView skipText, generateOtpButton;

    /**
     * Posts the entered number to the login service only when the device is connected and the
     * field holds exactly 10 characters. Only the length is checked, so any 10 characters pass.
     * The code dialog opens only from the response handler.
     */
    private void login() {

        try {

            if (AppConfig.isConnected(this)) {

                // Kept in a field because getParams reads it when Volley builds the request body,
                // not when the request is created.
                enteredUsername = "" + memberIdField.getText().toString();

                if (enteredUsername.length() == 10) {

                    // A new progress dialog is made per call, and both the success and error
                    // listeners dismiss it.
                    progressDialog = new ProgressDialog(this);
                    progressDialog.show();

                    StringRequest request = new StringRequest(Request.Method.POST, "https://api.example/RPGL2023/ws_main_login_v2.php", new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            try {

                                // the OTP is masked before the response is logged
                                AppConfig.log("ws_main_login_v2 286 ", "" + String.valueOf(response)
                                        .replaceAll("(\"OTP\"\\s*:\\s*)(\"[^\"]*\"|[^,}\\s]*)", "$1\"****\""));

                                JSONObject obj = new JSONObject(response);

                                String processStatus = obj.optString("process_status");
                                String processMessage = obj.optString("process_message");
                                String memberType = obj.optString("member_type");
                                // These two fields and the session flags below are written before
                                // the status is checked, so a refused login still replaces their
                                // earlier values.
                                bothTeamParticipantSet = obj.optString("both_team_participant_set");
                                String adminStatus = obj.optString("admin_status");
                                playingToday = obj.optString("playing_today");
                                String accessableMsg = obj.optString("accessible_message");
                                session.setFlag(obj.optString("member_type"));
                                session.setIsAdmin(obj.optString("admin_status"));

                                // Only a process_status of "yes" in any letter case counts as
                                // success, and anything else just shows the server's message.
                                if (processStatus.equalsIgnoreCase("Yes")) {

                                    JSONObject loginData = null;

                                    // Captains (member type "O" or "M" with admin status "Y") get their data from
                                    // "captain_data", all other users from "participant_data"

                                    if ((memberType.equalsIgnoreCase("O") && adminStatus.equalsIgnoreCase("Y")) || (memberType.equalsIgnoreCase("M") && adminStatus.equalsIgnoreCase("Y"))) {
                                        // If the chosen key is missing, optString returns "" and
                                        // the JSONObject constructor throws. The catch below then
                                        // skips the dialog, and the progress dialog is still
                                        // dismissed.
                                        loginData = new JSONObject(obj.optString("captain_data"));
                                    } else {
                                        loginData = new JSONObject(obj.optString("participant_data"));
                                    }

                                    todaysMatch = loginData.optString("todays_match");
                                    session.setPlayerMemberName(loginData.optString("member_name"));  // member name
                                    session.setPlayerMemberId(loginData.optString("member_id"));  // member id
                                    session.setGameId(loginData.optString("game_id"));  // game id
                                    session.setMatchId(loginData.optString("match_id"));  // match id
                                    session.setPlayerTeamId(loginData.optString("team_id"));  // team id
                                    session.setTeamImage(loginData.optString("team_image")); // team image
                                    // The same team_id is saved as both the player's team and the
                                    // captain's team.
                                    session.setCaptainTeamId(loginData.optString("team_id"));  // team id
                                    session.setCaptainTeamName(loginData.optString("team_name")); // team name

                                    // The code is saved under both keys, and showOtpDialog
                                    // compares the typed code with session.getOtp().
                                    String otp = obj.optString("OTP");   // Otp
                                    session.setOtp(otp);
                                    session.setPlayerOtp(otp);
                                    session.setAccessableMsg(accessableMsg);
                                    // The top-level team_image replaces the one saved from
                                    // loginData a few lines above, even when the top-level value
                                    // is empty.
                                    teamImage = "" + obj.optString("team_image");
                                    session.setTeamImage(teamImage);
                                    teamId = "" + obj.optString("team_id");
                                    session.setTeamId(teamId);

                                    showOtpDialog();
                                } else {
                                    Toast.makeText(PlayerloginActivity.this, processMessage, Toast.LENGTH_LONG).show();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Placed after the try/catch so the progress dialog closes on parse
                            // errors as well as on success.
                            progressDialog.dismiss();
                        }

                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Toast.makeText(PlayerloginActivity.this, AppConfig.networkErrorMessage, Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();
                        }
                    }) {
                        @Override
                        protected Map<String, String> getParams() {

                            // Volley calls this when it sends the request, so it uses the current
                            // enteredUsername and the session ids.
                            Map<String, String> params = new HashMap();
                            params.put("username", enteredUsername);
                            params.put("first_time_login", "YES");
                            params.put("device_id", session.getDeviceId());
                            params.put("reg_id", session.getRegistrationId());
                            params.put("device_type", "ANDROID");

                            return params;

                        }

                    };

                    // Each call creates its own request queue.
                    Volley.newRequestQueue(PlayerloginActivity.this).add(request);

                }

                else {
                    Toast.makeText(getApplicationContext(),"Please enter 10 digit mobile number.", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(PlayerloginActivity.this, AppConfig.networkErrorMessage, Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches all teams with an empty POST body. Each team_id and team_name is appended to teamIds
     * and teamNames in the same order. The lists are not cleared here, so each call appends to
     * what is already there.
     */
    public void loadTeams() {

        StringRequest request = new StringRequest(Request.Method.POST, "http://api.example/RPGL2023/ws_show_all_teams.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {

                    JSONObject obj = new JSONObject(response);
                    // getString throws when a key is missing, and the catch below then ends
                    // parsing before any team is added.
                    String status = obj.getString("process_status");
                    String message = obj.getString("process_message");
                    String teamData = obj.optString("team_data");

                    // team_data arrives as a string and is parsed as an array, so an empty or
                    // missing value throws before the loop runs.
                    JSONArray array = new JSONArray(teamData);

                    for(int i=0; i<array.length();i++){
                        JSONObject teamObj = array.getJSONObject(i);

                        String teamId = teamObj.getString("team_id");
                        String team_name = teamObj.getString("team_name");

                        teamIds.add(teamId);
                        teamNames.add(team_name);

                        // Both adapters are rebuilt and reattached on each pass, so after the loop
                        // each spinner shows every team read so far.
                        teamNameAdapter = new ArrayAdapter<>(PlayerloginActivity.this, android.R.layout.simple_spinner_item, teamNames);
                        teamNameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        teamNameSpinner.setAdapter(teamNameAdapter);


                        teamIdAdapter = new ArrayAdapter<>(PlayerloginActivity.this, android.R.layout.simple_spinner_item, teamIds);
                        teamIdAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        teamIdSpinner.setAdapter(teamIdAdapter);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(PlayerloginActivity.this, AppConfig.networkErrorMessage, Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap();

                return params;

            }

        };

        Volley.newRequestQueue(PlayerloginActivity.this).add(request);
    }

    /**
     * Must run before setListeners and login, since it creates the session and finds every view
     * they use.
     */
    public void initViews() {

        new ActivityHook().notifyActivity(this, AppConfig.highlightColor);

        session = new AppPrefs(getApplicationContext());
        // The stored height and width must be numeric strings, or parseInt throws
        // NumberFormatException out of onCreate.
        screenHeight = Integer.parseInt(session.getDeviceHeight());

        screenWidth = Integer.parseInt(session.getDeviceWidth());

        regularFont = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");
        boldFont = Typeface.createFromAsset(getAssets(), "fonts/bold.ttf");

        TextView textTitle = (TextView) findViewById(R.id.tv_HeaderTitle);
        textTitle.setText(getResources().getString(R.string.player_room));
        textTitle.setTypeface(regularFont);

        ImageView backImage = (ImageView) findViewById(R.id.img_HeaderBack);
        // Left padding is 3% of the screen width in integer math, for example 1080 * 3 / 100 = 32
        // pixels.
        int marL = screenWidth * 3 / 100;
        backImage.setPadding(marL, 0, 0, 0);

        backImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Toggles the soft keyboard before leaving, so it does not stay open over the
                // previous screen.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.toggleSoftInput(3, 0);
                }

                onBackPressed();
            }
        });

        memberIdField = (EditText) findViewById(R.id.edt_member_id);
        passwordField = (EditText) findViewById(R.id.edt_password);
        loginButton = (Button) findViewById(R.id.btn_login);
        teamNameSpinner = (Spinner) findViewById(R.id.spin_team_name);
        teamIdSpinner = (Spinner) findViewById(R.id.spin_team_id);
        generateOtpButton = (TextView) findViewById(R.id.btn_generate_otp);
        skipText = (TextView) findViewById(R.id.tv_skip);

    }

    /**
     * Wires the spinner link and both text buttons, and expects initViews to have found these
     * views first.
     */
    public void setListeners() {

        teamNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the id spinner on the same position as the name spinner, which relies on
                // the two lists staying parallel.
                teamIdSpinner.setSelection(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        teamIdSpinner.setAdapter(teamIdAdapter);

        skipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        generateOtpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The generate button starts the login request, and its response opens the code
                // dialog.
                login();
            }
        });

    }

    /**
     * Called after a good OTP; a login for another room opens it here and returns true. The
     * player's login opens the player's room instead.
     */
    protected boolean openOtherRoom() {
        return false;
    }

    /**
     * Builds a dialog with a custom layout and a blank code box. When Ok is pressed, the code is
     * checked in three steps: length, then a match against the stored code, then navigation. A
     * rejected entry opens a fresh dialog by calling this method again.
     */
    public void showOtpDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(PlayerloginActivity.this);
        View mview = getLayoutInflater().inflate(R.layout.custom_alert, null);
        alert.setView(mview);
        alert.setCancelable(false);

        final EditText otpBox = mview.findViewById(R.id.etOtp);
        otpBox.setText("");

        AppConfig.hideKeyboard(this);

        alert.setMessage("Enter OTP");

        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {

                enteredOtp = otpBox.getText().toString();

                // A wrong length is rejected before any comparison; for example, "123" shows the
                // toast and a new empty dialog.
                if (enteredOtp.length() != 4) {
                    Toast.makeText(getApplicationContext(), "Please enter 4 digit OTP", Toast.LENGTH_LONG).show();
                    showOtpDialog();
                } else if (enteredOtp.equalsIgnoreCase(session.getOtp())) {
                    Intent i;
                    try {
                        {
                            // The login flag and phone number are saved before the hook runs, so
                            // they are stored whether or not a subclass opens another room.
                            session.setLoginFlagPlayer("true");
                            session.setPlayerPhoneno(memberIdField.getText().toString());
                            if (openOtherRoom()) {
                                return;
                            }
                            // today_match_status is true only when both playingToday and
                            // todaysMatch are "YES". For example, YES and NO gives false. Each
                            // branch starts NewPlayersRoomActivity and finishes this screen.
                            if (playingToday.equalsIgnoreCase("YES")) {
                                if (todaysMatch.equalsIgnoreCase("YES")) {
                                    i = new Intent(PlayerloginActivity.this, NewPlayersRoomActivity.class);
                                    i.putExtra("today_match_status", true);
                                    i.putExtra("both_team_participant_set", bothTeamParticipantSet);
                                    startActivity(i);
                                    finish();
                                } else {
                                    i = new Intent(PlayerloginActivity.this, NewPlayersRoomActivity.class);
                                    i.putExtra("today_match_status", false);
                                    i.putExtra("both_team_participant_set", bothTeamParticipantSet);
                                    startActivity(i);
                                    finish();
                                }
                            } else {
                                i = new Intent(PlayerloginActivity.this, NewPlayersRoomActivity.class);
                                i.putExtra("today_match_status", false);
                                i.putExtra("both_team_participant_set", bothTeamParticipantSet);
                                startActivity(i);
                                finish();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please enter valid OTP", Toast.LENGTH_LONG).show();
                    showOtpDialog();
                }
            }
        });

        alert.setNegativeButton("Resend Otp", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Sends the login request again, and on success it stores a new code and shows a
                // new dialog.
                login();
            }
        });

        Dialog dialog = alert.create();
        // Set on the created dialog, this makes it cancelable even though the builder was told
        // otherwise.
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_captain_login);


        InputMethodManager imm  =(InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null){
            // Forces the soft keyboard open as the screen appears.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
        }

        initViews();
        setListeners();
        loadTeams();

        try
        {
            SharedPreferences pref = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
            // The saved flag is read only when "flagSave" exists, so the default text passed on
            // the next line is never returned.
            if(pref.getString("flagSave", null) != null) {
                savedFlag = pref.getString("flagSave", "No name defined");
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

}
