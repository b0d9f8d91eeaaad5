/*
 * Holds one member's details as text, filled field by field through setters; FragmentFactory sets
 * id, name, handicap, image and team name from each member entry.
 */
package models;

/**
 * A league member: a reserve player, a member of a team list or of the captain's team.
 */
public class Participant {
    private String id;
    /**
     * A separate field from id; setting one does not set the other.
     */
    private String memberId;
    /**
     * Both getName and getUserName return this field.
     */
    private String name;
    private String serialNumber;
    /**
     * Handicap stays text as received, such as "12", or an empty string when optString finds no
     * key.
     */
    private String handicap;
    private String teeType;
    /**
     * Both getImage and getImageUrl return this field, so the two always agree.
     */
    private String image;
    private String teamName;
    private String mobile;
    private String totalPlayed;

    public String getId() {
        return id;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getName() {
        return name;
    }

    public String getHandicap() {
        return handicap;
    }

    public String getImage() {
        return image;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTotalPlayed() {
        return totalPlayed;
    }

    public String getUserName() {
        return name;
    }

    public String getImageUrl() {
        return image;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setHandicap(String handicap) {
        this.handicap = handicap;
    }

    public void setTeeType(String teeType) {
        this.teeType = teeType;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setTotalPlayed(String totalPlayed) {
        this.totalPlayed = totalPlayed;
    }
}
