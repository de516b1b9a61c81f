/*
 * Holds one float-menu cell, the name of its drawable and its label, both fixed when it is built.
 */
package com.telvolio.webapp.modes;

public class FloatMenuItem {
    private String btnImage;
    private String btnText;

    public FloatMenuItem(String btnImage, String btnText) {
        this.btnImage = btnImage;
        this.btnText = btnText;
    }

    public String getBtnImage() {
        return btnImage;
    }

    public String getBtnText() {
        return btnText;
    }
}
