/*
 * Displays the current season's statistics in three collapsible cards: top players, top pairs and
 * a web page. onCreate binds the header and cards, configures the WebView, and calls
 * loadStatistics when a connection exists; otherwise it shows a toast. loadStatistics fetches one
 * JSON object, refills the shared players and pairs lists, binds a StatisticsAdapter and a
 * StatMiddleAdapter, and loads the object's web link into the WebView. Tapping a card flips its
 * section between VISIBLE and GONE and swaps its plus or minus icon. Links tapped inside the page
 * open in the same WebView.
 */
package com.prirenia.kgl_2020.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirenia.rpgl_2023.R;

import adapters.StatMiddleAdapter;
import adapters.StatisticsAdapter;

import app.net.AppConfig;
import app.net.AppPrefs;
import app.net.ServerRequestTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import models.PairStat;
import models.PlayerStat;

public class StatisticsActivity extends FragmentActivity {

    /**
     * These lists live as long as the activity and back the adapters; loadStatistics clears each
     * one before refilling it, so repeated loads do not duplicate entries.
     */
    final ArrayList<PlayerStat> players = new ArrayList<PlayerStat>();
    final ArrayList<PairStat> pairs = new ArrayList<PairStat>();
    final ArrayList<Object> extraItems = new ArrayList<Object>();
    /**
     * Set to this in onCreate and passed to the adapters and layout managers built in
     * loadStatistics.
     */
    private Activity context;
    private RecyclerView topPlayersList, topPairsList, bottomList;
    private CardView topCard, middleCard, bottomCard;
    private ImageView expandIconTop, expandIconMiddle, expandIconBottom;
    private ProgressDialog progressDialog;
    private WebView webView;
    private StatisticsAdapter playersAdapter;
    private StatMiddleAdapter pairsAdapter;
    private AppPrefs prefs;
    private int screenWidth = 200;

    /**
     * Shows a dialog that cannot be cancelled, fetches the statistics and rebuilds both lists. The
     * dialog used here is a local one, separate from the progressDialog field created in onCreate,
     * and both callbacks dismiss it.
     */
    public void loadStatistics() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressDialog.setMessage("Updating...");
        progressDialog.show();

        // Above API 21 the thread's StrictMode policy is set to one that permits all operations.
        if (Build.VERSION.SDK_INT > 21) {
            StrictMode.ThreadPolicy p = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(p);
        }

        ServerRequestTask serverRequestTask = new ServerRequestTask(this,
                "https://api.league.example/season2023/show_statistics_current_year.php");

        serverRequestTask.setListener(new ServerRequestTask.ResultListener() {
            @Override
            public void onSuccess(String result) {
                try {

                    JSONObject jObj = new JSONObject(result);
                    // getString throws JSONException when the link is missing, which aborts the
                    // whole parse before either list is changed.
                    String webUrl = jObj.getString("dhs_details_weblink");

                    //top player list
                    JSONArray playersListJSONArray = jObj
                            .getJSONArray("top_players_data");
                    // The list is cleared only after the array has been found, so a response
                    // without top_players_data leaves the previous players in place.
                    players.clear();
                    for (int i = 0; i < playersListJSONArray.length(); i++) {

                        JSONObject eventObj = playersListJSONArray
                                .getJSONObject(i);
                        // Every field is read with optString, so a missing key becomes an empty
                        // string rather than an error; getJSONObject still throws for an entry
                        // that is not an object, which ends the parse.
                        PlayerStat playerStat = new PlayerStat();
                        playerStat.setPlayerId(eventObj.optString("player_id"));
                        playerStat.setPlayerName(eventObj
                                .optString("player_name"));
                        playerStat.setPlayerImage(eventObj
                                .optString("player_image"));
                        playerStat.setHandicap(eventObj.optString("handicap"));
                        playerStat.setTeamName(eventObj.optString("team_name"));
                        playerStat.setTotalPlayed(eventObj
                                .optString("total_played"));
                        playerStat.setTotalWon(eventObj.optString("total_won"));
                        playerStat.setStatisticsText(eventObj
                                .optString("statistics_text"));
                        players.add(playerStat);
                    }
                    playersAdapter = new StatisticsAdapter(context, players);
                    // A span count of 1 lays the entries out in a single column, and nested
                    // scrolling is turned off so the list does not take part in nested scrolling
                    // with its parent.
                    topPlayersList.setLayoutManager(new GridLayoutManager(context, 1));
                    topPlayersList.setAdapter(playersAdapter);
                    topPlayersList.setNestedScrollingEnabled(false);

                    //top pair list
                    JSONArray pairsListJSONArray = jObj
                            .getJSONArray("top_pairs_data");
                    // Players are already bound at this point, so a failure in the pairs section
                    // shows the new player list next to the old pairs.
                    pairs.clear();
                    for (int i = 0; i < pairsListJSONArray.length(); i++) {

                        JSONObject eventObj = pairsListJSONArray
                                .getJSONObject(i);

                        // Unlike a player entry, a pair entry carries two players, a combined name
                        // text, and tied and lost counts alongside played and won.
                        PairStat pairStat = new PairStat();
                        pairStat.setPlayer1Id(eventObj.optString("player1_id"));
                        pairStat.setPlayer1Name(eventObj
                                .optString("player1_name"));
                        pairStat.setPlayer1Image(eventObj
                                .optString("player1_image"));
                        pairStat.setPlayer2Id(eventObj.optString("player2_id"));
                        pairStat.setPlayer2Name(eventObj
                                .optString("player2_name"));
                        pairStat.setPlayer2Image(eventObj
                                .optString("player2_image"));
                        pairStat.setPairNameText(eventObj
                                .optString("pair_name_text"));
                        pairStat.setTeamName(eventObj
                                .optString("team_name"));
                        pairStat.setStatisticsText(eventObj
                                .optString("statistics_text"));
                        pairStat.setTotalPlayed(eventObj
                                .optString("total_played"));
                        pairStat.setTotalWon(eventObj
                                .optString("total_won"));
                        pairStat.setTotalTie(eventObj
                                .optString("total_tie"));
                        pairStat.setTotalLost(eventObj
                                .optString("total_lost"));
                        pairs.add(pairStat);
                    }

                    pairsAdapter = new StatMiddleAdapter(context, pairs);
                    topPairsList.setLayoutManager(new GridLayoutManager(context, 1));
                    topPairsList.setAdapter(pairsAdapter);
                    topPairsList.setNestedScrollingEnabled(false);

                    // Only http or https links are loaded; any other value leaves the WebView as
                    // it was.
                    if (URLUtil.isNetworkUrl(webUrl)) {
                        webView.loadUrl(webUrl);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // Closes the dialog whether parsing succeeded or threw.
                    progressDialog.dismiss();
                }

            }

            @Override
            public void onFailure(String result) {
                // A failed request only closes the dialog; the cards keep whatever they already
                // held.
                progressDialog.dismiss();
            }
        });

        serverRequestTask.execute();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);

