/*
 * Sends a cancel-order request for a payment id and order id and maps the JSON reply onto
 * GetOrderDetailsData with Gson. cancelOrders stores the context, builds the body and calls
 * sendUrl, which first checks connectivity through check_Internet. The public isNetError and
 * isOtherError flags are shared across these calls and tell callers why a null result came back.
 */
package com.fendano.Xiobay.comman.services.webservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.Xiobay.comman.services.gsonvo.GetOrderDetailsData;
import com.fendano.Xiobay.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.FetchPaymentInfo;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.network.HttpConnector;

import org.json.JSONObject;

public class Fetchverifypayment {
	
	
			/**
			 * isNetError is set by check_Internet and isOtherError by sendUrl. Both keep their
			 * last values until the next call.
			 */
			public boolean isNetError=false,isOtherError=false;
			
			ConnectivityManager mConnectivityManager;
			NetworkInfo mNetworkInfo;
			Context mContext;
			Gson mGson;
			
			public GetOrderDetailsData cancelOrders(Context act, String pay_id,String order_id) 
			{
				GetOrderDetailsData mGsonResponseBean=null;
				// mContext must be set before sendUrl runs, because check_Internet reads it, and
				// only this method assigns it.
				mContext=act;
				
				FetchPaymentInfo mFetchPaymentInfo=new FetchPaymentInfo( pay_id, order_id);
				RequestFactory mFactory=new RequestFactory();
				JSONObject mReqObj = mFactory.getFinalRequestObject(mFetchPaymentInfo);
				
				Utility.debugger("jvs cancel order req....."+mReqObj.toString());
				
				String mUrl = AllURL.NEW_CRM1_URL+Tags.CancelOrderWebservice;
				
				Utility.debugger("jvs cancel order url....."+mUrl);
				
				// The fresh GetOrderDetailsData only supplies the target class for Gson; the
				// instance itself is discarded.
				mGsonResponseBean = (GetOrderDetailsData) sendUrl(mUrl, mReqObj,	new GetOrderDetailsData());
				
				return mGsonResponseBean;
			}
			
			// Returns null when offline or when the request or parsing fails.
			public Object sendUrl(String url, JSONObject mReqObj, Object mResponse) 
			{
				// Resetting first stops a failure flag from carrying over from an earlier request.
				// An offline return leaves it false, so in that case only isNetError is true.
				isOtherError = false;
				Object mResult = null;

				if (check_Internet()) {	
					try 
					{
						mGson = new Gson();
						JSONObject  mJsonObject = HttpConnector.getJSONObject(url, mReqObj);
						// Gson maps the reply onto the fields of mResponse's runtime class.
						mResult = mGson.fromJson(mJsonObject.toString(),
						mResponse.getClass());
					 Utility.debugger("jvs cancel order responseObject....."+mJsonObject.toString());
	
					} 
					catch (Exception e) 
					{
						isOtherError = true;
						e.printStackTrace();
					}
					
				}
				return mResult;
			}
			
			public boolean check_Internet() {  
				mConnectivityManager = (ConnectivityManager) mContext
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
				
					// A network that is still connecting counts as available, so a request may
					// still fail and end with isOtherError set.
					if(mNetworkInfo != null && mNetworkInfo.isConnectedOrConnecting()){
						isNetError = false;
						return true;
					} else {
					isNetError = true;
					return false;
				}
				
			}

}
