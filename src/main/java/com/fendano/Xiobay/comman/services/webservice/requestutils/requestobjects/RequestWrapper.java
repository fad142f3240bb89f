/*
 * Wraps another request object: it builds the inner body, adds device, OS, app version, IP address
 * and location fields from Tags, and nests the result under a single data key.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

public class RequestWrapper extends ParentRequestVO {

	private ParentRequestVO vo;
	
	public RequestWrapper(ParentRequestVO vo)
	{
		this.vo = vo;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();

		// This call sits outside the try, so vo must be non-null and any runtime exception from it
		// reaches the caller; the keys put below replace inner keys of the same name.
		JSONObject objectData = vo.generateRequest();


		try {
			objectData.put("device_type", Tags.DeviceType);
			objectData.put("device_name", Tags.DeviceName);
			objectData.put("deviceos_version", Tags.DeviceOSVersion);
			objectData.put("app_version", Tags.AppVersion);
			objectData.put("ip_address", Tags.IPAddress);
			objectData.put("location_id", Tags.LOCATIONWITHID);

			object.put("data", objectData);
		}catch(Exception e){
			e.printStackTrace();
		}
		return object;
	}

}
