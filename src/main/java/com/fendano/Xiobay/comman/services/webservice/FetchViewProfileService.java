/*
 * Fetches a user's profile from the server and flattens it into a ServerResponseVO.
 * fetchViewProfileInfo builds the request body through generateRequestJSON and posts it with
 * sendRequest. It then copies fields from the response's data object and from its nested user
 * object into the value object. sendRequest logs and rethrows any failure, and
 * fetchViewProfileInfo catches everything, so a caller always gets a value object back, filled
 * only as far as parsing got before the first error.
 */
package com.fendano.Xiobay.comman.services.webservice;

import android.content.Context;
import android.util.Log;

import com.fendano.Xiobay.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.ViewProfileInfo;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.network.HttpConnector;
import com.fendano.Xiobay.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchViewProfileService {
	
	/**
	 * These keys are looked up inside the user object at parse time. Both are public and
	 * non-final, so assigning them elsewhere changes which keys fetchViewProfileInfo reads.
	 */
	public static String ExtraFields="extra_fields";
	public static String VIEW_Remarks="remarks";
	
	/**
	 * Wraps the user id in a ViewProfileInfo and lets RequestFactory produce the final request
	 * body; the id is not checked here.
	 */
	public JSONObject generateRequestJSON(String app_user_id ) {
		RequestFactory requestFactory = new RequestFactory();
		JSONObject requestJSONObject = requestFactory
				.getFinalRequestObject(new ViewProfileInfo(app_user_id
						));
		return requestJSONObject;
	}
	
	/**
	 * Never throws: request, network and parsing failures are caught at the end and only printed,
	 * so callers must inspect the returned object's fields rather than rely on an exception. A
	 * null response leaves the object as freshly constructed.
	 */
	public ServerResponseVO fetchViewProfileInfo(Context context, String qes_url,String app_user_id) {
		ServerResponseVO oRespVo = new ServerResponseVO();

		try {
			JSONObject my_object = generateRequestJSON(app_user_id);
			
			Utility.debugger("jvs jvs view URL "+qes_url);
			JSONObject responseJSON = sendRequest(qes_url, my_object, context);
			
			Utility.debugger("jvs responseJSON fetchViewProfileInfo "+responseJSON);
			
			if (responseJSON != null)
			{
				// status and msg are required. If data lacks "msg", getString throws, status stays
				// set, and every later field, including setData, is skipped.
				oRespVo.setStatus(responseJSON.getJSONObject("data").getString("status"));
				oRespVo.setMsg(responseJSON.getJSONObject("data").getString("msg"));
				
				// password_available is optional and is only copied when present.
				if (responseJSON.getJSONObject("data").has("password_available")) 
				{
					oRespVo.setPasswordavailable(responseJSON.getJSONObject("data").getString("password_available"));
				}
				
				// The user object is serialized and parsed again into a separate JSONObject, and
				// the profile reads below come from it, while sms_country is still read from data.
				// A missing "user" key throws here and leaves only status, msg and
				// password_available set.
				String dataArray=responseJSON.getJSONObject("data").getJSONObject("user").toString();
				
				JSONObject jsonObject=new JSONObject(dataArray);
				
				if(jsonObject.has("virtual_account"))
				{
					// Only the first virtual account is used. An empty array leaves all bank
					// fields unset, and a value that is not an array makes getJSONArray throw and
					// ends parsing.
					if(jsonObject.getJSONArray("virtual_account") != null && jsonObject.getJSONArray("virtual_account").length() > 0)
					{
						Log.v("log_tag", "Json Details Coming");
						JSONObject virtualAccount = jsonObject.getJSONArray("virtual_account").getJSONObject(0);
						oRespVo.setIFSCCode(virtualAccount.getString("ifsc_code"));
						oRespVo.setBankName(virtualAccount.getString("bank_name"));
						oRespVo.setOrgName(virtualAccount.getString("org_name"));
						oRespVo.setBranchDetails(virtualAccount.getString("branch_details"));
						oRespVo.setAccountNo(virtualAccount.getString("virtual_number"));
					}
					else
					{
						Log.v("log_tag", "Json Virtual Account Not Coming");
					}
					
				}
				
				if(jsonObject.has("paylater"))
				{
					if(jsonObject.getJSONArray("paylater") != null && jsonObject.getJSONArray("paylater").length() > 0)
					{
						Log.v("log_tag", "Json Paylater Coming");
						
						
						JSONArray aadharJsonArray;
						JSONArray panCardJsonArray;
						JSONArray addressProofJsonArray;
						
						// Only the first pay-later entry is read. All nine scalar fields plus
						// status are required, so a missing one throws before the image lists and
						// the blank flag are stored.
						JSONObject paylater = jsonObject.getJSONArray("paylater").getJSONObject(0);
						
						ArrayList<String> AadharCardImage = new ArrayList<String>();
						ArrayList<String> PancardImage = new ArrayList<String>();
						ArrayList<String> AddressproofImage = new ArrayList<String>();
						
						oRespVo.setPayLater_PayID(paylater.getString("pay_id"));
						oRespVo.setPayLater_BusinessCategory(paylater.getString("business_category"));
						oRespVo.setPayLater_BusinessType(paylater.getString("business_type"));
						oRespVo.setPayLater_Monthly_Turnover(paylater.getString("monthly_turnover"));
						oRespVo.setPayLater_Aadharcard(paylater.getString("aadharcard"));
						oRespVo.setPayLater_Pancard(paylater.getString("pancard"));
						oRespVo.setPayLater_AddressProof(paylater.getString("address_proof"));
						oRespVo.setPayLater_Credit_Limit(paylater.getString("credit_limit"));
						oRespVo.setPayLater_PaymentTerms(paylater.getString("payment_terms"));
						
						oRespVo.setPaylater_Status(paylater.getString("status"));
						
						// The three URL arrays are optional. An absent key leaves its list empty,
						// so once this block is reached the setters below receive a list, possibly
						// with zero entries.
						if(paylater.has("aadharcard_url"))
						{
							aadharJsonArray = paylater.getJSONArray("aadharcard_url");
							for(int i = 0; i < aadharJsonArray.length(); i++)
							{
								AadharCardImage.add(aadharJsonArray.getString(i));
							}
						}
						
						if(paylater.has("pancard_url"))
						{
							panCardJsonArray = paylater.getJSONArray("pancard_url");
							for(int i = 0; i < panCardJsonArray.length(); i++)
							{
								PancardImage.add(panCardJsonArray.getString(i));
							}
						}
						
						if(paylater.has("address_proof_url"))
						{
							addressProofJsonArray = paylater.getJSONArray("address_proof_url");
							for(int i = 0; i < addressProofJsonArray.length(); i++)
							{
								AddressproofImage.add(addressProofJsonArray.getString(i));
							}
						}
						
						oRespVo.setPaylater_AadharCardImage(AadharCardImage);
						oRespVo.setPaylater_PanCardImage(PancardImage);
						oRespVo.setPaylater_AddressProofImage(AddressproofImage);
						// "no" marks that a pay-later entry was parsed. The empty-array and
						// missing-key branches below set "yes", and an exception inside this block
						// leaves the flag unset.
						oRespVo.setPaylater_Arrayblank("no");
						
					}
					else
					{
						Log.v("log_tag", "Json Paylater Coming ");
						oRespVo.setPaylater_Arrayblank("yes");
					}
					
				}
				else
				{
					oRespVo.setPaylater_Arrayblank("yes");
				}

				
				// When extra_fields is present, each of these fields is set, falling back to an
				// empty string when its key is missing; some keys land under other names, such as
				// tax_id in setTaxNo and agent_number in setAgentMobileno.
				if (jsonObject.has(ExtraFields)) 
				{
					if (jsonObject.getJSONObject(ExtraFields).has(VIEW_Remarks)) 
					{
						oRespVo.setUserRemarks(jsonObject.getJSONObject(ExtraFields).getString(VIEW_Remarks));
					} 
					else 
					{
						oRespVo.setUserRemarks("");
					}
					
					if (jsonObject.getJSONObject(ExtraFields).has("gender")) 
					{
						oRespVo.setGender(jsonObject.getJSONObject(ExtraFields).getString("gender"));
					}
					
					else 
					{
						oRespVo.setGender("");
					}
					
					if (jsonObject.getJSONObject(ExtraFields).has("tax_id")) 
					{
						oRespVo.setTaxNo(jsonObject.getJSONObject(ExtraFields).getString("tax_id"));
					}
					
					else 
					{
						oRespVo.setTaxNo("");
					}
					
					if (jsonObject.getJSONObject(ExtraFields).has("agent_name")) 
					{
						oRespVo.setAgentName(jsonObject.getJSONObject(ExtraFields).getString("agent_name"));
					}
					
					else 
					{
						oRespVo.setAgentName("");
					}
					
					if (jsonObject.getJSONObject(ExtraFields).has("agent_number")) 
					{
						oRespVo.setAgentMobileno(jsonObject.getJSONObject(ExtraFields).getString("agent_number"));
					}
					
					else 
					{
						oRespVo.setAgentMobileno("");
					}
					
					if (jsonObject.getJSONObject(ExtraFields).has("birth_date")) 
					{
						oRespVo.setBirthdate(jsonObject.getJSONObject(ExtraFields).getString("birth_date"));
					}
					
					else 
					{
						oRespVo.setBirthdate("");
					}
					
					
					if (jsonObject.getJSONObject(ExtraFields).has("gst_name")) 
					{
						oRespVo.setGSTNo(jsonObject.getJSONObject(ExtraFields).getString("gst_name"));
					}
					
					else 
					{
						oRespVo.setGSTNo("");
					}
					
					if (jsonObject.getJSONObject(ExtraFields).has("zip_code")) 
					{
						oRespVo.setZipcode(jsonObject.getJSONObject(ExtraFields).getString("zip_code"));
					}
					
					else 
					{
						oRespVo.setZipcode("");
					}
					
					
					if (jsonObject.getJSONObject(ExtraFields).has("business_type")) 
					{
						oRespVo.setBusinessType(jsonObject.getJSONObject(ExtraFields).getString("business_type"));
					}
					
					else 
					{
						oRespVo.setBusinessType("");
					}
					
					if (jsonObject.getJSONObject(ExtraFields).has("fax")) 
					{
						oRespVo.setFax(jsonObject.getJSONObject(ExtraFields).getString("fax"));
					}
					
					else 
					{
						oRespVo.setFax("");
					}
					
					if (jsonObject.getJSONObject(ExtraFields).has("website")) 
					{
						oRespVo.setWebsite(jsonObject.getJSONObject(ExtraFields).getString("website"));
					}
					
					else 
					{
						oRespVo.setWebsite("");
					}
					
					if (jsonObject.getJSONObject(ExtraFields).has("business_card")) 
					{
						oRespVo.setBusinessCardFileName(jsonObject.getJSONObject(ExtraFields).getString("business_card"));
					}
					
					else 
					{
						oRespVo.setBusinessCardFileName("");
					}
					
					
					if (jsonObject.getJSONObject(ExtraFields).has("district")) 
					{
						oRespVo.setDistrict(jsonObject.getJSONObject(ExtraFields).getString("district"));
					}
					
					else 
					{
						oRespVo.setDistrict("");
					}
					
					if (jsonObject.getJSONObject(ExtraFields).has("language")) 
					{
						oRespVo.setLanguage(jsonObject.getJSONObject(ExtraFields).getString("language"));
					}
					
					else 
					{
						oRespVo.setLanguage("");
					}
					
					if (jsonObject.getJSONObject(ExtraFields).has("telephone")) 
					{
						oRespVo.setTelephone(jsonObject.getJSONObject(ExtraFields).getString("telephone"));
					}
					
					else 
					{
						oRespVo.setTelephone("");
					}
					
				} 
				else 
				{
					// Without extra_fields only remarks is reset. The other extra setters are not
					// called, so those fields keep whatever a new ServerResponseVO holds.
					oRespVo.setUserRemarks("");
				}
				
				// sms_country is optional and comes from data, not from the user object.
				if (responseJSON.getJSONObject("data").has("sms_country")) {
					oRespVo.setSmscountry(responseJSON.getJSONObject("data")
							.getString("sms_country"));
				}
				
				// The whole raw response is kept for callers that need fields not copied above.
				// This line runs only when every required read before it succeeded.
				oRespVo.setData(responseJSON);
				
				
				
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return oRespVo;
	}

	/**
	 * Each catch logs the exception type and rethrows the same exception, so the caller sees the
	 * original failure.
	 */
	public JSONObject sendRequest(String URL, JSONObject request_JSON,
			Context context) throws Exception {
		JSONObject responseJSONObj = null;

		ArrayList<Object> nameValuePairs = new ArrayList<Object>(0);

		try {
			Utility.debugger("jvs URL req" + request_JSON.toString());
			responseJSONObj = HttpConnector.getJSONObject(URL, request_JSON);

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
			e.printStackTrace();
			throw e;
		} finally {
			nameValuePairs = null;
		}
		// Returns whatever HttpConnector produced; fetchViewProfileInfo treats null as no
		// response.
		return responseJSONObj;
	}

}
