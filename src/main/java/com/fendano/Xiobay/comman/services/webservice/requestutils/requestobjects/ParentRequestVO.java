package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * A request body. Each request object builds its own fields in generateRequest(); RequestFactory
 * wraps them (through RequestWrapper) with the device fields under "data".
 */
public abstract class ParentRequestVO {

    /**
     * Return only this request's own fields. RequestWrapper adds the device fields and the "data"
     * wrapper.
     */
    public abstract JSONObject generateRequest();
}
