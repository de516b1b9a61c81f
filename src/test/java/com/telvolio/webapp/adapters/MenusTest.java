/*
 * Checks MainActivity's two menus against the app's resources. It then drives the adapters
 * directly through createItemHolder and bindItem to test empty settings and holders that are
 * rebound or shifted. JUnit makes a new instance for each test, so each test gets a fresh activity
 * from the field initialisers.
 */
package com.telvolio.webapp.adapters;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvolio.webapp.MainActivity;
import com.telvolio.webapp.ke.R;
import com.telvolio.webapp.modes.FloatMenuItem;
import com.telvolio.webapp.uiconfig.LayoutItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * Serves as the parent view when holders are created by hand.
     */
    private final RecyclerView parent = activity.findViewById(R.id.floatMenu);

    @Test
    public void startShowsBothMenusFromResourcesAndReportsClicks() {
        RecyclerView topMenu = activity.findViewById(R.id.topMenu);
        // Two rows are expected, so top_menu_texts holds two entries, and index 1 is the second of
        // them.
        assertEquals(2, topMenu.getChildCount());
        View row = topMenu.getChildAt(1);
        TextView text = row.findViewById(R.id.text);
        assertEquals("News", text.getText().toString());
        // getTextSize returns pixels, and at Robolectric's default density the expected 16 matches
        // the size setting.
        assertEquals(16f, text.getTextSize(), 0.01f);
        assertEquals(Color.parseColor("#FF212121"), text.getCurrentTextColor());
        assertEquals(Color.parseColor("#FFBDBDBD"), ((ColorDrawable) row.findViewById(R.id.ivDivider).getBackground()).getColor());
        // A click on the whole row, not only on its text, must reach menuItemClick.
        row.performClick();
        assertEquals("News", ShadowToast.getTextOfLatestToast());

        assertEquals(2, parent.getChildCount());
        View cell = parent.getChildAt(1);
        ImageView icon = cell.findViewById(R.id.imageView);
        assertEquals("Share", ((TextView) cell.findViewById(R.id.textView)).getText().toString());
        assertEquals(R.drawable.float_menu_share, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Here the click goes to the icon inside the cell.
        icon.performClick();
        assertEquals("Share", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyTextSizeAndColoursLeaveTheDefaults() {
        TopMenuAdapter adapter = new TopMenuAdapter(activity, Arrays.asList(new LayoutItem("Help", "")), "", "");
        TopMenuAdapter.TopMenuViewHolder holder = adapter.createItemHolder(parent, 0);
        float size = holder.text.getTextSize();
        int color = holder.text.getCurrentTextColor();
        // The default size and colour are read before binding, so the asserts show that binding
        // changed nothing.
        adapter.bindItem(holder, 0);
        assertEquals(size, holder.text.getTextSize(), 0f);
        assertEquals(color, holder.text.getCurrentTextColor());
        assertNull(holder.divider.getBackground());
    }

    @Test
    public void recycledOrMovedCellShowsAndReportsOnlyItsOwnItem() {
        List<FloatMenuItem> items = new ArrayList<>(Arrays.asList(
                new FloatMenuItem("float_menu_home", "Top"), new FloatMenuItem("no_such_image", "")));
        FloatMenuAdapter adapter = new FloatMenuAdapter(activity, items);
        FloatMenuAdapter.FloatMenuViewHolder holder = adapter.createItemHolder(parent, 0);
        adapter.bindItem(holder, 0);
        // The same holder is rebound to item 1. Its unknown image name must give the placeholder
        // instead of keeping item 0's icon, and its empty label must replace "Top".
        adapter.bindItem(holder, 1);
        assertEquals(R.drawable.float_menu_placeholder, shadowOf(holder.icon.getDrawable()).getCreatedFromResId());
        assertEquals("", holder.label.getText().toString());

        adapter.bindItem(holder, 0);
        items.add(0, new FloatMenuItem("float_menu_share", "Share"));
        // The insert shifts "Top" to position 1 while the holder still shows it, so the click must
        // report "Top" and not whatever now sits at position 0.
        adapter.notifyItemInserted(0);
        holder.icon.performClick();
        assertEquals("Top", ShadowToast.getTextOfLatestToast());
    }
}
