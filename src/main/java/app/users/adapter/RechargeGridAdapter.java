/*
 * Adapts a list of RechargeItem to a grid. Count, item and id are read straight from the list.
 * Each cell is built as a vertical LinearLayout with the item's icon above a centered title that
 * always takes two lines.
 */
package app.users.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.recharge.model.RechargeItem;

/**
 * The home grid's tiles: each cell shows the item's icon above its title.
 */
public class RechargeGridAdapter extends BaseAdapter {

    public final Context context;
    public final List<RechargeItem> items;
    public final String serviceType;

    public RechargeGridAdapter(Context context, List<RechargeItem> items, String serviceType) {
        this.context = context;
        this.items = items;
        this.serviceType = serviceType;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the item's own id, not its position, so a click or selection id matches
        // RechargeItem.getId.
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused: each call builds a fresh cell, so nothing from an earlier
        // item carries over.
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setPadding(8, 16, 8, 16);
        ImageView icon = new ImageView(context);
        icon.setImageResource(items.get(position).getIcon());
        // The padding and the 96 by 96 icon size are raw pixels, as these calls take them, not
        // density-scaled values.
        cell.addView(icon, new LinearLayout.LayoutParams(96, 96));
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        // Every title gets exactly two lines, so cells with one-line and two-line titles keep the
        // same height.
        title.setLines(2);
        title.setText(items.get(position).getTitle());
        cell.addView(title);
        return cell;
    }
}
