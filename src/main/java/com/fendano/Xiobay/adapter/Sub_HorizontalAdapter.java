/*
 * Shows subcategory names in cards and highlights at most one of them, the card at selectedIndex,
 * with the selection border, bold text and the blue colour. Every other card gets the unselected
 * border, normal weight and light grey. Callers move the highlight through setSelectedIndex, which
 * rebinds all rows.
 */
package com.fendano.Xiobay.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fendano.Xiobay.R;
import com.fendano.Xiobay.vos.SubCategoryModelVO;

import java.util.List;

public class Sub_HorizontalAdapter  extends RecyclerView.Adapter<Sub_HorizontalAdapter.MyViewHolder> {

    private Context mContext;
    private List<SubCategoryModelVO> subCategory;

    /**
     * -1 means no card is highlighted; the value is a position in subCategory, not an id, so it
     * points at a different subcategory if the list is reordered.
     */
    private int selectedIndex;

    class MyViewHolder extends RecyclerView.ViewHolder  {
        TextView genre, year, title;
        CardView cardSelection;

        MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            cardSelection = view.findViewById(R.id.card_Data);
        }
    }

    public Sub_HorizontalAdapter(Context mContext, List<SubCategoryModelVO> subCategory) {
        this.mContext = mContext;
        this.subCategory = subCategory;
        selectedIndex = -1;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hrz_category_list, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        SubCategoryModelVO categoryDataVO = subCategory.get(position);
        holder.title.setText(categoryDataVO.getStr_SubCategoryName());


        // Both branches set the border, typeface and colour, so a recycled card never keeps the
        // look of a previously selected position.
        if (selectedIndex != -1 && position == selectedIndex) {


            holder.cardSelection.setBackground(ContextCompat.getDrawable(mContext, R.drawable.card_selection_border));
            holder.title.setTypeface(null, Typeface.BOLD);
            holder.title.setTextColor(ContextCompat.getColor(mContext, R.color.blue_color));

        } else {

            holder.cardSelection.setBackground(ContextCompat.getDrawable(mContext, R.drawable.card_unselection_border));
            holder.title.setTypeface(null, Typeface.NORMAL);
            holder.title.setTextColor(ContextCompat.getColor(mContext, R.color.LightGrey));
        }
    }


    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Every row is rebound because the previously highlighted position is not stored; moving
        // the highlight from 1 to 3 needs both of those rows redrawn.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return subCategory.size();
    }
}
