/*
 * Holds one top-menu row, its text and its text size kept as a string, both fixed when it is
 * built.
 */
package com.telvolio.webapp.uiconfig;

public class LayoutItem {
    private String text;
    private String textSize;

    public LayoutItem(String text, String textSize) {
        this.text = text;
        this.textSize = textSize;
    }

    public String getText() {
        return text;
    }

    public String getTextSize() {
        return textSize;
    }
}
