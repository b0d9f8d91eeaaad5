package com.prirenia.kgl_2020.activity;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.prirenia.rpgl_2023.R;

/**
 * The captain's login: the player's login screen and flow under the captain room title. After a
 * good OTP, owners and admin members reach the captain's home; others see the accessible message.
 */
public class CaptainLoginActivity extends PlayerloginActivity {

    @Override
    public void initViews() {
        super.initViews();
        ((TextView) findViewById(R.id.tv_HeaderTitle)).setText(getResources().getString(R.string.captain_room));
    }

    @Override
    protected boolean openOtherRoom() {
        if (session.getFlag().equalsIgnoreCase("O")
                || (session.getFlag().equalsIgnoreCase("M") && session.getIsAdmin().equalsIgnoreCase("Y"))) {
            session.setLoginFlag("true");
            startActivity(new Intent(this, CaptainHomeActivity.class));
        } else {
            Toast.makeText(this, session.getAccessableMsg(), Toast.LENGTH_LONG).show();
        }
        finish();
        return true;
    }
}
