/*
 * Holds the texts, background drawable and icon string of one social-link card, all fixed by the
 * constructor since there are no setters; the drawable is kept as the very object passed in.
 */
package models;

import android.graphics.drawable.Drawable;

/**
 * A social-link card.
 */
public class SocialLink {
    private String name;
    private String middleText;
    private String bottomText;
    private Drawable background;
    private String icon;

    public SocialLink(String name, String middleText, String bottomText, Drawable background, String icon) {
        this.name = name;
        this.middleText = middleText;
        this.bottomText = bottomText;
        this.background = background;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getMiddleText() {
        return middleText;
    }

    public String getBottomText() {
        return bottomText;
    }

    public Drawable getBackground() {
        return background;
    }

    public String getIcon() {
        return icon;
    }
}
