/*
 * Gathers every sign-up field into a SignUpUserInfo request wrapped by RequestFactory, posts it to
 * the given url through HttpConnector and maps the data object of the reply into a
 * ServerResponseVO. fetchSignupUserInformation takes the same parameters as generateRequestJSON,
 * in the same order, and forwards them unchanged. A field added to one must therefore be added to
 * both and to the SignUpUserInfo constructor. Those arguments are positional, so two swapped
 * Strings would still compile but send their values under each other's keys.
 */
package com.fendano.Xiobay.comman.services.webservice;

import android.content.Context;

import com.fendano.Xiobay.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.SignUpUserInfo;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.network.HttpConnector;
import com.fendano.Xiobay.vos.ServerResponseVO;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Posts the sign-up request (SignUpUserInfo) and maps the reply: status and msg always; on success
 * the new user's id and e-mail, password_available, sms_country and the whole reply as data, which
 * the caller saves as the login data.
 */
public class FetchSignupUserInfoService {

	/**
	 * Arguments go to SignUpUserInfo in the order received, with an empty string added as the last
	 * constructor argument. The five list parameters are passed through as lists of string maps,
	 * and how they are encoded is left to SignUpUserInfo.
	 */
	public JSONObject generateRequestJSON(String email, String password, String deviceID, String deviceToken,
			String firstName, String lastName, String phoneCode, String phoneNumber, String deviceType, String ipAddress,
			String help_us_serve_id, String sales_representative, String resale_id, String resale_certificate,
			String company_name, String newsletter, String countryid, String countryname, String referalcode,
			String gstnumber, String gender, String dobDate, String districtValue, String zipcode, String shipbilvalue,
			String txtid, String country, String stateID, String city, String address1, String address2,
			String businesscard, String stateName, String agentName, String agentMobNo, String pancardPic64Data,
			JSONObject remarks, String languageValue, String pancardNo, String aadharCardNo,
			String marginChequeChooseFile, boolean bln_ISCreditCheckboxSelection, String shippingAddress,
			String billingAddress, String telephone, String fax, String businesstype, String customerCode,
			String website, ArrayList<HashMap<String, String>> mainGSTList,
			ArrayList<HashMap<String, String>> mainFSSAIList, ArrayList<HashMap<String, String>> mainPancardList,
			ArrayList<HashMap<String, String>> mainBMCPermitList, ArrayList<HashMap<String, String>> mainACTLicenceList) {
		RequestFactory requestFactory = new RequestFactory();
		// NewLogin_Second keeps the picked business category in a field of its own and passes none, so none is sent.
		return requestFactory.getFinalRequestObject(new SignUpUserInfo(email, password, deviceID, deviceToken,
				firstName, lastName, phoneCode, phoneNumber, deviceType, ipAddress, help_us_serve_id,
				sales_representative, resale_id, resale_certificate, company_name, newsletter, countryid, countryname,
				referalcode, gstnumber, gender, dobDate, districtValue, zipcode, shipbilvalue, txtid, country, stateID,
				city, address1, address2, businesscard, stateName, agentName, agentMobNo, pancardPic64Data, remarks,
				languageValue, pancardNo, aadharCardNo, marginChequeChooseFile, bln_ISCreditCheckboxSelection,
				shippingAddress, billingAddress, telephone, fax, businesstype, customerCode, website, mainGSTList,
				mainFSSAIList, mainPancardList, mainBMCPermitList, mainACTLicenceList, ""));
	}

	/**
	 * Never throws: a failure leaves the VO with what was set before it (status null when nothing
	 * came back).
	 */
	public ServerResponseVO fetchSignupUserInformation(Context context, String qes_url, String email,
			String password, String deviceID, String deviceToken, String firstName, String lastName,
			String phoneCode, String phoneNumber, String deviceType, String ipAddress, String help_us_serve_id,
			String sales_representative, String resale_id, String resale_certificate, String company_name,
			String newsletter, String countryid, String countryname, String referalcode, String gstnumber,
			String gender, String dobDate, String districtValue, String zipcode, String shipbilvalue, String txtid,
			String country, String stateID, String city, String address1, String address2, String businesscard,
			String stateName, String agentName, String agentMobNo, String pancardPic64Data, JSONObject remarks,
			String languageValue, String pancardNo, String aadharCardNo, String marginChequeChooseFile,
			boolean bln_ISCreditCheckboxSelection, String shippingAddress, String billingAddress, String telephone,
			String fax, String businesstype, String customerCode, String website,
			ArrayList<HashMap<String, String>> mainGSTList, ArrayList<HashMap<String, String>> mainFSSAIList,
			ArrayList<HashMap<String, String>> mainPancardList, ArrayList<HashMap<String, String>> mainBMCPermitList,
			ArrayList<HashMap<String, String>> mainACTLicenceList) {
		ServerResponseVO oRespVo = new ServerResponseVO();
		try {
			// Building the request inside the try means a failure in SignUpUserInfo is also caught
			// and yields a VO with no status.
			JSONObject my_object = generateRequestJSON(email, password, deviceID, deviceToken, firstName, lastName,
					phoneCode, phoneNumber, deviceType, ipAddress, help_us_serve_id, sales_representative, resale_id,
					resale_certificate, company_name, newsletter, countryid, countryname, referalcode, gstnumber,
					gender, dobDate, districtValue, zipcode, shipbilvalue, txtid, country, stateID, city, address1,
					address2, businesscard, stateName, agentName, agentMobNo, pancardPic64Data, remarks,
					languageValue, pancardNo, aadharCardNo, marginChequeChooseFile, bln_ISCreditCheckboxSelection,
					shippingAddress, billingAddress, telephone, fax, businesstype, customerCode, website, mainGSTList,
					mainFSSAIList, mainPancardList, mainBMCPermitList, mainACTLicenceList);
			Utility.debugger("jvs signup url...." + qes_url);
			// Only a non-null reply is mapped; a null one returns the VO untouched.
			JSONObject responseJSON = HttpConnector.getJSONObject(qes_url, my_object);
			Utility.debugger("jvs signup responseJSON..." + responseJSON);

			if (responseJSON != null) {
				// getJSONObject throws if the reply has no data object, which the catch turns into
				// a VO without status.
				JSONObject data = responseJSON.getJSONObject("data");
				// status and msg are required: a missing one throws and leaves the VO with
				// whatever was set before it, so a reply lacking msg returns a VO with status
				// alone.
				oRespVo.setStatus(data.getString("status"));
				oRespVo.setMsg(data.getString("msg"));
				// The has() guards mean these two fields are set only when the server sends them.
				if (data.has("password_available")) {
					oRespVo.setPasswordavailable(data.getString("password_available"));
				}
				if (data.has("sms_country")) {
					oRespVo.setSmscountry(data.getString("sms_country"));
				}
				// The user object is optional; inside it, optString turns a missing id or e-mail
				// into an empty string.
				if (data.has("user")) {
					JSONObject user = data.getJSONObject("user");
					oRespVo.setQes_app_user_id(user.optString("qes_app_user_id"));
					oRespVo.setEmail(user.optString("app_user_email"));
				}
				// The whole reply object is stored, not only data, and it is stored on failure
				// statuses too, so callers must check status before saving it as login data.
				oRespVo.setData(responseJSON);
			}
		} catch (Exception e) {
			// Any failure is printed and swallowed, so the caller sees it only as a null status or
			// as missing fields.
			e.printStackTrace();
		}
		return oRespVo;
	}
}
