/*
 * Shows the schedule of the captain's team. onCreate sets up views and prefs, then loadSchedules
 * POSTs the team id and name stored in preferences and turns each entry of the response's
 * schedule_data array into a ScheduleItem shown through ScheduleAdapter. When parsing fails or
 * yields no entries, an empty-state panel is shown instead, and its redirect control closes the
 * screen. No network and request errors only show a toast.
 */
package com.prirenia.kgl_2020.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.prirenia.rpgl_2023.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import adapters.ScheduleAdapter;

import app.net.ActivityHook;
import app.net.AppConfig;
import app.net.AppPrefs;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import models.ScheduleItem;

public class CaptainScheduleActivity extends FragmentActivity {

    AppPrefs prefs;
    ListView scheduleList;
    /**
     * Device size read from preferences in initViews; only screenWidth is used here, for the back
     * arrow's padding.
     */
    public  int screenHeight, screenWidth;
    ActivityHook statusBarTinter;
    Typeface regularFont, boldFont;

    /**
     * Backs the adapter. Entries are appended on each successful parse, and the list is emptied
     * when parsing throws.
     */
    ArrayList<ScheduleItem> schedules = new ArrayList<>();

    /**
     * getActiveNetworkInfo returns null when there is no active network, so this is true only when
     * one exists and reports connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Requires initViews to have run, since getParams reads prefs and the response handler uses
     * scheduleList.
     */
    public void loadSchedules(){
        if(isNetworkAvailable()){
            String urlStr = "http://api.example/RPGL2023/sql_team_member_and_schedule.php";
            StringRequest strReq = new StringRequest(Request.Method.POST,urlStr ,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try{
                                JSONObject mObj = new JSONObject(response);
                                // getJSONArray throws if schedule_data is missing, which lands in
                                // the catch and so in the empty state.
                                JSONArray mArray = mObj.getJSONArray("schedule_data");

                                for(int i = 0 ; i < mArray.length(); i++){
                                    JSONObject mObj1 = mArray.getJSONObject(i);
                                    try{
                                        mObj1 = mArray.getJSONObject(i);
                                    }catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    String id = mObj1.optString("id");
                                    // getString and getJSONObject throw on a missing key, while
                                    // optString (used for id and the two image URLs) falls back to
                                    // empty. One entry missing a required key aborts the whole
                                    // parse, clears the list and leaves the adapter unset.
                                    String date = mObj1.getString("date");
                                    String time = mObj1.getString("time");
                                    String teams = mObj1.getString("teams");
                                    String image_name = mObj1.getString("image_name");
                                    String team1 = mObj1.getString("team1");
                                    String team2 = mObj1.getString("team2");
                                    String matchStatus = mObj1.getString("text1");
                                    String matchResult = mObj1.getString("text2");
                                    String group = mObj1.getString("group");
                                    String button_status = mObj1.getString("button_status");
                                    // result_data must be a JSON object; it is stored as its
                                    // serialized text.
                                    String result_data = mObj1.getJSONObject("result_data").toString();
                                    String results = mObj1.getString("results");
                                    String team1_id = mObj1.getString("team1_id");
                                    String team2_id = mObj1.getString("team2_id");
                                    String team1_image_url=mObj1.optString("team1_image_url");
                                    String team2_image_url=mObj1.optString("team2_image_url");

                                    ScheduleItem item = new ScheduleItem(id, date, time, teams, image_name, team1, team2,
                                            matchStatus, matchResult, group, button_status, result_data, results,team1_id,team2_id,team1_image_url,
                                            team2_image_url);
                                    schedules.add(item);
                                }
                                ScheduleAdapter adapter = new ScheduleAdapter(CaptainScheduleActivity.this,schedules);
                                scheduleList.setAdapter(adapter);
                            }catch (Exception e){
                                e.printStackTrace();
                                schedules.clear();
                            }finally {
                                // Runs after both success and failure. An empty schedule_data
                                // array and a failed parse both arrive here with no items, so the
                                // empty-state view is shown.
                                if(schedules.size() == 0) {
                                    View mnoMatch = findViewById(R.id.view_empty);
                                    mnoMatch.setVisibility(View.VISIBLE);

                                    ImageView ivEmpty = (ImageView) mnoMatch.findViewById(R.id.iv_empty_section);
                                    ivEmpty.setImageResource(R.drawable.noschedule);

                                    TextView tvEmptyTitle = (TextView) mnoMatch.findViewById(R.id.tv_empty_title);
                                    tvEmptyTitle.setText("Schedule to be updated !!");

                                    TextView tvEmptyDetails = (TextView) mnoMatch.findViewById(R.id.tv_empty_details);
                                    tvEmptyDetails.setText("Lookout for this space for upcoming matches");

                                    TextView tvEmptyRedirect = (TextView) mnoMatch.findViewById(R.id.tv_empty_redirect);
                                    tvEmptyRedirect.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            finish();
                                        }
                                    });
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(CaptainScheduleActivity.this,
                            AppConfig.networkErrorMessage, Toast.LENGTH_LONG).show();
                }
            }){
                @Override
                protected Map<String, String> getParams() {
                    Map<String,String> params = new HashMap<String,String>();
                    params.put("team_id", prefs.getCaptainTeamId());
                    params.put("team_name", prefs.getCaptainTeamName());
                    return params;
                }
            };
            Volley.newRequestQueue(this).add(strReq);
        }else{
            Toast.makeText(this,AppConfig.networkErrorMessage, Toast.LENGTH_LONG).show();
        }
    }

    public void initViews(){
        statusBarTinter = new ActivityHook();
        statusBarTinter.notifyActivity(this, AppConfig.highlightColor);
        prefs = new AppPrefs(getApplicationContext());
        // Both preferences must hold decimal integer strings. parseInt throws otherwise, and
        // nothing here catches it.
        screenHeight = Integer.parseInt(prefs.getDeviceHeight());
        screenWidth = Integer.parseInt(prefs.getDeviceWidth());
        regularFont = Typeface.createFromAsset(getAssets(),"fonts/regular.ttf");
        boldFont = Typeface.createFromAsset(getAssets(),"fonts/bold.ttf");

        TextView tvTitle = (TextView) findViewById(R.id.tv_HeaderTitle);
        tvTitle.setText(getResources().getText(R.string.schedule));
        tvTitle.setTypeface(regularFont);
        ImageView imgHeaderBack  = (ImageView) findViewById(R.id.img_HeaderBack);
        // Uses 3% of the screen width with integer division: a width of 1080 gives 3240 / 100 = 32
        // px of left padding.
        int imgBtnPadding = (screenWidth*3)/100;
        imgHeaderBack.setPadding(imgBtnPadding, 0, 0 ,0);
        imgHeaderBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });

        scheduleList = (ListView) findViewById(R.id.rv_schedule);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_captain_schedule);
        // initViews must run first, since it creates prefs and finds scheduleList, and
        // loadSchedules uses both.
        initViews();
        loadSchedules();
    }
}
