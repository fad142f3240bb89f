package com.fendano.Xiobay.views;

import androidx.fragment.app.Fragment;

import com.fendano.Xiobay.controllers.MainActivity;

/**
 * Base of the screens MainActivity hosts outside the cart and checkout flow. MainActivity calls
 * doWork() each time the screen comes to the front (after addFragment, and when a back press
 * returns to it); subclasses load their data there.
 */
public abstract class NonCartFragment extends Fragment {

    /** The hosting activity; the wallet and pay-later screens set it in onCreate and use it from there. */
    protected MainActivity mainActivity;

    /** Called by MainActivity when this screen is shown; subclasses call super first. */
    public void doWork() {
    }
}
