/*
 * Builds an update-cart request from a list of product objects, each turned into JSON by its own
 * updateCartJson method. It adds the user's id, email and a seller id supplied by the caller, and
 * fixes type to update.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.vos.ProductDetailVO;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class UpdateCartVO extends ParentRequestVO{

		ArrayList<ProductDetailVO> productDetailVOs;
		String email;
		String userId;
		String sellerId;
	
		public UpdateCartVO(ArrayList<ProductDetailVO> productDetailVOs, String email, String userId, String sellerId){

			this.productDetailVOs = productDetailVOs;
			this.email = email;
			this.userId = userId;
			this.sellerId = sellerId;
		}
		
		@Override
		public JSONObject generateRequest() {
			JSONObject mainJSON = new JSONObject();
			
			 try {
				 JSONArray productArray = new JSONArray();
				 // Array order follows the list, and an empty list sends an empty products array.
				 // A null list throws here, so the catch returns an object with no keys.
				 for(ProductDetailVO productDetailVO  : productDetailVOs){
					 productArray.put(productDetailVO.updateCartJson());
				 }
				 
				 mainJSON.put("products", productArray);
				 mainJSON.put("userid", userId);
				 mainJSON.put("email", email);
				 mainJSON.put("seller_id", sellerId);
				 mainJSON.put("type", "update");
				 
				 // Logs the whole request through Utility.debugger before returning.
				 Utility.debugger("JVS update cart object " + mainJSON.toString());
			 }catch (Exception e) {
				 e.printStackTrace();
			}
			
			return mainJSON;
		}

	
}
