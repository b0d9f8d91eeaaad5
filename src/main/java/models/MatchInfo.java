/*
 * Carries one live match from whoever fills it to LiveScoreHelper.addMatch, which writes its
 * getters into the live_score columns in order. Several getters are named differently from their
 * fields. The column a value lands in therefore follows the getter, not the setter name.
 */
package models;

/**
 * One match of the live-score slider, as the live-score service reports it.
 */
public class MatchInfo {
    private String id;
    /**
     * Set by setTeams, read by getTeam.
     */
    private String teams;
    private String date;
    private String time;
    private String scoreBoard;
    private String winnerName;
    /**
     * Set by setResults, read by getResult and stored in the results column.
     */
    private String results;
    /**
     * Set by setImageName, read by getImage and stored in image_name.
     */
    private String imageName;
    private String team1;
    private String team2;
    /**
     * addMatch reads this through getTeam1Image and stores it in team1_image_url; team2ImageUrl
     * works the same way.
     */
    private String team1ImageUrl;
    private String team2ImageUrl;
    private String text1;
    private String text2;
    /**
     * Set by setLiveScoreText; getResultScore returns it and addMatch stores it in
     * live_score_text.
     */
    private String liveScoreText;
    /**
     * Stored by addMatch under result_data, between live_score_text and match_status_text.
     */
    private String resultData;
    /**
     * Set by setMatchStatusText; getResultSummary returns it and addMatch stores it in
     * match_status_text.
     */
    private String matchStatusText;

    public String getId() {
        return id;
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

    public String getResultData() {
        return resultData;
    }

    /**
     * Returns the teams field, which addMatch stores under teams.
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

    public String getTeam1Image() {
        return team1ImageUrl;
    }

    public String getTeam2Image() {
        return team2ImageUrl;
    }

    public String getResultScore() {
        return liveScoreText;
    }

    public String getResultSummary() {
        return matchStatusText;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTeams(String teams) {
        this.teams = teams;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setScoreBoard(String scoreBoard) {
        this.scoreBoard = scoreBoard;
    }

    public void setWinnerName(String winnerName) {
        this.winnerName = winnerName;
    }

    public void setResults(String results) {
        this.results = results;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setTeam1(String team1) {
        this.team1 = team1;
    }

    public void setTeam2(String team2) {
        this.team2 = team2;
    }

    public void setTeam1ImageUrl(String team1ImageUrl) {
        this.team1ImageUrl = team1ImageUrl;
    }

    public void setTeam2ImageUrl(String team2ImageUrl) {
        this.team2ImageUrl = team2ImageUrl;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public void setLiveScoreText(String liveScoreText) {
        this.liveScoreText = liveScoreText;
    }

    public void setResultData(String resultData) {
        this.resultData = resultData;
    }

    public void setMatchStatusText(String matchStatusText) {
        this.matchStatusText = matchStatusText;
    }
}
