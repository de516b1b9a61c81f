/*
 * Fills two vertical RecyclerViews from string-array resources and reacts to clicks on their
 * items. The adapters get this activity both as Context and as MenuClickListener. They call back
 * the overload that matches the clicked item's type, and each overload shows the item's text in a
 * short toast.
 */
package com.telvolio.webapp;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.telvolio.webapp.adapters.FloatMenuAdapter;
import com.telvolio.webapp.adapters.TopMenuAdapter;
import com.telvolio.webapp.ke.R;
import com.telvolio.webapp.modes.FloatMenuItem;
import com.telvolio.webapp.uiconfig.LayoutItem;
import com.telvolio.webapp.views.MenuClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows both menus, built from the app's resources; a click toasts the item's text.
 */
public class MainActivity extends Activity implements MenuClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        List<LayoutItem> topItems = new ArrayList<>();
        for (String text : getResources().getStringArray(R.array.top_menu_texts)) {
            // Every top row gets the same text-size string.
            topItems.add(new LayoutItem(text, getString(R.string.top_menu_text_size)));
        }
        String[] images = getResources().getStringArray(R.array.float_menu_images);
        String[] labels = getResources().getStringArray(R.array.float_menu_labels);
        List<FloatMenuItem> floatItems = new ArrayList<>();
        // The loop runs over images, so labels must have at least as many entries or labels[i]
        // throws, and any extra labels are dropped.
        for (int i = 0; i < images.length; i++) {
            floatItems.add(new FloatMenuItem(images[i], labels[i]));
        }
        RecyclerView topMenu = findViewById(R.id.topMenu);
        topMenu.setLayoutManager(new LinearLayoutManager(this));
        // Colours are passed as strings, and MenusTest expects empty ones to leave the row's
        // defaults.
        topMenu.setAdapter(new TopMenuAdapter(this, topItems,
                getString(R.string.top_menu_text_color), getString(R.string.top_menu_divider_color)));
        RecyclerView floatMenu = findViewById(R.id.floatMenu);
        floatMenu.setLayoutManager(new LinearLayoutManager(this));
        floatMenu.setAdapter(new FloatMenuAdapter(this, floatItems));
    }

    @Override
    public void menuItemClick(FloatMenuItem item) {
        // Float-menu clicks land here, and the toast shows the cell's label.
        Toast.makeText(this, item.getBtnText(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void menuItemClick(LayoutItem item) {
        Toast.makeText(this, item.getText(), Toast.LENGTH_SHORT).show();
    }
}
