/*
 * Drives the home screen: it checks the server for a newer app version, loads a header banner,
 * fetches live match data into a swipeable pager with page dots, and builds a grid of menu tiles
 * that open other screens. onCreate sets activityContext and the progress dialog first.
 * initAppState then reads preferences and view references, and only after that do setupSlider and
 * loadLiveScore run, since both use those fields. Login state lives in AppPrefs flags:
 * loginAndOpenRoom refreshes it from the server and routes to a captain or player screen, while
 * openLogout clears it.
 */
package com.prirenia.kgl_2020.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prirenia.kgl_2020.GridViewScrollable;
import com.prirenia.rpgl_2023.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import adapters.HomeMenuAdapter;
import adapters.LiveScoreSliderAdapter;
import app.net.ActivityHook;
import app.net.AppConfig;
import app.net.AppPrefs;
import app.net.HomeMenuItem;
import database.LiveScoreHelper;
import models.MatchInfo;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

/**
 * The public handlers that take a View have the signature an android:onClick layout attribute
 * needs. openScreenByCode calls the same methods with null, since none of them reads the view.
 */
public class MainActivity extends FragmentActivity {

    /**
     * Filled in initAppState by parsing strings stored in AppPrefs; a non-numeric stored value
     * makes parseInt throw there.
     */
    public int deviceHeight, deviceWidth;
    /**
     * Set to this at the start of onCreate. Every Intent, Toast, dialog, Glide call and request
     * queue in the class uses it, so nothing that reads it may run before that assignment.
     */
    Activity activityContext;
    /**
     * Container for the pager indicator dots; updateDots empties and refills it.
     */
    LinearLayout dotsLayout;
    AppPrefs prefs;
    Typeface fontRegular;
    ImageView headerImage;
    TextView showMsgText,noResultText;
    LinearLayout showMsgLayout;

    private ViewPager viewPager;
    private LiveScoreSliderAdapter matchAdapter;
    /**
     * Match list shown by the slider. setupSlider replaces it with a new empty list. Each
     * live-score reply clears it and refills it from show_current_match_details before a fresh
     * adapter is built over it.
     */
    private ArrayList<MatchInfo> matches = new ArrayList<>();
    private LinearLayout liveScoreLayout;

    /**
     * Copied from the last login reply in loginAndOpenRoom's listener.
     */
    String processStatus, processMessage;

    private ArrayList<HomeMenuItem> menuItems = new ArrayList<>();
    /**
     * Shared by all loaders. It is created in onCreate so the isShowing checks never see null. It
     * may be replaced by a new instance before a request, so the dismiss calls in the listeners
     * act on whatever instance it holds when the reply arrives.
     */
    ProgressDialog progressDialog;
    /**
     * Flags from the last login reply, each compared case-insensitively with YES to choose the
     * player route.
     */
    String todaysMatch = "", playingToday = "";

