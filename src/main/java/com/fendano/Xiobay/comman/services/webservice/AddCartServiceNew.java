package com.fendano.Xiobay.comman.services.webservice;

import android.content.Context;

import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.AddToCartVONew;
import com.fendano.Xiobay.vos.StoreProduct;
import com.fendano.Xiobay.vos.ServerResponseVO;

import java.util.ArrayList;

/**
 * Posts home-screen products (StoreProduct rows) to the server cart; same call and reply as AddCartService.
 */
public class AddCartServiceNew {

    /**
     * Never throws; a network or parse error returns a ServerResponseVO without status.
     */
    public ServerResponseVO addCart(Context context, ArrayList<StoreProduct> productDetailVOs, String email, String userId, String sellerId) {
        // Reuses AddCartService.post, so any change to its URL or reply parsing reaches this call
        // too; only the request body type differs.
        return AddCartService.post(new AddToCartVONew(productDetailVOs, email, userId, sellerId));
    }
}
