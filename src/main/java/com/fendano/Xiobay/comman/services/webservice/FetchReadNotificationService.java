/*
 * Sends the user id and the notification id, wrapped by RequestFactory, to the given url and
 * copies the data object's status and msg into a ServerResponseVO. generateRequestJSON builds the
 * body, and readNotification posts it and maps the reply.
 */
package com.fendano.Xiobay.comman.services.webservice;

import android.content.Context;

import com.fendano.Xiobay.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.ReadNotificationInfo;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.network.HttpConnector;
import com.fendano.Xiobay.vos.ServerResponseVO;

import org.json.JSONObject;

/**
 * Marks one notification of the user as read on the server.
 */
public class FetchReadNotificationService {

    public JSONObject generateRequestJSON(String userId, String notificationId) {
        RequestFactory requestFactory = new RequestFactory();
        return requestFactory.getFinalRequestObject(new ReadNotificationInfo(userId, notificationId));
    }

    /**
     * Never throws; on failure the returned VO has no status.
     */
    public ServerResponseVO readNotification(Context context, String url, String userId, String notificationId) {
        ServerResponseVO serverResponseVO = new ServerResponseVO();
        try {
            // The request is built inside the try, so a failure while building it is caught too.
            JSONObject requestJSON = generateRequestJSON(userId, notificationId);
            Utility.debugger("jvs read notification url...." + url);
            Utility.debugger("jvs read notification request...." + requestJSON);
            JSONObject responseJSON = HttpConnector.getJSONObject(url, requestJSON);
            Utility.debugger("jvs read notification responseJSON..." + responseJSON);
            // A null reply skips the mapping, so status stays unset.
            if (responseJSON != null) {
                JSONObject data = responseJSON.getJSONObject("data");
                serverResponseVO.setStatus(data.getString("status"));
                // msg is read with getString, so a reply without msg throws after status was set,
                // and the VO comes back with a status but no msg.
                serverResponseVO.setMsg(data.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serverResponseVO;
    }
}
