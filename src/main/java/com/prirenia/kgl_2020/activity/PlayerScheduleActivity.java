/*
 * Lists the schedule for the signed-in player's team. onCreate inflates the layout and runs
 * setupViews, which tints the status bar, reads AppPrefs, wires the header and keeps the ListView.
 * It then runs loadSchedule, which POSTs the stored team id and name with Volley. The response's
 * schedule_data array becomes ScheduleItem objects, collected in the schedules field and bound
 * through a ScheduleAdapter. When parsing fails or yields no items, an empty-state placeholder
 * with a message and a close link is shown. A request error or missing connection only shows a
 * toast.
 */
package com.prirenia.kgl_2020.activity;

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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import models.ScheduleItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerScheduleActivity extends FragmentActivity {
    public int screenWidth;
    public int screenHeight;
    Typeface regularFont;
    Typeface boldFont;
    AppPrefs session;
    ActivityHook statusBarTinter;
    ListView scheduleList;
    /**
     * Filled only by the response handler and cleared if parsing fails. An empty list is what
     * triggers the placeholder.
     */
    ArrayList<ScheduleItem> schedules = new ArrayList<ScheduleItem>();

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(getApplicationContext().CONNECTIVITY_SERVICE);

        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null) {
            // There are no active networks.
            return false;
        } else
            return ni.isConnected();
    }

    /**
     * Depends on session and scheduleList, so setupViews must have run first.
     */
    public void loadSchedule() {
        if (isNetworkConnected()) {
            // Volley delivers both listeners on the main thread, so they can touch views directly.
            Request<String> request = new StringRequest(Request.Method.POST, "http://league.example/RPGL2023/sql_team_member_and_schedule.php",
                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {
                            JSONObject json = null;
                            try {
                                json = new JSONObject(response);
                                JSONArray arr = json.getJSONArray("schedule_data");
                                for (int i = 0; i < arr.length(); i++) {


                                    JSONObject obj = arr.getJSONObject(i);
                                    try {
                                        obj = arr.getJSONObject(i);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // The fields read with getString and getJSONObject are
                                    // required, and a missing key throws JSONException. The fields
                                    // read with optString (id and both image URLs) become an empty
                                    // string when absent. result_data must be a JSON object and is
                                    // passed on as its JSON text.
                                    ScheduleItem schedule = new ScheduleItem(obj.optString("id"), obj.getString("date"), obj.getString("time"), obj.getString("teams"), obj.getString("image_name"), obj.getString("team1"), obj.getString("team2"), obj.getString("text1"), obj.getString("text2"), obj.getString("group"), obj.getString("button_status"), obj.getJSONObject("result_data").toString(), obj.getString("results"), obj.getString("team1_id"), obj.getString("team2_id"), obj.optString("team1_image_url"), obj.optString("team2_image_url"));
                                    schedules.add(schedule);
                                }

                                ScheduleAdapter adapter = new ScheduleAdapter(PlayerScheduleActivity.this, schedules);
                                scheduleList.setAdapter(adapter);
                            } catch (Exception e) {
                                e.printStackTrace();
                                schedules.clear();
                            } finally {
                                // Show the empty placeholder when no matches were loaded
                                if(schedules.size()==0)
                                {
                                    final View view = findViewById(R.id.view_empty);
                                    view.setVisibility(View.VISIBLE);
                                    ((ImageView)view.findViewById(R.id.iv_empty_section)).setImageResource(R.drawable.noschedule);
                                    ((TextView)view.findViewById(R.id.tv_empty_title)).setText("Schedule to be updated !!");
                                    ((TextView)view.findViewById(R.id.tv_empty_details)).setText("Lookout for this space for upcoming matches");
                                    ((TextView)view.findViewById(R.id.tv_empty_redirect)).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The redirect text closes the schedule screen.
                                            finish();
                                        }
                                    });
                                }
                            }

                        }

                    },
                    new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Only a toast is shown here; the empty placeholder stays hidden.
                            Toast.makeText(PlayerScheduleActivity.this, AppConfig.networkErrorMessage, Toast.LENGTH_LONG).show();
                        }

                    }
            ) {

                @Override
                protected Map<String, String> getParams() {
                    // Sent as form parameters, with values taken from the stored player
                    // preferences.
                    Map<String, String> postParam = new HashMap<String, String>();
                    postParam.put("team_id", session.getPlayerTeamId());
                    postParam.put("team_name",session.getPlayerTeamName());
                    return postParam;
                }
            };

            // The first argument is the initial timeout in milliseconds, here 0. The retry count
            // and backoff multiplier keep Volley's defaults.
            request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // A new request queue is created on each call, and the request is queued on it.
            Volley.newRequestQueue(this).add(request);
        } else
            Toast.makeText(this, AppConfig.networkErrorMessage, Toast.LENGTH_LONG).show();

    }


    public void setupViews() {
        statusBarTinter = new ActivityHook();
        statusBarTinter.notifyActivity(this,AppConfig.highlightColor);
        session = new AppPrefs(getApplicationContext());
        screenHeight=Integer.parseInt(session.getDeviceHeight());
        screenWidth=Integer.parseInt(session.getDeviceWidth());
        regularFont =  Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");
        boldFont =  Typeface.createFromAsset(getAssets(), "fonts/bold.ttf");
        TextView tv_HeaderTitle=(TextView)findViewById(R.id.tv_HeaderTitle);
        ImageView img_HeaderBack=(ImageView)findViewById(R.id.img_HeaderBack);
        tv_HeaderTitle.setText(getResources().getText(R.string.schedule));
        tv_HeaderTitle.setTypeface(regularFont);
        img_HeaderBack.setPadding(3*screenWidth/100,0, 0,0);
        img_HeaderBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });
        // Kept in a field so the response handler can bind the adapter to it.
        scheduleList = (ListView) findViewById(R.id.rv_schedule);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_captain_schedule);
        setupViews();
        // Runs after setupViews because the request parameters and the list binding use session
        // and scheduleList.
        loadSchedule();

    }

}
