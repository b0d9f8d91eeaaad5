/*
 * Shows league sponsors in a grid, choosing on start between a local database copy and a fresh
 * download. onCreate calls initViews, which binds the header and grid and then always calls
 * loadListData. loadListData asks the server for a comma-separated version string and stores the
 * sponsor version in AppPrefs. When the stored old version differs from the new one, or the local
 * table is empty, fetchSponsors downloads the list, rewrites both the table and the shared
 * sponsorList, and binds a SponsorAdapter; otherwise rows read through LiveScoreHelper feed the
 * grid. The header refresh icon calls fetchSponsors directly.
 */
package com.prirenia.kgl_2020.activity;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.prirenia.rpgl_2023.R;

import adapters.SponsorAdapter;

import app.net.ActivityHook;
import app.net.AppConfig;
import app.net.AppPrefs;
import app.net.ServerRequestTask;

import database.LiveScoreHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import models.Sponsor;

public class SponsorsActivity extends FragmentActivity {

    /**
     * Device size is parsed from AppPrefs strings in initViews; screenWidth sets the header
     * paddings as three percent of its value.
     */
    public int screenWidth;
    public int screenHeight;
    AppPrefs prefs;
    Typeface regularFont, boldFont;
    GridView sponsorGrid;
    LiveScoreHelper sponsorDb;
    /**
     * Backing list for the grid adapter. fetchSponsors clears it before refilling it, while the
     * cached path in loadListData only appends to it.
     */
    ArrayList<Sponsor> sponsorList = new ArrayList<>();

