/*
 * Holds one player's name, team, handicap, image and statistics text, set through setters and read
 * back through getters.
 */
package models;

/**
 * A top player of the season statistics.
 */
public class PlayerStat {
    private String playerId;
    private String playerName;
    /**
     * Returned by getImageUrl.
     */
    private String playerImage;
    /**
     * getPlayerDetail returns this handicap text, not a combined description.
     */
    private String handicap;
    private String teamName;
    /**
     * Totals are stored through setters but have no getter here; getStatistics returns only the
     * statistics text.
     */
    private String totalPlayed;
    private String totalWon;
    private String statisticsText;

    public String getPlayerName() {
        return playerName;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getPlayerDetail() {
        return handicap;
    }

    public String getStatistics() {
        return statisticsText;
    }

    public String getImageUrl() {
        return playerImage;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setPlayerImage(String playerImage) {
        this.playerImage = playerImage;
    }

    public void setHandicap(String handicap) {
        this.handicap = handicap;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTotalPlayed(String totalPlayed) {
        this.totalPlayed = totalPlayed;
    }

    public void setTotalWon(String totalWon) {
        this.totalWon = totalWon;
    }

    public void setStatisticsText(String statisticsText) {
        this.statisticsText = statisticsText;
    }
}