    /**
     * Rebuilds the indicator from scratch on every call, with one dot per entry in matches, and
     * highlights the dot at currentPage.
     */
    private void updateDots(int currentPage) {
        try{
            dotsLayout.removeAllViews();
            int dotsCount = matches.size();
            // With no matches the layout stays empty after the removal above.
            if(dotsCount > 0){
                TextView[] dots = new TextView[dotsCount];
                for ( int i = 0; i < dotsCount; i++) {
                    dots[i] = new TextView(activityContext);
                    dots[i].setGravity(Gravity.CENTER);
                    // Every dot starts with a black fill and, because the style is not "solid", a
                    // zero-width stroke.
                    styleDot(dots[i],Color.BLACK,Color.BLACK, "non_solid");
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(16,16);
                    params.setMargins(2, 0, 2, 0);
                    dots[i].setLayoutParams(params);
                    dotsLayout.addView(dots[i]);
                }
                // Restyles the dot at currentPage larger and green, with a 2-pixel border. For 3
                // matches and currentPage 1, three 16x16 black dots with 2-pixel side margins are
                // added, then the middle one becomes 20x20 with 4-pixel margins. A currentPage
                // outside 0 to size-1 throws here and lands in the catch, leaving only the black
                // dots.
                if (dots.length > 0) {
                    styleDot(dots[currentPage], getResources().getColor(R.color.new_green_code), getResources().getColor(R.color.colorPrimaryDark), "solid");
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20,20);
                    params.setMargins(4, 0, 4, 0);
                    dots[currentPage].setLayoutParams(params);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts the device as online whenever getActiveNetworkInfo returns any object, without asking
     * whether that network is connected. Several other methods gate on AppConfig.isConnected
     * instead, which is a separate check.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isAvailable = false;
        if (activeNetworkInfo != null) {
            // Network is present
            isAvailable = true;
        }
        return isAvailable;
    }

    /**
     * Maps a menu code to its screen by case-insensitive comparison, so "about" and "ABOUT" both
     * open About. Each handler gets null for its View argument. A code matching no branch does
     * nothing, and any exception thrown while opening a screen is printed and swallowed.
     */
    private void openScreenByCode(String code){
        try {
            if (code.equalsIgnoreCase("About")){
                openAbout(null);
            } else if (code.equalsIgnoreCase("Copd")) {
                openCOPD(null);
            } else if (code.equalsIgnoreCase("Committee")) {
                openCommittee(null);
            } else if (code.equalsIgnoreCase("Sponsors")) {
                openSponsors(null);
            } else if (code.equalsIgnoreCase("OwnersAndTeams")) {
                openTeam(null);
            } else if (code.equalsIgnoreCase("LeaderBoard")) {
                openLeaderBoard(null);
            } else if (code.equalsIgnoreCase("Statistics")) {
                openAnalytics(null);
            } else if (code.equalsIgnoreCase("Notifications")) {
                openNotification(null);
            } else if (code.equalsIgnoreCase("RefereeAndMarshall")) {
                marshal_and_referee(null);
            } else if (code.equalsIgnoreCase("PlayAlong")) {
                play_along(null);
            } else if (code.equalsIgnoreCase("AppVersion")) {
                openPlatyStore(null);
            } else if (code.equalsIgnoreCase("Social")) {

            } else if (code.equalsIgnoreCase("ReservePlayers")) {
                openReservePlayers();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Binds the pager to an adapter over a new empty match list, so the screen has a valid adapter
     * before loadLiveScore's reply replaces it. updateDots(0) then clears the indicator, because
     * the list is empty. Must run after initAppState has found dotsLayout, and before
     * loadLiveScore, which touches viewPager.
     */
    private void setupSlider(){
        viewPager = (ViewPager) findViewById(R.id.vp_slider);
        liveScoreLayout = (LinearLayout)findViewById(R.id.ll_live_score);

        matches = new ArrayList<MatchInfo>();
        matchAdapter = new LiveScoreSliderAdapter(activityContext,matches);
        viewPager.setAdapter(matchAdapter);
        updateDots(0);
        // Refresh the dots when another page is selected.
        viewPager.addOnPageChangeListener (new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateDots(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Yes calls finishAffinity, which finishes this activity and those below it in the task with
     * the same affinity. No, Back or a tap outside only close the dialog and leave the app
     * running.
     */
    public void showExitDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder.setMessage("Do you want to exit?");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener(){
                public void onClick(DialogInterface dialog, int which){
                    MainActivity.this.finishAffinity();
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener(){
                public void onClick(DialogInterface dialog, int which){
                }
            });
            AlertDialog dialog = builder.create();
            dialog.setCancelable(true);
            dialog.show();
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Gives tv an oval background filled with colorIn; the gradient lists the same colour twice,
     * so the fill is flat. Only strokeStyle "solid", in any case, gives a 2-pixel border in
     * colorBorder. Any other string gives width 0, so the border colour then has no visible
     * effect.
     */
    public void styleDot(TextView tv,int colorIn,int colorBorder,String strokeStyle){
        try {
            int strokeW = strokeStyle.equalsIgnoreCase("solid")?2:0;
            GradientDrawable gd = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[] {colorIn,colorIn});
            gd.setShape(GradientDrawable.OVAL);
            gd.setStroke(strokeW, colorBorder);
            tv.setBackground(gd);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Asks the live-score service for the current state using the stored player member name. It
     * then fills the slider, the message text, the leaderboard image and the ad image from the
     * reply. Until a reply arrives the pager is hidden and the no-result text is shown, so a
     * failed request leaves that text visible, and tapping it calls this method again.
     */
    public void loadLiveScore(){
        if (isNetworkAvailable()){
            viewPager.setVisibility(View.GONE);
            noResultText.setVisibility(View.VISIBLE);
            // A new dialog is created and shown only when the current one is not on screen, so
            // repeated calls do not stack dialogs.
            if(!progressDialog.isShowing()){
                progressDialog = new ProgressDialog(activityContext);
                progressDialog.setMessage("Updating....");
                progressDialog.show();
            }
            StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://league.example/api/ws_live_score_status.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                AppConfig.log("get_live_score_status ",response);
                                JSONObject mainObj = new JSONObject(response);
                                // optString returns an empty string for a missing key, so a reply
                                // without process_status is treated like any value other than YES.
                                String status = mainObj.optString("process_status");
                                // The list is emptied on every parsed reply, before the status
                                // check, so a reply whose status is not YES leaves matches empty.
                                matches.clear();
                                if (status.equalsIgnoreCase("YES")) {
                                    String username_exist_status = mainObj.optString("username_exist_status");
                                    String live_score_status = mainObj.optString("live_score_status");
                                    // The server's username_exist_status string is shown in the
                                    // message text unchanged.
                                    showMsgText.setText(username_exist_status);
                                    // With live_score_status NO the pager stays hidden and no
                                    // matches are parsed. Any other value, including a missing
                                    // one, goes to the parsing branch. There getJSONArray throws
                                    // if show_current_match_details is absent, and the outer catch
                                    // then skips the image loading below.
                                    if (live_score_status.equalsIgnoreCase("NO")) {
                                        viewPager.setVisibility(View.GONE);
                                        noResultText.setVisibility(View.VISIBLE);
                                    } else {
                                        viewPager.setVisibility(View.VISIBLE);
                                        noResultText.setVisibility(View.GONE);
                                        JSONArray matchDetails = mainObj.getJSONArray("show_current_match_details");
                                        LiveScoreHelper liveScoreHelper = new LiveScoreHelper(activityContext);
                                        // A new helper is created and set up for each reply; every
                                        // parsed match is handed to its addMatch as well as added
                                        // to matches.
                                        liveScoreHelper.setup();
                                        try{
                                            for (int i = 0; i < matchDetails.length(); i++) {
                                                // optJSONObject gives null for an element that is
                                                // not an object, and the next optString then throws.
                                                // The inner catch ends the loop there, so matches
                                                // keeps the entries parsed before it.
                                                JSONObject jsonObject = matchDetails.optJSONObject(i);
                                                String id = jsonObject.optString("id");
                                                String teams = jsonObject.optString("teams");

                                                String date = jsonObject.optString("date");
                                                String time = jsonObject.optString("time");
                                                String scoreBoard = jsonObject.optString("score_board");
                                                String winnerName = jsonObject.optString("winner_name");
                                                String results = jsonObject.optString("results");
                                                String imageName = jsonObject.optString("image_name");
                                                String team1imageUrl = jsonObject.optString("team1_image_url");
                                                String team2imageUrl = jsonObject.optString("team2_image_url");
                                                String team1 = jsonObject.optString("team1");
                                                String team2 = jsonObject.optString("team2");
                                                String text1 = jsonObject.optString("text1");
                                                String text2 = jsonObject.optString("text2");
                                                String liveScoreText = jsonObject.optString("live_score_text");
                                                String resultData = jsonObject.optString("result_data");
                                                String matchStatusText = jsonObject.optString("match_status_text");

                                                // Every field is copied as a string: optString turns
                                                // a missing key into an empty string and a number
                                                // into its text.
                                                MatchInfo matchInfo = new MatchInfo();
                                                matchInfo.setId(id);
                                                matchInfo.setTeams(teams);
                                                matchInfo.setDate(date);
                                                matchInfo.setTime(time);
                                                matchInfo.setScoreBoard(scoreBoard);
                                                matchInfo.setWinnerName(winnerName);
                                                matchInfo.setResults(results);
                                                matchInfo.setImageName(imageName);
                                                matchInfo.setTeam1(team1);
                                                matchInfo.setTeam2(team2);
                                                matchInfo.setTeam1ImageUrl(team1imageUrl);
                                                matchInfo.setTeam2ImageUrl(team2imageUrl);
                                                matchInfo.setText1(text1);
                                                matchInfo.setText2(text2);
                                                matchInfo.setLiveScoreText(liveScoreText);
                                                matchInfo.setResultData(resultData);
                                                matchInfo.setMatchStatusText(matchStatusText);

                                                matches.add(matchInfo);
                                                liveScoreHelper.addMatch(matchInfo);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        finally {
                                            // Runs whether or not the loop finished. A new adapter
                                            // is built over the current list and the indicator is
                                            // reset to page 0, so a reply with two valid entries
                                            // followed by a bad one shows two pages and two dots.
                                            matchAdapter = new LiveScoreSliderAdapter(activityContext, matches);
                                            viewPager.setAdapter(matchAdapter);
                                            updateDots(0);
                                        }
                                    }
                                    // Reached for every YES reply, including those with
                                    // live_score_status NO, so the images and the refresh handler
                                    // are set even when no matches are shown.
                                    ImageView iv_leaderboard_image   = findViewById(R.id.iv_leaderboard_image);
                                        ImageView iv_Livescore_refresh   = findViewById(R.id.iv_Livescore_refresh);
                                        Glide.with(activityContext).load(mainObj.optString("leaderboard_image")).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.default_).error(R.drawable.default_).centerCrop().into(iv_leaderboard_image);
                                        // Attached again on each YES reply; it calls loadLiveScore
                                        // through refresh_live_score.
                                        iv_Livescore_refresh.setOnClickListener(view ->  MainActivity.this.refresh_live_score(view));

                                        ImageView iv_Ads  =findViewById(R.id.iv_Ads);
                                        AppConfig.log("leaderboard_image_555 ",mainObj.optString("leaderboard_image")+" ");
                                        Glide.with(activityContext).load(mainObj.optString("home_screen_top_left_ad_image_link")).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.default_).error(R.drawable.default_).into(iv_Ads);
                                        // The ad view is hidden when the link is empty or missing,
                                        // and shown otherwise. Glide is asked to load it in both
                                        // cases, with placeholder and error images covering a
                                        // failed load.
                                        if(mainObj.optString("home_screen_top_left_ad_image_link").isEmpty()){
                                            iv_Ads.setVisibility(View.GONE);
                                        }  else {
                                            iv_Ads.setVisibility(View.VISIBLE);
                                        }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // finally dismisses the dialog after success, after a JSON error,
                                // and when the status is not YES.
                                progressDialog.dismiss();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network or server error only closes the dialog; the pager stays hidden and
                    // the no-result text remains as the retry target.
                    progressDialog.dismiss();

                }
            })
            {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("username", prefs.getPlayerMemberName());
                    System.out.println("Result >>>"+params);
                    return params;
                }
            };

            // A new request queue is created for each call.
            Volley.newRequestQueue(activityContext).add(stringRequest);
            if(!progressDialog.isShowing()){
                progressDialog = new ProgressDialog(activityContext);
                progressDialog.setMessage("Please wait....");
                progressDialog.show();
            }
        } else {
            // Offline, only a toast with AppConfig's shared network message is shown, and the
            // views are left as they were.
            Toast.makeText(activityContext, AppConfig.networkErrorMessage, Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Logs in again with username, which the callers pass as the stored phone number, and routes
     * by the reply. activeLogin "captain" leads to the captain home screen or a toast; any other
     * value leads to the players room. Member fields from the reply are stored in AppPrefs before
     * routing. Without a network the method does nothing, so callers check connectivity first.
     */
    public void loginAndOpenRoom(String username, String otp,String activeLogin){
        if (isNetworkAvailable()){
            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://league.example/api/ws_main_login_v2.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject mainObj = new JSONObject(response);
                                String memberType = mainObj.optString("member_type");
                                String adminStatus = mainObj.optString("admin_status");
                                // playing_today goes into the field rather than prefs, and only
                                // the player branch below reads it.
                                playingToday = mainObj.optString("playing_today");
                                String accessibleMessage = mainObj.optString("accessible_message");

                                // member_type and admin_status are stored even when process_status
                                // is not YES, so prefs reflect the last reply whatever its
                                // outcome.
                                prefs.setFlag(mainObj.optString("member_type"));
                                prefs.setIsAdmin(mainObj.optString("admin_status"));
                                processStatus = mainObj.optString("process_status");
                                processMessage = mainObj.optString("process_message");
                                prefs.setAccessableMsg(accessibleMessage);
                                String bothTeamParticipantSet = mainObj.optString("both_team_participant_set");
                                if (processStatus.equalsIgnoreCase("YES")) {
                                    // Owners and admin members get the captain data
                                    String dataToParse = "participant_data";
                                    // Admins of type O or M read captain_data. Everyone else,
                                    // including a type O without admin Y, reads participant_data.
                                    // For example, memberType "M" with adminStatus "N" takes the
                                    // player fields from participant_data.
                                    if((memberType.equalsIgnoreCase("O") && adminStatus.equalsIgnoreCase("Y")) || (memberType.equalsIgnoreCase("M") && adminStatus.equalsIgnoreCase("Y"))){
                                        dataToParse = "captain_data";
                                    }
                                    // The chosen key is read with optString and parsed again.
                                    // org.json's optString returns a nested object's JSON text, so
                                    // both an embedded object and a JSON string work. A missing
                                    // key yields an empty string, which makes the constructor
                                    // throw, and the catch then skips all routing.
                                    JSONObject playerObj = new JSONObject(mainObj.optString(dataToParse));
                                    todaysMatch = playerObj.optString("todays_match");
                                    prefs.setPlayerMemberName(playerObj.optString("member_name"));
                                    prefs.setPlayerMemberId(playerObj.optString("member_id"));
                                    prefs.setGameId(playerObj.optString("game_id"));
                                    prefs.setMatchId(playerObj.optString("match_id"));
                                    prefs.setPlayerTeamId(playerObj.optString("team_id"));
                                    prefs.setTeamImage(playerObj.optString("team_image"));
                                    // The same team_id is stored as both the player and the
                                    // captain team id, and team_name as the captain team name,
                                    // whichever data block was read.
                                    prefs.setCaptainTeamId(playerObj.optString("team_id"));
                                    prefs.setCaptainTeamName(playerObj.optString("team_name"));
                                    Intent room = null;
                                    // Captain route: type O opens the captain home whatever
                                    // admin_status is, and type M needs admin Y. Any other case
                                    // shows accessible_message and returns before any activity
                                    // starts, although the prefs above have already been updated.
                                    if(activeLogin.equalsIgnoreCase("captain")) {
                                        if (memberType.equalsIgnoreCase("O")) {
                                            prefs.setLoginFlag("true");
                                            room = new Intent(activityContext,CaptainHomeActivity.class);
                                        } else if (memberType.equalsIgnoreCase("M") && adminStatus.equalsIgnoreCase("Y")) {
                                            prefs.setLoginFlag("true");
                                            room = new Intent(activityContext,CaptainHomeActivity.class);
                                        } else {
                                            Toast.makeText(activityContext,accessibleMessage,Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    } else {
                                        //open player room
                                        if(playingToday.equalsIgnoreCase("YES")) {
                                            if(todaysMatch.equalsIgnoreCase("YES")) {
                                                prefs.setLoginFlagPlayer("true");
                                                prefs.setUserSelectMode("DISABLED");
                                                AppConfig.todayMatchActive = true;
                                                room = new Intent(activityContext,NewPlayersRoomActivity.class);
                                                room.putExtra("today_match_status", true);
                                                room.putExtra("both_team_participant_set", bothTeamParticipantSet);
                                                // This branch starts its own activity and returns,
                                                // so the shared startActivity below is reached only
                                                // by the captain home and the player rooms with
                                                // status false.
                                                startActivity(room);
                                                return;
                                            } else {
                                                room = new Intent(activityContext,NewPlayersRoomActivity.class);
                                                room.putExtra("today_match_status", false);
                                                room.putExtra("both_team_participant_set", bothTeamParticipantSet);
                                            }
                                        } else {
                                            room = new Intent(activityContext,NewPlayersRoomActivity.class);
                                            room.putExtra("today_match_status", false);
                                            room.putExtra("both_team_participant_set", bothTeamParticipantSet);
                                        }
                                    }

                                    // room is non-null here, because each path that leaves it null
                                    // has already returned.
                                    startActivity(room);
                                } else {
                                    // Login failed, ask for credentials again
                                    if(activeLogin.equalsIgnoreCase("captain")){
                                      startActivity(new Intent(activityContext,CaptainLoginActivity.class));
                                    } else{
                                      startActivity(new Intent(activityContext,PlayerloginActivity.class));
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // finally also runs on the early returns above, so the dialog is
                                // closed on every route out of the listener.
                                progressDialog.dismiss();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    progressDialog.dismiss();
                }
            })
            {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("username", username);
                    params.put("first_time_login", "NO");
                    params.put("device_id",prefs.getDeviceId());
                    params.put("reg_id",prefs.getRegistrationId());
                    params.put("device_type","ANDROID");
                    return params;
                }
            };
            Volley.newRequestQueue(activityContext).add(stringRequest);
            if(!progressDialog.isShowing()){
                progressDialog = new ProgressDialog(activityContext);
                progressDialog.setMessage("Please wait....");
                progressDialog.show();
            }
        }
    }


    /**
     * Sets activityContext and the dialog before initAppState and the loaders use them. It then
     * checks the app version, loads the slider and live score, shows a one-time intro, and wires
     * the awards link and the retry text. The menu grid is built in finally, so it appears even if
     * something in the try block throws.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);

        try {
            activityContext = this;
            progressDialog = new ProgressDialog(activityContext);
            initAppState();
            //check for update

            StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://league.example/api/show_app_version.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject mainObj = new JSONObject(response);
                                String current_app_version = mainObj.optString("current_app_version");
                                String mandatory = mainObj.optString("mandatory");
                                // Versions are compared as floats against the built-in 2.03, the
                                // same text as the Version menu label. A server value of 2.1
                                // parses to 2.1, which is above 2.03, so a dialog is shown; 2.03
                                // or lower shows nothing. A missing or non-numeric value throws,
                                // and the catch means no dialog appears.
                                float appver = Float.parseFloat(current_app_version);
                                float appCV = Float.parseFloat("2.03");
                                if (appver > appCV) {
                                    AlertDialog dialog = null;
                                    // Only mandatory equal to No, in any case, gives the optional,
                                    // cancellable prompt. Every other value, including a missing
                                    // one, gives the blocking prompt below.
                                    if (mandatory.equalsIgnoreCase("No")) {
                                        AlertDialog.Builder builder= new AlertDialog.Builder(activityContext);
                                        builder.setMessage("Update is available. Do you want to update?")
                                                .setPositiveButton("Yes", new DialogInterface.OnClickListener()
                                                {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int id)
                                                    {
                                                        try{
                                                            // Opens the store page for this package, then
                                                            // finishAffinity closes this activity and those
                                                            // below it in the task.
                                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                                                    .parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                                                            MainActivity.this.finishAffinity();
                                                        } catch(Exception e){
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                })
                                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                        // Create the AlertDialog object
                                        dialog = builder.create();
                                        dialog.setCancelable(true);
                                    } else{
                                        AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
                                        builder.setMessage("Update is available. Please update the app.").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                try {
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                                            .parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                                                    MainActivity.this.finishAffinity();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                        dialog = builder.create();
                                        // The forced prompt cannot be dismissed by Back or by an
                                        // outside tap; its only button goes to the store and
                                        // finishes the task.
                                        dialog.setCancelable(false);
                                        dialog.setCanceledOnTouchOutside(false);
                                    }
                                    dialog.show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failed version check shows the network message as a long toast, unlike the
                    // short ones elsewhere in this class.
                    Toast.makeText(activityContext, AppConfig.networkErrorMessage, Toast.LENGTH_LONG).show();
                }
            })
            {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("device_type",  "ANDROID");
                    return params;
                }
            };

            Volley.newRequestQueue(activityContext).add(stringRequest);

            // setup image slider
            setupSlider();
            // setupSlider must come first, because loadLiveScore changes viewPager's visibility
            // straight away.
            loadLiveScore();

            //Show intro for first time
            if(prefs.getFirstvisitHomePage().equalsIgnoreCase("true")){
                ShowcaseConfig config = new ShowcaseConfig();
                config.setDelay(500);
                MaterialShowcaseSequence showcaseIntro = new MaterialShowcaseSequence(this);
                showcaseIntro.setConfig(config);
                showcaseIntro.addSequenceItem(new MaterialShowcaseView.Builder(this)
                                .setTarget(showMsgLayout)
                                .setDismissText("GOT IT")
                                .withRectangleShape()
                                .setContentText("Welcome to "+getResources().getString(R.string.app_name)+". Stay updated on live screen")
                                .build()
                );
                showcaseIntro.start();

                prefs.setFirstvisitHomePage("false");
            }

            LinearLayout linearLayout = (LinearLayout)findViewById(R.id.ll_gt_awards);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Connectivity is checked when the tile is tapped, not when the listener is
                    // set.
                    if(isNetworkAvailable()) {
                        Intent myIntent = new Intent(Intent.ACTION_VIEW);
                        myIntent.setData(Uri.parse("https://league.example/awards"));
                        startActivity(myIntent);
                    } else {
                        Toast.makeText(activityContext, AppConfig.networkErrorMessage, Toast.LENGTH_SHORT).show();

                    }
                }
            });

            // Tapping the no-result text calls loadLiveScore again; this is the retry after a
            // failed or empty reply.
            noResultText = (TextView)findViewById(R.id.tv_no_result_score);
            noResultText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadLiveScore();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            //menu grid
            menuItems = new ArrayList<>();
            HomeMenuItem menuItem = new HomeMenuItem();
            menuItem.setCode("About");
            menuItem.setIcon(R.drawable.about);
            menuItem.setLabel("About");
            menuItems.add(menuItem);

            menuItem = new HomeMenuItem();
            menuItem.setCode("Copd");
            menuItem.setIcon(R.drawable.copd);
            menuItem.setLabel("Copd");
            menuItems.add(menuItem);

            menuItem = new HomeMenuItem();
            menuItem.setCode("Committee");
            menuItem.setIcon(R.drawable.committee);
            menuItem.setLabel("Committee");
            menuItems.add(menuItem);

            menuItem = new HomeMenuItem();
            menuItem.setCode("Sponsors");
            menuItem.setIcon(R.drawable.sponsors);
            menuItem.setLabel("Sponsors");
            menuItems.add(menuItem);

            menuItem = new HomeMenuItem();
            menuItem.setCode("OwnersAndTeams");
            menuItem.setIcon(R.drawable.owners_team);
            // A line break in the label splits it across two lines in the tile.
            menuItem.setLabel("Owners &\nTeams");
            menuItems.add(menuItem);

            menuItem = new HomeMenuItem();
            menuItem.setCode("Statistics");
            menuItem.setIcon(R.drawable.statistic);
            menuItem.setLabel("Statistics");
            menuItems.add(menuItem);

            menuItem = new HomeMenuItem();
            menuItem.setCode("Notifications");
            menuItem.setIcon(R.drawable.notification);
            menuItem.setLabel("Notifications");
            menuItems.add(menuItem);


            menuItem = new HomeMenuItem();
            menuItem.setCode("RefereeAndMarshall");
            menuItem.setIcon(R.drawable.refree);
            menuItem.setLabel("Referee &\nMarshall");
            menuItems.add(menuItem);

            menuItem = new HomeMenuItem();
            menuItem.setCode("ReservePlayers");
            menuItem.setIcon(R.drawable.reserveplayer);
            menuItem.setLabel("Reserve\nPlayers");
            menuItems.add(menuItem);

            menuItem = new HomeMenuItem();
            menuItem.setCode("AppVersion");
            menuItem.setIcon(R.drawable.version_android);
            // This label repeats the 2.03 used in the update check; the AppVersion code opens the
            // store page.
            menuItem.setLabel("Version:\n2.03");
            menuItems.add(menuItem);

            GridViewScrollable menuGrid = (GridViewScrollable) findViewById(R.id.grid_home);
            HomeMenuAdapter homeMenuAdapter = new HomeMenuAdapter(MainActivity.this,menuItems);
            menuGrid.setAdapter(homeMenuAdapter);
            menuGrid.setExpanded(true);
            menuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The code is read back from the clicked tile's tv_item_code text, trimmed and
                    // dispatched by openScreenByCode; position and menuItems are not consulted.
                    TextView codeText = view.findViewById(R.id.tv_item_code);
                    openScreenByCode(""+codeText.getText().toString().trim());
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void openAbout(View view) {
        if (isNetworkAvailable()){
            // The page and title go through the static AppConfig.webUrl and webTitle fields,
            // assigned before the start; the Intent itself carries no extras.
            AppConfig.webUrl = "http://league.example/api/about_details/about_new.html";
            AppConfig.webTitle = "About";
            Intent room = new Intent(activityContext,WebViewActivity.class);
            startActivity(room);
        } else {
            Toast.makeText(activityContext, AppConfig.networkErrorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    public void openAnalytics(View view) {
        Intent room = new Intent(activityContext,StatisticsActivity.class);
        startActivity(room);

    }

    /**
     * Unlike openAbout there is no network check, and a pdf extra is added to the Intent.
     */
    public void openCOPD(View view) {
        AppConfig.webTitle = "Conditions of Play";
        AppConfig.webUrl = "http://league.example/api/copd/copd.php";
        Intent room = new Intent(activityContext,WebViewActivity.class);
        room.putExtra("pdf","pdf");
        startActivity(room);
    }

    /**
     * If either the player or the captain login flag is true, loginAndOpenRoom is called with the
     * saved phone and OTP for the captain role. Otherwise the captain login screen opens.
     * Connectivity is tested with AppConfig.isConnected.
     */
    public void openCaptainRoom(View view) {
        if (AppConfig.isConnected(activityContext))
        {
            if(prefs.getLoginFlagPlayer().equalsIgnoreCase("true") || prefs.getLoginFlag().equalsIgnoreCase("true")){
                loginAndOpenRoom(prefs.getPlayerPhoneno(),prefs.getPlayerOtp(),"captain");
            } else {
                Intent room = new Intent(activityContext,CaptainLoginActivity.class);
                startActivity(room);
            }
        } else {

            showToast(AppConfig.networkErrorMessage);

        }
    }

    public void openCommittee(View view) {
        Intent room = new Intent(activityContext,CommitteeActivityNew.class);
        startActivity(room);
    }

    public void openCurrentGame(View view) {
    }

    public void openLeaderBoard(View view) {
        if (isNetworkAvailable()){
            Intent room = new Intent(activityContext,LeaderBoardActivityNew.class);
            startActivity(room);
        } else {
            Toast.makeText(activityContext, AppConfig.networkErrorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Yes clears the stored identity and team fields and sets both login flags to false, so
     * openCaptainRoom and openPlayerRoom then go to the login screens. It then reloads the live
     * score, which now posts the cleared member name, or, offline, resets the message text to the
     * app name. The toast is shown before the prefs are cleared.
     */
    public void openLogout(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
        builder.setMessage("Do you want to logout?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which){
                Toast.makeText(activityContext, "Logout successfully", Toast.LENGTH_SHORT).show();
                prefs.setPlayerPhoneno("");
                prefs.setPlayerOtp("");
                prefs.setPlayerTeamId("");
                prefs.setPlayerTeamName("");
                prefs.setOtp("");
                prefs.setCaptainTeamId("");
                prefs.setCaptainTeamName("");
                prefs.setTeamImage("");
                prefs.setPlayerTeamImage("");
                prefs.setPlayerMemberName("");
                prefs.setPlayerMemberId("");
                prefs.setLoginFlag("false");
                prefs.setLoginFlagPlayer("false");
                prefs.setPlayerTeamId("");

                if(isNetworkAvailable()){
                    loadLiveScore();
                } else {
                    showMsgText.setText(getResources().getString(R.string.app_name));
                }

            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which){
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.show();
    }

    public void openNotification(View view) {
        // Gated on AppConfig.isConnected, like the room, result and schedule handlers.
        if(AppConfig.isConnected(activityContext)) {
            Intent i = new Intent(activityContext, NotificationList.class);
            startActivity(i);
        } else {
            showToast(AppConfig.networkErrorMessage);
        }
    }

    /**
     * Opens the store page for this package. Any exception from startActivity, for example when no
     * app handles the view Intent, is caught and printed.
     */
    public void openPlatyStore(View view) {
        try{
            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same session test as openCaptainRoom, but calls loginAndOpenRoom with the player role, so
     * where it lands depends on playing_today and todays_match.
     */
    public void openPlayerRoom(View view) {
        if (AppConfig.isConnected(activityContext))
        {
            if(prefs.getLoginFlagPlayer().equalsIgnoreCase("true") || prefs.getLoginFlag().equalsIgnoreCase("true")){
                loginAndOpenRoom(prefs.getPlayerPhoneno(),prefs.getPlayerOtp(),"player");
            } else {
                Intent room = new Intent(activityContext,PlayerloginActivity.class);
                startActivity(room);
            }
        } else {

            showToast(AppConfig.networkErrorMessage);

        }
    }

    /**
     * Opens the owner result screen only when AppConfig.isConnected reports a connection.
     */
    public void openResult(View view) {
        if (AppConfig.isConnected(activityContext))
        {
            Intent room = new Intent(activityContext,OwnerResultActivity.class);
            startActivity(room);
        } else {

            showToast(AppConfig.networkErrorMessage);

        }
    }

    /**
     * Opens the player schedule only when AppConfig.isConnected reports a connection.
     */
    public void openSchedule(View view) {
        if (AppConfig.isConnected(activityContext))
        {
            Intent room = new Intent(activityContext,PlayerScheduleActivity.class);
            startActivity(room);
        } else {

            showToast(AppConfig.networkErrorMessage);

        }
    }

    /**
     * Opens without any connectivity check, as do openTeam, openCommittee and marshal_and_referee.
     */
    public void openSponsors(View view) {
        Intent room = new Intent(activityContext,SponsorsActivity.class);
        startActivity(room);
    }

    public void openTeam(View view) {
        Intent room = new Intent(activityContext,OwnerScreenNewActivity.class);
        startActivity(room);
    }

    public void play_along(View view) {
        // Gated on isNetworkAvailable; offline, only a toast is shown.
        if (isNetworkAvailable()) {
            Intent room = new Intent(activityContext,PlayAlongActivity.class);
            startActivity(room);

        } else {
            Toast.makeText(activityContext, AppConfig.networkErrorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handler for the refresh icon; loadLiveScore's reply handler also attaches it.
     */
    public void refresh_live_score(View view) {
        loadLiveScore();
    }

    public void marshal_and_referee(View view) {
        Intent room = new Intent(activityContext,MarshalAndRefreeActivity.class);
        startActivity(room);
    }

    /**
     * Back never leaves directly; it always goes through the exit confirmation.
     */
    @Override
    public void onBackPressed() {
            showExitDialog();
    }

    /**
     * Must run after setContentView, since it looks up views, and before setupSlider and
     * loadLiveScore, which read prefs, dotsLayout and noResultText. One try wraps every step, so
     * if the stored height or width is not a number, parseInt throws and the view lookups after it
     * are skipped.
     */
    public void initAppState() {
        try {
            // ActivityHook is given this activity and AppConfig.highlightColor before prefs exist.
            new ActivityHook().notifyActivity(activityContext, AppConfig.highlightColor);
            // Built from the application context rather than from the activity.
            prefs = new AppPrefs(getApplicationContext());
            deviceHeight = Integer.parseInt(prefs.getDeviceHeight());
            deviceWidth = Integer.parseInt(prefs.getDeviceWidth());

            fontRegular = Typeface.createFromAsset(activityContext.getAssets(), "fonts/regular.ttf");
            dotsLayout = (LinearLayout)findViewById(R.id.ll_dots);
            headerImage = (ImageView)findViewById(R.id.ll_header);
            showMsgText = (TextView)findViewById(R.id.tv_show_msg);
            showMsgLayout = (LinearLayout) findViewById(R.id.ll_show_msg);
            noResultText = (TextView)findViewById(R.id.tv_no_result_score);

            // The banner and tracking request are attempted only when AppConfig.isConnected
            // reports a connection; otherwise a toast is shown.
            if (AppConfig.isConnected(activityContext))
            {
                loadBanner();
            } else {
                showToast(AppConfig.networkErrorMessage);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the shared AppConfig page and title before opening ReservePlayerActivity, the same way
     * openAbout does for the web screen.
     */
    public void openReservePlayers() {
        if(isNetworkAvailable()) {
            AppConfig.webUrl = "http://league.example/api/about_details/available_pool_players.php";
            AppConfig.webTitle = "Reserve Players";
            Intent intent = new Intent(activityContext, ReservePlayerActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(activityContext, AppConfig.networkErrorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores this device's id in prefs first, so the tracking request and later login requests
     * send the same value. The request posts the id and the registration id under two key
     * spellings each, and its reply supplies the header banner. A failure reply is ignored, and
     * the header keeps whatever image it had.
     */
    public void loadBanner(){
        prefs.setDeviceId(AppConfig.getDeviceInfo(activityContext));
        //send tracking log
        RequestParams params = new RequestParams();
        params.put("devicetype","ANDROID");
        params.put("registrationid",prefs.getRegistrationId());
        params.put("deviceid",prefs.getDeviceId());
        params.put("reg_id",prefs.getRegistrationId());
        params.put("device_id",prefs.getDeviceId());

        AsyncHttpClient client = new AsyncHttpClient();
        client.post("http://league.example/api/sql_tracking_log.php",params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The body is decoded with the platform default charset. A reply that is not valid
                // JSON is caught, and the banner is left unchanged.
                String response = new String(responseBody);
                try {
                    JSONObject object = new JSONObject(response);
                    String imgUrl = object.optString("banner_image");
                    AppConfig.log("banner_image",imgUrl);
                    Glide.with(activityContext).load(imgUrl).placeholder(R.drawable.default_).error(R.drawable.default_).diskCacheStrategy(DiskCacheStrategy.ALL).into(headerImage);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }
        });
    }

    /**
     * Short toast on activityContext, used mainly by the handlers that gate on
     * AppConfig.isConnected.
     */
    public void showToast(String msg){
        Toast.makeText(activityContext, msg, Toast.LENGTH_SHORT).show();
    }

}
