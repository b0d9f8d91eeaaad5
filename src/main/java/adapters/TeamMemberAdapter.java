/*
 * Lists a team's participants in a RecyclerView. Each row shows name, member id, played count,
 * mobile number and photo, with actions to select, call, message and edit. The literal text "+ Add
 * Mobile No" in the mobile view marks a row with no number: the checkbox is hidden, and the call
 * and SMS buttons are blocked. Checked numbers collect in mobile_List, which is saved to AppPrefs
 * on each change. Confirming an edit validates the number, shows a dialog and posts it through
 * updateMobile, whose response updates the model and restores the row.
 */
package adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.net.AppConfig;
import app.net.AppPrefs;
import models.Participant;

import com.prirenia.kgl_2020.activity.BrowseImageActivity;
import com.prirenia.kgl_2020.activity.MemberDetailsActivity;
import com.prirenia.kgl_2020.activity.MyTeamActivity;
import com.prirenia.rpgl_2023.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TeamMemberAdapter extends RecyclerView.Adapter<TeamMemberAdapter.TeamMemberViewHolder> {

    Context context;
    /**
     * Created in the constructor; rows themselves are inflated from the parent's context in
     * onCreateViewHolder.
     */
    private LayoutInflater inflater = null;
    /**
     * Shared by showProgress and hideProgress; hideProgress nulls it after dismissing.
     */
    ProgressDialog progressDialog;
    private List<Participant> members;
    Typeface regularFont, lightFont;
    public int screenHeight, screenWidth;
    AppPrefs session;
    String mobile;
    /**
     * Holds the displayed numbers of checked rows and is shared by all rows. Checking adds an
     * entry, and unchecking removes one occurrence of it.
     */
    ArrayList<String> mobile_List = new ArrayList<>();


    /**
     * The activity is the context for every intent, toast, dialog and Glide load.
     */
    public TeamMemberAdapter(MyTeamActivity teamActivity, List<Participant> members) {
        this.members = members;
        this.context = teamActivity;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        regularFont = Typeface.createFromAsset(context.getAssets(), "fonts/regular.ttf");
        lightFont = Typeface.createFromAsset(context.getAssets(), "fonts/light.ttf");
        session = new AppPrefs(context);

        // Both values are stored as strings in preferences; if either does not parse as an int,
        // Integer.parseInt throws and construction fails.
        screenHeight = Integer.parseInt(session.getDeviceHeight());
        screenWidth = Integer.parseInt(session.getDeviceWidth());
    }


    /**
     * Fields are public or package-visible so that the bind code and the update callback can reach
     * them directly.
     */
    public class TeamMemberViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView memberIdText;
        public TextView playedText;
        public TextView mobileText;
        public EditText mobileEdit;
        public ImageView messageButton;
        public ImageView callButton;
        public ImageView profileImage;
        LinearLayout linearLayoutRoot;
        public CheckBox checkBox;

        public TeamMemberViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tv_team_member);
            mobileText = view.findViewById(R.id.tv_team_mobile_no);
            checkBox = view.findViewById(R.id.chk_box);
            mobileEdit = view.findViewById(R.id.edt_team_mobile_no);
            profileImage = view.findViewById(R.id.profile_img);
            memberIdText = view.findViewById(R.id.tv_member_id);
            playedText = view.findViewById(R.id.tv_total_played_text);
            messageButton = view.findViewById(R.id.img_msg);
            callButton = view.findViewById(R.id.img_call);
            linearLayoutRoot = view.findViewById(R.id.ll_rootChild);
        }
    }

    @Override
    public TeamMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_team_member, parent, false);
        return new TeamMemberViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final TeamMemberViewHolder holder, int position) {
        // The index is captured once, and the detail click handler reads members.get(index) at
        // click time.
        final int index = holder.getAdapterPosition();
        final Participant member = members.get(index);
        holder.nameText.setText(member.getName());
        holder.memberIdText.setText(member.getMemberId());

        holder.playedText.setText("Total played match " + member.getTotalPlayed());
        holder.linearLayoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent detail_activity = new Intent(context, MemberDetailsActivity.class);
                detail_activity.putExtra("member_name", holder.nameText.getText().toString());
                // The team name comes from the session rather than from the participant.
                detail_activity.putExtra("team_name", session.getCaptainTeamName());
                detail_activity.putExtra("member_id", members.get(index).getMemberId());
                detail_activity.putExtra("redirect", "captain_room");
                context.startActivity(detail_activity);
            }
        });
        // An empty number shows the placeholder and leaves the editor's content as it was; a real
        // number fills both the text view and the editor.
        if (member.getMobile().toString().equalsIgnoreCase("")) {
            holder.mobileText.setText("+ Add Mobile No");
        } else {
            holder.mobileText.setText(member.getMobile());
            holder.mobileEdit.setText(member.getMobile());
        }

        // Visibility is derived from the displayed text, so the placeholder string alone decides
        // whether the row can be selected.
        if (holder.mobileText.getText().toString().equalsIgnoreCase("+ Add Mobile No")) {
            holder.checkBox.setVisibility(View.GONE);
        } else {
            holder.checkBox.setVisibility(View.VISIBLE);
        }
        // Rows are recycled, so the checked state is restored from mobile_List by the displayed
        // number. If the list holds "12345" and a reused row now shows "12345", the box is
        // checked.
        holder.checkBox.setChecked(mobile_List.contains(holder.mobileText.getText().toString()));

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking adds the shown number and unchecking removes it; the whole list is
                // stored in the session.
                mobile = holder.mobileText.getText().toString();
                if (holder.checkBox.isChecked()) mobile_List.add(mobile);
                else mobile_List.remove(mobile);
                // The full list, not just the change, is written to the session each time.
                session.setPhonenoList(mobile_List);

            }
        });

        holder.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!holder.mobileText.getText().toString().equalsIgnoreCase("+ Add Mobile No")) {
                    // A tel: URI with ACTION_VIEW opens the dialer with the number filled in.
                    Uri uri = Uri.parse("tel:" + holder.mobileText.getText().toString());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, "Please enter mobile no.", Toast.LENGTH_LONG).show();
                }
            }
        });
        holder.messageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!holder.mobileText.getText().toString().equalsIgnoreCase("+ Add Mobile No")) {

                    // smsto: with ACTION_SENDTO opens a messaging app addressed to the number, and
                    // sms_body prefills the greeting with the app name.
                    Uri uri = Uri.parse("smsto:" + holder.mobileText.getText().toString());
                    Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
                    sendIntent.putExtra("sms_body", "Hi...... \n" + context.getResources().getString(R.string.app_name));
                    context.startActivity(sendIntent);
                } else {
                    Toast.makeText(context, "Please enter mobile no.", Toast.LENGTH_LONG).show();
                }
            }
        });

        // circleCrop draws the photo as a circle.
        com.bumptech.glide.Glide.with(context)
                .load(member.getImage())
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .circleCrop()
                .into(holder.profileImage);
        // Every row starts in display mode with the editor hidden.
        if (member.getMobile().length() > 0) {
            // mobile is present
            holder.mobileEdit.setVisibility(View.GONE);
            holder.mobileText.setVisibility(View.VISIBLE);
            holder.mobileText.setText(member.getMobile());
            holder.mobileText.setClickable(false);
        } else {
            holder.mobileEdit.setVisibility(View.GONE);
            holder.mobileText.setVisibility(View.VISIBLE);
        }

        holder.profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The member id is read from the row's id text view.
                Intent toBrowse = new Intent(context, BrowseImageActivity.class);
                toBrowse.putExtra("member_id", holder.memberIdText.getText().toString());

            }
        });

        holder.mobileText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The placeholder is cleared so the editor opens empty; a real number stays in the
                // editor for editing.
                if (holder.mobileText.getText().toString().equalsIgnoreCase("+ Add Mobile No"))
                    holder.mobileEdit.setText("");
                holder.mobileEdit.setVisibility(View.VISIBLE);
                holder.mobileText.setVisibility(View.GONE);
            }
        });

        holder.mobileEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The listener handles either an Enter key event (event is null for plain IME
                // actions) or the Done action, and ignores all others.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    try {
                        // Each failure path shows a toast and leaves the editor open; only a valid
                        // number while online starts a request.
                        if (AppConfig.isValidMobile(holder.mobileEdit.getText().toString())) {
                            if (isOnline()) {
                                showProgress();
                                // The row's own views are passed so that the response can update
                                // this row directly.
                                updateMobile(holder.memberIdText.getText().toString(), holder.mobileText,
                                        holder.mobileEdit, holder.checkBox);
                            } else
                                Toast.makeText(context, AppConfig.errorMessage, Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(context, "Please enter a valid mobile number.", Toast.LENGTH_SHORT).show();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // Returns false in every case, so the event is not consumed and the default editor
                // handling still runs.
                return false;
            }
        });
    }


    /**
     * Reports true only when an active network exists and is connected.
     */
    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }


    /*loading element*/
    public void showProgress() {
        // The dialog cannot be cancelled by the user, so it stays until hideProgress runs from the
        // response or error callback.
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressDialog.setMessage("Updating...");
        progressDialog.show();
    }

    public void hideProgress() {
        // The null and isShowing checks make a second call do nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


    /**
     * POSTs member_id and mobile_number with Volley. Success updates the model and the row, a
     * server or parse error shows the generic message, and every path that sends a request ends by
     * hiding the dialog.
     */
    public void updateMobile(final String memberId, final TextView mobileText,
                             final EditText et_mobile, final CheckBox checkBox) {
        if (isOnline()) {
            com.android.volley.toolbox.StringRequest strRequest = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.POST, "https://league.example/api/ws_update_participant_mobile.php",
                    new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObj = new JSONObject(response);
                                // getString throws if either key is missing. The UI update is then
                                // skipped and the user is told, and the finally block hides the dialog.
                                String status = jsonObj.getString("process_status");
                                String message = jsonObj.getString("process_message");
                                // The row shows the edited number and returns to display mode only
                                // when the server stored it; else it stays in edit mode.
                                if (status.equalsIgnoreCase("YES")) {
                                    // Every participant with this id gets the new number, so a
                                    // later rebind shows it instead of the old value.
                                    for (Participant member : members)
                                        if (member.getMemberId().equals(memberId)) member.setMobile(et_mobile.getText().toString());
                                    mobileText.setText(et_mobile.getText().toString());
                                    et_mobile.setVisibility(View.GONE);
                                    mobileText.setVisibility(View.VISIBLE);
                                    // The row now has a number, so the checkbox becomes available.
                                    checkBox.setVisibility(View.VISIBLE);
                                }

                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                Toast.makeText(context, AppConfig.errorMessage, Toast.LENGTH_SHORT).show();
                            } finally {
                                hideProgress();
                            }
                        }
                    }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(com.android.volley.VolleyError error) {
                    // A network or HTTP failure also hides the dialog, so it does not stay up.
                    hideProgress();
                    Toast.makeText(context, AppConfig.errorMessage, Toast.LENGTH_LONG).show();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    // The editor is read when Volley builds the body, so the posted number is
                    // whatever the field holds at send time.
                    Map<String, String> params = new HashMap<>();
                    params.put("member_id", memberId);
                    params.put("mobile_number", et_mobile.getText().toString());
                    return params;
                }
            };
            // Each update creates a new request queue from the context.
            com.android.volley.toolbox.Volley.newRequestQueue(context).add(strRequest);
        } else
            Toast.makeText(context, AppConfig.errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public int getItemCount() {
        return members.size();
    }


}
