/*
 * Lists owner candidates and assigns one on request. The base class loads "owner_data" into
 * HomeMenuItem rows carrying id, name, mobile and assigned state, which NewOwnerAdapter displays.
 * assignOwner posts the chosen member's id to the assign URL, toasts the server's process_msg and
 * then calls load, so the list is fetched again and shows the new assigned state. Each assign and
 * each load goes on its own request queue.
 */
package com.prirenia.kgl_2020.activity;

import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.prirenia.rpgl_2023.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import adapters.NewOwnerAdapter;
import app.net.AppConfig;
import app.net.HomeMenuItem;

/**
 * The owner candidates; Assign on a row assigns that candidate on the league server and reloads.
 */
public class NewOwnerActivity extends LeagueListActivity {

    @Override
    protected int layout() {
        return R.layout.activity_new_owner;
    }

    @Override
    protected String title() {
        return "New Owner";
    }

    @Override
    protected String url() {
        return "http://league.example/api/show_new_owner_list.php";
    }

    @Override
    protected int showList(JSONObject response) throws JSONException {
        // A missing key throws JSONException, which the base class turns into zero rows and the
        // empty view.
        JSONArray data = response.getJSONArray("owner_data");
        ArrayList<HomeMenuItem> candidates = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject c = data.getJSONObject(i);
            HomeMenuItem candidate = new HomeMenuItem();
            candidate.setId(c.optString("id"));
            candidate.setName(c.optString("name"));
            candidate.setMobile(c.optString("mobile"));
            // The assigned state is kept as the text the server sends, "" when absent.
            candidate.setAssigned(c.optString("assigned"));
            candidates.add(candidate);
        }
        ((ListView) findViewById(R.id.lv_new_owner)).setAdapter(new NewOwnerAdapter(this, candidates));
        return candidates.size();
    }

    /**
     * id is final so that the anonymous getParams below can read it; it is sent as member_id.
     */
    public void assignOwner(final String id) {
        StringRequest request = new StringRequest(Request.Method.POST, "http://league.example/api/assign_new_owner.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // optString gives "" when process_msg is absent, so the toast can be
                            // empty.
                            Toast.makeText(NewOwnerActivity.this, new JSONObject(response).optString("process_msg"),
                                    Toast.LENGTH_SHORT).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs after the try and catch, so the list reloads even when the reply is
                        // not JSON; when offline, load only shows its network toast.
                        load();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error the list is not reloaded.
                Toast.makeText(NewOwnerActivity.this, AppConfig.errorMessage, Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // The only field sent is the member id; Volley form-encodes it as the POST body.
                Map<String, String> params = new HashMap<>();
                params.put("member_id", id);
                return params;
            }
        };
        // Each assign creates a new request queue for its one request.
        Volley.newRequestQueue(this).add(request);
    }
}
