/*
 * Shows indent lists as grid cards, each labelled with the list name and its item count in
 * parentheses, for example "Weekly (12)". Cards whose default flag is "1" get a distinct
 * background color. Taps go to the listener given at construction: the edit icon calls
 * onEditIconClick, and the rest of the card calls onItemClick. Each call passes the full backing
 * list and the row position.
 */
package com.fendano.Xiobay.adapter;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fendano.Xiobay.R;
import com.fendano.Xiobay.vos.IndentListVO;

import java.util.ArrayList;
import java.util.List;

public class Grid_IndentAdapter extends RecyclerView.Adapter<Grid_IndentAdapter.MyViewHolder> {
    private ArrayList<IndentListVO> indentListing;
    /**
     * Receives both tap callbacks and must be non-null, since each click calls it directly.
     */
    private OnEditIconClickListenr onEditClickEvent;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_IndentName;
        ImageView img_EditIcon;
        CardView crd_Details;

        public MyViewHolder(View itemView) {
            super(itemView);
            txt_IndentName = itemView.findViewById(R.id.txt_intendNames);
            img_EditIcon = itemView.findViewById(R.id.img_EditIcon);
            crd_Details = itemView.findViewById(R.id.crd_ItemListing);
        }
    }

    /**
     * Both methods get the adapter's backing list, so the receiver reads the tapped entry by
     * position.
     */
    public interface OnEditIconClickListenr {
        void onEditIconClick(List<IndentListVO> daList, int position);

        void onItemClick(List<IndentListVO> daList, int position);
    }

    public Grid_IndentAdapter(OnEditIconClickListenr onEditClickEvent, ArrayList<IndentListVO> indentListing) {
        this.indentListing = indentListing;
        this.onEditClickEvent = onEditClickEvent;
    }

    @Override
    public Grid_IndentAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.grid_indent_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(Grid_IndentAdapter.MyViewHolder holder, final int position) {
        IndentListVO indentData = indentListing.get(position);
        String strListName = indentData.getList_name();
        String strItemCount = indentData.getTotal_count();
        holder.txt_IndentName.setText(strListName + " (" + strItemCount + ")");

        // The color is set in both branches, so a recycled card never keeps the default highlight
        // of the row it showed before.
        if (indentData.getIs_default().equalsIgnoreCase("1")) {
            holder.crd_Details.setCardBackgroundColor(Color.parseColor("#F7B787"));
        } else {
            holder.crd_Details.setCardBackgroundColor(Color.parseColor("#F0ECE5"));
        }
        // Listeners are replaced on every bind and capture the position from that bind.
        holder.img_EditIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pass the tapped indent list item position to the listener
                onEditClickEvent.onEditIconClick(indentListing, position);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("log_tag", "Click Row");
                onEditClickEvent.onItemClick(indentListing, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the caller's list, which the adapter holds by reference.
        return indentListing.size();
    }
}
