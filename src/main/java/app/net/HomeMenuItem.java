package app.net;

/**
 * A row of the home menu, a player of a picker or an owner candidate. The menu code is the name
 * and the menu icon is the image resource, so each pair of setters writes one field.
 */
public class HomeMenuItem {
    private String id;
    private String name;
    private int imageResource;
    private String label;
    private String mobile;
    private String assigned;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlayerId() {
        return id;
    }

    public void setPlayerId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.name = code;
    }

    public String getPlayerName() {
        return name;
    }

    public void setPlayerName(String name) {
        this.name = name;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setIcon(int imageResource) {
        this.imageResource = imageResource;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAssigned() {
        return assigned;
    }

    public void setAssigned(String assigned) {
        this.assigned = assigned;
    }
}
