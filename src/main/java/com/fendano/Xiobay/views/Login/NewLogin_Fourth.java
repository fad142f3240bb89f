package com.fendano.Xiobay.views.Login;

import com.fendano.Xiobay.comman.utils.Tags;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Sign-up page four: the fields of Tags.mGlobalFourthPage, shown and sent like page three's; it is
 * always the last page.
 */
public class NewLogin_Fourth extends NewLogin_Third {

    @Override
    ArrayList<HashMap<String, String>> pageFields() {
        return Tags.mGlobalFourthPage;
    }

    @Override
    boolean nextPageFollows() {
        // Always false, so this page's button reads sign-up and Continue sends the request.
        return false;
    }
}
