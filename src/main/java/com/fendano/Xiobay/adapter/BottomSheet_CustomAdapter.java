/*
 * Binds a list of product options into bottom-sheet rows, each showing the option name, sometimes
 * with a price surcharge, and a selected or unselected look. Every bind re-reads login data and
 * several shared preferences to decide whether the surcharge is shown and at what currency rate.
 * The selected look comes from one of two sources. In single-selection mode it follows the index
 * and mode passed to setSelectedIndex, which rebinds all rows; otherwise it follows each option's
 * own selection flag. The mode string passed to the constructor picks which styling branch runs.
 */
package com.fendano.Xiobay.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendano.Xiobay.R;
import com.fendano.Xiobay.comman.services.gsonvo.GetLoginData;
import com.fendano.Xiobay.comman.services.webservice.PostParseGet;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.vos.OptionVO;

import java.util.ArrayList;

public class BottomSheet_CustomAdapter extends RecyclerView.Adapter<BottomSheet_CustomAdapter.MyViewHolder> {
    private String First_Second_Adap;
    /**
     * Row chosen in single-selection mode. -1 means this field gives no row the selected look.
     */
    private int selectedIndex;
    /**
     * Only "singleselection" (any case) makes rows follow selectedIndex. The initial empty value,
     * and any other text, makes rows follow each option's own selection flag.
     */
    private String sng_mul_Selection = "";
    private ArrayList<OptionVO> CustomoptionData;
    public SharedPreferences mPreferencesWishlistPrice, mSharedPreferencesCurrencyBase, mSharedPreferencesCurrencyValue;
    public PostParseGet mPostParseGet;
    public GetLoginData mGetLoginData;
    public String mStringWishlistPrice = "";
    public String mStringCurrencyBase = "";
    /**
     * Rate passed to the price formatter. It is set to 1 when the stored base is empty and
     * replaced by the stored rate when one is present. Otherwise it keeps the value from earlier
     * binds, starting at 0.
     */
    double mADoubleCurrencyRate = 0;

    private Context mContext;

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_AttributeName;
        RelativeLayout rlt_Layout;
        ImageView imgTick;


