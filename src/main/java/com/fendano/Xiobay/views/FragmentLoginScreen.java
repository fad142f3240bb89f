package com.fendano.Xiobay.views;

/**
 * The social log-in's side of signing out. The app has no Google sign-in (the library is not part of
 * the build), so there is no Google session to end; Facebook's is ended by its own LoginManager.
 */
public class FragmentLoginScreen {

    /** Ends the Google session, of which there is none in this build. */
    public static void gPlusSignOut() {
    }
}
