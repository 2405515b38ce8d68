/*
 * Lists locations in a RecyclerView with one row type. Each row gives the branch name, its
 * distance from the app's current coordinates, a view-menu button, and a book-table button shown
 * only for locations with a website. Each of the three clickable views carries the row position as
 * a tag and reports it through its own listener callback. The host then decides what a row tap,
 * menu tap or booking tap does with the item at that position.
 */
package com.lanmezo.giraffe.ui.adapter;

import android.content.Context;
import android.location.Location;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.GRFApp;
import com.lanmezo.giraffe.ui.view.GRFTextView;
import com.lanmezo.sfnetworkinglib.logic.models.SFLocation;

import java.util.ArrayList;

public class GRFBookMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemRecyclerClickListener listener;
    private ArrayList<SFLocation> items;
    private static final int TYPE_ITEM = 1;
    /**
     * The application context must be a GRFApp, which bind casts to read the current latitude and
     * longitude.
     */
    Context context;

    public GRFBookMenuAdapter(Context context, ArrayList<SFLocation> items) {
        this.items = items;
        this.context = context;
    }

    public void setListener(OnItemRecyclerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_book_menu, parent, false);

        return new ItemBookMenuHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final SFLocation itemLocation = items.get(position);
        ItemBookMenuHolder holder = (ItemBookMenuHolder) viewHolder;
        // All three views get the position tag because each click handler reads its own view's
        // tag, not the row's.
        holder.view.setTag(position);
        holder.btnViewMenu.setTag(position);
        holder.btnBookTable.setTag(position);
        holder.title.setText(itemLocation.getBranch().getName());
        double currentLatitude = ((GRFApp) context.getApplicationContext()).getCurrentLatitude();
        double currentLongitude = ((GRFApp) context.getApplicationContext()).getCurrentLongitude();

        Location loc1 = new Location("");
        loc1.setLatitude(currentLatitude);
        loc1.setLongitude(currentLongitude);

        Location loc2 = new Location("");
        loc2.setLatitude(itemLocation.getAddress().getLatitude());
        loc2.setLongitude(itemLocation.getAddress().getLongitude());

        // Meters from distanceTo are divided by meters per mile: 160934.4 meters gives 100.0,
        // which falls in the whole-number branch and shows as 100m.
        float distanceInMiles = loc1.distanceTo(loc2) / 1609.344f;
        String distanceText;
        if (distanceInMiles >= 100) {
            distanceText = String.format("%.0f", distanceInMiles) + "m";
        } else {
            distanceText = String.format("%.1f", distanceInMiles) + "m";
        }
        holder.distance.setText(distanceText);
        // Only a null website hides the booking button; any non-null value keeps it visible.
        if(itemLocation.getWebsite() != null) {
            holder.btnBookTable.setVisibility(View.VISIBLE);
        } else {
            // GONE is set explicitly because holders are recycled and may still show the button
            // from an earlier row.
            holder.btnBookTable.setVisibility(View.GONE);
        }
        // A null listener makes every tap a no-op.
        holder.view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (listener != null) {
                    listener.onItemClickPosition(position);
                }
            }
        });
        holder.btnViewMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (listener != null) {
                    listener.onItemClickViewsMenuPosition(position);
                }
            }
        });
        holder.btnBookTable.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (listener != null) {
                    listener.onItemClickBookTablePosition(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    public void setOnClickListener(OnItemRecyclerClickListener listener) {
        this.listener = listener;
    }

    /**
     * Implementers receive positions into the list passed to the constructor, with one method per
     * clickable view.
     */
    public interface OnItemRecyclerClickListener {
        void onItemClickPosition(int position);

        void onItemClickBookTablePosition(int position);

        void onItemClickViewsMenuPosition(int position);
    }

    /**
     * Finds its child views once, so each bind only sets text, tags and listeners.
     */
    public static class ItemBookMenuHolder extends RecyclerView.ViewHolder {
        View view;
        Button btnViewMenu;
        Button btnBookTable;
        GRFTextView title;
        GRFTextView distance;

        public ItemBookMenuHolder(View itemView) {
            super(itemView);
            view = itemView;
            btnBookTable = (Button) itemView.findViewById(R.id.btnBookTable);
            btnViewMenu = (Button) itemView.findViewById(R.id.btnViewMenu);
            title = (GRFTextView) itemView.findViewById(R.id.txtLocationItemTitle);
            distance = (GRFTextView) itemView.findViewById(R.id.txtLocationItemDistance);
        }
    }
}
