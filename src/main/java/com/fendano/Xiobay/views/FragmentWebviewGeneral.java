package com.fendano.Xiobay.views;

import android.os.Bundle;

import com.fendano.Xiobay.R;
import com.fendano.Xiobay.comman.utils.Tags;

/**
 * Web page for the URL passed under Tags.URL_GENERAL (for example a home banner's external link):
 * FragmentYoutubeWebview's page, given the URL under the key it reads.
 */
public class FragmentWebviewGeneral extends FragmentYoutubeWebview {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate: the parent reads its URL under the app_name string key,
        // so the URL is copied there first.
        getArguments().putString(getString(R.string.app_name), getArguments().getString(Tags.URL_GENERAL));
        super.onCreate(savedInstanceState);
    }
}
