/*
 * Shows each indent list as a checkbox named after the list and ticks the lists that already hold
 * the product in prd_ListingData, found by matching product ID and list ID pairs in
 * allProductIDWithListID. Each user tick or untick goes to OnEditIconClickListenr with the whole
 * list, the row position, the new state and the product ID. The adapter never changes
 * allProductIDWithListID itself, so a rebound row shows a tick only once the owner has added the
 * matching pair.
 */
package com.fendano.Xiobay.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.fendano.Xiobay.R;
import com.fendano.Xiobay.vos.IndentListVO;
import com.fendano.Xiobay.vos.ProductDetailVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class rcl_GetAllIndent_Adapter extends RecyclerView.Adapter<rcl_GetAllIndent_Adapter.MyViewHolder> {

    private ArrayList<IndentListVO> indentListing =new ArrayList<>();
    private OnEditIconClickListenr onEditClickEvent;
    private ProductDetailVO prd_ListingData;
    /**
     * Each map is read by the keys "mainProductID" and "mainListID"; a missing key yields null,
     * which never equals a real ID in equalsIgnoreCase.
     */
    private ArrayList<HashMap<String,String>> allProductIDWithListID;

    public interface OnEditIconClickListenr {
        void onItemClick(List<IndentListVO> indentListings, int position, boolean isCheckedItem, String productIDtag);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        CheckBox ckb_IntentName;

        public MyViewHolder(View view) {
            super(view);
            ckb_IntentName = view.findViewById(R.id.ckb_InentName);
        }
    }

    public rcl_GetAllIndent_Adapter(OnEditIconClickListenr onEditClickEvent, ArrayList<IndentListVO> mIndentListings, ProductDetailVO prd_ListingDatas, ArrayList<HashMap<String,String>> allProductIDWithListIDs) {
            this.indentListing = mIndentListings;
        this.onEditClickEvent=onEditClickEvent;
        this.prd_ListingData = prd_ListingDatas;
        this.allProductIDWithListID =allProductIDWithListIDs;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_indent_with_checkbox, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        IndentListVO getAllIndentData = indentListing.get(position);

        String  mListName= getAllIndentData.getList_name();
        getAllIndentData.getTotal_count();
        holder.ckb_IntentName.setText(mListName);

        // Reset a recycled row without notifying the previous row's listener
        holder.ckb_IntentName.setOnCheckedChangeListener(null);
        // Cleared first, so a recycled row that was ticked for another list shows a tick only when
        // a pair below matches; matching ignores case and stops at the first hit.
        holder.ckb_IntentName.setChecked(false);
        // Check the list if it already contains this product
        for (int i = 0; i < allProductIDWithListID.size(); i++) {
            String mmainProductID = (allProductIDWithListID.get(i).get("mainProductID"));
            String mmainListID = (allProductIDWithListID.get(i).get("mainListID"));
            if (prd_ListingData.getProductId().equalsIgnoreCase(mmainProductID) && getAllIndentData.getList_id().equalsIgnoreCase(mmainListID)){
                holder.ckb_IntentName.setChecked(true);
                break;
            }
        }

        // Both branches send the same arguments, with the new state carried in isChecked and
        // position as it was when this row was bound.
        holder.ckb_IntentName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked){
                    onEditClickEvent.onItemClick(indentListing, position, isChecked,prd_ListingData.getProductId());
                }else {
                    onEditClickEvent.onItemClick(indentListing, position, isChecked,prd_ListingData.getProductId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return indentListing.size();
    }
}
