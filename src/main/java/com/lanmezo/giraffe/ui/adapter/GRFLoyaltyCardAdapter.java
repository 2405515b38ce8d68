/*
 * Shows loyalty cards in a RecyclerView, one item_loyalty_card row per card, colored and filled
 * from the card's color strings and texts. onCreateViewHolder inflates the row and ItemCardHolder
 * looks up its six child views once. onBindViewHolder then applies colors and texts for the card
 * at that position and stores the position as the row's tag. A tap reads that tag back and hands
 * it to the listener given to setListener, if one is set. The card list is the caller's own
 * instance, so changes to it need a notify call on this adapter.
 */
package com.lanmezo.giraffe.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.domain.GRFLoyaltyCard;

import java.util.ArrayList;

public class GRFLoyaltyCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The only view type, and getItemViewType returns it for every position, so every holder is an
     * ItemCardHolder and the cast in onBindViewHolder always holds.
     */
    private static final int TYPE_ITEM = 1;
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it directly on each
     * call.
     */
    private ArrayList<GRFLoyaltyCard> items;
    /**
     * Null until setListener is called; taps are ignored while it is null.
     */
    private OnItemRecyclerClickListener listener;

    Context context;


    public GRFLoyaltyCardAdapter(Context context, ArrayList<GRFLoyaltyCard> items ) {

        this.items = items;
        this.context = context;

    }

    /**
     * Works before or after rows are bound, since the click handler reads this field at tap time
     * rather than capturing it.
     */
    public void setListener(OnItemRecyclerClickListener listener){

        this.listener = listener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        //inflate your layout and pass it to view holder
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loyalty_card,parent,false);
        return new ItemCardHolder(v);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        final ItemCardHolder holder = (ItemCardHolder) viewHolder;

        // A recycled view is retagged on each bind, so a tap reports the position last bound into
        // this row; e.g. a view bound at 0 and later rebound at 7 reports 7.
        holder.view.setTag(position);

        GRFLoyaltyCard loyaltyCard = items.get(position);

        // Each color string must be in a form Color.parseColor accepts, such as #RRGGBB or
        // #AARRGGBB, or binding throws IllegalArgumentException.
        holder.frContent.setBackgroundColor(Color.parseColor(loyaltyCard.getColorContent()));
        holder.frView1.setBackgroundColor(Color.parseColor(loyaltyCard.getColorFrame1()));
        holder.txtUnder.setTextColor(Color.parseColor(loyaltyCard.getColorUnder()));
        holder.txtBody.setTextColor(Color.parseColor(loyaltyCard.getColorBody()));
        holder.txtTitle.setTextColor(Color.parseColor(loyaltyCard.getColorTitle()));
        holder.txtSubTitle.setTextColor(Color.parseColor(loyaltyCard.getColorSubTitle()));

        holder.txtUnder.setText(loyaltyCard.getTextUnder());
        holder.txtBody.setText(loyaltyCard.getTextBody());
        holder.txtTitle.setText(loyaltyCard.getTextTitle());
        holder.txtSubTitle.setText(loyaltyCard.getTextSubTitle());

        // A fresh listener is set on every bind, replacing the one from the earlier bind of this
        // view.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (listener != null)
                    listener.onItemClickPosition(position);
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

    public interface OnItemRecyclerClickListener{

        public void onItemClickPosition(int position);
    }


    /**
     * Caches the child lookups so binding does not search the view tree again for each row.
     */
    public static class ItemCardHolder extends RecyclerView.ViewHolder {

        View frContent, frView1;
        TextView txtUnder, txtSubTitle, txtTitle,txtBody;

        View view;


        public ItemCardHolder(View itemView) {
            super(itemView);

            frContent = itemView.findViewById(R.id.frContent);
            frView1 = itemView.findViewById(R.id.frView1);
            txtUnder = (TextView) itemView.findViewById(R.id.txtUnder);
            txtSubTitle = (TextView) itemView.findViewById(R.id.txtSubTitle);
            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            txtBody = (TextView) itemView.findViewById(R.id.txtBody);

            view = itemView;

        }
    }

    /**
     * Declares the same four texts and six color strings that onBindViewHolder reads from a card,
     * with colors kept as strings for Color.parseColor.
     */
    public interface AccesoryCell {

        public String getTextUnder();

        public String getTextSubTitle();

        public String getTextTitle();

        public String getTextBody();


        public String getColorContent();

        public String getColorFrame1();

        public String getColorUnder();

        public String getColorBody();

        public String getColorTitle();

        public String getColorSubTitle();



    }

}
