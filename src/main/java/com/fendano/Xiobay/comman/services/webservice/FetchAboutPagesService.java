/*
 * Posts an AboutPagesInfo body with no arguments to a URL the caller gives and reads status and
 * msg from the reply's data object. Only on status "1" does it turn the pages array into an
 * ordered title-to-text map, which becomes the VO's data. The three PARAM constants name the array
 * and the keys of each page.
 */
package com.fendano.Xiobay.comman.services.webservice;

import android.content.Context;

import com.fendano.Xiobay.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.AboutPagesInfo;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.network.HttpConnector;
import com.fendano.Xiobay.vos.ServerResponseVO;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches the store's description pages (terms, privacy, about...). On status "1" the data is a
 * LinkedHashMap of page title to its HTML text, in the server's order; FragmentCommonDescription
 * shows one text.
 */
public class FetchAboutPagesService {

    public static final String PARAM_PAGES = "pages";
    public static final String PARAM_TITLE = "title";
    public static final String PARAM_CONTENT = "content";

    /**
     * Never throws; on failure the returned VO has no status.
     */
    public ServerResponseVO getAboutPages(Context context, String url) {
        ServerResponseVO serverResponseVO = new ServerResponseVO();
        try {
            JSONObject requestJSON = new RequestFactory().getFinalRequestObject(new AboutPagesInfo());
            Utility.debugger("jvs about pages url...." + url);
            JSONObject responseJSON = HttpConnector.getJSONObject(url, requestJSON);
            Utility.debugger("jvs about pages responseJSON..." + responseJSON);
            if (responseJSON != null) {
                JSONObject data = responseJSON.getJSONObject("data");
                serverResponseVO.setStatus(data.getString("status"));
                serverResponseVO.setMsg(data.getString("msg"));
                // Any other status returns status and msg with data unset.
                if (data.getString("status").equalsIgnoreCase("1")) {
                    // Insertion order keeps the server's order. A repeated title replaces the
                    // earlier text but keeps its first position.
                    LinkedHashMap<String, String> pages = new LinkedHashMap<>();
                    // Status "1" without a pages array throws here; the exception is caught below
                    // and data stays unset.
                    JSONArray array = data.getJSONArray(PARAM_PAGES);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject page = array.getJSONObject(i);
                        // A missing title throws and the whole map is dropped; a missing content
                        // becomes "". For example,
                        // [{title:"Terms",content:"<p>a</p>"},{title:"Privacy"}] gives
                        // {Terms=<p>a</p>, Privacy=}.
                        pages.put(page.getString(PARAM_TITLE), page.optString(PARAM_CONTENT, ""));
                    }
                    serverResponseVO.setData(pages);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serverResponseVO;
    }
}
