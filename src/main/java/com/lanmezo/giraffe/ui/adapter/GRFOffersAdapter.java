/*
 * Each banner is drawn as its title and message from item_offer. Each row stores its position as a
 * tag, and a click passes that position to the listener. The caller maps it back to the banner in
 * its own list.
 */
package com.lanmezo.giraffe.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.ui.view.GRFTextView;
import com.lanmezo.sfnetworkinglib.logic.models.SFBanner;

import java.util.ArrayList;

/**
 * The stored banners as a list of offers; a tap reports the offer's position.
 */
public class GRFOffersAdapter extends RecyclerView.Adapter<GRFOffersAdapter.ItemOfferHolder> {

    /**
     * May stay null; a click then does nothing.
     */
    private OnItemRecyclerClickListener listener;
    /**
     * Kept by reference, so the caller's list and its positions stay the ones the adapter draws.
     */
    private ArrayList<SFBanner> items;
    Context context;

    public GRFOffersAdapter(Context context, ArrayList<SFBanner> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(OnItemRecyclerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemOfferHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer, parent, false);
        return new ItemOfferHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemOfferHolder holder, int position) {
        SFBanner banner = items.get(position);
        holder.title.setText(banner.getMessageTitle());
        holder.message.setText(banner.getMessage());
        // The tag is refreshed on every bind, so a recycled row reports the position it now shows
        // rather than the one it first showed.
        holder.view.setTag(position);
        holder.view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (listener != null) {
                    // The tag holds an Integer set just above, so the cast unboxes the row's
                    // current position.
                    listener.onItemClickPosition((int) v.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Drawing uses this size, so the caller must not change its list without telling the
        // adapter.
        return items.size();
    }

    public interface OnItemRecyclerClickListener {
        void onItemClickPosition(int position);
    }

    /**
     * Looks up its two text views once per row, so binding only sets their text.
     */
    public static class ItemOfferHolder extends RecyclerView.ViewHolder {
        View view;
        GRFTextView title;
        GRFTextView message;

        public ItemOfferHolder(View itemView) {
            super(itemView);
            view = itemView;
            title = (GRFTextView) itemView.findViewById(R.id.txtOfferTitle);
            message = (GRFTextView) itemView.findViewById(R.id.txtOfferMessage);
        }
    }
}