        MyViewHolder(View view) {
            super(view);
            txt_AttributeName = view.findViewById(R.id.row_product_detail_attribute_textview);
            rlt_Layout = view.findViewById(R.id.row_product_detail_attribute_relative);
            imgTick = view.findViewById(R.id.row_product_detail_attribute_imageview);
        }
    }


    /**
     * Starts with no selected row. The context is reused in every bind for preference reads,
     * resources and the login-data helper.
     */
    public BottomSheet_CustomAdapter(Activity context, ArrayList<OptionVO> CustomoptionData, String First_Second_adap) {
        this.mContext = context;
        this.CustomoptionData = CustomoptionData;
        this.First_Second_Adap = First_Second_adap;
        mGetLoginData = new GetLoginData();
        mPostParseGet = new PostParseGet(mContext);
        selectedIndex = -1;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_product_detail_attribute, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final OptionVO attrib = CustomoptionData.get(position);

        // Login data and preferences are re-read on every bind, so values changed elsewhere appear
        // on the next rebind without recreating the adapter.
        mGetLoginData = mPostParseGet.getUserDataObj(mContext);
        mPreferencesWishlistPrice = mContext.getSharedPreferences("SHARED_PREFRENCE_WISHLIST_PRICE", Context.MODE_PRIVATE);
        mStringWishlistPrice = mPreferencesWishlistPrice.getString(Tags.TAG_WISHLIST_PRICE, "");
        Utility.debugger("jvs mStringWishlistPrice detail...." + mStringWishlistPrice);
        mSharedPreferencesCurrencyBase = mContext.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_BASE", Context.MODE_PRIVATE);
        mStringCurrencyBase = mSharedPreferencesCurrencyBase.getString("", "");
        mSharedPreferencesCurrencyValue = mContext.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_RATE", Context.MODE_PRIVATE);
        // With an empty stored base the rate is 1. A non-empty stored rate then overrides it, and
        // stored text that is not a number makes parseDouble throw NumberFormatException.
        if (mStringCurrencyBase.equalsIgnoreCase("")) {
            mADoubleCurrencyRate = 1;
        }
        if (!(mSharedPreferencesCurrencyValue.getString("", "")).equalsIgnoreCase("")) {
            mADoubleCurrencyRate = Double.parseDouble(mSharedPreferencesCurrencyValue.getString("", ""));
        }
        // A zero surcharge always shows the name alone, without checking login or preference
        // state.
        if (attrib.getPrice() == 0.0) {
            holder.txt_AttributeName.setText(attrib.getName());
        } else {
            // The login data must hold a user here, or the getData().getUser() chain throws
            // NullPointerException. Status "2" combined with a stored wishlist price setting of
            // "0" or "3" hides the surcharge.
            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                if (mStringWishlistPrice.equalsIgnoreCase("0") || mStringWishlistPrice.equalsIgnoreCase("3")) {
                    holder.txt_AttributeName.setText(attrib.getName());
                } else {
                    // With the global name-only flag set, the surcharge is hidden. Otherwise the
                    // label is the name, then " +", then the price formatted with the current rate
                    // and the pattern ##,###,##0.##; an option named Large with a nonzero price
                    // reads "Large +" followed by the formatted amount.
                    if (Tags.bln_Spinner_NameOnly) {
                        holder.txt_AttributeName.setText(attrib.getName());
                    } else {
                        holder.txt_AttributeName.setText(attrib.getName() + " +" + Utility.getDecimalFormateForCheckout(mContext, attrib.getPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                    }
                }
            } else {
                // Any status other than "2" skips the wishlist setting and checks only the
                // name-only flag.
                if (Tags.bln_Spinner_NameOnly) {
                    holder.txt_AttributeName.setText(attrib.getName());
                } else {
                    holder.txt_AttributeName.setText(attrib.getName() + " +" + Utility.getDecimalFormateForCheckout(mContext, attrib.getPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                }
            }
        }

        // "First" and "Second" apply the same styling rules. A mode string matching neither leaves
        // the background, text color and tick as the recycled holder had them.
        if (First_Second_Adap.equalsIgnoreCase("First")) {
            // Rows with stock "0" or empty are drawn as unselected, so a recycled holder does not
            // keep the look of the row it showed before.
            if (!attrib.getpStock().equalsIgnoreCase("0") && !attrib.getpStock().equalsIgnoreCase("")) {
                // Only the row at selectedIndex gets the green border and a visible tick. Every
                // other in-stock row gets the black border and a hidden tick, and text stays black
                // in both states.
                if (sng_mul_Selection.equalsIgnoreCase("singleselection")) {
                    if ((selectedIndex != -1) && (position == selectedIndex)) {
                        Log.v("log_tag", "Single Selection " + attrib.getpStock());
                        holder.rlt_Layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_attribute_green));
                        holder.txt_AttributeName.setTextColor(mContext.getResources().getColor(R.color.black_color));
                        holder.imgTick.setVisibility(View.VISIBLE);
                    } else {
                        holder.rlt_Layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_attribute_black));
                        holder.txt_AttributeName.setTextColor(mContext.getResources().getColor(R.color.black_color));
                        holder.imgTick.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // The option's own flag decides here, so several rows can show as selected at
                    // once.
                    if (attrib.isBln_Selection()) {
                        holder.rlt_Layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_attribute_green));
                        holder.txt_AttributeName.setTextColor(mContext.getResources().getColor(R.color.black_color));
                        holder.imgTick.setVisibility(View.VISIBLE);
                    } else {
                        holder.rlt_Layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_attribute_black));
                        holder.txt_AttributeName.setTextColor(mContext.getResources().getColor(R.color.black_color));
                        holder.imgTick.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                holder.rlt_Layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_attribute_black));
                holder.txt_AttributeName.setTextColor(mContext.getResources().getColor(R.color.black_color));
                holder.imgTick.setVisibility(View.INVISIBLE);
            }
        } else if (First_Second_Adap.equalsIgnoreCase("Second")) {
            // Same stock rule as the First branch: stock "0" or empty forces the unselected look.
            if (!attrib.getpStock().equalsIgnoreCase("0") && !attrib.getpStock().equalsIgnoreCase("")) {
                if (sng_mul_Selection.equalsIgnoreCase("singleselection")) {
                    if ((selectedIndex != -1) && (position == selectedIndex)) {
                        holder.rlt_Layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_attribute_green));
                        holder.txt_AttributeName.setTextColor(mContext.getResources().getColor(R.color.black_color));
                        holder.imgTick.setVisibility(View.VISIBLE);
                    } else {
                        holder.rlt_Layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_attribute_black));
                        holder.txt_AttributeName.setTextColor(mContext.getResources().getColor(R.color.black_color));
                        holder.imgTick.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (attrib.isBln_Selection()) {
                        holder.rlt_Layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_attribute_green));
                        holder.txt_AttributeName.setTextColor(mContext.getResources().getColor(R.color.black_color));
                        holder.imgTick.setVisibility(View.VISIBLE);
                    } else {
                        holder.rlt_Layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_attribute_black));
                        holder.txt_AttributeName.setTextColor(mContext.getResources().getColor(R.color.black_color));
                        holder.imgTick.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                holder.rlt_Layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_attribute_black));
                holder.txt_AttributeName.setTextColor(mContext.getResources().getColor(R.color.black_color));
                holder.imgTick.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Stores the chosen row and mode, then rebinds every row, because the previously selected row
     * must also lose its highlight.
     */
    public void setSelectedIndex(int index, String selection) {
        selectedIndex = index;
        sng_mul_Selection = selection;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count follows the caller's list held by reference, so changes to that list appear
        // after a notify call.
        return CustomoptionData.size();
    }
}
