package com.telvolio.webapp.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
    public FloatMenuViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        return createItemHolder(parent, itemType);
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
     * An item with no image resource shows the placeholder, and one with no text shows no label,
     * so a recycled holder keeps nothing of its previous item.
     */
    public void bindItem(FloatMenuViewHolder viewHolder, final int position) {
        final FloatMenuItem item = items.get(position);
        // -1 means no resource was found for the configured image name
        int resId = ResourceUtils.getResourceId(context, item.getBtnImage());
        if (resId != -1) {
            viewHolder.icon.setImageResource(resId);
        } else {
            viewHolder.icon.setImageResource(R.drawable.float_menu_placeholder);
        }
        // Clicks register on the icon only; the label is not clickable.
        viewHolder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The item is captured when bound, so the click reports the object that was
                    // bound, even after its position shifts.
                    listener.menuItemClick(item);
                }
            }
        });
        viewHolder.label.setText(item.getBtnText());
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty menu instead of a crash.
        return items == null ? 0 : items.size();
    }
}
