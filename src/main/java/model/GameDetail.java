package model;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One game of a result as a single ';'-joined text (see ResultDetailsFromSchedule.loadGames for
 * its order). The static lists hold the games of the result on screen: its labels, every game and
 * the games under each label.
 */
public class GameDetail {
    public static ArrayList<String> gameNumbers = new ArrayList<>();
    public static ArrayList<GameDetail> gameList = new ArrayList<>();
    public static HashMap<String, ArrayList<GameDetail>> gameMap = new HashMap<>();

    private String details;

    public GameDetail(String details) {
        this.details = details;
    }

    public String getDetails() {
        return details;
    }
}
