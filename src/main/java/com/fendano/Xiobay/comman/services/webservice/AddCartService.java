/*
 * Builds the add-to-cart body through RequestFactory and posts it to NEW_CRM1_URL plus
 * AddCartWebservice. It copies the reply's data.status and data.msg onto a ServerResponseVO and
 * keeps the whole reply as its data. addCart wraps ProductDetailVO rows in an AddToCartVO.
 * AddCartServiceNew reaches the same post with its own request object, so both share one endpoint
 * and one reply shape.
 */
package com.fendano.Xiobay.comman.services.webservice;

import android.content.Context;

import com.fendano.Xiobay.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.AddToCartVO;
import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.ParentRequestVO;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.network.HttpConnector;
import com.fendano.Xiobay.vos.ProductDetailVO;
import com.fendano.Xiobay.vos.ServerResponseVO;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Posts the given products (each with its chosen variant, options and quantity) to the server cart.
 */
public class AddCartService {

    /**
     * Never throws; a network or parse error returns a ServerResponseVO without status.
     */
    public ServerResponseVO addCart(Context context, ArrayList<ProductDetailVO> productDetailVOs, String email, String userId, String sellerId) {
        // The context is not used on this path; only the request object decides what is sent.
        return post(new AddToCartVO(productDetailVOs, email, userId, sellerId));
    }

    /** Posts an add-cart request (AddToCartVO here, AddToCartVONew for AddCartServiceNew); never throws. */
    static ServerResponseVO post(ParentRequestVO addToCartVO) {
        ServerResponseVO serverResponseVO = new ServerResponseVO();
        try {
            JSONObject requestJSON = new RequestFactory().getFinalRequestObject(addToCartVO);
            Utility.debugger("jvs add cart url..." + AllURL.NEW_CRM1_URL + Tags.AddCartWebservice);
            Utility.debugger("jvs add cart request..." + requestJSON);
            JSONObject responseJSON = HttpConnector.getJSONObject(AllURL.NEW_CRM1_URL + Tags.AddCartWebservice, requestJSON);
            Utility.debugger("jvs add cart response..." + responseJSON);
            // A null reply leaves the VO blank. Status is set before msg, so a data object without
            // msg throws after the status is already in place, and data is then never set.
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
