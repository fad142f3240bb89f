package com.fendano.Xiobay.views;

import android.os.Bundle;

/**
 * The order review opened from the coupon list with the picked code ("getCoupon_code"): the cart
 * summary with that code applied. The code is also left for the cart screen below, so it is applied
 * wherever the user lands.
 */
public class FragmentProductReview extends FragmentCart {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.getString("getCoupon_code") != null) {
            FragmentCart.str_PendingCoupon = bundle.getString("getCoupon_code");
        }
    }
}
