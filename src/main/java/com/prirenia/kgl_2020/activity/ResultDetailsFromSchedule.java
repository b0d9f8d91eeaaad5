/*
 * Shows the details of one league result opened from a schedule: its date, result text, an image
 * slider and an expandable list of games with player pairs, scores and ranks. onCreate inflates
 * the layout and calls initViews. initViews reads the intent extras, fills the header, date,
 * slider and result text, and then calls setupGroupAdapter, which installs an empty list and
 * passes the intent's result data to loadGames. loadGames parses a JSON object keyed by game and
 * fills the static GameDetail.gameNumbers and gameMap that ExpandableResultAdapter displays.
 * result_Refresh compares stored data versions with the server's, and on a change
 * fetchResultDetails reloads the result and records the new version as the old one.
 */
package com.prirenia.kgl_2020.activity;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.prirenia.rpgl_2023.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import database.LiveScoreHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import adapters.FragmentListPagerAdapter;
import adapters.ExpandableResultAdapter;

import app.net.AppPrefs;
import app.net.AppConfig;
import app.net.ActivityHook;
import app.net.ServerRequestTask;

import fragment.SliderFragmentFactory;

import model.GameDetail;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultDetailsFromSchedule extends FragmentActivity {
    LiveScoreHelper dbHelper;
    AppPrefs session;
    /**
     * Parsed in initViews from device sizes stored as strings in AppPrefs, and used as the base
     * for percentage paddings; with a width of 1080, 3 percent is 1080*3/100 = 32 px after integer
     * division.
     */
    public int screenHeight, screenWidth;
    Typeface regularFont, boldFont;
    /**
     * result starts empty but initViews replaces it with the "result" extra; team1Name and
     * team2Name are written into every GameDetail string that loadGames builds.
     */
    String team1Name,team2Name,group,resultId,result="",resultData;
    String team1ImageUrl="",team2ImageUrl="";
    ExpandableListView groupListView;
    /**
     * Keys of the result data JSON. Each loadGames call clears and refills this list, so position
     * i matches the i-th game label.
     */
    public ArrayList<String> gameKeys = new ArrayList();

    FragmentListPagerAdapter sliderAdapter;

    /**
     * One slider fragment per image name, appended only in initViews.
     */
    private List<Fragment> fragments = new ArrayList<>();
    ViewPager sliderPager;

    /**
     * When there is a connection, clears the game keys and the shared GameDetail collections, then
     * posts the result id and redraws the date, the result text and the games from the reply.
     * Without a connection nothing is cleared and only a toast appears.
     */
    public void fetchResultDetails()
    {
        if(AppConfig.isConnected(ResultDetailsFromSchedule.this))
        {
            gameKeys.clear();
            // loadGames appends to these static collections without resetting them, so they must
            // be emptied before it runs; setupGroupAdapter does the same on the first load.
            GameDetail.gameNumbers = new ArrayList<String>();
            GameDetail.gameList = new ArrayList<GameDetail>();
            GameDetail.gameMap = new HashMap<String, ArrayList<GameDetail>>();
            final ExpandableResultAdapter DetailsAdapter = new ExpandableResultAdapter(ResultDetailsFromSchedule.this,
                    ResultDetailsFromSchedule.this,
                    GameDetail.gameNumbers,
                    GameDetail.gameMap,
                    0);

            RequestParams rp = new RequestParams();
            // The server is asked for the result whose id came from the intent's "ID" extra.
            rp.put("the_result_id", resultId);


            AsyncHttpClient client = new AsyncHttpClient();
            client.post("http://league.example/api/sync_the_result2.php", rp, new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    // The body is decoded with the platform default charset.
                    String response = new String(responseBody);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A missing array or key throws JSONException, caught at the end. That
                        // skips the display update, loadGames and the version update, so the next
                        // refresh fetches again.
                        JSONArray json_details = jsonObject.getJSONArray("show_current_match_details");
                        String the_result_data="",id = "",time="",date="",teams="",results="",image_name="";
                        // Each pass overwrites the same variables, so only the last entry's values
                        // are shown. With no entry, date stays empty and datess[1] throws, which
                        // the catch below handles.
                        for (int i=0; i<json_details.length(); i++)
                        {
                            JSONObject explrObject = json_details.getJSONObject(i);

                            try {
                                explrObject = json_details.getJSONObject(i);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Each getString throws when its key is absent, which ends the whole
                            // update at the outer catch.
                            id = explrObject.getString("id");
                            teams = explrObject.getString("teams");
                            date = explrObject.getString("date");
                            time = explrObject.getString("time");
                            results = explrObject.getString("results");
                            image_name = explrObject.getString("image_name");
                            the_result_data = explrObject.getString("result_data");
                        }

                        TextView data_date = (TextView) findViewById(R.id.txt_date_time);
                        TextView data_result = (TextView)findViewById(R.id.txt_result);

                        // The result text is set before the date is parsed, so it stays updated
                        // even when date parsing fails.
                        data_result.setText(results);
                        // A date not in year-month-day form with a numeric month throws in the
                        // indexing or parseInt below, which the catch below handles.
                        String[] datess = date.split("-");
                        String ryear = datess[0];
                        String rmonth = datess[1];
                        String rday = datess[2];

                        // For "2023-04-15" with time "18:30", rmonth "04" parses to 4, and the
                        // label becomes 15, the name monthName gives for 4, 2023, then " - 18:30".
                        String the_result_month = adapters.ResultAdapter.monthName(Integer.parseInt(rmonth));
                        try
                        {
                            String the__result__date = "";
                            // An empty time still keeps the trailing " - ".
                            if(!time.isEmpty()) {
                                the__result__date = rday + " " + the_result_month + " " + ryear + " - " + time;
                            }
                            else
                            {
                                the__result__date = rday + " " + the_result_month + " " + ryear + " - " ;
                            }
                            data_date.setText(the__result__date);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        // The games come from the last entry's result_data; the version is stored
                        // only when every step before this returned normally.
                        loadGames(the_result_data);
                        // Copying the new version into the old one makes the next result_Refresh
                        // find them equal and show a toast instead of fetching again, until the
                        // server reports another version.
                        session.setResultOldVersion(session.getResultNewVersion());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                }
            });
        }
        else
        {
            Toast.makeText(ResultDetailsFromSchedule.this,AppConfig.networkErrorMessage,Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Must run after setContentView, since every findViewById here searches the activity layout.
     * It ends by calling setupGroupAdapter, which needs groupListView assigned.
     */
    public void initViews()
    {
        new ActivityHook().notifyActivity(ResultDetailsFromSchedule.this,AppConfig.highlightColor);

        dbHelper = new LiveScoreHelper(ResultDetailsFromSchedule.this);
        session = new AppPrefs(getApplicationContext());

        // A missing or non-numeric stored size throws here; nothing in this method catches it.
        screenHeight = Integer.parseInt(session.getDeviceHeight());
        screenWidth = Integer.parseInt(session.getDeviceWidth());


        // The image, time, date and result extras are used below without null checks, so the
        // launching intent has to supply them.
        String result_image_name = getIntent().getStringExtra("image");
        String result_time = getIntent().getStringExtra("time");
        String result_date = getIntent().getStringExtra("date");
        this.result = getIntent().getStringExtra("result");
        this.team1Name = getIntent().getStringExtra("team1");
        this.team2Name = getIntent().getStringExtra("team2");
        String result_text1 = getIntent().getStringExtra("text1");
        String result_text2 = getIntent().getStringExtra("text2");
        String result_winner_name = getIntent().getStringExtra("winner_name");
        this.resultId = getIntent().getStringExtra("ID");
        this.group = getIntent().getStringExtra("group");
        this.resultData = getIntent().getStringExtra("result_data");
        this.team1ImageUrl = getIntent().getStringExtra("team1_image_url");
        this.team2ImageUrl = getIntent().getStringExtra("team2_image_url");
        /*Font*/
        regularFont = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");
        boldFont = Typeface.createFromAsset(getAssets(), "fonts/bold.ttf");


        TextView title_txt = (TextView)findViewById(R.id.tv_HeaderTitle);
        title_txt.setText(getResources().getText(R.string.details));
        title_txt.setTypeface(regularFont);

        ImageView back = (ImageView)findViewById(R.id.img_HeaderBack);
        // Left padding of 3 percent of the screen width, so it scales with the device.
        back.setPadding(screenWidth*3/100,0,0,0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResultDetailsFromSchedule.this.onBackPressed();
                finish();

            }
        });

        TextView date_txt = (TextView)findViewById(R.id.txt_date_time);
        // The split and the parseInt sit outside the try below. A date with fewer than three
        // dash-separated parts, or a non-numeric month, throws out of initViews.
        String[] result_dates = result_date.split("-");

        String year = result_dates[0];
        String month = result_dates[1];
        String day = result_dates[2];

        String result_month = adapters.ResultAdapter.monthName(Integer.parseInt(month));
        try
        {
            String the_result_date =  "";
            // For date "2023-04-15" and an empty time the text is "15", the month name, "2023 - ".
            if(!result_time.isEmpty()) {
                the_result_date = day + " " + result_month + " " + year + " - " + result_time;
            }
            else
            {
                the_result_date = day + " " + result_month + " " + year + " - " ;
            }
            date_txt.setText(the_result_date);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        date_txt.setTypeface(boldFont);
        date_txt.setPadding(screenWidth*2/100,screenWidth*2/100,0,0);


        this.sliderPager = (ViewPager)findViewById(R.id.sliderOne_Viewpager);
        // Every ';'-separated image name becomes one slider page, so "a.jpg;b.jpg" gives two
        // fragments in that order.
        String tempImages[] = result_image_name.split(";");

        for (int i = 0; i<tempImages.length; i++)
        {
            SliderFragmentFactory sliderFragmentFactory = new SliderFragmentFactory();
            Fragment newFragment = sliderFragmentFactory.createFragment(tempImages[i]);
            fragments.add(newFragment);
        }

        sliderAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(),fragments);
        sliderAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(),fragments);
        sliderPager.setAdapter(sliderAdapter);

        /*Text Font*/

        TextView result_txt2 = (TextView)findViewById(R.id.txt_team2);
        // This label is always "Score Sheet", whatever the team names are.
        result_txt2.setText("Score Sheet");
        result_txt2.setTypeface(boldFont);
        result_txt2.setPadding(screenWidth*2/100,0,0,screenWidth*1/100);

        TextView result_txt1 = (TextView)findViewById(R.id.txt_text1);
        result_txt1.setTypeface(boldFont);
        result_txt1.setPadding(screenWidth*2/100,0,0,screenWidth*1/100);




        TextView result_txt = (TextView)findViewById(R.id.txt_result);
        result_txt.setText(this.result);
        result_txt.setTypeface(boldFont);
        result_txt.setPadding(screenWidth*2/100,0,0,0);


        this.groupListView = (ExpandableListView) findViewById(R.id.list_group_result);
        // Only the exact text "Upcoming Match" shows the "VS" label; any other result hides it and
        // removes its space from the layout.
        if (this.result.equals("Upcoming Match"))
        {
            result_txt1.setText("VS");
        }
        else
        {
            result_txt1.setVisibility(View.GONE);
        }

        setupGroupAdapter();
    }

    /**
     * Attaches an adapter over freshly emptied static collections, so the list is empty while
     * loadGames runs. Group clicks are consumed, then the games are loaded from the intent's
     * result data.
     */
    public void setupGroupAdapter()
    {
        GameDetail.gameNumbers = new ArrayList<String>();
        GameDetail.gameList = new ArrayList<GameDetail>();
        GameDetail.gameMap = new HashMap<String, ArrayList<GameDetail>>();
        final ExpandableResultAdapter DetailsAdapter = new ExpandableResultAdapter(this,
                this,
                GameDetail.gameNumbers,
                GameDetail.gameMap,
                0);
        this.groupListView.setAdapter(DetailsAdapter);

        this.groupListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener()
        {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
            {
                return true;
                // This way the expander cannot be collapsed
            }
        });

        loadGames(this.resultData);
    }

    /**
     * The list is built from the json argument held by the callback. The request's response only
     * sets when the parse happens, and the argument must be a JSON object whose values are objects
     * with every field read below.
     */
    public void loadGames(final String json)
    {
        // Clearing keeps repeated calls from piling up keys. The caller must also have reset
        // GameDetail.gameNumbers and gameMap, which this method only appends to.
        gameKeys.clear();

        ProgressDialog progressDialog;
        progressDialog=new ProgressDialog(this);
        // The dialog cannot be cancelled by the user; it is dismissed in the finally block on
        // success or in onFailure, so either outcome removes it.
        progressDialog.setCancelable(false);
        progressDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressDialog.setMessage("Loading...");
        progressDialog.show();


        ServerRequestTask temp_result = new ServerRequestTask(ResultDetailsFromSchedule.this);
        temp_result.setListener(new ServerRequestTask.ResultListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(json);

                    Iterator<String> iter = jsonObject.keys();

                    while (iter.hasNext())
                    {
                        String key = iter.next();
                        gameKeys.add(key);
                        // Ordering is textual and ignores case, not numeric. Keys "game2", "Game1"
                        // and "game10" end up as "Game1", "game10", "game2".
                        Collections.sort(gameKeys, String.CASE_INSENSITIVE_ORDER);
                    }

                    int k = 0;
                    for (int i = 0; i < gameKeys.size(); i++)
                    {
                        // A missing field throws JSONException and stops the loop. Games parsed
                        // before it stay in the static collections, but no new adapter is
                        // attached.
                        JSONObject objEvent = jsonObject.getJSONObject(gameKeys.get(i));
                        String team_2_score = objEvent.getString("team_2_score");
                        String team_1_score = objEvent.getString("team_1_score");
                        String team_1_participent_1 = objEvent.getString("team_1_participent_1");
                        String team_1_participent_2 = objEvent.getString("team_1_participent_2");
                        String team_2_participent_1 = objEvent.getString("team_2_participent_1");
                        String team_2_participent_2 = objEvent.getString("team_2_participent_2");
                        String team_1_participent_1_rank = objEvent.getString("team_1_participent_1_rank");
                        String team_1_participent_2_rank = objEvent.getString("team_1_participent_2_rank");
                        String team_2_participent_1_rank = objEvent.getString("team_2_participent_1_rank");
                        String team_2_participent_2_rank = objEvent.getString("team_2_participent_2_rank");
                        String history_web_link = objEvent.getString("history_web_link");

                        String playerName1 = team_1_participent_1 +";"+team_1_participent_2;
                        String playerName2 = team_2_participent_1 +";"+team_2_participent_2;

                        System.out.println("team_1_participent_1_rank"+team_1_participent_1_rank);

                        if (team_1_participent_1_rank.isEmpty()) {
                            team_1_participent_1_rank = "";
                        }
                        if (team_1_participent_2_rank.isEmpty()) {
                            team_1_participent_2_rank = "";
                        }
                        if (team_2_participent_1_rank.isEmpty()) {
                            team_2_participent_1_rank = "";
                        }
                        if (team_2_participent_2_rank.isEmpty()) {
                            team_2_participent_2_rank = "";
                        }
                        if (team_1_score.isEmpty()) {
                            team_1_score = "";
                        }
                        if (team_2_score.isEmpty()) {
                            team_2_score = "";
                        }
                        if (playerName1.isEmpty()) {
                            playerName1 = "0"+";"+"0";
                        }
                        if (playerName2.isEmpty()) {
                            playerName2 = "0"+";"+"0";
                        }

                        ArrayList<GameDetail> gameWiseDetailsList = new ArrayList<GameDetail>();

                        // A name list without a separator gets a placeholder second entry
                        int sCount = 0;
                        char player_1[] = playerName1.toCharArray();
                        for(char s : player_1) {
                            if(s == ';') {
                                sCount++;
                            }
                        }

                        if (sCount == 0)
                        {
                            playerName1 = playerName1 + ";" + "0";
                        }

                        int sCount2 = 0;
                        char player_2[] = playerName2.toCharArray();
                        for(char s : player_2) {
                            if(s == ';') {
                                sCount2++;
                            }
                        }

                        if (sCount2 == 0)
                        {
                            playerName2 = playerName2 + ";" + "0";
                        }

                        // GameDetail receives one ';'-joined string: both team-1 players, both
                        // team-2 players, the two scores, the two team names, the four ranks, the
                        // history link and the two team image URLs, in that order. A ';' inside
                        // any value would shift the later pieces.
                        GameDetail gameDetail = new
                                GameDetail(
                                playerName1+";"+playerName2+";"+team_1_score+";"+team_2_score+";"+team1Name+";"+team2Name
                                        +";"+team_1_participent_1_rank+";"+team_1_participent_2_rank+";"+team_2_participent_1_rank
                                        +";"+team_2_participent_2_rank+";"+history_web_link+";"+team1ImageUrl+";"+team2ImageUrl
                        );
                        gameWiseDetailsList.add(gameDetail);
                        // The label drops the first four characters of the key, so "game3" becomes
                        // "Game No 3". A key shorter than four characters throws
                        // StringIndexOutOfBoundsException, which the JSONException catch does not
                        // handle, though the finally block still dismisses the dialog.
                        GameDetail.gameNumbers.add("Game No " + gameKeys.get(i).substring(4));
                        // With gameNumbers emptied by the caller, k tracks i, so get(k) is the
                        // label just added. Two keys giving the same label, such as "game1" and
                        // "GAME1", add two labels but leave only the later list in the map.
                        GameDetail.gameMap.put(GameDetail.gameNumbers.get(k), gameWiseDetailsList);
                        k++;
                    }

                    ExpandableResultAdapter DetailsAdapter = new ExpandableResultAdapter(ResultDetailsFromSchedule.this,
                            ResultDetailsFromSchedule.this,
                            GameDetail.gameNumbers,
                            GameDetail.gameMap,
                            0);

                    // This adapter over the filled collections replaces the empty one from
                    // setupGroupAdapter. The click listener is set again so groups still cannot be
                    // collapsed.
                    groupListView.setAdapter(DetailsAdapter);

                    groupListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener()
                    {
                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                            return true;
                        }
                    });
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
                finally {
                    // Runs on success and on JSONException alike, so the dialog never stays up
                    // after a response.
                    progressDialog.dismiss();
                }

            }

            @Override
            public void onFailure(String error) {
                // On failure only the dialog goes away, and the list keeps whatever it showed
                // before.
                progressDialog.dismiss();

            }
        });
        temp_result.execute();
    }

    public void showToast(String message)
    {
        Toast.makeText(ResultDetailsFromSchedule.this,message,Toast.LENGTH_SHORT).show();
    }

    /*When Activity Open*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_details);
        initViews();
    }

    /*API Method*/

    public void result_Refresh(View v)
    {
      // The full reload runs only when the stored old result version differs from the one the
      // server reports; offline, only the network error toast is shown.
      if(AppConfig.isConnected(ResultDetailsFromSchedule.this))
      {
          ServerRequestTask result_refresh = new ServerRequestTask(ResultDetailsFromSchedule.this,"http://league.example/api/sql_data_version_update.php");
          result_refresh.setListener(new ServerRequestTask.ResultListener() {
              @Override
              public void onSuccess(String response) {
                  try {
                      // The seventh comma-separated value is the result data version
                      String[] versions = response.split(",");

                      // For the reply "1,1,1,1,1,1,5" this is "5". A reply with fewer than seven
                      // values throws, and the catch below ends the refresh with nothing saved.
                      String new_result = versions[6];
                      session.setResultNewVersion(new_result);

                      // The new version is saved before this comparison. The old one changes only
                      // after fetchResultDetails has parsed a reply, so a failed fetch leaves them
                      // different and the next tap tries again.
                      if (!session.getResultOldVersion().equals(session.getResultNewVersion()))
                      {
                          ResultDetailsFromSchedule.this.fetchResultDetails();
                      }
                      else
                      {
                          ResultDetailsFromSchedule.this.showToast("Showing Latest Result");
                      }
                  }
                  catch (Exception e)
                  {
                      e.printStackTrace();
                  }
              }

              @Override
              public void onFailure(String error) {

              }
          });
          result_refresh.execute();
      }
      else
      {
          showToast(AppConfig.networkErrorMessage);
      }
    }
}
