/*
 * Hosts the full-screen no-connection fragment in frame_layout_content and ties a presenter's
 * start and stop to the activity's own start and stop.
 */
package com.sysator.carenetukemployee.ui.nointernet;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;
import android.view.WindowManager;

import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.ui.base.BaseActivity;

public class NoInternetActivity extends BaseActivity
        implements NoInternetFragment.OnNoInternetFragmentInteractionListener {

    NoInternetContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so fullscreen runs first.
        fullscreen();
        setContentView(R.layout.activity_no_internet_layout);

        NoInternetFragment noInternetFragment = (NoInternetFragment) getSupportFragmentManager()
                .findFragmentById(R.id.frame_layout_content);
        // After a recreation the fragment manager restores the earlier fragment, so a new one is
        // added only when none is found, which keeps two copies from stacking.
        if (noInternetFragment == null) {
            noInternetFragment = NoInternetFragment.newInstance();

            // Add the fragment to 'frame_layout_content'
            FragmentTransaction fragmentTransaction =
                    getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.frame_layout_content, noInternetFragment);
            fragmentTransaction.commit();
        }
        // The presenter is built after the fragment exists so it gets the instance that is
        // actually shown, whether new or restored; onStart relies on this field being set.
        mPresenter = new NoInternetPresenter(this, noInternetFragment);
    }

    /**
     * removing title bar actions handling
     */
    private void fullscreen() {
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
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
    public void onNoInternetFragmentInteraction() {

    }
}
