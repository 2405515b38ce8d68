/*
 * Lists locations in a RecyclerView with one row type, each row showing the branch name and its
 * distance from the coordinates the app object holds. Distances are worked out at bind time. A row
 * tap hands the row's position to whichever listener was set last; setListener and
 * setOnClickListener both write the same field.
 */
package com.lanmezo.giraffe.ui.adapter;

import android.content.Context;
import android.location.Location;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.GRFApp;
import com.lanmezo.giraffe.ui.view.GRFTextView;
import com.lanmezo.sfnetworkinglib.logic.models.SFLocation;

import java.util.ArrayList;

public class GRFBookDeliveryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemRecyclerClickListener listener;
    private ArrayList<SFLocation> items;
    private static final int TYPE_ITEM = 1;
    /**
     * Its application context must be a GRFApp, since bind casts it to read the current
     * coordinates.
     */
    Context context;

    public GRFBookDeliveryAdapter(Context context, ArrayList<SFLocation> items) {
        this.items = items;
        this.context = context;
    }

    public void setListener(OnItemRecyclerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_book_delivery, parent, false);

        return new ItemBookMenuHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final SFLocation itemLocation = items.get(position);
        ItemBookMenuHolder holder = (ItemBookMenuHolder) viewHolder;
        // The click handler reads the position back from this tag, so a recycled row reports the
        // position it was last bound to.
        holder.view.setTag(position);
        holder.title.setText(itemLocation.getBranch().getName());
        double currentLatitude = ((GRFApp) context.getApplicationContext()).getCurrentLatitude();
        double currentLongitude = ((GRFApp) context.getApplicationContext()).getCurrentLongitude();

        // The provider name plays no part here; only the coordinates feed distanceTo.
        Location loc1 = new Location("");
        loc1.setLatitude(currentLatitude);
        loc1.setLongitude(currentLongitude);

        Location loc2 = new Location("");
        loc2.setLatitude(itemLocation.getAddress().getLatitude());
        loc2.setLongitude(itemLocation.getAddress().getLongitude());

        // distanceTo gives meters and a mile is 1609.344 meters, so 3218.688 meters becomes 2.0.
        float distanceInMiles = loc1.distanceTo(loc2) / 1609.344f;
        String distanceText;
        // From 100 upward the distance is rounded to whole units, so 150.4 shows as 150m; below
        // that it keeps one decimal, so 2.04 shows as 2.0m. String.format uses the default locale,
        // so the decimal mark can be a comma.
        if (distanceInMiles >= 100) {
            distanceText = String.format("%.0f", distanceInMiles) + "m";
        } else {
            distanceText = String.format("%.1f", distanceInMiles) + "m";
        }
        holder.distance.setText(distanceText);
        // A new listener is attached on every bind, replacing the one from the previous binding.
        holder.view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (listener != null) {
                    listener.onItemClickPosition(position);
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

    public interface OnItemRecyclerClickListener {
        void onItemClickPosition(int position);
    }

    public static class ItemBookMenuHolder extends RecyclerView.ViewHolder {
        View view;
        GRFTextView title;
        GRFTextView distance;

        public ItemBookMenuHolder(View itemView) {
            super(itemView);
            view = itemView;
            title = (GRFTextView) itemView.findViewById(R.id.txtLocationItemTitle);
            distance = (GRFTextView) itemView.findViewById(R.id.txtLocationItemDistance);
        }
    }
}
