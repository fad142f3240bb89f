/*
 * Renders a horizontal strip of category names in cards and highlights at most one of them. The
 * highlighted row comes from the index given to setSelectedIndex, which triggers a full rebind.
 * The starting value of -1 highlights none. The highlighted card gets a selection border, bold
 * text and blue color; every other card gets the plain border, normal weight and light grey.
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
import com.fendano.Xiobay.vos.CategoryModelProductVO;

import java.util.List;

public class Horizontal_Adapter extends RecyclerView.Adapter<Horizontal_Adapter.MyViewHolder> {
    private int selectedIndex;
    private List<CategoryModelProductVO> categoryData;
    private Context mContext;

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        CardView cardSelection;


        MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            cardSelection = view.findViewById(R.id.card_Data);
        }
    }


    public Horizontal_Adapter(Context context, List<CategoryModelProductVO> categoryData) {
        this.mContext = context;
        this.categoryData = categoryData;
        selectedIndex = -1;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hrz_category_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final CategoryModelProductVO cd = categoryData.get(position);
        holder.title.setText(cd.getStr_CategoryName());

        // Both branches set the border, typeface and color, so a recycled holder never carries a
        // previous row's highlight.
        if ((selectedIndex != -1) && (position == selectedIndex)) {
            holder.cardSelection.setBackground(ContextCompat.getDrawable(mContext, R.drawable.card_selection_border));
            holder.title.setTypeface(null, Typeface.BOLD);
            holder.title.setTextColor(ContextCompat.getColor(mContext, R.color.blue_color));
        } else {
            holder.cardSelection.setBackground(ContextCompat.getDrawable(mContext, R.drawable.card_unselection_border));
            holder.title.setTypeface(null, Typeface.NORMAL);
            holder.title.setTextColor(ContextCompat.getColor(mContext, R.color.LightGrey));
        }
    }

    /**
     * An index outside the list highlights nothing, since no position equals it; every row is
     * rebound either way.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categoryData.size();
    }
}
