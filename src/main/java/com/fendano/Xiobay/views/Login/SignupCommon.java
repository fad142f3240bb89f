package com.fendano.Xiobay.views.Login;

import androidx.fragment.app.FragmentTransaction;

import com.fendano.Xiobay.comman.utils.Snackbar;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.controllers.MainActivity;
import com.fendano.Xiobay.views.FragmentCelebration;

/**
 * The last step of every sign-up page: once the account exists and its login data is saved, either
 * the welcome-bonus celebration is shown (a wallet welcome bonus above zero is configured and the
 * account is active) or the app is entered directly.
 */
public class SignupCommon {

    /**
     * @param status    the sign-up reply's status ("1" = account created)
     * @param is_active the new user's is_active ("1" = may shop now; otherwise error_msg says why not)
     * @param cartInfo  the guest cart carried into the account (not used by the sign-up itself)
     */
    public void signupProcess(MainActivity mainActivity, String email, String status, String password,
                              String is_active, String cartInfo, String error_msg, String msg) {
        Utility.debugger("jvs signupProcess " + email + " status " + status + " active " + is_active);
        // Any status other than "1" (case ignored), including a missing one, counts as a failed
        // sign-up. The server's msg is shown and nothing else happens.
        if (status == null || !status.equalsIgnoreCase("1")) {
            Snackbar.with(mainActivity).text(msg).show(mainActivity);
            return;
        }
        // The celebration is reached only by an active account. An inactive one always goes on to
        // enterApplication below.
        if (is_active != null && is_active.equalsIgnoreCase("1")) {
            if (welcomeBonus() > 0) {
                FragmentCelebration celebration = new FragmentCelebration();
                mainActivity.addFragment(celebration, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                        celebration.getClass().getName());
                // This return skips enterApplication, so this method does not enter the app when
                // the celebration is shown.
                return;
            }
        } else if (error_msg != null && !error_msg.equalsIgnoreCase("")) {
            // The account waits for the seller's approval; the user is told so and enters the app
            // as a logged-in but inactive customer.
            Snackbar.with(mainActivity).text(error_msg).show(mainActivity);
        }
        // Reached by an active account with no bonus, and by any inactive account, whether or not
        // it has an error message.
        mainActivity.enterApplication();
    }

    /** The configured wallet welcome bonus; 0 when none or unreadable. */
    static double welcomeBonus() {
        try {
            // trim allows padded values, e.g. " 50 " gives 50.0. A null or non-numeric setting
            // throws and is caught, giving 0. A negative bonus also shows no celebration.
            return Double.parseDouble(Tags.str_WalletWelcomeBonus.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
