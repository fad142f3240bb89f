/*
 * Shows a welcome-bonus screen. When the view is built it loads language data, writes the bonus
 * amount from Tags into the money text and starts a four-part confetti burst on the KonfettiView.
 * It also wires the Continue button to MainActivity.enterApplication(). onCreate must run before
 * onCreateView, because the view step uses the activity and the PostParseGet set up there.
 * doWork() hides the soft keyboard and the activity toolbar.
 */
package com.fendano.Xiobay.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fendano.Xiobay.R;
import com.fendano.Xiobay.comman.services.gsonvo.GetLanguageData;
import com.fendano.Xiobay.comman.services.webservice.PostParseGet;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.controllers.MainActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

public class FragmentCelebration extends CartFragments implements View.OnClickListener, BundleInterface {


    private View fragmentView = null;
    public MainActivity mainActivity;

    private KonfettiView konfettiView = null;
    private Shape.DrawableShape drawableShape = null;
    GetLanguageData.GetLanguage mGetLanguage;
    PostParseGet mPostParseGet;
    private TextView txt_WelcomeBonus;
    private Button btn_Continues;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast needs the hosting activity to be a MainActivity, or it throws
        // ClassCastException.
        mainActivity = (MainActivity) getActivity();
        mGetLanguage = new GetLanguageData.GetLanguage();
        mPostParseGet = new PostParseGet(mainActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_celebrations, container, false);
        // Replaces the empty GetLanguage made in onCreate with the one PostParseGet returns for
        // this activity.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        konfettiView = fragmentView.findViewById(R.id.konfettiView);
        txt_WelcomeBonus = fragmentView.findViewById(R.id.txt_Money);
        btn_Continues = fragmentView.findViewById(R.id.btn_Continue);
        // The amount is appended as-is, so a bonus string of "50" shows as "Rs. 50".
        txt_WelcomeBonus.setText("Rs. " + Tags.str_WalletWelcomeBonus);
        // The burst starts only after konfettiView has been looked up, because parade() calls
        // start on it.
        parade();

        btn_Continues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves this screen by handing control to the activity's main flow.
                mainActivity.enterApplication();
            }
        });

        return fragmentView;
    }

    @Override
    public Bundle getBundle(Object object) {
        return null;
    }

    @Override
    public void doWork() {
        onResumeData();
    }

    @Override
    public void onClick(View view) {

    }

    public void onResumeData() {
        // Keeps the keypad closed and the toolbar gone while this screen is shown.
        mainActivity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mainActivity.toolbar.setVisibility(View.GONE);
    }

    private void EnterYourApp() {
        mainActivity.enterApplication();
    }

    public void parade() {
        // All four parties share this one config: each emits 30 particles per second for 5
        // seconds, so about 150 particles per party.
        final EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(30);
        ContextCompat.getDrawable(getActivity(), R.drawable.ic_paticle);

            // Position.Relative takes fractions of the view's width and height, so (1.0, 0.5) is
            // the right edge halfway down. The first two parties shoot inward and upward from the
            // left and right middles in 30-degree cones. The third fires in every direction from
            // points along the top edge, at a slower 10–15 speed. The fourth fires in every
            // direction from a point at (0.5, 0.3).
            konfettiView.start(
                    new PartyFactory(emitterConfig)
                            .angle(-45)
                            .spread(30)
                            .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE))
                            .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                            .setSpeedBetween(10f, 30f)
                            .position(new Position.Relative(0.0, 0.5))
                            .build(),
                    new PartyFactory(emitterConfig)
                            .angle(225)
                            .spread(30)
                            .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE))
                            .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                            .setSpeedBetween(10f, 30f)
                            .position(new Position.Relative(1.0, 0.5))
                            .build(),
                    new PartyFactory(emitterConfig)
                            .angle(90)
                            .spread(360)
                            .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE))
                            .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                            .setSpeedBetween(10f, 15f)
                            .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                            .build(),
                    new PartyFactory(emitterConfig)
                            .spread(360)
                            .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE))
                            .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                            .setSpeedBetween(10f, 30f)
                            .position(new Position.Relative(0.5, 0.3))
                            .build());

    }
}
