/*
 * Holds one score-card value as a bag of text fields, each with a getter and a setter, filled one
 * setter at a time after the no-argument constructor. Every field is a String, including numeric
 * ones such as points, net score, par and stroke, and nothing here checks or converts a value. Any
 * arithmetic or ordering is therefore up to the caller after parsing. A field whose setter was
 * never called reads back as null, so code reading a partly filled entry must handle null from any
 * getter.
 */
package models;

/**
 * One value of the score card: a player's score on a hole, a hole's winning statuses or its pace of play.
 */
public class ScoreEntry {
    /**
     * The setters accept any string, null included, and nothing here ties a team id to a team name
     * or a participant id to a participant name.
     */
    private String myTeamName;
    private String resultText1;
    private String opponentName;
    private String participantId;
    private String participantName;
    /**
     * Points, net score, par and stroke are kept as text exactly as set; compare them only after
     * parsing, since string order puts "10" before "9".
     */
    private String points;
    private String netScore;
    private String strokeHole;
    private String opponentTeamId;
    private String teamId;
    /**
     * The two winning statuses are separate fields, so setting one leaves the other as it was.
     */
    private String myWinningStatus;
    private String opponentWinningStatus;
    private String paceText;
    private String par;
    private String stroke;

    public String getMyTeamName() {
        return myTeamName;
    }

    public String getResultText1() {
        return resultText1;
    }

    public String getOpponentName() {
        return opponentName;
    }

    public String getParticipantId() {
        return participantId;
    }

    public String getParticipantName() {
        return participantName;
    }

    public String getPoints() {
        return points;
    }

    public String getNetScore() {
        return netScore;
    }

    public String getStrokeHole() {
        return strokeHole;
    }

    public String getOpponentTeamId() {
        return opponentTeamId;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getMyWinningStatus() {
        return myWinningStatus;
    }

    public String getOpponentWinningStatus() {
        return opponentWinningStatus;
    }

    public String getPaceText() {
        return paceText;
    }

    public String getPar() {
        return par;
    }

    public String getStroke() {
        return stroke;
    }

    public void setMyTeamName(String myTeamName) {
        this.myTeamName = myTeamName;
    }

    public void setResultText1(String resultText1) {
        this.resultText1 = resultText1;
    }

    public void setOpponentName(String opponentName) {
        this.opponentName = opponentName;
    }

    public void setParticipantId(String participantId) {
        this.participantId = participantId;
    }

    public void setParticipantName(String participantName) {
        this.participantName = participantName;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setNetScore(String netScore) {
        this.netScore = netScore;
    }

    public void setStrokeHole(String strokeHole) {
        this.strokeHole = strokeHole;
    }

    public void setOpponentTeamId(String opponentTeamId) {
        this.opponentTeamId = opponentTeamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setMyWinningStatus(String myWinningStatus) {
        this.myWinningStatus = myWinningStatus;
    }

    public void setOpponentWinningStatus(String opponentWinningStatus) {
        this.opponentWinningStatus = opponentWinningStatus;
    }

    public void setPaceText(String paceText) {
        this.paceText = paceText;
    }

    public void setPar(String par) {
        this.par = par;
    }

    public void setStroke(String stroke) {
        this.stroke = stroke;
    }
}
