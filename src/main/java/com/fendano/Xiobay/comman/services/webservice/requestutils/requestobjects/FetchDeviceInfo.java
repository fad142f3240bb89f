/*
 * Holds the eight install values given to the constructor and writes them under fixed snake_case
 * keys in generateRequest. seller_id is the only value that can change on the way out.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

/**
 * Request body describing the app install for the configuration call. RequestWrapper then
 * replaces "device_type" with Tags.DeviceType.
 */
public class FetchDeviceInfo extends ParentRequestVO {

	String mStringVersionId, mStringSellerId, mStringDeviceType, mStringDeviceVersion, mStringBaseURL,
			mStringUpdateStatus, mStringUpdateMessage, mStringCreateAt;

	public FetchDeviceInfo(String versionId, String sellerId, String deviceType, String deviceVersion, String baseURL,
			String updateStatus, String updateMessage, String createAt) {
		this.mStringVersionId = versionId;
		this.mStringSellerId = sellerId;
		this.mStringDeviceType = deviceType;
		this.mStringDeviceVersion = deviceVersion;
		this.mStringBaseURL = baseURL;
		this.mStringUpdateStatus = updateStatus;
		this.mStringUpdateMessage = updateMessage;
		this.mStringCreateAt = createAt;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			// A null argument drops its key, because JSONObject.put with a null value removes the
			// mapping. For example, a null update message sends no update_message.
			object.put("version_id", mStringVersionId);
			// An empty seller id falls back to the app's own store.
			object.put("seller_id", mStringSellerId == null || mStringSellerId.isEmpty() ? Tags.SUPPLIER_ID : mStringSellerId);
			object.put("device_type", mStringDeviceType);
			object.put("device_version", mStringDeviceVersion);
			object.put("base_url", mStringBaseURL);
			object.put("update_status", mStringUpdateStatus);
			object.put("update_message", mStringUpdateMessage);
			object.put("created_at", mStringCreateAt);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}
