/*
 * Lists committee members. LeagueListActivity posts to url() and passes the JSON reply to
 * showList. showList reads the array under listKey() into CommitteeMember objects and hands them
 * to a RecyclerView. listKey is a separate hook so that a subclass can read another array of the
 * same shape from another URL.
 */
package com.prirenia.kgl_2020.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirenia.rpgl_2023.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import adapters.CommitteeAdapter;
import models.CommitteeMember;

/**
 * The league's committee members.
 */
public class CommitteeActivityNew extends LeagueListActivity {

    @Override
    protected int layout() {
        return R.layout.activity_committee;
    }

    @Override
    protected String title() {
        return "Committee";
    }

    @Override
    protected String url() {
        return "http://league.example/api/show_committee_members.php";
    }

    protected String listKey() {
        return "committee_data";
    }

    @Override
    protected int showList(JSONObject response) throws JSONException {
        // getJSONArray throws JSONException when the key is missing; the base class catches it,
        // the row count stays 0 and the empty view shows.
        JSONArray data = response.getJSONArray(listKey());
        ArrayList<CommitteeMember> members = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject m = data.getJSONObject(i);
            CommitteeMember member = new CommitteeMember();
            // optString gives "" for a missing field, so one incomplete entry still becomes a row.
            member.setName(m.optString("name"));
            member.setDesignation(m.optString("designation"));
            member.setImage(m.optString("image"));
            members.add(member);
        }
        RecyclerView list = (RecyclerView) findViewById(R.id.rv_committee);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new CommitteeAdapter(this, members));
        // The base class shows the empty view when this count is 0.
        return members.size();
    }
}
