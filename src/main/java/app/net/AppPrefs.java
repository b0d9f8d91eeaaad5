/*
 * Keeps app settings and session values as key-value pairs in one private SharedPreferences file,
 * each value behind its own setter and getter. The constructor opens the file and creates one
 * editor that every setter reuses. Each setter puts one value and then commits it synchronously.
 * Getters read straight from the preferences and fall back to a fixed default per key when nothing
 * is stored. Most values are strings, the selected hole number is an int and the phone-number list
 * is a string set, and each key must be read with the same type it was written with.
 */
package app.net;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class AppPrefs {

	/**
	 * Held so the object can be built from any Context; only the constructor uses it, to open the
	 * preference file.
	 */
	Context context;
	/**
	 * Source for every getter; a value is visible here as soon as a setter has committed it.
	 */
	SharedPreferences prefs;
	/**
	 * Single editor shared by all setters, so a put from one setter is written by whichever commit
	 * runs next; because each setter commits at once, nothing stays pending between setter calls.
	 */
	SharedPreferences.Editor editor;
	/**
	 * Scratch set that setPhonenoList refills before handing it to the editor; it holds only the
	 * list from the latest call made through this instance, not what other instances stored.
	 */
	Set<String> phonenoSet=new HashSet<>();

	/**
	 * Once this returns, the file and editor are ready, so any getter or setter may be called
	 * next.
	 */
	public AppPrefs(Context context) {
		this.context = context;
		// MODE_PRIVATE limits the file to this app, and the same name always opens the same file,
		// so every AppPrefs instance reads and writes the same values.
		prefs = context.getSharedPreferences("RPGL2022", Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

	/**
	 * Before any setValueSchedule call this returns the four-letter string "null", not a Java
	 * null, so a caller testing for a missing value must compare against that text; the team,
	 * member, leaderboard and marshal value getters behave the same way.
	 */
	public String getValueSchedule() {
		return prefs.getString("KEY_SET_VALUE_SCHEDULE", "null");
	}

	public void setValueSchedule(String value) {
		editor.putString("KEY_SET_VALUE_SCHEDULE", value);
		// commit blocks until the write finishes and returns whether it succeeded; that result is
		// ignored here, as in every setter.
		editor.commit();
	}

	public void setScheduleNewVersion(String value) {
		editor.putString("KEY_SET_SCHEDULE_NEW_VERSION", value);
		editor.commit();
	}

	public String getScheduleNewVersion() {
		// All version getters default to "1", so on a fresh install the new and old version of a
		// section both read "1" and compare equal with equals().
		return prefs.getString("KEY_SET_SCHEDULE_NEW_VERSION", "1");
	}

	public void setScheduleOldVersion(String value) {
		editor.putString("KEY_SET_SCHEDULE_OLD_VERSION", value);
		editor.commit();
	}

	public String getScheduleOldVersion() {
		return prefs.getString("KEY_SET_SCHEDULE_OLD_VERSION", "1");
	}

	public void setTeamNewVersion(String value) {
		editor.putString("KEY_SET_TEAM_NEW_VERSION", value);
		editor.commit();
	}

	public String getTeamNewVersion() {
		return prefs.getString("KEY_SET_TEAM_NEW_VERSION", "1");
	}

	public void setTeamOldVersion(String value) {
		editor.putString("KEY_SET_TEAM_OLD_VERSION", value);
		editor.commit();
	}

	public String getTeamOldVersion() {
		return prefs.getString("KEY_SET_TEAM_OLD_VERSION", "1");
	}

	public void setSponsorNewVersion(String value) {
		editor.putString("KEY_SET_SPONSOR_NEW_VERSION", value);
		editor.commit();
	}

	public String getSponsorNewVersion() {
		return prefs.getString("KEY_SET_SPONSOR_NEW_VERSION", "1");
	}

	public void setSponsorOldVersion(String value) {
		editor.putString("KEY_SET_SPONSOR_OLD_VERSION", value);
		editor.commit();
	}

	public String getSponsorOldVersion() {
		return prefs.getString("KEY_SET_SPONSOR_OLD_VERSION", "1");
	}

	public void setResultNewVersion(String value) {
		editor.putString("KEY_SET_RESULT_NEW_VERSION", value);
		editor.commit();
	}

	public String getResultNewVersion() {
		return prefs.getString("KEY_SET_RESULT_NEW_VERSION", "1");
	}

	public void setResultOldVersion(String value) {
		editor.putString("KEY_SET_RESULT_OLD_VERSION", value);
		editor.commit();
	}

	public String getResultOldVersion() {
		return prefs.getString("KEY_SET_RESULT_OLD_VERSION", "1");
	}

	public void setLeaderBoardOldVersion(String value) {
		editor.putString("KEY_SET_LEADER_BOARD_OLD_VERSION", value);
		editor.commit();
	}

	public String getLeaderBoardOldVersion() {
		return prefs.getString("KEY_SET_LEADER_BOARD_OLD_VERSION", "1");
	}

	/**
	 * Read under its own key; a writer must use exactly "KEY_SET_LEADER_BOARD_NEW_VERSION" for
	 * this getter to see the value.
	 */
	public String getLeaderBoardNewVersion() {
		return prefs.getString("KEY_SET_LEADER_BOARD_NEW_VERSION", "1");
	}

	public void setCommitteeOldVersion(String value) {
		editor.putString("KEY_SET_COMMITTEE_OLD_VERSION", value);
		editor.commit();
	}

	public String getCommitteeOldVersion() {
		return prefs.getString("KEY_SET_COMMITTEE_OLD_VERSION", "1");
	}

	public String getCommitteeNewVersion() {
		return prefs.getString("KEY_SET_COMMITTEE_NEW_VERSION", "1");
	}

	public void setAccessableMsg(String value) {
		editor.putString("KEY_SET_ACCESSABLE_MSG", value);
		editor.commit();
	}

	public String getAccessableMsg() {
		return prefs.getString("KEY_SET_ACCESSABLE_MSG", "");
	}

	public void setIsAdmin(String value) {
		editor.putString("KEY_SET_isAdmin", value);
		editor.commit();
	}

	public String getIsAdmin() {
		// Defaults to "N" rather than an empty string, so an unset flag reads the same as one
		// explicitly stored as "N".
		return prefs.getString("KEY_SET_isAdmin", "N");
	}

	public void setLoginFlag(String value) {
		editor.putString("KEY_SET_LOGIN_FLAG", value);
		editor.commit();
	}

	public String getLoginFlag() {
		return prefs.getString("KEY_SET_LOGIN_FLAG", "");
	}

	public void setLoginFlagPlayer(String value) {
		editor.putString("KEY_SET_LOGIN_FLAG_PLAYER", value);
		editor.commit();
	}

	public String getLoginFlagPlayer() {
		return prefs.getString("KEY_SET_LOGIN_FLAG_PLAYER", "");
	}

	public void setGameId(String value) {
		editor.putString("KEY_SET_GAME_ID", value);
		editor.commit();
	}

	public String getGameId() {
		return prefs.getString("KEY_SET_GAME_ID", "");
	}

	public void setFlag(String value) {
		editor.putString("KEY_SET_FLAG", value);
		editor.commit();
	}

	public String getFlag() {
		return prefs.getString("KEY_SET_FLAG", "");
	}

	public void setMarshalOldVersion(String value) {
		editor.putString("KEY_SET_Marshal_OLD_VERSION", value);
		editor.commit();
	}

	public String getMarshalOldVersion() {
		return prefs.getString("KEY_SET_Marshal_OLD_VERSION", "1");
	}

	/**
	 * This key has no SET_ segment, unlike the marshal old-version key above, so a value must be
	 * written under exactly "KEY_Marshal_NEW_VERSION" to be read here; keys are case-sensitive.
	 */
	public String getMarshalNewVersion() {
		return prefs.getString("KEY_Marshal_NEW_VERSION", "1");
	}

	public void setValueTeam(String value) {
		editor.putString("KEY_SET_VALUE_TEAM", value);
		editor.commit();
	}

	public String getValueTeam() {
		return prefs.getString("KEY_SET_VALUE_TEAM", "null");
	}

	public void setValueCommittee(String value) {
		editor.putString("KEY_SET_VALUE_COMMITTEE", value);
		editor.commit();
	}

	public void setValueMember(String value) {
		editor.putString("KEY_SET_VALUE_MEMBER", value);
		editor.commit();
	}

	public String getValueMember() {
		return prefs.getString("KEY_SET_VALUE_MEMBER", "null");
	}

	public void setValueLeaderboard(String value) {
		editor.putString("KEY_SET_VALUE_LEADERBOARD", value);
		editor.commit();
	}

	public String getValueLeaderboard() {
		return prefs.getString("KEY_SET_VALUE_LEADERBOARD", "null");
	}

	public void setValueMarshal(String value) {
		editor.putString("KEY_SET_VALUE_Marshal", value);
		editor.commit();
	}

	public String getValueMarshal() {
		return prefs.getString("KEY_SET_VALUE_Marshal", "null");
	}

	public void setValueResult(String value) {
		editor.putString("KEY_SET_VALUE_RESULT", value);
		editor.commit();
	}

	public void setSponsor(String value) {
		editor.putString("KEY_SET_SPONSOR", value);
		editor.commit();
	}

	public String getSponsor() {
		return prefs.getString("KEY_SET_SPONSOR", "");
	}

	public void setContactName(String value) {
		editor.putString("KEY_SET_CONTACT_NAME", value);
		editor.commit();
	}

	public void setContactNo(String value) {
		editor.putString("KEY_SET_CONTACT_NO", value);
		editor.commit();
	}

	public void setPhone(String value) {
		editor.putString("KEY_SET_PHONE", value);
		editor.commit();
	}

	public void setWebsite(String value) {
		editor.putString("KEY_SET_WEBSITE", value);
		editor.commit();
	}

	public String getWebsite() {
		return prefs.getString("KEY_SET_WEBSITE", "");
	}

	public void setCompanyName(String value) {
		editor.putString("KEY_SET_COMPANY_NAME", value);
		editor.commit();
	}

	public void setCompanyProfile(String value) {
		editor.putString("KEY_SET_COMPANY_PROFILE", value);
		editor.commit();
	}

	public String getCompanyProfile() {
		return prefs.getString("KEY_SET_COMPANY_PROFILE", "");
	}

	public void setDescription(String value) {
		editor.putString("KEY_SET_DESCRIPTION", value);
		editor.commit();
	}

	public String getDescription() {
		return prefs.getString("KEY_SET_DESCRIPTION", "");
	}

	public void setSponsorDesignation(String value) {
		editor.putString("KEY_SET_SPONSOR_DESIGNATION", value);
		editor.commit();
	}

	public void setFirstvisitHomePage(String value) {
		editor.putString("KEY_SET_FIRSTVISIT_HOME_PAGE", value);
		editor.commit();
	}

	public String getFirstvisitHomePage() {
		// The three first-visit getters return the string "true" until their setter stores
		// something else, so a page never marked reads as a first visit.
		return prefs.getString("KEY_SET_FIRSTVISIT_HOME_PAGE", "true");
	}

	public void setFirstvisitMemberDetailsPage(String value) {
		editor.putString("KEY_SET_FIRSTVISIT_MEMBER_DETAILS_PAGE", value);
		editor.commit();
	}

	public String getFirstvisitMemberDetailsPage() {
		return prefs.getString("KEY_SET_FIRSTVISIT_MEMBER_DETAILS_PAGE",
				"true");
	}

	public void setFirstvisitTeamPage(String value) {
		editor.putString("KEY_SET_FIRSTVISIT_TEAM_PAGE", value);
		editor.commit();
	}

	public String getFirstvisitTeamPage() {
		return prefs.getString("KEY_SET_FIRSTVISIT_TEAM_PAGE", "true");
	}

	public void setAppRunFirstTime(String value) {
		editor.putString("KEY_SET_APP_RUN_FIRST_TIME", value);
		editor.commit();
	}

	public String getAppRunFirstTime() {
		return prefs.getString("KEY_SET_APP_RUN_FIRST_TIME", "");
	}

	/**
	 * Height is stored as text; an unset value reads as "", which Integer.parseInt rejects with
	 * NumberFormatException, so check for empty before parsing; the same applies to the width.
	 */
	public void setDeviceHeight(String value) {
		editor.putString("KEY_SET_DEVICE_HEIGHT", value);
		editor.commit();
	}

	public String getDeviceHeight() {
		return prefs.getString("KEY_SET_DEVICE_HEIGHT", "");
	}

	public void setDeviceWidth(String value) {
		editor.putString("KEY_SET_DEVICE_WIDTH", value);
		editor.commit();
	}

	public String getDeviceWidth() {
		return prefs.getString("KEY_SET_DEVICE_WIDTH", "");
	}

	public void setDeviceId(String value) {
		editor.putString("KEY_SET_DEVICE_ID", value);
		editor.commit();
	}

	public String getDeviceId() {
		return prefs.getString("KEY_SET_DEVICE_ID", "");
	}

	public void setUserSelectMode(String value) {
		editor.putString("KEY_SET_USER_SELECT_MODE", value);
		editor.commit();
	}

	public String getUserSelectMode() {
		// An unset mode reads as "DISABLED".
		return prefs.getString("KEY_SET_USER_SELECT_MODE", "DISABLED");
	}

	public void setTeamId(String value) {
		editor.putString("KEY_SET_TEAM_ID", value);
		editor.commit();
	}

	public String getTeamId() {
		return prefs.getString("KEY_SET_TEAM_ID", "");
	}

	public void setTeamName(String value) {
		editor.putString("KEY_SET_TEAM_NAME", value);
		editor.commit();
	}

	public String getTeamName() {
		return prefs.getString("KEY_SET_TEAM_NAME", "");
	}

	public void setTeamImage(String value) {
		editor.putString("KEY_SET_TEAM_IMAGE", value);
		editor.commit();
	}

	public String getTeamImage() {
		return prefs.getString("KEY_SET_TEAM_IMAGE", "");
	}

	public void setTotalPlayedByTheTeam(String value) {
		editor.putString("KEY_SET_TOTAL_PLAYED_BY_THE_TEAM", value);
		editor.commit();
	}

	public String getTotalPlayedByTheTeam() {
		return prefs.getString("KEY_SET_TOTAL_PLAYED_BY_THE_TEAM", "");
	}

	public void setCaptainTeamName(String value) {
		editor.putString("KEY_SET_CAPTAIN_TEAM_NAME", value);
		editor.commit();
	}

	public String getCaptainTeamName() {
		return prefs.getString("KEY_SET_CAPTAIN_TEAM_NAME", "");
	}

	public void setCaptainTeamId(String value) {
		editor.putString("KEY_SET_CAPTAIN_TEAM_ID", value);
		editor.commit();
	}

	public String getCaptainTeamId() {
		return prefs.getString("KEY_SET_CAPTAIN_TEAM_ID", "");
	}

	public void setSelectedHoleNo(int value) {
		// Stored with putInt, so it must be read with getInt; reading this key with getString
		// would throw ClassCastException.
		editor.putInt("KEY_SET_SELECTED_HOLE_NO", value);
		editor.commit();
	}

	public int getSelectedHoleNo() {
		// Returns 0 when no hole number has been stored.
		return prefs.getInt("KEY_SET_SELECTED_HOLE_NO", 0);
	}

	public void setMatchId(String value) {
		editor.putString("KEY_SET_MATCH_ID", value);
		editor.commit();
	}

	public String getMatchId() {
		return prefs.getString("KEY_SET_MATCH_ID", "");
	}

	public void setPlayerMemberId(String value) {
		editor.putString("KEY_SET_PLAYER_MEMBER_ID", value);
		editor.commit();
	}

	public String getPlayerMemberId() {
		return prefs.getString("KEY_SET_PLAYER_MEMBER_ID", "");
	}

	public void setPlayerMemberName(String value) {
		editor.putString("KEY_SET_PLAYER_MEMBER_NAME", value);
		editor.commit();
	}

	public String getPlayerMemberName() {
		return prefs.getString("KEY_SET_PLAYER_MEMBER_NAME", "");
	}

	public void setPlayerTeamName(String value) {
		editor.putString("KEY_SET_PLAYER_TEAM_NAME", value);
		editor.commit();
	}

	public String getPlayerTeamName() {
		return prefs.getString("KEY_SET_PLAYER_TEAM_NAME", "");
	}

	public void setPlayerTeamImage(String value) {
		editor.putString("KEY_SET_PLAYER_TEAM_IMAGE", value);
		editor.commit();
	}

	public void setPlayerTeamId(String value) {
		editor.putString("KEY_SET_PLAYER_TEAM_ID", value);
		editor.commit();
	}

	public String getPlayerTeamId() {
		return prefs.getString("KEY_SET_PLAYER_TEAM_ID", "");
	}

	public void setRegistrationId(String value) {
		editor.putString("KEY_SET_REGISTRATION_ID", value);
		editor.commit();
	}

	public String getRegistrationId() {
		// Returns the placeholder "dummy" until a registration ID is stored, so a non-empty result
		// does not by itself show that one was saved.
		return prefs.getString("KEY_SET_REGISTRATION_ID", "dummy");
	}

	public void setResultSendFrom(String value) {
		editor.putString("KEY_SET_RESULT_SEND_FROM", value);
		editor.commit();
	}

	public String getResultSendFrom() {
		return prefs.getString("KEY_SET_RESULT_SEND_FROM", "");
	}

	public void setPlayerPhoneno(String value) {
		editor.putString("KEY_SET_PLAYER_PHONENO", value);
		editor.commit();
	}
	/**
	 * Stores the given numbers, without duplicates, in place of the earlier list. For example,
	 * passing [a, b] and then [b, c] stores {b, c}. A null list throws NullPointerException
	 * from addAll.
	 */
	public void setPhonenoList(ArrayList<String> valueList) {
		phonenoSet.clear();
		phonenoSet.addAll(valueList);
		editor.putStringSet("KEY_SET_PHONENO_LIST", phonenoSet);
		editor.commit();
	}
	
	public String getPlayerPhoneno() {
		return prefs.getString("KEY_SET_PLAYER_PHONENO", "");
	}
	
	public Set<String> getPhonenoList() {
		// Returns null, not an empty set, until setPhonenoList has run once, so callers must check
		// for null before iterating; the returned set must not be modified, per the
		// SharedPreferences contract.
		return prefs.getStringSet("KEY_SET_PHONENO_LIST", null);
	}

	public void setOtp(String value) {
		editor.putString("KEY_SET_OTP", value);
		editor.commit();
	}

	public String getOtp() {
		return prefs.getString("KEY_SET_OTP", "");
	}

	/**
	 * Reads "KEY_SET_PHONENO", a different key from both the player phone number and the one
	 * written by setPhone ("KEY_SET_PHONE").
	 */
	public String getPhoneno() {
		return prefs.getString("KEY_SET_PHONENO", "");
	}

	public void setPlayerOtp(String value) {
		editor.putString("KEY_SET_PLAYER_OTP", value);
		editor.commit();
	}

	public String getPlayerOtp() {
		return prefs.getString("KEY_SET_PLAYER_OTP", "");
	}

	/**
	 * Commits whatever is pending on the shared editor; since every setter already commits, this
	 * writes only values put directly on the package-visible editor field.
	 */
	public void commit() {
		editor.commit();
	}

}
