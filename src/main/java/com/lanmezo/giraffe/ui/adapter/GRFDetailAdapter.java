/*
 * Renders a detail screen as a mixed RecyclerView list in which each GRFItemDetail names its own
 * row type. getItemViewType passes that type through, and onCreateViewHolder maps it to a layout
 * and holder class. onBindViewHolder fills data only for button, schedule title and schedule item
 * rows. Menu, map, schedule footer and other-option rows show their layouts unchanged.
 */
package com.lanmezo.giraffe.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.domain.GRFItemDetail;

import java.util.ArrayList;

public class GRFDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemRecyclerClickListener listener;
    private ArrayList<GRFItemDetail> items;
    /**
     * Values that the items' getType must return; they select both the layout created and what
     * gets bound.
     */
    public static final int TYPE_MENU = 1;
    public static final int TYPE_BUTTON = 2;
    public static final int TYPE_MAP = 3;
    public static final int TYPE_SHEDULE_TITLE = 4;
    public static final int TYPE_SHEDULE_ITEM = 5;
    public static final int TYPE_SHEDULE_FOOTER = 6;
    public static final int TYPE_OTHERS_OPTION = 7;
    Context context;

    public GRFDetailAdapter(Context context, ArrayList<GRFItemDetail> items) {
        this.items = items;
        this.context = context;
    }

    public void setListener(OnItemRecyclerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1 to 6 each get their own layout. The final else catches 7 and any other value, so
        // an unknown type still inflates the other-option row instead of failing.
        RecyclerView.ViewHolder vh;
        if (viewType == TYPE_MENU) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_detail_menu, parent, false);

            vh = new ItemMenuHolder(v);
        } else if (viewType == TYPE_BUTTON) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_detail_button, parent, false);

            vh = new ItemButtonHolder(v);
        } else if (viewType == TYPE_MAP) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_detail_map, parent, false);

            vh = new ItemMapHolder(v);
        } else if (viewType == TYPE_SHEDULE_TITLE) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_detail_shedule_title, parent, false);

            vh = new ItemSheduleTitleHolder(v);
        } else if (viewType == TYPE_SHEDULE_ITEM) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_detail_shedule_item, parent, false);

            vh = new ItemSheduleItemHolder(v);
        } else if (viewType == TYPE_SHEDULE_FOOTER) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_detail_shedule_footer, parent, false);

            vh = new ItemSheduleFooterHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_detail_othres_option, parent, false);

            vh = new ItemOthresHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final GRFItemDetail itemDetail = items.get(position);
        // RecyclerView asks getItemViewType before picking or creating a holder, so this type
        // matches items.get(position).getType() and each cast below gets the holder class made for
        // it. Rows of other types are left as inflated.
        if (viewHolder.getItemViewType() == TYPE_BUTTON) {
            ItemButtonHolder holder = (ItemButtonHolder) viewHolder;
            holder.txtTitle.setText(itemDetail.getTitle());
            // getSrc must be a drawable resource id, which setImageResource loads directly.
            holder.imgIco.setImageResource(itemDetail.getSrc());

        } else if (viewHolder.getItemViewType() == TYPE_SHEDULE_TITLE) {
            ItemSheduleTitleHolder holder = (ItemSheduleTitleHolder) viewHolder;
            holder.txtTitle.setText(itemDetail.getTitle());
        } else if (viewHolder.getItemViewType() == TYPE_SHEDULE_ITEM) {
            // Schedule item rows take both title and detail, while the title row above takes only
            // the title.
            ItemSheduleItemHolder holder = (ItemSheduleItemHolder) viewHolder;
            holder.txtTitle.setText(itemDetail.getTitle());
            holder.txtDetail.setText(itemDetail.getDetail());
        }

    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Each position's type comes straight from its item, so reordering items changes which
        // layouts appear; a type outside 1 to 6 ends in the other-option layout.
        return items.get(position).getType();
    }

    /**
     * Declares a position callback for the host to implement.
     */
    public interface OnItemRecyclerClickListener {
        void onItemClickPosition(int position);
    }

    /**
     * Holds only the root view; nothing is bound per item for menu rows.
     */
    public static class ItemMenuHolder extends RecyclerView.ViewHolder {
        View view;

        public ItemMenuHolder(View itemView) {
            super(itemView);
            view = itemView;
        }
    }

    /**
     * Keeps the icon and title views it found once, so binding a button row only sets text and an
     * image.
     */
    public static class ItemButtonHolder extends RecyclerView.ViewHolder {
        View view;
        TextView txtTitle;
        ImageView imgIco;

        public ItemButtonHolder(View itemView) {
            super(itemView);
            view = itemView;
            imgIco = (ImageView) itemView.findViewById(R.id.imgIco);
            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
        }
    }

    /**
     * Map rows are inflated with nothing bound to them.
     */
    public static class ItemMapHolder extends RecyclerView.ViewHolder {
        View view;

        public ItemMapHolder(View itemView) {
            super(itemView);
            view = itemView;
        }
    }

    /**
     * Looks up txtTitle, the same id the schedule item and button layouts use, each within its own
     * row view.
     */
    public static class ItemSheduleTitleHolder extends RecyclerView.ViewHolder {
        View view;
        TextView txtTitle;

        public ItemSheduleTitleHolder(View itemView) {
            super(itemView);
            view = itemView;
            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
        }
    }

    public static class ItemSheduleItemHolder extends RecyclerView.ViewHolder {
        View view;
        TextView txtTitle;
        TextView txtDetail;

        public ItemSheduleItemHolder(View itemView) {
            super(itemView);
            view = itemView;
            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            txtDetail = (TextView) itemView.findViewById(R.id.txtDetail);
        }
    }

    /**
     * Footer rows keep only their root view.
     */
    public static class ItemSheduleFooterHolder extends RecyclerView.ViewHolder {
        View view;

        public ItemSheduleFooterHolder(View itemView) {
            super(itemView);
            view = itemView;
        }
    }

    /**
     * Holds the booking and call buttons of the other-option layout; onBindViewHolder sets nothing
     * on this row type.
     */
    public static class ItemOthresHolder extends RecyclerView.ViewHolder {
        View view;
        Button btnBookTable;
        Button btnCall;

        public ItemOthresHolder(View itemView) {
            super(itemView);
            view = itemView;
            btnBookTable = (Button) itemView.findViewById(R.id.btnBookTable);
            btnCall = (Button) itemView.findViewById(R.id.btnCall);
        }
    }
}
