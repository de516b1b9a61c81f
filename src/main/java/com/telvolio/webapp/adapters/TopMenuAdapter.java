/*
 * Shows a list of top menu items in a RecyclerView, each as centred text whose size comes from the
 * item. The colours are shared by every row. A tap on a row's container is forwarded to the
 * hosting context, which must implement MenuClickListener.
 */
package com.telvolio.webapp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvolio.webapp.ke.R;
import com.telvolio.webapp.uiconfig.LayoutItem;
import com.telvolio.webapp.views.MenuClickListener;

import java.util.List;

public class TopMenuAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<LayoutItem> items;
    private MenuClickListener listener;
    /**
     * A colour string for Color.parseColor, such as "#FF0000". Null or empty leaves the layout's
     * colour. A malformed value throws IllegalArgumentException when a row binds.
     */
    private String textColor;
    /**
     * Despite its name, this colour is applied only to each row's divider, not to the row
     * background.
     */
    private String backgroundColor;

    static class TopMenuViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        View divider;
        View container;

        public TopMenuViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
            divider = itemView.findViewById(R.id.ivDivider);
            container = itemView.findViewById(R.id.rlView);
        }
    }

    public TopMenuAdapter(Context context, List<LayoutItem> items, String textColor, String backgroundColor) {
        this.context = context;
        this.items = items;
        // The context must implement MenuClickListener, or this cast throws ClassCastException
        // when the adapter is built.
        this.listener = (MenuClickListener) context;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public TopMenuViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        return createItemHolder(parent, itemType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((TopMenuViewHolder) viewHolder, position);
    }

    public TopMenuViewHolder createItemHolder(ViewGroup parent, int itemType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.top_menu_item, parent, false);
        return new TopMenuViewHolder(view);
    }

    public void bindItem(TopMenuViewHolder viewHolder, final int position) {
        final LayoutItem item = items.get(position);
        // The size string is parsed as a float and used in scaled pixels. For example, "14" gives
        // 14sp, and a non-numeric value throws NumberFormatException.
        if (!TextUtils.isEmpty(item.getTextSize())) {
            viewHolder.text.setTextSize(Float.parseFloat(item.getTextSize()));
        }
        if (!TextUtils.isEmpty(textColor)) {
            viewHolder.text.setTextColor(Color.parseColor(textColor));
        }
        viewHolder.text.setGravity(Gravity.CENTER);
        viewHolder.text.setText(item.getText());
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The item captured at bind time is reported, not whatever now sits at that
                    // position.
                    listener.menuItemClick(item);
                }
            }
        });
        if (!TextUtils.isEmpty(backgroundColor)) {
            viewHolder.divider.setBackgroundColor(Color.parseColor(backgroundColor));
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return items == null ? 0 : items.size();
    }
}
