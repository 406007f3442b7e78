package com.sysator.carenetukemployee.ui.nointernet;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.data.repository.remote.CECore.APIBuilder;
import com.sysator.carenetukemployee.ui.base.BaseFragment;
import com.sysator.carenetukemployee.ui.home.HomeActivity;
import com.sysator.carenetukemployee.ui.login.LoginActivity;
import com.sysator.carenetukemployee.ui.status.StatusActivity;
import com.pixplicity.easyprefs.library.Prefs;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A fragment that launches other parts of the application.
 */
public final class NoInternetFragment extends BaseFragment implements NoInternetContract.View {

    private NoInternetContract.Presenter mPresenter;
    @BindView(R.id.no_internet_iv)
    public ImageView noInternet;
    @BindView(R.id.text_no_connection)
    TextView mNoConnection;
    @BindView(R.id.text_no_internet)
    TextView mNoInternet;
    @BindView(R.id.btn_try_again)
    Button mTryAgain;
    private Unbinder unbinder;

    public NoInternetFragment() {
    }

    public static NoInternetFragment newInstance() {
        return new NoInternetFragment();
    }

    /**
     * check internet availability for this activity
     *
     * @return true when google.com, or the URL in the system property careapp.ping, answers with
     * HTTP 200
     */
    public static boolean isNetworkAvailable() {
        // Stays false on any IOException, on a non-200 response, and on SDK 8 or lower, where no
        // request is made.
        boolean isNetAvailable = false;
        if (Build.VERSION.SDK_INT > 8) {
            // permitAll lets the blocking request below run on the calling thread; the try-again
            // click calls this method on a thread of its own.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().
                    permitAll().build();
            StrictMode.setThreadPolicy(policy);

            try {
                URL url = new URL(System.getProperty("careapp.ping", "https://google.com"));
                HttpURLConnection urlc = (HttpURLConnection) url
                        .openConnection();
                // The connect step and the wait for the reply are each bounded at 10000 ms, that is
                // 10 seconds.
                urlc.setConnectTimeout(10000);
                urlc.setReadTimeout(10000);
                urlc.connect();
                if (urlc.getResponseCode() == 200) {
                    isNetAvailable = true;
                } else {
                    isNetAvailable = false;
                }
                urlc.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return isNetAvailable;
    }

    @Override
    public void setPresenter(NoInternetContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_no_internet_layout, container, false);
        // The unbinder is kept so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, root);

        // Set up  - fonts.
        setFonts();
        clickActions();
        return root;
    }

    private void setFonts() {
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Karla_Regular.ttf");
        mNoConnection.setTypeface(tf);
        mNoInternet.setTypeface(tf);
    }

    /**
     * handle onclick actions here
     */
    private void clickActions() {
        if (getActivity() != null) {
            // Retry routing: no token goes to login; with a token, status "1" opens home, "0"
            // opens status, anything else opens login. The activity is finished after each launch
            // so back does not return here. The check blocks, so it runs on a thread of its own
            // and its result is handled back on the button's thread, which a closed screen skips.
            getActivity().runOnUiThread(() -> mTryAgain.setOnClickListener((v) -> new Thread(() -> {
                boolean available = isNetworkAvailable();
                v.post(() -> {
                    if (available) {
                        // An empty token counts as logged out.
                        if (!APIBuilder.getToken().equalsIgnoreCase("")) {
                            if (Prefs.getString("status", "").equalsIgnoreCase("1")) {
                                startActivity(new Intent(getActivity(), HomeActivity.class));
                                getActivity().finish();
                            } else if (Prefs.getString("status", "").equalsIgnoreCase("0")) {
                                startActivity(new Intent(getActivity(), StatusActivity.class));
                                getActivity().finish();
                            } else {
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                getActivity().finish();
                            }
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            getActivity().finish();
                        }


                    } else {
                        // Without a connection the user stays on this screen.
                        Toast.makeText(getActivity(), "Sorry still you don't have an active internet connection", Toast.LENGTH_SHORT).show();
                    }
                });
            }).start()));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind throws, so this must run once per created view.
        unbinder.unbind();
    }

    /**
     * The Interface Communicator.
     */
    public interface OnNoInternetFragmentInteractionListener {

        /**
         * On no internet fragment interaction.
         */
        void onNoInternetFragmentInteraction();

    }


}
