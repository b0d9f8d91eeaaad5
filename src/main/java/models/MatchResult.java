/*
 * A result row whose sixteen fields are set only by the constructor, in the same order as
 * LiveScoreHelper's results columns, and read back through getters. ScheduleItem reuses it with a
 * null score board and winner.
 */
package models;

/**
 * A match of the results lists, with the result service's fields in their order.
 */
public class MatchResult {
    private String id;
    private String teams;
    private String date;
    private String time;
    /**
     * Null for a ScheduleItem, like winnerName, since its constructor passes null for both.
     */
    private String scoreBoard;
    private String winnerName;
    private String results;
    private String imageName;
    private String team1;
    private String team2;
    private String text1;
    private String text2;
    /**
     * Stored by addResult in the team_group column.
     */
    private String group;
    private String resultData;
    private String team1ImageUrl;
    private String team2ImageUrl;

    /**
     * Argument order is the column order; swapping two String arguments still compiles but files
     * values under the wrong column.
     */
    public MatchResult(String id, String teams, String date, String time, String scoreBoard, String winnerName, String results, String imageName, String team1, String team2, String text1, String text2, String group, String resultData, String team1ImageUrl, String team2ImageUrl) {
        this.id = id;
        this.teams = teams;
        this.date = date;
        this.time = time;
        this.scoreBoard = scoreBoard;
        this.winnerName = winnerName;
        this.results = results;
        this.imageName = imageName;
        this.team1 = team1;
        this.team2 = team2;
        this.text1 = text1;
        this.text2 = text2;
        this.group = group;
        this.resultData = resultData;
        this.team1ImageUrl = team1ImageUrl;
        this.team2ImageUrl = team2ImageUrl;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getScoreBoard() {
        return scoreBoard;
    }

    public String getWinnerName() {
        return winnerName;
    }

    public String getTeam1() {
        return team1;
    }

    public String getTeam2() {
        return team2;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public String getGroup() {
        return group;
    }

    public String getResultData() {
        return resultData;
    }

    public String getTeam1ImageUrl() {
        return team1ImageUrl;
    }

    public String getTeam2ImageUrl() {
        return team2ImageUrl;
    }

    /**
     * Returns the id field, which addResult stores in the id column.
     */
    public String getMatchId() {
        return id;
    }

    /**
     * Returns the teams field.
     */
    public String getTeam() {
        return teams;
    }

    public String getImage() {
        return imageName;
    }

    public String getResult() {
        return results;
    }
}
