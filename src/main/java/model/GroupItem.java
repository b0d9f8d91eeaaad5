package model;

import java.util.ArrayList;

import models.Participant;

/**
 * A group of participants under one heading: a first letter of the reserve list, or a team.
 */
public class GroupItem {
    private String letter;
    private ArrayList<Participant> participants;

    public String getName() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public ArrayList<Participant> getParticipants() {
        return participants;
    }

    public ArrayList<Participant> getChildren() {
        return participants;
    }

    public void setParticipants(ArrayList<Participant> participants) {
        this.participants = participants;
    }
}
