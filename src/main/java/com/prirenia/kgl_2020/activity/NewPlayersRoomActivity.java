package com.prirenia.kgl_2020.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import adapters.FragmentListPagerAdapter;
import adapters.ValueGridAdapter;
import app.net.ActivityHook;
import app.net.AppConfig;
import app.net.AppPrefs;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.prirenia.rpgl_2023.R;

import fragments.ScorePageFactory;

import models.ScoreEntry;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every view field is bound in onCreate, through initViews or directly, before setupClickListeners
 * attaches listeners to it. If the launching intent has no extras, gameId and matchId stay null.
 */
public class NewPlayersRoomActivity extends FragmentActivity {
    /**
     * Device width parsed from the stored preference string; only used to size the left padding of
     * the header icons.
     */
    private int screenWidth = 0;
    private AppPrefs session;
    private Activity activity;
    private String gameId;
    private String matchId;
    /**
     * Starts empty, so tapping the last-updated text before a load opens an empty list;
     * loadScoreData replaces it whenever the server sends a non-empty update text.
     */
    private JSONArray scoreUpdateLog = new JSONArray();
    /**
     * Holds one entry per key of pace_of_play_data_arr, and page i reads entry i.
     */
    public ArrayList<ScoreEntry> paceOfPlayItems;
    public ImageView leftArrow;
    public ImageView rightArrow;
    private ImageView tab1Arrow;
    private ImageView tab2Arrow;
    private TextView game1Button;
    private TextView game2Button;
    private TextView game3Button;
    private TextView game4Button;
    private TextView game5Button;
    public TextView finalTextView;
    private LinearLayout tab1Layout;
    private LinearLayout tab2Layout;
    private ImageView refreshButton;
    private TextView lastUpdatedText;
    /**
     * Holds one entry per key of hole_wise_winning_status, paired by position with the pages built
     * in loadScoreData.
     */
    public ArrayList<ScoreEntry> winningStatuses;
    private TextView holeLabel;
    private TextView resultText1;
    private TextView resultText2;
    private TextView resultText3;
    /**
     * Rebuilt from scratch on every load; loadScoreData clears it before parsing.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private ViewPager viewPager;
    /**
     * Created in onCreate and stopped in onDestroy; both web-service calls add their requests to
     * it.
     */
    private RequestQueue requestQueue;

    // Current page index shifted by the given offset
    private int getRelativePage(int offset) {
        // Bounds are not checked here; ViewPager.setCurrentItem clamps an index past the last page
        // to the last page.
        return viewPager.getCurrentItem() + offset;
    }

