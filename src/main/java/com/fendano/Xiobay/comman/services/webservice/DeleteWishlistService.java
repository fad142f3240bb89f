/*
 * Builds a DeleteWishlistInfo body for one product and posts it to a URL the caller gives. It
 * copies the reply's data.status and data.msg onto a ServerResponseVO. The type and list id go to
 * the server unchanged, so the server decides which list loses the product.
 */
package com.fendano.Xiobay.comman.services.webservice;

import android.content.Context;

import com.fendano.Xiobay.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.DeleteWishlistInfo;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.network.HttpConnector;
import com.fendano.Xiobay.vos.ServerResponseVO;

import org.json.JSONObject;

/**
 * Removes one product from the wish list, or from one indent list when the type is
 * "IndentProduct".
 */
public class DeleteWishlistService {

    /**
     * Public so the body can be built without posting. The arguments pass straight into
     * DeleteWishlistInfo in this order.
     */
    public JSONObject generateRequestJSON(String email, String userId, String productId, String type, String listId) {
        RequestFactory requestFactory = new RequestFactory();
        return requestFactory.getFinalRequestObject(new DeleteWishlistInfo(email, userId, productId, type, listId));
    }

    /**
     * Never throws; on failure the returned VO has no status.
     */
    public ServerResponseVO deleteWishlist(Context context, String url, String email, String userId,
                                           String productId, String type, String listId) {
        // Made before the try so the caller gets a VO on every path.
        ServerResponseVO serverResponseVO = new ServerResponseVO();
        try {
            JSONObject requestJSON = generateRequestJSON(email, userId, productId, type, listId);
            Utility.debugger("jvs delete wishlist url...." + url);
            Utility.debugger("jvs delete wishlist request...." + requestJSON);
            JSONObject responseJSON = HttpConnector.getJSONObject(url, requestJSON);
            Utility.debugger("jvs delete wishlist responseJSON..." + responseJSON);
            // A null reply returns the fresh VO with no status. A reply missing msg keeps the
            // status already set.
            if (responseJSON != null) {
                JSONObject data = responseJSON.getJSONObject("data");
                serverResponseVO.setStatus(data.getString("status"));
                serverResponseVO.setMsg(data.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serverResponseVO;
    }
}
