/*
 * Lists notifications with a SimpleAdapter. Each entry of "notification_data" becomes a map from
 * the names in FIELDS to their text. The adapter copies those values into the row's three text
 * views, matching keys to view ids by position.
 */
package com.prirenia.kgl_2020.activity;

import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.prirenia.rpgl_2023.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The league's notifications: title, message and date of each.
 */
public class NotificationList extends LeagueListActivity {
    /**
     * Serves both as the JSON keys read and as the adapter's keys, in the same order as the view
     * ids: title, then message, then date.
     */
    private static final String[] FIELDS = {"title", "message", "date"};

    @Override
    protected int layout() {
        return R.layout.activity_notification;
    }

    @Override
    protected String title() {
        return "Notifications";
    }

    @Override
    protected String url() {
        return "http://league.example/api/show_notifications.php";
    }

    @Override
    protected int showList(JSONObject response) throws JSONException {
        JSONArray data = response.getJSONArray("notification_data");
        ArrayList<Map<String, String>> rows = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            Map<String, String> row = new HashMap<>();
            for (String field : FIELDS) {
                // optString gives "" for a missing field, so the row shows an empty line for it.
                row.put(field, data.getJSONObject(i).optString(field));
            }
            rows.add(row);
        }
        ((ListView) findViewById(R.id.lv_notification)).setAdapter(new SimpleAdapter(this, rows,
                R.layout.list_item_notification, FIELDS,
                new int[]{R.id.tv_notification_title, R.id.tv_notification_message, R.id.tv_notification_date}));
        // A count of 0 makes the base class show the empty view.
        return rows.size();
    }
}