    /**
     * Setting the field back to null makes the next showProgress build a fresh dialog, because
     * showProgress sets the message only when it creates one.
     */
    private void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly, the same as the header back icon.
        finish();
    }

    /**
     * Takes a View so it can act as a click handler. It passes the title and link through static
     * AppConfig fields instead of intent extras, unlike the game buttons, which use the Web_link
     * extra.
     */
    public void pin_position(View view) {
        AppConfig.webTitle = "Pin Position";
        AppConfig.webUrl = "http://league.example/LEAGUE2023/pin_position.php?match_id=" + matchId;
        Intent intent = new Intent(activity, WebViewActivity.class);
        startActivity(intent);
    }

    // function to show score log information
    private void showScoreLog(final JSONArray values) {
        try {
            List<CharSequence> items = new ArrayList<>();
            for (int i = 0; i < values.length(); i++) {
                // Concatenating with an empty string turns each element, whether a string, a
                // number or a nested JSON value, into display text.
                items.add("" + values.get(i));
            }
            CharSequence[] cs;
            cs = items.toArray(new CharSequence[items.size()]);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setItems(
                    cs, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
            String positiveText = "Ok";
            builder.setPositiveButton(positiveText,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
            Dialog dialog = builder.create();
            // Lets the back key and outside touches dismiss the dialog as well.
            dialog.setCancelable(true);
            dialog.show();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because every findViewById below reads from it.
        setContentView(R.layout.activity_new_players_room);
        try {
            // activity must be assigned before initViews, which uses it for the layout manager,
            // and the queue must exist before fetchPointsList adds a request to it.
            activity = this;
            requestQueue = Volley.newRequestQueue(this);
            // initViews also creates session, which the id lookup below reads, so it has to run
            // first. A non-numeric stored width makes it throw, and the catch at the end then
            // skips the rest of setup.
            initViews();
            // The right arrow is bound here instead of in initViews; it must be set before
            // setupClickListeners attaches its listener.
            rightArrow = (ImageView) findViewById(R.id.img_right_arrow);
            Intent intent = getIntent();
            if (intent.getExtras() != null) {
                // An intent whose page extra equals "Adapter", in any case, supplies its own ids.
                // Every other intent with extras falls back to the ids stored in preferences.
                if ("Adapter".equalsIgnoreCase(intent.getStringExtra("page"))) {
                    gameId = intent.getStringExtra("game_id");
                    matchId = intent.getStringExtra("match_id");
                } else {
                    gameId = session.getGameId();
                    matchId = session.getMatchId();
                }
            }
            AppConfig.log("Devuser01_GAME_ID", gameId + "");
            AppConfig.log("Devuser01_MATCH_ID", matchId + "");
            // The request is asynchronous and Volley delivers on the main thread, so loadScoreData
            // cannot run until onCreate returns. By then the listeners below are in place.
            fetchPointsList(matchId, gameId);
            setupClickListeners();

            // Highlights the button for the current game with a solid circle and white text. A
            // value other than game1 to game5 leaves all five plain. A null gameId throws here and
            // lands in the catch below, after the listeners have already been attached.
            if (gameId.equalsIgnoreCase("game1")) {
                game1Button.setBackgroundResource(R.drawable.circle_solid);
                game1Button.setTextColor(Color.WHITE);
            } else if (gameId.equalsIgnoreCase("game2")) {
                game2Button.setBackgroundResource(R.drawable.circle_solid);
                game2Button.setTextColor(Color.WHITE);
            } else if (gameId.equalsIgnoreCase("game3")) {
                game3Button.setBackgroundResource(R.drawable.circle_solid);
                game3Button.setTextColor(Color.WHITE);
            } else if (gameId.equalsIgnoreCase("game4")) {
                game4Button.setBackgroundResource(R.drawable.circle_solid);
                game4Button.setTextColor(Color.WHITE);
            } else if (gameId.equalsIgnoreCase("game5")) {
                game5Button.setBackgroundResource(R.drawable.circle_solid);
                game5Button.setTextColor(Color.WHITE);
            }
        } catch (Exception exception) {
            // A failure anywhere in setup is only printed; the activity stays open with whatever
            // was bound before the failure.
            exception.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers so no further queued requests are processed once the
        // activity is being destroyed.
        requestQueue.stop();
        super.onDestroy();
    }

    // initialising all view reference
    public void initViews() {
        new ActivityHook().notifyActivity(this, AppConfig.highlightColor);
        // Preferences are opened here; onCreate, the page listener and both web-service calls use
        // this same instance later.
        session = new AppPrefs(getApplicationContext());
        screenWidth = Integer.parseInt(session.getDeviceWidth());
        TextView headerTitle = (TextView) findViewById(R.id.tv_HeaderTitle);
        holeLabel = (TextView) findViewById(R.id.tv_show_hole);
        TextView scoreLabel = (TextView) findViewById(R.id.tv_score);
        resultText1 = (TextView) findViewById(R.id.tv_result_txt1);
        resultText2 = (TextView) findViewById(R.id.tv_result_txt2);
        resultText3 = (TextView) findViewById(R.id.tv_result_txt3);
        lastUpdatedText = (TextView) findViewById(R.id.tv_last_updated_text);
        // Tapping the last-updated line shows the current update log held in scoreUpdateLog.
        lastUpdatedText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScoreLog(scoreUpdateLog);
            }
        });
        refreshButton = (ImageView) findViewById(R.id.img_Refresh);
        // Both lists are created here so that loadScoreData can clear them safely on the first
        // load.
        winningStatuses = new ArrayList<>();
        paceOfPlayItems = new ArrayList<>();
        leftArrow = (ImageView) findViewById(R.id.img_left_arrow);
        TextView pinPositionText = (TextView) findViewById(R.id.tv_pin_position);
        pinPositionText.setPaintFlags(pinPositionText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        finalTextView = (TextView) findViewById(R.id.tv_final_text);
        TextView iamWaitingText = (TextView) findViewById(R.id.tv_iam_waiting);
        iamWaitingText.setPaintFlags(iamWaitingText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        viewPager = (ViewPager) findViewById(R.id.view_value);
        tab1Arrow = (ImageView) findViewById(R.id.tv_drop_down_tab1);
        tab2Arrow = (ImageView) findViewById(R.id.tv_drop_down_tab2);
        tab1Layout = (LinearLayout) findViewById(R.id.ll_tab1);
        tab2Layout = (LinearLayout) findViewById(R.id.ll_tab2);
        game1Button = (TextView) findViewById(R.id.game_1);
        game2Button = (TextView) findViewById(R.id.game_2);
        game3Button = (TextView) findViewById(R.id.game_3);
        game4Button = (TextView) findViewById(R.id.game_4);
        game5Button = (TextView) findViewById(R.id.game_5);
        // The mode compare ignores case, so "Disabled" in any case switches the header to the
        // update-score wording.
        headerTitle.setText(session.getUserSelectMode().equalsIgnoreCase("Disabled") ? "Update Score" : "Score card");
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        // Keeps the stored hole in step with the visible page, using the 0-based page index. It
        // also colours the tabs: pages 0 to 8 light the front tab and 9 onward light the back tab.
        // For example, swiping to page 11 lights the back tab and stores 11, which iam_waiting
        // later sends as hole 12.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                session.setSelectedHoleNo(position);
                if (position < 9) {
                    // AppConfig.highlightColor must be a string Color.parseColor accepts, such as
                    // "#RRGGBB"; otherwise it throws IllegalArgumentException.
                    tab1Layout.setBackgroundColor(Color.parseColor(AppConfig.highlightColor));
                    tab2Layout.setBackgroundColor(Color.parseColor("#808080"));
                } else {
                    tab2Layout.setBackgroundColor(Color.parseColor(AppConfig.highlightColor));
                    tab1Layout.setBackgroundColor(Color.parseColor("#808080"));
                }
            }
        });
        // Uses the same case-insensitive mode test as the header, so "DISABLED" and "Disabled"
        // give the same result.
        scoreLabel.setText(session.getUserSelectMode().equalsIgnoreCase("DISABLED") ? "Status" : "Score");
    }

    /**
     * Reuses an existing dialog and only creates one, with the given message, when none is held.
     * Both callers pass the same text.
     */
    private void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(NewPlayersRoomActivity.this);
            progressDialog.setMessage(message);
            progressDialog.setIndeterminate(true);
        }
        progressDialog.show();
    }

    // setting view and click listener on page
    public void setupClickListeners() {
        ((ImageView) findViewById(R.id.img_Refresh)).setPadding(screenWidth * 3 / 100, 0, 0, 0);
        ((ImageView) findViewById(R.id.img_HeaderBack)).setPadding(screenWidth * 3 / 100, 0, 0, 0);
        // The back icon closes the screen. The two padding lines above set a left inset of 3% of
        // the stored width; for a width of 1080, 1080 * 3 / 100 gives 32 in integer arithmetic.
        findViewById(R.id.img_HeaderBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The front tab jumps to page 0, which shows hole 1. The colours are set here at once, and
        // onPageSelected sets them again if the page actually changes.
        tab1Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                tab1Layout.setBackgroundColor(Color.parseColor(AppConfig.highlightColor));
                tab2Layout.setBackgroundColor(Color.parseColor("#808080"));
                scrollToPage(0);
            }
        });

        // The back tab jumps to page 9, which shows hole 10; with fewer pages, ViewPager clamps to
        // the last one.
        tab2Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                scrollToPage(9);
                tab2Layout.setBackgroundColor(Color.parseColor(AppConfig.highlightColor));
                tab1Layout.setBackgroundColor(Color.parseColor("#808080"));
            }
        });

        // Each tab arrow opens the nine-hole picker anchored at the arrow and also moves to the
        // first page of that half, so the picker is shown over the matching half.
        tab1Arrow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showHolePicker(view, "tab1");
                tab1Layout.setBackgroundColor(Color.parseColor(AppConfig.highlightColor));
                tab2Layout.setBackgroundColor(Color.parseColor("#808080"));
                scrollToPage(0);
            }
        });

        tab2Arrow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showHolePicker(view, "tab2");
                scrollToPage(9);
                tab2Layout.setBackgroundColor(Color.parseColor(AppConfig.highlightColor));
                tab1Layout.setBackgroundColor(Color.parseColor("#808080"));
            }
        });

        // Refresh reloads with the same ids; loadScoreData then clears and rebuilds every list and
        // page.
        refreshButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                fetchPointsList(matchId, gameId);
            }
        });

        leftArrow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // At page 0 the left arrow stays on page 0, so it never asks for page -1.
                int page = (viewPager.getCurrentItem() > 0) ? getRelativePage(-1) : 0;
                scrollToPage(page);
            }
        });

        rightArrow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // No upper check is made; at the last page ViewPager clamps the request, so the
                // view stays put.
                int page = getRelativePage(1);
                scrollToPage(page);
            }
        });

        // Each game button opens the score card for its own game in this match, whichever game
        // this screen shows. The link goes in the Web_link extra and the title in a static field.
        game1Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AppConfig.webTitle = "Score card";
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("Web_link", "http://league.example/LEAGUE2023/scorecard/score_card.php?match_id=" + matchId + "&game_id=game1");
                startActivity(intent);
            }
        });
        game2Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AppConfig.webTitle = "Score card";
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("Web_link", "http://league.example/LEAGUE2023/scorecard/score_card.php?match_id=" + matchId + "&game_id=game2");
                startActivity(intent);
            }
        });
        game3Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AppConfig.webTitle = "Score card";
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("Web_link", "http://league.example/LEAGUE2023/scorecard/score_card.php?match_id=" + matchId + "&game_id=game3");
                startActivity(intent);
            }
        });
        game4Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AppConfig.webTitle = "Score card";
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("Web_link", "http://league.example/LEAGUE2023/scorecard/score_card.php?match_id=" + matchId + "&game_id=game4");
                startActivity(intent);
            }
        });
        game5Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AppConfig.webTitle = "Score card";
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("Web_link", "http://league.example/LEAGUE2023/scorecard/score_card.php?match_id=" + matchId + "&game_id=game5");
                startActivity(intent);
            }
        });
    }

    // To scroll to page
    public void scrollToPage(final int page) {
        // Posting defers the page change to the view's message queue, so it runs after the current
        // pass, for example after a new adapter has been set. The catch only covers errors raised
        // while posting, not errors inside run.
        try {
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    viewPager.setCurrentItem(page, true);
                }
            });
        } catch (Exception e) {
            viewPager.setCurrentItem(0, true);
            e.printStackTrace();
        }
    }

    // Here we load the tab data

    public void loadScoreData(String response) {
        // Parses the points response and rebuilds the pages. The four static AppConfig lists and
        // the local lists are cleared first, so stale data from an earlier load never mixes with
        // the new one. Parse failures go to the inner catch, which shows AppConfig.errorMessage.
        try {
            AppConfig.myFrontScores.clear();
            AppConfig.myBackScores.clear();
            AppConfig.oppFrontScores.clear();
            AppConfig.oppBackScores.clear();
            winningStatuses.clear();
            paceOfPlayItems.clear();
            fragments.clear();
            JSONObject jsonObject = null;
            try {
                // A body that is not a JSON object throws here, and the user sees the error toast.
                jsonObject = new JSONObject(response);
                String process_status = jsonObject.optString("process_status");
                String process_msg = jsonObject.optString("process_msg");
                // optInt gives 0 when the key is missing. The value is stored as a 0-based page
                // index and used by the final scroll, so 5 opens the sixth page, labelled hole 6.
                int last_scored_hole_number = jsonObject.optInt("last_scored_hole_number");
                session.setSelectedHoleNo(last_scored_hole_number);
                String my_team_name = jsonObject.optString("my_team_name");

                String resulteText1 = jsonObject.optString("final_game_result_text1");
                String opponent_team_name = jsonObject.optString("oponent_team_name");
                String oponent_team_id = jsonObject.optString("oponent_team_id");
                String my_team_id = jsonObject.optString("my_team_id");
                String my_current_hole_no = jsonObject.optString("my_current_hole_no");

                String my_team_winning_status = jsonObject.optString("my_team_winning_status");
                String oponent_team_winning_status = jsonObject.optString("opponent_team_winning_status");

                String final_text1 = jsonObject.optString("final_game_result_text1");
                String final_text2 = jsonObject.optString("final_game_result_text2");
                String final_text3 = jsonObject.optString("final_game_result_text3");

                // The three result lines are shown even when process_status is not "yes".
                resultText1.setText(final_text1);
                resultText2.setText(final_text2);
                resultText3.setText(final_text3);
                // Only a "yes" status, in any case, fills the lists. Otherwise they stay empty,
                // the loop below builds no pages and the pager gets an empty adapter.
                if (process_status.equalsIgnoreCase("yes")) {
                    JSONObject oponent_team_points_data_object = jsonObject.optJSONObject("oponent_team_points_data");
                    JSONObject my_team_points_data_object = jsonObject.optJSONObject("my_team_points_data");
                    JSONObject hole_wise_winning_status = jsonObject.optJSONObject("hole_wise_winning_status");
                    JSONObject pace_of_play_data_arr = jsonObject.optJSONObject("pace_of_play_data_arr");
                    String score_update_final_text = "" + jsonObject.optString("last_update_final_text");
                    // matches("") is true only for the empty string, which optString also returns
                    // for a missing key. A non-empty text shows the line and takes the log array;
                    // if that array is missing, getJSONArray throws and the error toast appears.
                    // INVISIBLE hides the line but keeps its space in the layout.
                    if (!score_update_final_text.matches("")) {
                        lastUpdatedText.setVisibility(View.VISIBLE);
                        lastUpdatedText.setText(score_update_final_text);
                        scoreUpdateLog = jsonObject.getJSONArray("score_update_final_log");
                    } else {
                        lastUpdatedText.setVisibility(View.INVISIBLE);
                    }
                    /** ************************** For FIRST LIST our team********************************************  **/
                    Iterator<String> keys = my_team_points_data_object.keys();
                    // The participant keys are numeric strings, parsed and sorted as integers so
                    // that "10" comes after "2". Empty keys are skipped. A non-numeric key throws
                    // NumberFormatException, and a missing my_team_points_data object gives null
                    // and a NullPointerException; both end in the error toast.
                    ArrayList<Integer> my_team_points_data_object_keys = new ArrayList<>();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        if (!key.isEmpty()) {
                            my_team_points_data_object_keys.add(Integer.parseInt(key));
                        }

                    }
                    Collections.sort(my_team_points_data_object_keys);
                    /** ************************** For SECOND LIST opponent team********************************************  **/
                    Iterator<String> oponent_team_points_keys = oponent_team_points_data_object.keys();
                    ArrayList<Integer> oponent_team_points_data_object_keys = new ArrayList<>();
                    while (oponent_team_points_keys.hasNext()) {
                        String key = oponent_team_points_keys.next();
                        if (!key.isEmpty()) {
                            oponent_team_points_data_object_keys.add(Integer.parseInt(key));
                        }

                    }
                    // The opponent keys are parsed and ordered in the same way, so each side lists
                    // its participants in ascending numeric key order.
                    Collections.sort(oponent_team_points_data_object_keys);
                    /** ************************** For THRID LIST hole_wise_winning_status ********************************************  **/
                    Iterator<String> hole_wise_winning_status_keys = hole_wise_winning_status.keys();
                    // Both iterators are taken now and consumed only after the two team loops have
                    // run.
                    Iterator<String> pace_of_play_data_keys = pace_of_play_data_arr.keys();
                    // The first participant fills the front lists, all others the back lists
                    int scoreEntryCount = 0;
                    for (int index = 0; index < my_team_points_data_object_keys.size(); index++) {
                        JSONObject temp_object = my_team_points_data_object.optJSONObject(my_team_points_data_object_keys.get(index).toString());
                        String participantId = temp_object.optString("participant_id");
                        String participantName = temp_object.optString("participant_name");


                        JSONObject my_points_against_hole = temp_object.optJSONObject("my_points_against_hole");


                        // Adds one entry per hole object, in the order keys() yields them; the
                        // hole number read below is not used to order them.
                        Iterator<String> innerIterator = my_points_against_hole.keys();
                        while (innerIterator.hasNext()) {


                            JSONObject my_inner_points_against_hole = my_points_against_hole.optJSONObject(innerIterator.next());
                            String holeNumber = my_inner_points_against_hole.optString("hole");
                            String points = my_inner_points_against_hole.optString("points");
                            String netScore = my_inner_points_against_hole.optString("net_score");
                            String strokeHole = my_inner_points_against_hole.optString("stroke_hole");

                            // Both branches build identical entries; the counter only decides
                            // which static list receives the entry.
                            if (scoreEntryCount == 0) {
                                ScoreEntry scoreEntry = new ScoreEntry();
                                scoreEntry.setMyTeamName(my_team_name);
                                scoreEntry.setResultText1(resulteText1);
                                scoreEntry.setOpponentName(opponent_team_name);
                                scoreEntry.setParticipantId(participantId);
                                scoreEntry.setParticipantName(participantName);
                                scoreEntry.setPoints(points);
                                scoreEntry.setNetScore(netScore);
                                scoreEntry.setStrokeHole(strokeHole);
                                scoreEntry.setOpponentTeamId(oponent_team_id);
                                scoreEntry.setTeamId(my_team_id);
                                AppConfig.myFrontScores.add(scoreEntry);


                            } else {
                                ScoreEntry scoreEntry = new ScoreEntry();
                                scoreEntry.setMyTeamName(my_team_name);
                                scoreEntry.setResultText1(resulteText1);
                                scoreEntry.setOpponentName(opponent_team_name);
                                scoreEntry.setParticipantId(participantId);
                                scoreEntry.setParticipantName(participantName);
                                scoreEntry.setPoints(points);
                                scoreEntry.setNetScore(netScore);
                                scoreEntry.setStrokeHole(strokeHole);
                                scoreEntry.setOpponentTeamId(oponent_team_id);
                                scoreEntry.setTeamId(my_team_id);
                                AppConfig.myBackScores.add(scoreEntry);
                            }

                        }
                        scoreEntryCount += 1;
                    }


                    /*  OPPONENT TEAM FRONT BACK SCORE ENTRY   */
                    //   **************************** SECOND LIST OPPONENT TEAM ****************************************************************** //
                    int opponentEntryCount = 0;
                    for (int index = 0; index < oponent_team_points_data_object_keys.size(); index++) {
                        JSONObject temp_object = oponent_team_points_data_object.optJSONObject(oponent_team_points_data_object_keys.get(index).toString());
                        String participantId = temp_object.optString("participant_id");
                        String participantName = temp_object.optString("participant_name");


                        JSONObject oponent_points_against_hole = temp_object.optJSONObject("oponent_points_against_hole");


                        Iterator<String> innerIterator = oponent_points_against_hole.keys();

                        while (innerIterator.hasNext()) {


                            JSONObject oponent_inner_points_against_hole = oponent_points_against_hole.optJSONObject(innerIterator.next());
                            String points = oponent_inner_points_against_hole.optString("points");
                            String netScore = oponent_inner_points_against_hole.optString("net_score");
                            String strokeHole = oponent_inner_points_against_hole.optString("stroke_hole");

                            if (opponentEntryCount == 0) {
                                ScoreEntry scoreEntry = new ScoreEntry();
                                scoreEntry.setMyTeamName(my_team_name);
                                scoreEntry.setResultText1(resulteText1);
                                scoreEntry.setOpponentName(opponent_team_name);
                                scoreEntry.setParticipantId(participantId);
                                scoreEntry.setParticipantName(participantName);
                                scoreEntry.setPoints(points);
                                scoreEntry.setNetScore(netScore);
                                scoreEntry.setStrokeHole(strokeHole);
                                scoreEntry.setOpponentTeamId(oponent_team_id);
                                scoreEntry.setTeamId(my_team_id);
                                AppConfig.oppFrontScores.add(scoreEntry);


                            } else {
                                ScoreEntry scoreEntry = new ScoreEntry();
                                scoreEntry.setMyTeamName(my_team_name);
                                scoreEntry.setResultText1(resulteText1);
                                scoreEntry.setOpponentName(opponent_team_name);
                                scoreEntry.setParticipantId(participantId);
                                scoreEntry.setParticipantName(participantName);
                                scoreEntry.setPoints(points);
                                scoreEntry.setNetScore(netScore);
                                scoreEntry.setStrokeHole(strokeHole);
                                scoreEntry.setOpponentTeamId(oponent_team_id);
                                scoreEntry.setTeamId(my_team_id);
                                AppConfig.oppBackScores.add(scoreEntry);
                            }

                        }
                        opponentEntryCount += 1;
                    }
                    //   **************************** THIRD LIST HOLE WISE WINNING STATUS ****************************************************************** //

                    while (hole_wise_winning_status_keys.hasNext()) {
                        JSONObject holeWinningStatus = hole_wise_winning_status.optJSONObject(hole_wise_winning_status_keys.next());
                        String myTeamWin = holeWinningStatus.optString("my_team_wining_status_result");
                        String opponentTeamWin = holeWinningStatus.optString("opponent_team_wining_status_result");
                        ScoreEntry scoreEntry = new ScoreEntry();
                        scoreEntry.setMyWinningStatus(myTeamWin);
                        scoreEntry.setOpponentWinningStatus(opponentTeamWin);

                        winningStatuses.add(scoreEntry);
                    }
                    // Pace-of-play entries are gathered the same way: one per key, matched to
                    // pages by position.
                    while (pace_of_play_data_keys.hasNext()) {
                        JSONObject paceOfPlayData = pace_of_play_data_arr.optJSONObject(pace_of_play_data_keys.next());
                        ScoreEntry scoreEntry = new ScoreEntry();
                        String paceOfPlay = paceOfPlayData.optString("pace_of_play_text");
                        String par = paceOfPlayData.optString("par");
                        String stroke = paceOfPlayData.optString("stroke");

                        scoreEntry.setPaceText(paceOfPlay);
                        scoreEntry.setPar(par);
                        scoreEntry.setStroke(stroke);
                        paceOfPlayItems.add(scoreEntry);
                    }


                }

                /** let's create fragments  and our screen score card is ready **/
                for (int i = 0; i < AppConfig.myFrontScores.size(); i++) {
                    ScorePageFactory factory = new ScorePageFactory();
                    ScoreEntry frontScore = AppConfig.myFrontScores.get(i);
                    ScoreEntry backScore = AppConfig.myBackScores.get(i);
                    ScoreEntry oppFrontScore = AppConfig.oppFrontScores.get(i);
                    ScoreEntry oppBackScore = AppConfig.oppBackScores.get(i);
                    ScoreEntry winningStatus = winningStatuses.get(i);
                    ScoreEntry paceOfPlayItem = paceOfPlayItems.get(i);
                    Fragment page = factory.createPage(
                            frontScore.getMyTeamName(),
                            frontScore.getParticipantId(),
                            frontScore.getParticipantName(),
                            frontScore.getPoints(),
                            frontScore.getNetScore(),
                            backScore.getParticipantName(),
                            backScore.getPoints(),
                            backScore.getNetScore(),
                            oppFrontScore.getParticipantName(),
                            oppFrontScore.getPoints(),
                            oppFrontScore.getNetScore(),
                            oppBackScore.getParticipantName(),
                            oppBackScore.getPoints(),
                            oppBackScore.getNetScore(),
                            (i + 1),
                            winningStatus.getMyWinningStatus(),
                            winningStatus.getOpponentWinningStatus(),
                            frontScore.getOpponentName(),
                            frontScore.getTeamId(),
                            gameId,
                            matchId,
                            frontScore.getOpponentTeamId(),
                            paceOfPlayItem.getPaceText(),
                            paceOfPlayItem.getPar(),
                            paceOfPlayItem.getStroke(),
                            frontScore.getStrokeHole(),
                            backScore.getStrokeHole(),
                            oppFrontScore.getStrokeHole(),
                            oppBackScore.getStrokeHole(),
                            frontScore.getResultText1(),
                            backScore.getResultText1(),
                            oppFrontScore.getResultText1(),
                            oppBackScore.getResultText1()
                    );
                    fragments.add(page);
                }
                // A new adapter is built on every load. The offscreen limit equal to the page
                // count keeps every hole page alive, so swiping never recreates one.
                FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
                viewPager.setAdapter(adapter);
                viewPager.setOffscreenPageLimit(fragments.size());
                try {
                    // Opens the hole stored from last_scored_hole_number; setting the adapter may
                    // already have fired onPageSelected and overwritten the stored value with the
                    // current page.
                    scrollToPage(session.getSelectedHoleNo());
                } catch (Exception e) {
                    scrollToPage(0);
                    AppConfig.log("devuser01_crash", e + "");
                    e.printStackTrace();
                }


            } catch (Exception exception) {
                // Any parsing or page-building failure ends here with the generic error toast,
                // leaving the result lines as already set.
                exception.printStackTrace();
                Toast.makeText(activity, AppConfig.errorMessage, Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // For Showing Views of Hole Picker of Tab1 and Tab2
    public void showHolePicker(View view, final String tabName) {
        // Shows a popup grid of nine hole numbers for the front or back nine just below the tapped
        // view. Picking one updates the hole label and scrolls to that hole's page.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Initialise a pop up window
        LayoutInflater inflater = LayoutInflater.from(this);
        final View customView = inflater.inflate(R.layout.custom_grid_alert, null, false);
        // The popup is as wide as the screen and as tall as its content; focusable plus
        // outside-touchable lets a touch outside it, or the back key, dismiss it.
        final PopupWindow popup = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // Set pop up window touch and focus
        popup.setTouchable(true);
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        String element1;
        String element2;
        String element3;
        String element4;
        String element5;
        String element6;
        String element7;
        String element8;
        String element9;
        // matches needs the whole string to equal "tab1", as the pattern has no special
        // characters. Any other tab name gets holes 10 to 18.
        if (tabName.matches("tab1")) {
            element1 = "1";
            element2 = "2";
            element3 = "3";
            element4 = "4";
            element5 = "5";
            element6 = "6";
            element7 = "7";
            element8 = "8";
            element9 = "9";
        } else {
            element1 = "10";
            element2 = "11";
            element3 = "12";
            element4 = "13";
            element5 = "14";
            element6 = "15";
            element7 = "16";
            element8 = "17";
            element9 = "18";
        }
        String[] values = new String[]{element1, element2, element3, element4, element5, element6, element7, element8, element9};
        GridView grid = (GridView) customView.findViewById(R.id.grid);
        grid.setAdapter(new ValueGridAdapter(this, values));
        // The popup is placed at the anchor's left edge, 60 pixels below the anchor's top on
        // screen; the offset is in raw pixels, not dp.
        popup.showAtLocation(customView, Gravity.NO_GRAVITY, location[0], location[1] + 60);
        grid.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    // A grid position from 0 to 8 maps to a page. For the front tab, the page is
                    // the position and the label is position + 1. For the back tab, the label is
                    // position + 10 and the page is position + 9, so tapping the third cell
                    // (position 2) shows "Hole 12" and opens page 11. The label is set before the
                    // position is shifted.
                    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                        popup.dismiss();
                        if (tabName.matches("tab1")) {
                            holeLabel.setText("Hole " + (position + 1));
                        } else {
                            holeLabel.setText("Hole " + (position + 10));
                            position += 9;
                        }
                        scrollToPage(position);
                    }
                });
    }

    // Here we fetch the points list by WebService
    public void fetchPointsList(final String matchId, final String gameId) {
        if (AppConfig.isConnected(activity)) {
            showProgress("Loading...");
            String url = "http://league.example/LEAGUE2023/ws_get_points_list_against_hole_for_score_v2.php";
            Request<String> strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        loadScoreData(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        hideProgress();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgress();
                    Toast toast = Toast.makeText(activity, AppConfig.networkErrorMessage, Toast.LENGTH_LONG);
                    toast.show();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("match_id", matchId);
                    params.put("game_id", gameId);
                    params.put("my_team_id", session.getPlayerTeamId());
                    // This screen always asks for the enabled score-card mode, whatever the header
                    // mode is.
                    params.put("score_card_mode", "ENABLED");
                    return params;
                }
            };
            // The first argument is the timeout in milliseconds. With Volley's default HTTP stack,
            // 0 is handed to HttpURLConnection, where 0 means no time limit.
            strReq.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(strReq);
        } else {
            Toast toast = Toast.makeText(activity, AppConfig.networkErrorMessage, Toast.LENGTH_LONG);
            toast.show();
        }
    }

    // Webservice for I am waiting
    public void iam_waiting(View view) {
        if (AppConfig.isConnected(activity)) {
            showProgress("Loading...");
            String url = "http://league.example/LEAGUE2023/ws_i_am_waiting_api.php";
            Request<String> strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        AppConfig.log("ws_i_am_waiting_api ", "" + response);
                        JSONObject jsonObject = new JSONObject(response);
                        String processStatus = jsonObject.optString("process_status");
                        String processMessage = jsonObject.optString("process_msg");
                        if (processStatus.equalsIgnoreCase("yes")) {
                            Toast.makeText(activity, processMessage, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This runs after the try, so the dialog closes even when the body cannot be
                    // parsed.
                    hideProgress();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgress();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("match_id", matchId);
                    // This endpoint receives the game id under the key "game", not "game_id" as in
                    // fetchPointsList.
                    params.put("game", gameId);
                    params.put("logged_in_participant_id", session.getPlayerMemberId());
                    // The stored value is a 0-based page index, so adding 1 gives the hole number;
                    // page 9, the first back-nine page, is sent as hole "10".
                    int selectedHoleNo = session.getSelectedHoleNo() + 1;
                    params.put("hole", selectedHoleNo + "");
                    params.put("team_id", session.getPlayerTeamId());
                    return params;
                }
            };
            strReq.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(strReq);
        } else {
            Toast toast = Toast.makeText(activity, AppConfig.networkErrorMessage, Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * The single progress dialog shared by both web-service calls. If both are in flight at once,
     * whichever finishes first hides it for both.
     */
    private ProgressDialog progressDialog;
}
