/*
 * Builds an AddToWishlistVO body through RequestFactory and posts it to NEW_CRM1_URL plus
 * AddWishlistWebservice. It turns the reply's data.status and data.msg into a ServerResponseVO
 * that also keeps the full reply. generateRequestJSON can be called alone to get the body;
 * addWishlist calls it and then posts.
 */
package com.fendano.Xiobay.comman.services.webservice;

import android.content.Context;

import com.fendano.Xiobay.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.AddToWishlistVO;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.network.HttpConnector;
import com.fendano.Xiobay.vos.ProductVO;
import com.fendano.Xiobay.vos.ServerResponseVO;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Posts products to the user's server wish list.
 */
public class AddWishlistService {

    /**
     * Uses a new RequestFactory per call. The VO carries the products, email, user id and seller
     * id into the final request object.
     */
    public JSONObject generateRequestJSON(ArrayList<ProductVO> productVOs, String email, String userId, String sellerId) {
        RequestFactory requestFactory = new RequestFactory();
        AddToWishlistVO addToWishlistVO = new AddToWishlistVO(productVOs, email, userId, sellerId);
        return requestFactory.getFinalRequestObject(addToWishlistVO);
    }

    /**
     * Never throws; a network or parse error returns a ServerResponseVO without status.
     */
    public ServerResponseVO addWishlist(Context context, ArrayList<ProductVO> productVOs, String email, String userId, String sellerId) {
        // Created up front so every path, failure included, returns a non-null VO.
        ServerResponseVO serverResponseVO = new ServerResponseVO();
        try {
            JSONObject requestJSON = generateRequestJSON(productVOs, email, userId, sellerId);
            Utility.debugger("jvs add wishlist url..." + AllURL.NEW_CRM1_URL + Tags.AddWishlistWebservice);
            Utility.debugger("jvs add wishlist request..." + requestJSON);
            JSONObject responseJSON = HttpConnector.getJSONObject(AllURL.NEW_CRM1_URL + Tags.AddWishlistWebservice, requestJSON);
            Utility.debugger("jvs add wishlist response..." + responseJSON);
            // Nothing is set on a null reply. The data object is looked up twice. Status is set
            // before msg, so a reply missing msg leaves status set and both msg and data unset.
            if (responseJSON != null) {
                serverResponseVO.setStatus(responseJSON.getJSONObject("data").getString("status"));
                serverResponseVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));
                serverResponseVO.setData(responseJSON);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serverResponseVO;
    }
}
