/*
 * Holds one pair's players, team and statistics text as set by the caller; getters expose the
 * team, pair name, statistics text and both players' images.
 */
package models;

/**
 * A top pair of the season statistics.
 */
public class PairStat {
    /**
     * Ids, names and totals are stored through setters; the class has no getter for them.
     */
    private String player1Id;
    private String player1Name;
    /**
     * getImageUrl returns this field, the first player's image, while getPlayer2Image returns the
     * second.
     */
    private String player1Image;
    private String player2Id;
    private String player2Name;
    private String player2Image;
    /**
     * Set by setPairNameText and returned by getPairName; it is taken as given, not built from the
     * two player names.
     */
    private String pairNameText;
    private String teamName;
    /**
     * Returned by getStatistics as one text; the separate totals below are not combined into it.
     */
    private String statisticsText;
    private String totalPlayed;
    private String totalWon;
    private String totalTie;
    private String totalLost;

    public String getTeamName() {
        return teamName;
    }

    public String getPlayer2Image() {
        return player2Image;
    }

    public String getPairName() {
        return pairNameText;
    }

    public String getStatistics() {
        return statisticsText;
    }

    public String getImageUrl() {
        return player1Image;
    }

    public void setPlayer1Id(String player1Id) {
        this.player1Id = player1Id;
    }

    public void setPlayer1Name(String player1Name) {
        this.player1Name = player1Name;
    }

    public void setPlayer1Image(String player1Image) {
        this.player1Image = player1Image;
    }

    public void setPlayer2Id(String player2Id) {
        this.player2Id = player2Id;
    }

    public void setPlayer2Name(String player2Name) {
        this.player2Name = player2Name;
    }

    public void setPlayer2Image(String player2Image) {
        this.player2Image = player2Image;
    }

    public void setPairNameText(String pairNameText) {
        this.pairNameText = pairNameText;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setStatisticsText(String statisticsText) {
        this.statisticsText = statisticsText;
    }

    public void setTotalPlayed(String totalPlayed) {
        this.totalPlayed = totalPlayed;
    }

    public void setTotalWon(String totalWon) {
        this.totalWon = totalWon;
    }

    public void setTotalTie(String totalTie) {
        this.totalTie = totalTie;
    }

    public void setTotalLost(String totalLost) {
        this.totalLost = totalLost;
    }
}
