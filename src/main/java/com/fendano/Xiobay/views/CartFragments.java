package com.fendano.Xiobay.views;

import androidx.fragment.app.Fragment;

/**
 * Base of the screens MainActivity hosts in the cart, checkout and sign-up flow (they hide or
 * change the main toolbar themselves). MainActivity calls doWork() each time the screen comes to
 * the front (after addFragment, and when a back press returns to it).
 */
public abstract class CartFragments extends Fragment {

    /** Called by MainActivity when this screen is shown; subclasses call super first. */
    public void doWork() {
    }
}
