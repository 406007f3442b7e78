/*
 * Shows the splash layout and, once its view is built, sends the device token through the
 * presenter when a session token is saved. It then posts a 2000 ms delayed task that picks the
 * next screen. setPresenter must have run before onCreateView. The delayed task reads the saved
 * token and the "status" preference that StatusActivity writes, and onDestroyView cancels the task
 * if the view goes first.
 */
package com.sysator.carenetukemployee.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.iid.FirebaseInstanceId;
import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.data.repository.remote.CECore.APIBuilder;
import com.sysator.carenetukemployee.ui.base.BaseFragment;
import com.sysator.carenetukemployee.ui.home.HomeActivity;
import com.sysator.carenetukemployee.ui.login.LoginActivity;
import com.sysator.carenetukemployee.ui.status.StatusActivity;
import com.pixplicity.easyprefs.library.Prefs;

public final class SplashScreenFragment extends BaseFragment implements SplashScreenContract.View {
    private SplashScreenContract.Presenter mPresenter;
    private Handler handler;

    /**
     * The framework recreates fragments through this empty public constructor; newInstance just
     * calls it.
     */
    public SplashScreenFragment() {
    }

    public static SplashScreenFragment newInstance() {
        return new SplashScreenFragment();
    }

    @Override
    public void setPresenter(SplashScreenContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.fragment_splash_screen_layout, container, false);
        // The handler is kept in a field so onDestroyView can remove the delayed routing it posts.
        handler = new Handler();
        // With a saved session, this device's token is sent to the server; with none, nothing is.
        if (!APIBuilder.getToken().equalsIgnoreCase("")) {
            mPresenter.updateToken(getActivity(), FirebaseInstanceId.getInstance().getToken());
        }
        // Route by saved token and account status after the splash delay
        handler.postDelayed(() -> {
            if (!APIBuilder.getToken().equalsIgnoreCase("")) {
                // Status "1" goes to home and "0" to the status screen; any other value, including
                // a missing one read as "", falls back to login.
                if (Prefs.getString("status", "").equalsIgnoreCase("1")) {
                    startActivity(new Intent(getActivity(), HomeActivity.class));
                    // Every branch finishes the host activity, so pressing back does not return to
                    // the splash screen.
                    getActivity().finish();
                }
                else if(Prefs.getString("status", "").equalsIgnoreCase("0")){
                    startActivity(new Intent(getActivity(), StatusActivity.class));
                    getActivity().finish();
                }
                else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                }
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
            }

        }, 2000);
        return rootView;
    }

    /**
     * Back or a rotation before the delay ends destroys this view; the routing it posted must not
     * run on a detached fragment, and a recreated splash posts its own.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
    }

    public interface OnSplashScreenFragmentInteractionListener {
        void onSplashScreenFragmentInteraction();
    }
}
