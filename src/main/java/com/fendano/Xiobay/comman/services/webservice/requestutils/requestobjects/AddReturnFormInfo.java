/*
 * Builds the JSON body for submitting a product return. It carries the order, product, quantity,
 * reason, consignment number, package and delivery state, wanted resolution and email, plus the
 * supplier seller_id. generateRequest copies the constructor strings under the PARAM_ keys. It
 * then calls a static method on FragmentAddReturnForm and wraps its result in the images array.
 * Because that call is static, the image part is read from that class at the moment
 * generateRequest runs, not from this object's state.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.views.FragmentAddReturnForm;
import com.fendano.Xiobay.vos.ImageVO;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddReturnFormInfo extends ParentRequestVO
{
    /**
     * Every value is kept as a string, including the quantity and the ids, so each one is written
     * into the JSON as a string rather than a number.
     */
    String mStringOrderID,mStringProductID,mStringProductQty,mStringReasonId,mStringUserID,mStringConsignment;
    String mStringInfo,mStringPackageCondition,mStringDeliveryStatus,mStringResolution,mStringEmail;
    ArrayList<ImageVO> productDetailVOs;

    public static final String PARAM_ORDERID = "order_id";
    public static final String PARAM_PRODUCT_ID = "product_id";
    public static final String PARAM_PRODUCT_QTY = "product_qty";
    public static final String PARAM_REASON_ID = "reason_id";
    public static final String PARAM_USERID = "userid";
    public static final String PARAM_CONSIGNMENT = "customer_consignment_number";
    public static final String PARAM_IMAGES = "images";
    public static final String PARAM_INFO = "additional_information";
    public static final String PARAM_PACKAGE_CONDITION = "package_condition";
    public static final String PARAM_DELIVERY_STATUS = "delivery_status";
    public static final String PARAM_RESOLUTION_TYPE = "resolution_type";
    public static final String PARAM_EMAIL = "email";

    /**
     * There are twelve parameters, eleven of them Strings in a fixed order, so callers must match
     * the order exactly; the compiler cannot catch a swap between two of the strings.
     */
    public AddReturnFormInfo(String mStringOrderID, String mStringProductID, String mStringProductQty, String mStringReasonId, String mStringUserID, String mStringConsignment, String mStringInfo, String mStringPackageCondition, String mStringDeliveryStatus, String mStringResolution,String mStringEmail, ArrayList<ImageVO> productDetailVOs)
    {
        this.mStringOrderID = mStringOrderID;
        this.mStringProductID = mStringProductID;
        this.mStringProductQty = mStringProductQty;
        this.mStringReasonId = mStringReasonId;
        this.mStringUserID = mStringUserID;
        this.mStringConsignment = mStringConsignment;
        this.mStringInfo = mStringInfo;
        this.mStringPackageCondition = mStringPackageCondition;
        this.mStringDeliveryStatus = mStringDeliveryStatus;
        this.mStringResolution = mStringResolution;
        this.mStringEmail = mStringEmail;
        this.productDetailVOs = productDetailVOs;
    }

    @Override
    public JSONObject generateRequest()
    {
        JSONObject jsonObject = new JSONObject();
        try
           {
            jsonObject.put(PARAM_ORDERID,mStringOrderID);
            jsonObject.put(PARAM_PRODUCT_ID,mStringProductID);
            jsonObject.put(PARAM_PRODUCT_QTY,mStringProductQty);
            jsonObject.put(PARAM_REASON_ID,mStringReasonId);
            jsonObject.put(PARAM_USERID,mStringUserID);
            jsonObject.put(PARAM_CONSIGNMENT,mStringConsignment);
            jsonObject.put(PARAM_INFO,mStringInfo);
            jsonObject.put(PARAM_PACKAGE_CONDITION,mStringPackageCondition);
            jsonObject.put(PARAM_DELIVERY_STATUS,mStringDeliveryStatus);
            jsonObject.put(PARAM_RESOLUTION_TYPE,mStringResolution);
            jsonObject.put(PARAM_EMAIL,mStringEmail);

            // seller_id comes from the Tags constant, not from any constructor argument.
            jsonObject.put("seller_id", Tags.SUPPLIER_ID);

            // Images are taken from the return form screen, not from productDetailVOs
            JSONArray productJSON = new JSONArray();
            // When the call returns normally, the images array holds exactly one element: the
            // value that call returned.
            productJSON.put(FragmentAddReturnForm.createCustomOptionJsonSingleNew());
            // Logs the array through Utility.debugger before it is attached under the images key.
            Utility.debugger("jvs put productJSON...."+productJSON);
            jsonObject.put(PARAM_IMAGES,productJSON);

        }
        catch (Exception e)
        {
            // Any failure, including one thrown by the screen call, is printed, and the body is
            // returned with whatever keys were added before the failure.
            e.printStackTrace();
        }
        return jsonObject;
    }
}
