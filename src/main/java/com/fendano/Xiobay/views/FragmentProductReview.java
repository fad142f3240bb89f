package com.fendano.Xiobay.views;

import android.os.Bundle;

/**
 * The order review opened from the coupon list with the picked code ("getCoupon_code"): the cart
 * summary with that code applied. The review takes the code itself (FragmentCart.onResumeData), so
 * Back to the cart screen below shows the cart without it.
 */
public class FragmentProductReview extends FragmentCart {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any coupon pending from before survives when no code was passed. The cart screen applies
        // the pending code on resume, not this fragment.
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.getString("getCoupon_code") != null) {
            FragmentCart.str_PendingCoupon = bundle.getString("getCoupon_code");
        }
    }
}