    /**
     * Downloads the sponsor list, replaces both the local table and sponsorList, then binds a new
     * adapter. Without a connection it only shows the network error toast. The dialog cannot be
     * cancelled, and both callbacks dismiss it and close the database opened here.
     */
    public void fetchSponsors() {
        if (AppConfig.isConnected(this)) {
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            progressDialog.setMessage("Loading...");
            progressDialog.show();

            // Above API 21 the current thread's StrictMode policy is replaced with one that
            // permits all operations.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                StrictMode.ThreadPolicy p = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(p);
            }

            // Opened before the request; each callback closes it, so the open is paired with
            // exactly one close.
            sponsorDb.open();

            ServerRequestTask serverRequestTask = new ServerRequestTask(this,
                    "http://api.league.example/season2023/show_sponsors_details.php");
            serverRequestTask.setListener(new ServerRequestTask.ResultListener() {
                @Override
                public void onSuccess(String result) {
                    try {
                        // The new version is copied into the old one before any parsing. Any
                        // successful response, even one with a status other than YES or with
                        // broken JSON, therefore makes the next loadListData take the cached
                        // branch for that version.
                        prefs.setSponsorOldVersion(prefs.getSponsorNewVersion());

                        JSONObject jObj = new JSONObject(result);
                        // Only a YES status touches stored data; otherwise the server's
                        // process_msg is toasted and the table and list stay as they were.
                        if (jObj.optString("process_sts").equals("YES")) {
                            // The table and the list are emptied together, so after the loop the
                            // grid and the database hold the same entries.
                            sponsorDb.clear();
                            sponsorList.clear();

                            JSONArray sponsorDetails = jObj
                                    .getJSONArray("sponsors_details");

                            for (int i = 0; i < sponsorDetails.length(); i++) {
                                JSONObject sponsorObj = null;
                                try {

                                    sponsorObj = sponsorDetails
                                            .getJSONObject(i);
                                    // optString gives an empty string for a missing id, and
                                    // parseInt then throws NumberFormatException. The inner catch
                                    // handles only JSONException, so that error leaves onSuccess
                                    // once the finally block has closed the database and dismissed
                                    // the dialog; rows inserted before it are kept.
                                    int id = Integer.parseInt(sponsorObj
                                            .optString("id"));
                                    String order = sponsorObj.optString("ordering");
                                    String sponsor = sponsorObj.optString("sponsor");
                                    String image = sponsorObj.optString("image");
                                    String thumbnail = sponsorObj.optString("thumbnail");
                                    String website = sponsorObj.optString("website");
                                    String contactNo = sponsorObj.optString("contact_no") + "";

                                    String description = sponsorObj.optString("description") + "";
                                    String contactName = sponsorObj.optString("contact_name");
                                    String contactNumber = sponsorObj.optString("contact_no");
                                    String descriptionCopy = sponsorObj.optString("description") + "";
                                    String companyProfile = sponsorObj.optString("company_profile");
                                    String phone = sponsorObj.optString("phone");
                                    String companyProfileCopy = sponsorObj.optString("company_profile");
                                    String designation = sponsorObj.optString("designation");

                                    // Each entry is added to the list and inserted into the table
                                    // in the same step, which keeps both in server order.
                                    Sponsor sponsorItem = new Sponsor(id, order, sponsor, image, thumbnail, website, contactNo, description, contactName, contactNumber, descriptionCopy, companyProfile, phone, companyProfileCopy, designation);
                                    sponsorList.add(sponsorItem);
                                    sponsorDb.insertSponsor(sponsorItem);


                                    // The Base64 image data is stored separately through
                                    // insertSponsorImage, keyed by the same id parsed again from
                                    // the entry.
                                    byte[] data = Base64.decode(sponsorObj.optString("encoded_image_data"), Base64.DEFAULT);

                                    sponsorDb.insertSponsorImage(
                                            new Sponsor(Integer.parseInt(sponsorObj
                                                    .optString("id")), data));
                                } catch (JSONException je) {
                                    // A malformed entry is skipped, and the loop continues with
                                    // the next index.
                                    je.printStackTrace();
                                }
                            }
                            // The adapter is built only after the whole loop, so the grid shows
                            // nothing new until every entry has been processed.
                            SponsorAdapter sponsorAdapter = new SponsorAdapter(SponsorsActivity.this, sponsorList);
                            sponsorGrid.setAdapter(sponsorAdapter);
                        } else {
                            showToast(jObj.optString("process_msg"));
                        }
                    } catch (JSONException je) {
                        je.printStackTrace();
                    } finally {
                        sponsorDb.close();
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(String result) {
                    sponsorDb.close();
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                }
            });
            serverRequestTask.execute();

        } else {
            showToast(AppConfig.networkErrorMessage);
        }
    }

    /**
     * Binds the views and header, then always calls loadListData from the finally block, even when
     * an earlier step threw. An exception skips the remaining bindings; for example, a non-numeric
     * stored device size leaves the grid and the database helper unset.
     */
    public void initViews() {
        try {

            new ActivityHook().notifyActivity(SponsorsActivity.this, AppConfig.highlightColor);

            prefs = new AppPrefs(getApplicationContext());
            screenHeight = Integer.parseInt(prefs.getDeviceHeight());
            screenWidth = Integer.parseInt(prefs.getDeviceWidth());

            sponsorGrid = (GridView) findViewById(R.id.gv_sponsor);
            View emptyView = findViewById(R.id.tv_no_data);
            // tv_no_data is shown automatically while the grid has no adapter or an empty one.
            sponsorGrid.setEmptyView(emptyView);
            sponsorDb = new LiveScoreHelper(this);

            regularFont = Typeface.createFromAsset(this.getAssets(), "fonts/regular.ttf");
            boldFont = Typeface.createFromAsset(this.getAssets(), "fonts/bold.ttf");

            //Back Buttons Action
            TextView tv_HeaderTitle = (TextView) findViewById(R.id.tv_HeaderTitle);
            tv_HeaderTitle.setText("Sponsors & Partners");
            tv_HeaderTitle.setTypeface(regularFont);

            ImageView img_HeaderBack = (ImageView) findViewById(R.id.img_HeaderBack);
            // Three percent of the width in pixels, truncated: a width of 1080 gives 3240 / 100 =
            // 32.
            int pad = 3 * screenWidth / 100;
            img_HeaderBack.setPadding(pad, 0, 0, 0);
            img_HeaderBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            ImageView img_arrow = (ImageView) findViewById(R.id.img_arrow);
            img_arrow.setPadding(0, 0, 3 * screenWidth / 100, 0);
            img_arrow.setImageResource(R.drawable.refresh);
            img_arrow.setVisibility(View.VISIBLE);

            // Refresh always downloads, bypassing the version check in loadListData.
            img_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fetchSponsors();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            loadListData(null);
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Decides between cached and downloaded data. Without a connection nothing happens at all, not
     * even a toast, and the grid keeps showing its empty view.
     */
    public void loadListData(View view) {
        if (AppConfig.isConnected(this)) {

            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();

            ServerRequestTask serverRequestTask = new ServerRequestTask(this,
                    "http://api.league.example/season2023/sql_data_version_update.php");
            serverRequestTask.setListener(new ServerRequestTask.ResultListener() {
                @Override
                public void onSuccess(String result) {
                    try {
                        // The fifth comma-separated value is the current sponsor data version
                        String versionArr[] = result.split(",");
                        // For a response such as 1,4,2,9,6 the stored value is 6. With fewer than
                        // five values an ArrayIndexOutOfBoundsException is caught below, so
                        // nothing loads and the dialog is dismissed.
                        prefs.setSponsorNewVersion(versionArr[4]);


                        // Reload from the server when the stored data is outdated or missing, else use the local copy
                        if (!(prefs.getSponsorOldVersion()
                                .equals(prefs.getSponsorNewVersion()))) {
                            fetchSponsors();
                        } else if (sponsorDb.getCount() > 0) {
                            // Rows are copied field by field into new Sponsor objects and appended
                            // to sponsorList, which is not cleared here.
                            List<Sponsor> ListOfSponsor = sponsorDb
                                    .getAll();
                            for (Sponsor sb : ListOfSponsor) {

                                sponsorList.add(new Sponsor(sb.getId(), sb.getOrdering(),
                                        sb.getSponsorName(), sb.getImage(), sb.getThumbnail(),
                                        sb.getWebsite(), sb.getContactNoText(),
                                        sb.getDescriptionText(),
                                        sb.getContactName(), sb.getContactNumber(),
                                        sb.getDescriptionCopy(),
                                        sb.getCompanyProfile(), sb.getPhone(),
                                        sb.getCompanyProfileCopy(),
                                        sb.getDesignation()));
                            }
                            SponsorAdapter sponsorListAdapter = new SponsorAdapter(SponsorsActivity.this,sponsorList);
                            sponsorGrid.setAdapter(sponsorListAdapter);
                            // Only this branch closes the helper here; on the fetch branches,
                            // fetchSponsors closes it in its callbacks.
                            sponsorDb.close();
                        } else {
                            fetchSponsors();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(String result) {
                    // A failed version check only dismisses the dialog, leaving the grid with no
                    // adapter and the empty view visible.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                }
            });
            serverRequestTask.execute();

        }
    }

    @Override
    public void onBackPressed() {
        // Back finishes the activity; the header back icon also routes here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sponsors);
        initViews();

    }

}
