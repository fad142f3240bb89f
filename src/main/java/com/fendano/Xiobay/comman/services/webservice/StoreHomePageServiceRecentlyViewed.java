/*
 * Fetches a user's recently viewed items and caches them on the device. getRecentlyViewData stores
 * the context in mContext, builds the body with generateRequestJson, calls sendRequest and passes
 * the reply to parseJson, which saves the reply's view_type to shared preferences and writes the
 * item_list array to a file named Recentlyview through CreateAndSaveFile. After that, a group_id
 * in the reply's data is saved to a second preferences file. parseJson and CreateAndSaveFile read
 * mContext, so getRecentlyViewData must have set it first. The list handed through comes back as
 * it was created, empty, since nothing here adds to it.
 */
package com.fendano.Xiobay.comman.services.webservice;

import android.content.Context;
import android.content.SharedPreferences;

import com.fendano.Xiobay.R;
import com.fendano.Xiobay.comman.db.helpers.DBService;
import com.fendano.Xiobay.comman.services.gsonvo.StoreCategoryVO;
import com.fendano.Xiobay.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.RecentlyViewedInfo;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.network.HttpConnector;
import com.fendano.Xiobay.comman.utils.ui.Common_Data;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreHomePageServiceRecentlyViewed {

	public static final String PARAM_ITEM_LIST = "item_list";

	public static final String PARAM_PRODUCT_DETAIL_TYPE = "product_detail_type";
	public static final String PARAM_NAME = "name";
	public static final String PARAM_IMAGE = "image";
	public static final String PARAM_PRICE = "price";
	public static final String PARAM_PRODUCT_ID = "productid";
	public static final String PARAM_SKU = "sku";
	public static final String PARAM_CATEGORY_ID = "category_id";
	/**
	 * Set at the start of getRecentlyViewData; CreateAndSaveFile uses it for the app name and
	 * storage path, parseJson for shared preferences.
	 */
	Context mContext;

	public JSONObject generateRequestJson(String userId, String useremailid) {

		RequestFactory requestFactory = new RequestFactory();
		RecentlyViewedInfo requesRecentlyViewedInfo = new RecentlyViewedInfo(
				userId, useremailid);

		JSONObject jsonObject = requestFactory
				.getFinalRequestObject(requesRecentlyViewedInfo);
		return jsonObject;

	}

	/**
	 * Writes the text to Common_Data.Filedata + Tags.FOLDERPATH + the app name, then "/" +
	 * strFileName. FileWriter opens without append, so an existing file is replaced. mkdirs also
	 * creates missing parent folders; its result is not checked, so a folder that could not be
	 * made shows up as an IOException from FileWriter, which is printed and swallowed.
	 */
	public void CreateAndSaveFile(String strFileName, String jsonArray) {
		try {
			String str = mContext.getString(R.string.app_name);
			File dir = new File(Common_Data.Filedata(mContext) + Tags.FOLDERPATH + str);
			if (!dir.exists()) {
				dir.mkdirs();
				Utility.debugger("jvs recent in if CreateAndSaveFileWithText....");
			} else {
				Utility.debugger("jvs recent in else CreateAndSaveFileWithText....");
			}
			FileWriter writer = new FileWriter(dir.toString() + "/" + strFileName);
			writer.write(jsonArray);
			writer.flush();
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/*************
	 * method to get recently viewed items
	 *********************/
	public ArrayList<StoreCategoryVO> getRecentlyViewData(Context context,
			String url, String userid, String useremailid) {
		// Capacity 0; this same list is returned whether or not any later step succeeds.
		ArrayList<StoreCategoryVO> storecetegory = new ArrayList<StoreCategoryVO>(
				0);
		mContext = context;
		JSONObject responseJSON;
		// Start time for the elapsed milliseconds logged after the response arrives.
		long starttime = System.currentTimeMillis();
		DBService mDBService = new DBService();
		try {

			JSONObject requestJSON = generateRequestJson(userid, useremailid);

			Utility.debugger("jvs homecount url..." + url);
			Utility.debugger("jvs homecount request..." + requestJSON);
			// A failed request jumps straight to the catch, skipping parseJson and the group_id
			// step, and the empty list is returned.
			responseJSON = sendRequest(url, requestJSON, context);
			// Runs before the group_id step, so view_type and the cached file are written first. A
			// JSONException inside parseJson is absorbed there and the group_id step still runs; a
			// null reply instead throws a NullPointerException that reaches the catch below.
			parseJson(storecetegory, responseJSON);

			Utility.debugger("jvs homecount response..." + responseJSON);
			Utility.debugger("jvs time milliseconds gethomecount...."
					+ (System.currentTimeMillis() - starttime));
			JSONObject jsonobject_data = responseJSON
					.getJSONObject("data");
			// has guards the optional key. When it is present, the value goes into the
			// Tags.TAG_GROUP_ID_WITH_GET_METHOD file with apply, which writes to disk in the
			// background.
			if (jsonobject_data.has("group_id")) {
				SharedPreferences sharedpreferences = context
						.getSharedPreferences(
								Tags.TAG_GROUP_ID_WITH_GET_METHOD,
								Context.MODE_PRIVATE);
				SharedPreferences.Editor editor1 = sharedpreferences.edit();

				editor1.putString(Tags.GROUP_ID_GET_METHOD,
						jsonobject_data.getString("group_id"));
				editor1.apply();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return storecetegory;
	}

	/**
	 * Logs the request body before the call. Every failure is rethrown unchanged; unlike the other
	 * catches, the generic one only logs its label without printing the trace.
	 */
	public JSONObject sendRequest(String url, JSONObject requestJSON,
                                  Context context) throws Exception {

		JSONObject jsonobject = null;

		new ArrayList<>(0);
		try {
			Utility.debugger("jvs URL req" + requestJSON.toString());
			jsonobject = HttpConnector.getJSONObject(url, requestJSON);

		} catch (MalformedURLException e) {
			Utility.debugger("MalformedURLException");
			e.printStackTrace();
			throw e;
		} catch (SocketTimeoutException e) {
			Utility.debugger("SocketTimeoutException");
			e.printStackTrace();
			throw e;
		} catch (IOException e) {
			Utility.debugger("IOException");
			e.printStackTrace();
			throw e;
		} catch (JSONException e) {
			Utility.debugger("JSONException");
			e.printStackTrace();
			throw e;
		} catch (Exception e) {
			Utility.debugger("Exception");
			throw e;
		}

		return jsonobject;
	}

	/***************
	 * stores the view type and saves the item list to a file
	 ****************/
	public ArrayList<StoreCategoryVO> parseJson(
			ArrayList<StoreCategoryVO> storecetegory, JSONObject jsonobject) {

		try {

			// getInt also accepts a numeric string, so "1" reads as 1. A status of 0 ends parsing
			// with nothing stored; any other value continues. A missing data or status is absorbed
			// by the outer catch.
			int status = jsonobject
					.getJSONObject("data")
					.getInt("status");
			if (status == 0) {

			} else {
				// view_type has its own try so that a missing key does not stop item_list from
				// being cached; commit writes synchronously before moving on.
				try {
					String viewtype = jsonobject
							.getJSONObject("data").getString(
									"view_type");
					SharedPreferences sharedpreferences = mContext.getSharedPreferences(
							Tags.TAG_SHARED_PREFERENCE_APP_VIEW,
							Context.MODE_PRIVATE);
					SharedPreferences.Editor editor1 = sharedpreferences.edit();
					editor1.putString(Tags.VIEWTYPE, viewtype);

					editor1.commit();

				} catch (Exception e) {
					e.printStackTrace();
				}

				// getJSONArray throws instead of returning null when item_list is absent or not an
				// array, and the outer catch absorbs that. The length check means an empty array
				// leaves any earlier Recentlyview file untouched.
				JSONArray response_arr = jsonobject
						.getJSONObject("data").getJSONArray("item_list");
				if (response_arr != null && response_arr.length() > 0) {
					Utility.debugger("jvs home parse>>>>>>" + response_arr.toString());
					CreateAndSaveFile("Recentlyview", response_arr.toString());
				}

			}
		} catch (JSONException e1) {
		
		}
		// Returns the same list it was given, without changes.
		return storecetegory;
	}

}
