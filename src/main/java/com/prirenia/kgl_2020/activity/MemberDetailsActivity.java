/*
 * Shows one team member from intent extras. After setting the layout and header, it writes the
 * extras "member_name", "team_name" and "member_id" into three text views, prefixing the team and
 * the id with labels. A missing extra is null, so the team and id views would show "null" after
 * their labels.
 */
package com.prirenia.kgl_2020.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.prirenia.rpgl_2023.R;

import app.net.ActivityHook;
import app.net.AppConfig;

/**
 * A team member's details, from the extras My Team sends: name, team and member id.
 */
public class MemberDetailsActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_details);
        new ActivityHook().notifyActivity(this, AppConfig.highlightColor);
        ((TextView) findViewById(R.id.tv_HeaderTitle)).setText("Member Details");
        // The back button closes the screen; unlike the list screens, its padding is not adjusted
        // to the screen width.
        findViewById(R.id.img_HeaderBack).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_member_name)).setText(getIntent().getStringExtra("member_name"));
        ((TextView) findViewById(R.id.tv_member_team)).setText("Team: " + getIntent().getStringExtra("team_name"));
        ((TextView) findViewById(R.id.tv_member_id)).setText("Member id: " + getIntent().getStringExtra("member_id"));
    }
}
