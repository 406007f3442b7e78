/*
 * Hosts the splash screen by placing a SplashScreenFragment in frame_layout_content and creating a
 * SplashScreenPresenter bound to it. It forwards onStart and onStop to that presenter.
 */
package com.sysator.carenetukemployee.ui.splash;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.ui.base.BaseActivity;

public class SplashScreenActivity extends BaseActivity implements
        SplashScreenFragment.OnSplashScreenFragmentInteractionListener {
    SplashScreenContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen_layout);
        SplashScreenFragment splashScreenFragment = (SplashScreenFragment) getSupportFragmentManager()
                .findFragmentById(R.id.frame_layout_content);
        // After a recreation the fragment manager restores the earlier fragment, so a new one is
        // added only when none is found; this avoids two stacked splash fragments.
        if (splashScreenFragment == null) {
            splashScreenFragment = SplashScreenFragment.newInstance();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.frame_layout_content, splashScreenFragment);
            fragmentTransaction.commit();
        }
        // The presenter's constructor hands itself to the fragment via setPresenter. The
        // fragment's onCreateView calls that presenter, so this wiring stays in onCreate.
        mPresenter = new SplashScreenPresenter(this, splashScreenFragment);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.stop();
    }

    @Override
    public void onSplashScreenFragmentInteraction() {

    }

}
