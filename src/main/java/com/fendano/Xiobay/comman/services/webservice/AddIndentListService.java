/*
 * Wraps products, the user, the seller and a comma-joined list of indent list ids in an
 * AddToIndentWishlistVO and posts it to the AddIndentWishlistWebservice address. It then reads
 * status, msg and the new wishlist count from the reply's data object. generateRequestJSON builds
 * the body on its own, and addIndentWishlist calls it before posting.
 */
package com.fendano.Xiobay.comman.services.webservice;

import android.content.Context;

import com.fendano.Xiobay.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.AddToIndentWishlistVO;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.network.HttpConnector;
import com.fendano.Xiobay.vos.ProductVO;
import com.fendano.Xiobay.vos.ServerResponseVO;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Puts products into exactly the indent lists named in the comma-joined list ids (an empty string
 * takes them out of every list). The reply carries the new number of listed products.
 */
public class AddIndentListService {

    /**
     * Public so the body can be built without sending it. listIds goes through unchanged, for
     * example "3,7" for two lists or "" for none.
     */
    public JSONObject generateRequestJSON(ArrayList<ProductVO> products, String email, String userId,
                                          String sellerId, String listIds) {
        RequestFactory requestFactory = new RequestFactory();
        return requestFactory.getFinalRequestObject(new AddToIndentWishlistVO(products, email, userId, sellerId, listIds));
    }

    /**
     * Never throws; on failure the returned VO has no status.
     */
    public ServerResponseVO addIndentWishlist(Context context, ArrayList<ProductVO> products, String email,
                                              String userId, String sellerId, String listIds) {
        ServerResponseVO serverResponseVO = new ServerResponseVO();
        try {
            String url = AllURL.NEW_CRM1_URL + Tags.AddIndentWishlistWebservice;
            JSONObject requestJSON = generateRequestJSON(products, email, userId, sellerId, listIds);
            Utility.debugger("jvs add indent wishlist url...." + url);
            Utility.debugger("jvs add indent wishlist request...." + requestJSON);
            JSONObject responseJSON = HttpConnector.getJSONObject(url, requestJSON);
            Utility.debugger("jvs add indent wishlist responseJSON..." + responseJSON);
            // data, status and msg are required. If any of them is missing, the JSON exception is
            // caught below and the VO keeps whatever was set before it.
            if (responseJSON != null) {
                JSONObject data = responseJSON.getJSONObject("data");
                serverResponseVO.setStatus(data.getString("status"));
                serverResponseVO.setMsg(data.getString("msg"));
                // The count is optional and arrives as text; without it the VO gets "" rather than
                // null.
                serverResponseVO.setStr_WishListIndentCount(data.optString("wishlist_count", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serverResponseVO;
    }
}
