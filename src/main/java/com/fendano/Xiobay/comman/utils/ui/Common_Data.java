package com.fendano.Xiobay.comman.utils.ui;

import android.content.Context;

/**
 * Where the app keeps the files it saves (for example the recently viewed list): the app's own
 * private files folder, so no storage permission is needed.
 */
public class Common_Data {

    /**
     * Root folder of the saved files, without a trailing separator; callers append
     * Tags.FOLDERPATH and a sub folder.
     */
    public static String Filedata(Context context) {
        // Internal storage: the files go with an uninstall or a clear-data, and other apps cannot
        // read them.
        return context.getFilesDir().getAbsolutePath();
    }
}
