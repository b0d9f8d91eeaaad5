/*
 * Holds one person's name, designation and image text, set and read through matching accessors
 * with no checks.
 */
package models;

/**
 * A committee member, referee or marshal.
 */
public class CommitteeMember {
    private String name;
    private String designation;
    /**
     * Kept as text; getImage returns whatever the setter was given.
     */
    private String image;

    public String getName() {
        return name;
    }

    public String getDesignation() {
        return designation;
    }

    public String getImage() {
        return image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
