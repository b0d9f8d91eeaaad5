/*
 * Holds one standings row as text, exactly as set through its setters; nothing here computes or
 * checks the numbers.
 */
package model;

/**
 * A team's row of the standings.
 */
public class TeamStanding {
    private String teamName;
    /**
     * Played, won, lost, tied and no-decision stay strings, so any sum or comparison needs parsing
     * first.
     */
    private String played;
    private String won;
    private String lost;
    private String tied;
    private String noDecision;
    /**
     * Points are text too: compared as strings, "9" sorts after "12" unless parsed.
     */
    private String points;
    private String imageUrl;

    public String getTeamName() {
        return teamName;
    }

    public String getPlayed() {
        return played;
    }

    public String getWon() {
        return won;
    }

    public String getLost() {
        return lost;
    }

    public String getTied() {
        return tied;
    }

    public String getNoDecision() {
        return noDecision;
    }

    public String getPoints() {
        return points;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setPlayed(String played) {
        this.played = played;
    }

    public void setWon(String won) {
        this.won = won;
    }

    public void setLost(String lost) {
        this.lost = lost;
    }

    public void setTied(String tied) {
        this.tied = tied;
    }

    public void setNoDecision(String noDecision) {
        this.noDecision = noDecision;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
