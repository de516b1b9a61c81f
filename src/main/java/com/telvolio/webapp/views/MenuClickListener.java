package com.telvolio.webapp.views;

import com.telvolio.webapp.modes.FloatMenuItem;
import com.telvolio.webapp.uiconfig.LayoutItem;

/**
 * Implemented by the Context that hosts the menus; told which item was clicked.
 */
public interface MenuClickListener {
    /**
     * Overloaded: the compile-time type of the argument picks which one runs.
     */
    void menuItemClick(FloatMenuItem item);

    void menuItemClick(LayoutItem item);
}
