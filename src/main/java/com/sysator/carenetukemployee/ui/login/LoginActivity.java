/*
 * Shows the login screen by putting a login fragment in the content frame, or reusing one that is
 * already there. It then builds a presenter that registers itself with that fragment. The
 * presenter's start and stop calls follow this activity's onStart and onStop.
 */
package com.sysator.carenetukemployee.ui.login;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.ui.base.BaseActivity;

public class LoginActivity extends BaseActivity implements LoginFragment.OnLoginFragmentInteractionListener {

    LoginContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_layout);


        // The fragment manager restores fragments after the activity is recreated, for example on
        // rotation, so look one up before creating a new one.
        LoginFragment loginFragment = (LoginFragment)
                getSupportFragmentManager().findFragmentById(R.id.frame_layout_content);

        // A fragment is added only when none is found. Adding one on every onCreate would put a
        // second copy into the same frame.
        if (loginFragment == null) {
            // Create the fragment
            loginFragment = LoginFragment.newInstance();

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.frame_layout_content, loginFragment);
            transaction.commit();
        }

        // Create the presenter
        mPresenter = new LoginPresenter(this,loginFragment);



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
    public void onLoginFragmentInteraction() {

    }
}
