/*
 * Loads the captain's match results from a server and shows them in a list. onCreate reads the
 * stored screen width and height, sets up the header, and then calls loadResults. loadResults
 * posts the team id and name with Volley. It turns each entry of the response's
 * "final_result_data" array into a MatchResult, keeps it in the shared results list, and writes it
 * to the local database through LiveScoreHelper. It then binds that list to the ListView through
 * ResultAdapter. When the list ends up empty, an empty-state view is shown, and tapping its
 * redirect text closes the activity.
 */
package com.prirenia.kgl_2020.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.prirenia.rpgl_2023.R;

import app.net.AppConfig;
import app.net.AppPrefs;

import adapters.ResultAdapter;

import database.LiveScoreHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import models.MatchResult;

public class OwnerResultActivity extends FragmentActivity
{

    /*===========================================================================
    |                    Variable Declaration Starts Here                       |
     ===========================================================================*/

    AppPrefs sessionPrefs;
    /**
     * Set to this activity in onCreate and used as the Context for the toasts, the database
     * helper, the adapter and the request queue, so it must be assigned before loadResults runs.
     */
    Activity activity;
    ListView resultList;
    /**
     * Read and written both by the response callback and by ResultAdapter; each successful
     * response clears it before refilling it.
     */
    ArrayList<MatchResult> results = new ArrayList<>();

    /**
     * These defaults stay only if parsing in onCreate throws first; screenHeight is not read
     * anywhere else in this class.
     */
    public int screenHeight = 500;
    public int screenWidth = 200;

    /*===========================================================================
    |                    Variable Declaration Ends Here                         |
    ===========================================================================*/



