/*
 * Builds the JSON for changing one cart line: product id, unique id, quantity and attribute
 * string, together with the user's id and email. seller_id comes from Tags.SUPPLIER_ID, and the
 * constructor only stores the six strings.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

public class UpdateCart_BottomSheet extends ParentRequestVO{

		String mStringProductID;
		String mStringUniqueID;
		String mStringQTY;
		String mStringAttStr;
		String mStringuserID;
		String mStringEmail;
	
		public UpdateCart_BottomSheet(String mStringProductID, String mStringUniqueID, String mStringQTY,
				String mStringAttStr, String mStringuserID, String mStringEmail) 
		{
			super();
			this.mStringProductID = mStringProductID;
			this.mStringUniqueID = mStringUniqueID;
			this.mStringQTY = mStringQTY;
			this.mStringAttStr = mStringAttStr;
			this.mStringuserID = mStringuserID;
			this.mStringEmail = mStringEmail;
		}
		
		@Override
		public JSONObject generateRequest() 
		{
			JSONObject mainJSON = new JSONObject();
			
			 try {
				 mainJSON.put("product_id", mStringProductID);
				 mainJSON.put("unique_id", mStringUniqueID);
				 // Quantity is sent as the string it was given, not converted to a number.
				 mainJSON.put("qty", mStringQTY);
				 mainJSON.put("attr_str", mStringAttStr);
				 mainJSON.put("userid", mStringuserID);
				 mainJSON.put("email", mStringEmail);
				 mainJSON.put("seller_id", Tags.SUPPLIER_ID);
				 
			 }catch (Exception e) {
				 // Failures are printed, and the partial object is returned.
				 e.printStackTrace();
			}
			
			return mainJSON;
		}

	
}
