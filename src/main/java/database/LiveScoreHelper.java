/*
 * Keeps four SQLite tables in live_score.db: live matches, sponsors, sponsor images and results.
 * Each write path first empties a table through setup, clear or clearResults, then adds rows one
 * at a time. Text rows go through the shared insert helper, which stores every value as text in
 * the order of a column array. Rows are read back only for sponsors, in insertion order, with the
 * text id parsed back into an int. The tables have no key, so an insert never replaces an existing
 * row, and a fresh batch relies on the table being emptied first.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import models.MatchInfo;
import models.MatchResult;
import models.Sponsor;

/**
 * The app's local store: today's live matches, the sponsors with their images, and the results.
 * Every method gets the database itself, so a call after close() reopens it.
 */
public class LiveScoreHelper extends SQLiteOpenHelper {
    private static final String LIVE_SCORE = "live_score";
    private static final String SPONSORS = "sponsors";
    private static final String SPONSOR_IMAGES = "sponsor_images";
    private static final String RESULTS = "results";
    /**
     * Column order matters: addMatch passes its values in exactly this order, so a new column must
     * be added here and in that argument list at the same position.
     */
    private static final String[] LIVE_SCORE_COLUMNS = {"id", "teams", "date", "time", "score_board", "winner_name",
            "results", "image_name", "team1", "team2", "text1", "text2", "team1_image_url", "team2_image_url",
            "live_score_text", "result_data", "match_status_text"};
    private static final String[] SPONSOR_COLUMNS = {"id", "ordering", "sponsor", "image", "thumbnail", "website",
            "contact_no_text", "description_text", "contact_name", "contact_no", "description_copy",
            "company_profile", "phone", "company_profile_copy", "designation"};
    /**
     * Same order as the MatchResult constructor arguments; team_group holds the result's group.
     */
    private static final String[] RESULT_COLUMNS = {"id", "teams", "date", "time", "score_board", "winner_name",
            "results", "image_name", "team1", "team2", "text1", "text2", "team_group", "result_data",
            "team1_image_url", "team2_image_url"};

    public LiveScoreHelper(Context context) {
        // Version 1 with no cursor factory; onCreate runs on the first getWritableDatabase or
        // getReadableDatabase call when the file does not yet exist.
        super(context, "live_score.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createTable(LIVE_SCORE, LIVE_SCORE_COLUMNS));
        db.execSQL(createTable(SPONSORS, SPONSOR_COLUMNS));
        // Unlike the text tables, this one types id as INTEGER and keeps the picture as a BLOB;
        // insertSponsorImage fills id with the sponsor's id.
        db.execSQL("CREATE TABLE " + SPONSOR_IMAGES + " (id INTEGER, image BLOB)");
        db.execSQL(createTable(RESULTS, RESULT_COLUMNS));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static String createTable(String table, String[] columns) {
        // Every column, id included, gets type TEXT: columns {"id", "teams"} for table results
        // give CREATE TABLE results (id TEXT, teams TEXT).
        return "CREATE TABLE " + table + " (" + String.join(" TEXT, ", columns) + " TEXT)";
    }

    /**
     * Pairs columns[i] with values[i], so values needs at least as many entries as columns, and
     * extra values are ignored. A null stays SQL NULL; anything else is stored as its
     * String.valueOf text, so an Integer 5 becomes "5".
     */
    private void insert(String table, String[] columns, Object... values) {
        ContentValues row = new ContentValues();
        for (int i = 0; i < columns.length; i++) {
            row.put(columns[i], values[i] == null ? null : String.valueOf(values[i]));
        }
        getWritableDatabase().insert(table, null, row);
    }

    public void open() {
        // Opens the database, creating it if needed, ahead of later calls; the returned handle is
        // not kept.
        getWritableDatabase();
    }

    /**
     * Empties the live-score table before a new set of live matches is stored.
     */
    public void setup() {
        // A null where clause deletes every row.
        getWritableDatabase().delete(LIVE_SCORE, null, null);
    }

    public void addMatch(MatchInfo m) {
        insert(LIVE_SCORE, LIVE_SCORE_COLUMNS, m.getId(), m.getTeam(), m.getDate(), m.getTime(), m.getScoreBoard(),
                m.getWinnerName(), m.getResult(), m.getImage(), m.getTeam1(), m.getTeam2(), m.getText1(), m.getText2(),
                m.getTeam1Image(), m.getTeam2Image(), m.getResultScore(), m.getResultData(), m.getResultSummary());
    }

    /**
     * Empties the sponsors and their images.
     */
    public void clear() {
        // Removes every row from both tables, sponsors first.
        SQLiteDatabase db = getWritableDatabase();
        db.delete(SPONSORS, null, null);
        db.delete(SPONSOR_IMAGES, null, null);
    }

    public void insertSponsor(Sponsor s) {
        insert(SPONSORS, SPONSOR_COLUMNS, s.getId(), s.getOrdering(), s.getSponsorName(), s.getImage(),
                s.getThumbnail(), s.getWebsite(), s.getContactNoText(), s.getDescriptionText(), s.getContactName(),
                s.getContactNumber(), s.getDescriptionCopy(), s.getCompanyProfile(), s.getPhone(),
                s.getCompanyProfileCopy(), s.getDesignation());
    }

    public void insertSponsorImage(Sponsor s) {
        ContentValues row = new ContentValues();
        row.put("id", s.getId());
        row.put("image", s.getImageData());
        getWritableDatabase().insert(SPONSOR_IMAGES, null, row);
    }

    public int getCount() {
        // Counts sponsor rows only, not images; queryNumEntries returns a long, which is cast to
        // int.
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), SPONSORS);
    }

    public List<Sponsor> getAll() {
        List<Sponsor> sponsors = new ArrayList<>();
        // Ordering by rowid returns sponsors in the order insertSponsor added them;
        // try-with-resources closes the cursor even if parsing throws.
        try (Cursor c = getReadableDatabase().query(SPONSORS, SPONSOR_COLUMNS, null, null, null, null, "rowid")) {
            while (c.moveToNext()) {
                // Column indexes follow SPONSOR_COLUMNS; the id was stored as text and is parsed
                // back, so a non-numeric or null id throws NumberFormatException.
                sponsors.add(new Sponsor(Integer.parseInt(c.getString(0)), c.getString(1), c.getString(2),
                        c.getString(3), c.getString(4), c.getString(5), c.getString(6), c.getString(7),
                        c.getString(8), c.getString(9), c.getString(10), c.getString(11), c.getString(12),
                        c.getString(13), c.getString(14)));
            }
        }
        return sponsors;
    }

    public void clearResults() {
        getWritableDatabase().delete(RESULTS, null, null);
    }

    public void addResult(MatchResult r) {
        insert(RESULTS, RESULT_COLUMNS, r.getMatchId(), r.getTeam(), r.getDate(), r.getTime(), r.getScoreBoard(),
                r.getWinnerName(), r.getResult(), r.getImage(), r.getTeam1(), r.getTeam2(), r.getText1(),
                r.getText2(), r.getGroup(), r.getResultData(), r.getTeam1ImageUrl(), r.getTeam2ImageUrl());
    }
}
