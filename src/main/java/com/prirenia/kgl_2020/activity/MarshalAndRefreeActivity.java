package com.prirenia.kgl_2020.activity;

/**
 * The league's referees and marshals, in the committee's rows.
 */
public class MarshalAndRefreeActivity extends CommitteeActivityNew {

    @Override
    protected String title() {
        return "Referee & Marshall";
    }

    @Override
    protected String url() {
        return "http://league.example/api/show_marshal_and_referee.php";
    }

    @Override
    protected String listKey() {
        return "marshal_data";
    }
}
