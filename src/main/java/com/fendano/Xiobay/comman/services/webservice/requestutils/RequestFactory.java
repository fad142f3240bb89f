package com.fendano.Xiobay.comman.services.webservice.requestutils;

import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.ParentRequestVO;
import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.RequestWrapper;

import org.json.JSONObject;

/**
 * Builds the body the server expects: {"data": {request fields + device fields}}.
 */
public class RequestFactory {

    /**
     * A new wrapper is built on every call. The request's own fields end up under "data" beside
     * the device fields.
     */
    public JSONObject getFinalRequestObject(ParentRequestVO requestVO) {
        return new RequestWrapper(requestVO).generateRequest();
    }
}
