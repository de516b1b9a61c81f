package com.telvolio.webapp.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvolio.webapp.ke.R;
import com.telvolio.webapp.modes.FloatMenuItem;
import com.telvolio.webapp.utils.ResourceUtils;
import com.telvolio.webapp.views.MenuClickListener;

import java.util.List;

/**
 * Floating menu list. The hosting Context must implement MenuClickListener, or the constructor
 * throws ClassCastException.
 */
public class FloatMenuAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<FloatMenuItem> items;
    private MenuClickListener listener;

    static class FloatMenuViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView label;

        public FloatMenuViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.imageView);
            label = itemView.findViewById(R.id.textView);
        }
    }

    public FloatMenuAdapter(Context context, List<FloatMenuItem> items) {
        this.context = context;
        this.items = items;
        // The cast fails fast for a non-listener Context, so the null check on click only matters
        // if null is passed in.
        this.listener = (MenuClickListener) context;
    }

    @Override
    public FloatMenuViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return createItemHolder(parent, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((FloatMenuViewHolder) viewHolder, position);
    }

    public FloatMenuViewHolder createItemHolder(ViewGroup parent, int itemType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.float_menu_item, parent, false);
        return new FloatMenuViewHolder(view);
    }

    /**
     * Recycled holders keep their old icon and label when this item has no image resource or no
     * text, because neither is cleared.
     */
    public void bindItem(FloatMenuViewHolder viewHolder, final int position) {
        // -1 means no resource was found for the configured image name
        int resId = ResourceUtils.getResourceId(context, items.get(position).getBtnImage());
        if (resId != -1) {
            viewHolder.icon.setImageResource(resId);
        }
        // Clicks register on the icon only; the label is not clickable.
        viewHolder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is captured when bound, so after list changes made without
                    // rebinding it can point at another item or go out of range.
                    listener.menuItemClick(items.get(position));
                }
            }
        });
        if(!TextUtils.isEmpty(items.get(position).getBtnText())) {
            viewHolder.label.setText(items.get(position).getBtnText());
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty menu instead of a crash.
        return items == null ? 0 : items.size();
    }
}
