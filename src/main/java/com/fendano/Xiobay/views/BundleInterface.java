package com.fendano.Xiobay.views;

import android.os.Bundle;

/**
 * Implemented by screens that can hand the arguments for a screen they open from an object of
 * theirs (a product, a list...).
 */
public interface BundleInterface {

    /**
     * The caller passes the kind of object the implementing screen expects. Nothing here checks
     * its type.
     */
    Bundle getBundle(Object object);
}
