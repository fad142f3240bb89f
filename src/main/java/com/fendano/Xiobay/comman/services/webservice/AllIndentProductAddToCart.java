/*
 * Builds a GetAllIndentAddCartInfo body from the user, email, indent products and group id, and
 * posts it to a URL the caller gives. It then reads status, msg and the cart count from the
 * reply's data object. Unlike the add-cart call that uses AllURL, this address comes from the
 * caller.
 */
package com.fendano.Xiobay.comman.services.webservice;

import android.content.Context;

import com.fendano.Xiobay.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.GetAllIndentAddCartInfo;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.network.HttpConnector;
import com.fendano.Xiobay.vos.IndentProductAddCart;
import com.fendano.Xiobay.vos.ServerResponseVO;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Adds the given indent-list products to the user's cart in one request; the reply carries the
 * new cart count.
 */
public class AllIndentProductAddToCart {

    /**
     * Argument order here is userId then email, passed in that order to GetAllIndentAddCartInfo.
     */
    public JSONObject generateRequestJSON(String userId, String email, ArrayList<IndentProductAddCart> products, String groupId) {
        RequestFactory requestFactory = new RequestFactory();
        return requestFactory.getFinalRequestObject(new GetAllIndentAddCartInfo(userId, email, products, groupId));
    }

    /**
     * Never throws; on failure the returned VO has no status.
     */
    public ServerResponseVO allIndentProductAddCart(Context context, String url, String userId, String email,
                                                    ArrayList<IndentProductAddCart> products, String groupId) {
        // Returned as is on a null reply, with status, msg and count all unset.
        ServerResponseVO serverResponseVO = new ServerResponseVO();
        try {
            JSONObject requestJSON = generateRequestJSON(userId, email, products, groupId);
            Utility.debugger("jvs indent add cart url...." + url);
            Utility.debugger("jvs indent add cart request...." + requestJSON);
            JSONObject responseJSON = HttpConnector.getJSONObject(url, requestJSON);
            Utility.debugger("jvs indent add cart responseJSON..." + responseJSON);
            // If data or status is missing, nothing is set. If only msg is missing, the exception
            // is caught after the status is already set.
            if (responseJSON != null) {
                JSONObject data = responseJSON.getJSONObject("data");
                serverResponseVO.setStatus(data.getString("status"));
                serverResponseVO.setMsg(data.getString("msg"));
                // cart_count is optional and kept as text; when absent it becomes "".
                serverResponseVO.setCartCount(data.optString("cart_count", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serverResponseVO;
    }
}
