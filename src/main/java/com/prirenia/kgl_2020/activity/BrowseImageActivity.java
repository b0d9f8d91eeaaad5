package com.prirenia.kgl_2020.activity;

import androidx.fragment.app.FragmentActivity;

/**
 * A member's photo browser. Nothing starts it yet: TeamMemberAdapter builds its intent but does
 * not send it.
 */
public class BrowseImageActivity extends FragmentActivity {
}
