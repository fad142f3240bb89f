package com.fendano.Xiobay.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fendano.Xiobay.R;
import com.fendano.Xiobay.controllers.MainActivity;
import com.fendano.Xiobay.vos.ProductDetailVO;

/**
 * Bottom sheet opened from a product row for a product with variants or options: the user picks
 * the variant, options and quantity and adds them to the cart; the sheet closes once the server
 * has taken the item.
 */
public class BotomSheet_Dialog extends BottomSheetDialogFragment {

    /**
     * Set only by the two-argument constructor. When the system re-creates the sheet through the
     * empty constructor this is null, and onCreateView closes the sheet.
     */
    private ProductDetailVO prd_ListingData;
    ProductCartPicker mProductCartPicker;

    public BotomSheet_Dialog() {
        // Required empty public constructor (the fragment manager re-creates the sheet with it)
    }

    /** The host is the MainActivity the sheet is shown on (getActivity() once attached). */
    public BotomSheet_Dialog(Context mContext, ProductDetailVO prd_ListingData) {
        this.prd_ListingData = prd_ListingData;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.bottom_sheet_variant, container, false);
        // Re-created by the system without a product: nothing to show.
        if (prd_ListingData == null) {
            dismissAllowingStateLoss();
            return fragmentView;
        }
        TextView mTextViewName = fragmentView.findViewById(R.id.bottom_sheet_variant_textview_name);
        mTextViewName.setText(prd_ListingData.getProduct_name());
        // The cast needs the sheet to be shown from a MainActivity. getActivity() is set here
        // because onCreateView runs while the sheet is attached.
        mProductCartPicker = new ProductCartPicker((MainActivity) getActivity(), prd_ListingData, fragmentView.findViewById(R.id.bottom_sheet_variant_picker));
        mProductCartPicker.setOnCartAddedListener(new ProductCartPicker.OnCartAddedListener() {
            @Override
            public void onCartAdded(ProductDetailVO cartItem) {
                // Marks the caller's own listing object, so the row that opened the sheet sees the
                // product as in the cart.
                prd_ListingData.setIsInCart(true);
                // The reply can arrive after the sheet has closed or after state was saved. The
                // isAdded check and the state-loss variant keep dismissing from throwing then.
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
            }
        });
        return fragmentView;
    }
}
