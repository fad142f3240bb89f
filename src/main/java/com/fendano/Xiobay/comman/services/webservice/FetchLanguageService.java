package com.fendano.Xiobay.comman.services.webservice;

import android.content.Context;

import com.fendano.Xiobay.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.GetLanguageInfo;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.network.HttpConnector;
import com.fendano.Xiobay.vos.ServerResponseVO;

import org.json.JSONObject;

/**
 * Fetches the texts the app shows for a language: {"data":{"status":"1","msg":..,"<key>":"<text>",..}},
 * one key per GetLanguageData.GetLanguage field. On status "1" the data is the reply's "data" object
 * as a JSON string, ready for PostParseGet.setLangDataObj.
 */
public class FetchLanguageService {

    /**
     * Throws on a network or parse failure, so the caller can tell "server not reached" from a
     * refusal (status other than "1", with the server's msg).
     */
    public ServerResponseVO getLanguage(Context context, String url, String dateTime, String deviceId,
                                        String deviceType, String appVersion, String languageCode) throws Exception {
        // Any failure throws out of this method, so the VO is only returned once status has been
        // read.
        ServerResponseVO serverResponseVO = new ServerResponseVO();
        JSONObject request = new RequestFactory().getFinalRequestObject(
                new GetLanguageInfo(dateTime, deviceId, deviceType, appVersion, languageCode));
        Utility.debugger("jvs language url...." + url);
        JSONObject response = HttpConnector.getJSONObject(url, request);
        JSONObject data = response.getJSONObject("data");
        serverResponseVO.setStatus(data.getString("status"));
        // A missing msg gives "" instead of throwing.
        serverResponseVO.setMsg(data.optString("msg", ""));
        // Status cannot be null here: getString either returns a value or throws.
        if (serverResponseVO.getStatus().equalsIgnoreCase("1")) {
            // Data is set only on status "1"; callers must check status before reading data.
            serverResponseVO.setData(data.toString());
        }
        return serverResponseVO;
    }
}
