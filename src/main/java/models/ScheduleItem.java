package models;

/**
 * A scheduled match, with the schedule service's fields in their order. It reads as a result row
 * that has no score board or winner yet; the button status and team ids are not read.
 */
public class ScheduleItem extends MatchResult {

    public ScheduleItem(String id, String date, String time, String teams, String imageName, String team1,
                        String team2, String text1, String text2, String group, String buttonStatus,
                        String resultData, String results, String team1Id, String team2Id,
                        String team1ImageUrl, String team2ImageUrl) {
        super(id, teams, date, time, null, null, results, imageName, team1, team2, text1, text2, group, resultData,
                team1ImageUrl, team2ImageUrl);
    }
}