        // Any exception, such as a non-numeric stored device width, skips the rest of setup,
        // including the initial load.
        try {
            context = this;

            progressDialog = new ProgressDialog(context);
            prefs = new AppPrefs(getApplicationContext());
            screenWidth = Integer.parseInt(prefs.getDeviceWidth());
            TextView tv_HeaderTitle = (TextView) findViewById(R.id.tv_HeaderTitle);
            tv_HeaderTitle.setText("Statistics");

            //Back Buttons Action
            ImageView img_HeaderBack = (ImageView) findViewById(R.id.img_HeaderBack);
            // The back icon padding is three percent of the width: 720 gives 2160 / 100 = 21
            // pixels.
            int pad = 3 * screenWidth / 100;
            img_HeaderBack.setPadding(pad, 0, 0, 0);
            img_HeaderBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            expandIconTop = (ImageView) findViewById(R.id.iv_plus_minus_top);
            expandIconMiddle = (ImageView) findViewById(R.id.iv_plus_minus_middle);
            expandIconBottom = (ImageView) findViewById(R.id.iv_plus_minus_btm);
            webView = (WebView) findViewById(R.id.web_bottom);

            topPlayersList = (RecyclerView) findViewById(R.id.listview_top);
            topPairsList = (RecyclerView) findViewById(R.id.listview_middle);
            bottomList = (RecyclerView) findViewById(R.id.listview_bottom);

            topCard = (CardView) findViewById(R.id.card_view_top);
            middleCard = (CardView) findViewById(R.id.card_view_middle);
            bottomCard = (CardView) findViewById(R.id.card_view_bottom);

            // Each card toggles only its own section, so the sections can be open or closed in any
            // combination.
            topCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (topPlayersList.getVisibility() == View.VISIBLE) {
                        topPlayersList.setVisibility(View.GONE);
                        expandIconTop.setImageResource(R.drawable.stat_plus);
                    } else {
                        topPlayersList.setVisibility(View.VISIBLE);
                        expandIconTop.setImageResource(R.drawable.stat_minus);
                    }
                }
            });

            middleCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (topPairsList.getVisibility() == View.VISIBLE) {
                        topPairsList.setVisibility(View.GONE);
                        expandIconMiddle.setImageResource(R.drawable.stat_plus);
                    } else {
                        topPairsList.setVisibility(View.VISIBLE);
                        expandIconMiddle.setImageResource(R.drawable.stat_minus);
                    }
                }
            });

            bottomCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (webView.getVisibility() == View.VISIBLE) {
                        webView.setVisibility(View.GONE);
                        expandIconBottom.setImageResource(R.drawable.stat_plus);
                    } else {
                        webView.setVisibility(View.VISIBLE);
                        expandIconBottom.setImageResource(R.drawable.stat_minus);
                    }
                }
            });

            // Navigation inside the page is routed through LoadInPlaceWebViewClient, so links load
            // in this WebView rather than being passed on.
            webView.setWebViewClient(new LoadInPlaceWebViewClient());
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDisplayZoomControls(true);
            webView.getSettings().setJavaScriptEnabled(true);
            // History and cache are cleared before the first load, so the page is fetched fresh
            // each time the activity is created.
            webView.clearHistory();
            webView.clearCache(true);
            // Without a connection nothing is fetched, and the sections stay empty because this
            // file offers no other reload path.
            if (AppConfig.isConnected(this)) {
                loadStatistics();
            } else {
                Toast.makeText(context, AppConfig.networkErrorMessage, Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Keeps navigation inside the WebView: network links reload in the same view, and every URL is
     * reported as handled, so links with other schemes do nothing.
     */
    private class LoadInPlaceWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // For example, an https link tapped in the page loads here, while a mailto or tel link
            // is dropped.
            if (URLUtil.isNetworkUrl(url)) {
                view.loadUrl(url);
            }

            // Return true to indicate that we have handled loading the resource,
            // so the View should not try to load the URL.
            return true;
        }
    }
}