    public void loadResults()
    {
        // With no connection only a toast is shown and no request is sent, so any list already on
        // screen stays as it was.
        if (! AppConfig.isConnected(activity))
        {
            Toast.makeText(activity, AppConfig.errorMessage, Toast.LENGTH_LONG).show();
        }

        else
        {
            // The constructor takes three things: the POST target, a success listener that parses
            // and stores the results, and an error listener that shows a toast. The anonymous
            // subclass body then supplies the form parameters.
            final StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://league.example/league2023/sql_team_member_and_schedule.php",
                    new Response.Listener<String>()
                    {
                        @Override
                        public void onResponse(String response)
                        {
                            // A new helper is made for each response, and it is closed in the
                            // finally block below.
                            LiveScoreHelper liveScoreHelper = new LiveScoreHelper(activity);
                            try
                            {
                                /* Parsing the fetched Json String to JSON Object */
                                JSONObject jsonObject = new JSONObject(response);

                                /* Getting the result array from the response */
                                JSONArray jsonArray = jsonObject.getJSONArray("final_result_data");

                                /* Initially Clearing the array list of previous data */
                                results.clear();

                                // Opened before the loop so that every addResult call in the loop
                                // writes through one open connection.
                                liveScoreHelper.open();

                                /* Loop Through the array to execute insert queries one by one */
                                for(int i=0; i< jsonArray.length();i++)
                                {
                                    // An index past the array's end would throw right here, before
                                    // the inner try, so the inner catch cannot stop that case.
                                    JSONObject jsonObjectOne = jsonArray.getJSONObject(i);

                                    try
                                    {
                                        jsonObjectOne = jsonArray.getJSONObject(i);
                                    }

                                    catch (JSONException e)
                                    {
                                        e.printStackTrace();
                                    }

                                    /* Getting value for the fields */
                                    String id = jsonObjectOne.getString("id");
                                    // getString throws JSONException for a missing key. That
                                    // exception jumps to the outer catch, which ends the loop and
                                    // skips setAdapter, while items already added stay in the list
                                    // and the database.
                                    String teams = jsonObjectOne.getString("teams");
                                    String date = jsonObjectOne.getString( "date");
                                    String time = jsonObjectOne.getString( "time");
                                    String score_board = jsonObjectOne.getString( "score_board");
                                    String winner_name = jsonObjectOne.getString( "winner_name");
                                    // This local shadows the results field for the rest of the
                                    // loop body, which is why the add below names the field
                                    // through OwnerResultActivity.this.
                                    String results = jsonObjectOne.getString( "results");
                                    String image_name = jsonObjectOne.getString( "image_name");
                                    String team_one_short_name = jsonObjectOne.getString("team1");
                                    String team_two_short_name = jsonObjectOne.getString("team2");
                                    String text_one = jsonObjectOne.getString("text1");
                                    String text_two = jsonObjectOne.getString("text2");
                                    String result_data = jsonObjectOne.getString("result_data");
                                    // optString returns an empty string instead of throwing when
                                    // the key is absent, so these three fields are optional,
                                    // unlike the ones above.
                                    String teamOneURL = jsonObjectOne.optString("team1_image_url");
                                    String teamTwoURL = jsonObjectOne.optString("team2_image_url");
                                    String group = jsonObjectOne.optString("group");

                                    /* Adding the Object to the Arraylist */
                                    MatchResult matchResult = new MatchResult(id, teams, date, time, score_board, winner_name, results, image_name, team_one_short_name, team_two_short_name, text_one, text_two, group, result_data, teamOneURL, teamTwoURL);
                                    // The same MatchResult object goes into the in-memory list and
                                    // into the database.
                                    OwnerResultActivity.this.results.add(matchResult);

                                    /* Inserting data into DB */
                                    liveScoreHelper.addResult(matchResult);
                                }

                                /* Initialize the adapter with the array list data elements */
                                ResultAdapter resultAdapter = new ResultAdapter(OwnerResultActivity.this.activity,
                                        OwnerResultActivity.this.results);

                                // resultList must already be assigned by onCreate, or this call
                                // throws and the outer catch swallows the exception.
                                resultList.setAdapter(resultAdapter);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }

                            finally
                            {
                                // This runs after both success and failure. Two examples: a
                                // response with an empty array leaves size 0, so the empty view
                                // appears; if the parse fails before the first add, the list was
                                // never cleared and keeps its earlier contents.
                                if(results.size() == 0)
                                {
                                    /* Initializing the empty view */
                                    View emptyView = findViewById(R.id.view_empty);
                                    // Shows the placeholder layout. Nothing in this class hides it
                                    // again or hides the list, so it stays visible for the life of
                                    // the activity.
                                    emptyView.setVisibility(View.VISIBLE);

                                    /* Initializing the Image view to set empty image */
                                    ImageView iv_EmptySection = (ImageView)emptyView.findViewById(R.id.iv_empty_section) ;
                                    iv_EmptySection.setImageResource(R.drawable.noresult);
                                    iv_EmptySection.setVisibility(View.GONE);

                                    /* Initializing the text view for empty section */
                                    TextView tv_emptyTitle = (TextView) emptyView.findViewById(R.id.tv_empty_title);
                                    tv_emptyTitle.setText("Results yet to posted !!");

                                    TextView tv_emptyDetail = (TextView) emptyView.findViewById(R.id.tv_empty_details);
                                    tv_emptyDetail.setText("Lookout for this space for result details");

                                    TextView tv_emptyRedirect = (TextView) emptyView.findViewById(R.id.tv_empty_redirect);
                                    // The redirect text acts as a close button for the empty
                                    // state.
                                    tv_emptyRedirect.setOnClickListener(new View.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(View v)
                                        {
                                            /* Finishing the activity on click of the view */
                                            finish();
                                        }
                                    });
                                }

                                // This runs whether the parse succeeded or threw, so the helper
                                // opened for this response is always closed.
                                liveScoreHelper.close();
                            }
                        }
                    }, new Response.ErrorListener()
            {
                @Override
                public void onErrorResponse(VolleyError error)
                {
                    // Network and server errors get the same generic message as the no-connection
                    // case, and the list is left unchanged.
                    Toast.makeText(activity, AppConfig.errorMessage, Toast.LENGTH_LONG).show();
                }
            })
            {
                // Volley calls this when it builds the POST body, so the values are read from
                // preferences at send time, not at the moment the request is created.
                @Override
                protected Map<String, String> getParams()
                {
                    /* Adding Data's to pass as post paramaters */
                    Map<String, String> params = new HashMap<>();
                    params.put("team_id", sessionPrefs.getCaptainTeamId());
                    params.put("team_name", sessionPrefs.getCaptainTeamName());

                    return params;
                }
            };

            // Each call creates its own request queue and then adds this request to it.
            Volley.newRequestQueue(activity).add(stringRequest);
        }
    }

    @Override
    public void onBackPressed()
    {
        // This finishes the activity directly instead of calling super; the header back image also
        // routes here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_result);

        // Any exception during setup is only logged. The activity then stays open with whatever
        // parts were already set up.
        try
        {
            /* Initialization of the variable */
            activity = OwnerResultActivity.this;
            // This must be assigned before loadResults, because the response callback calls
            // setAdapter on it.
            resultList = (ListView)findViewById(R.id.rv_result);

            sessionPrefs = new AppPrefs(getApplicationContext());
            // parseInt throws on a non-numeric stored value. That jumps to the catch below,
            // skipping the header setup and loadResults.
            screenHeight = Integer.parseInt(sessionPrefs.getDeviceHeight());
            screenWidth = Integer.parseInt(sessionPrefs.getDeviceWidth());

            //Initializing the header title and back button
            TextView tv_HeaderTitle = (TextView)findViewById(R.id.tv_HeaderTitle);
            tv_HeaderTitle.setText("Results");
            ImageView img_HeaderBack = (ImageView)findViewById(R.id.img_HeaderBack);
            // Left padding is 3% of screenWidth with integer division, e.g. 1080 gives 3240/100 =
            // 32 px.
            img_HeaderBack.setPadding(3*screenWidth/100, 0, 0, 0);
            img_HeaderBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            /* Initial call to load the result data */
            loadResults();
        }

        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
