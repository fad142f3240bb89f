/*
 * Lists the coupons held in a TaxChargeVO2 that arrives in the arguments under "coupon_code", one
 * row per coupon showing its code and description. It also inflates a separate promo-code layout
 * and sets its input hint from the language data. Tapping a row pops the current screen and opens
 * FragmentProductReview. It passes along the chosen code, the class-wide grandTotal and the
 * delivery-type string. mainActivity, grandTotal, the promo EditText and the three string fields
 * are static, so every instance and its adapter share them.
 */
package com.fendano.Xiobay.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.textfield.TextInputLayout;
import com.fendano.Xiobay.R;
import com.fendano.Xiobay.comman.services.gsonvo.GetLanguageData;
import com.fendano.Xiobay.comman.services.webservice.PostParseGet;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.controllers.MainActivity;
import com.fendano.Xiobay.vos.CounponlistTypeVO;
import com.fendano.Xiobay.vos.TaxChargeVO2;

import java.util.ArrayList;

/**
 * This Fragment is used for displaying Coupon Code list
 */

public class FragmentCouponCode extends NonCartFragment implements BundleInterface {


    private View fragmentView = null;
    private ViewGroup headerView = null;
    public static final String FRAGMENT_ID = "35";
    public ListView mListView;
    private PostParseGet mPostParseGet;
    private GetLanguageData.GetLanguage mGetLanguage;
    ArrayList<CounponlistTypeVO> mCounponlistTypeVOS;
    private MyBaseAdapter mBaseAdapter;
    /**
     * Being static, this holds the activity of the most recently created instance, and all
     * adapters inflate rows and navigate through it.
     */
    private static MainActivity mainActivity;
    Bundle mBundle;
    TaxChargeVO2 mTaxChargeVO2;
    /**
     * Static and defaulting to 0.0; whatever value it holds class-wide is what the review screen
     * receives as the cart total.
     */
    static double grandTotal;
    TextInputLayout mTextInputLayoutPromocode;
    static EditText mEditTextPromoCode;
    SharedPreferences mSharedPreferences;
    SharedPreferences.Editor edit;
    private ListView mListViewReview;

    static String mStringPriceRoundOff = "";
    static String mStringLattitude = "";
    static String mStringLongitude = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mCounponlistTypeVOS = new ArrayList<>();
        mGetLanguage = new GetLanguageData.GetLanguage();
        mPostParseGet = new PostParseGet(mainActivity);
        mTaxChargeVO2 = new TaxChargeVO2();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_coupon_code, container, false);
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        mListView = fragmentView.findViewById(R.id.fragment_coupon_listview);
        mBundle = getArguments();
        if (mBundle != null) {
            // Without arguments, the empty TaxChargeVO2 made in onCreate is kept.
            mTaxChargeVO2 = mBundle.getParcelable("coupon_code");
        }
        // The adapter gets this same list object, so it shows exactly the coupons the TaxChargeVO2
        // returns.
        mCounponlistTypeVOS = mTaxChargeVO2.getCounponlistTypeVOS();
        // Inflated against the container but not attached, so this layout is only reached through
        // the fields looked up below.
        headerView = (ViewGroup) inflater.inflate(R.layout.fragment_payment, container, false);
        mTextInputLayoutPromocode = headerView.findViewById(R.id.fragment_review_textinput);
        mEditTextPromoCode = headerView.findViewById(R.id.fragment_review_edittext_promocode);
        mTextInputLayoutPromocode.setHint(mGetLanguage.getEntercode());

        // The resource id goes to ArrayAdapter, but getView inflates row_coupon itself, so that id
        // is not used for row building.
        mBaseAdapter = new MyBaseAdapter(mainActivity, R.layout.row_coupon, mCounponlistTypeVOS);
        mListView.setAdapter(mBaseAdapter);
        return fragmentView;
    }

    @Override
    public Bundle getBundle(Object object) {
        return null;
    }


    static class ViewHolder {
        TextView mTextViewProductName, mTextViewproductDesctiption;
    }


    public class MyBaseAdapter extends ArrayAdapter<CounponlistTypeVO> {
        ArrayList<CounponlistTypeVO> mArrayList;

        public MyBaseAdapter(Context context, int textViewResourceId, ArrayList<CounponlistTypeVO> mArrayList) {
            super(context, textViewResourceId, mArrayList);
            this.mArrayList = mArrayList;
        }

        @Override
        public int getCount() {
            // Counts from the list kept here, which is the same list given to the superclass.
            return mArrayList.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View mView = convertView;
            ViewHolder mViewHolder;
            // The first bind of a row inflates it and caches its two TextViews in the tag.
            // Recycled rows reuse them instead of calling findViewById again.
            if (mView == null) {
                mView = mainActivity.getLayoutInflater().inflate(R.layout.row_coupon, parent, false);
                mViewHolder = new ViewHolder();
                mViewHolder.mTextViewProductName = mView.findViewById(R.id.row_coupon_textview_couponname);
                mViewHolder.mTextViewproductDesctiption = mView.findViewById(R.id.row_coupon_textview_description);
                mView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) mView.getTag();
            }

            // A coupon with code SAVE10 shows as "Coupon Code :- SAVE10".
            mViewHolder.mTextViewProductName.setText("Coupon Code :- " + mArrayList.get(position).getCoupon_code());
            mViewHolder.mTextViewproductDesctiption.setText(mArrayList.get(position).getCoupon_description());


            // A new listener is set on every bind, replacing the old one, so a recycled row always
            // acts on its current position.
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Raises the global delivery-slot flag before the review screen is built.
                    Tags.bln_DeliverySlotData = true;
                    FragmentProductReview mFragmentProductReview = new FragmentProductReview();
                    Bundle mBundle = new Bundle();
                    // The review screen gets the cart total, the key_delivery string as the
                    // delivery type, and the tapped coupon's code under "getCoupon_code".
                    mBundle.putDouble(Tags.CART_TOTAL, grandTotal);
                    mBundle.putString(Tags.DELIVERY_TYPE, mainActivity.getResources().getString(R.string.key_delivery));
                    mBundle.putString("getCoupon_code", mArrayList.get(position).getCoupon_code());
                    mFragmentProductReview.setArguments(mBundle);
                    // The back press comes first and drops the coupon list; the review screen is
                    // then added in its place, so back from it does not return to the list.
                    mainActivity.onBackPressed();
                    mainActivity.addFragment(mFragmentProductReview, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentProductReview.class.getName());

                }
            });

            return mView;
        }
    }

}
