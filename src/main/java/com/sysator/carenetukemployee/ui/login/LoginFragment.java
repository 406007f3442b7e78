/*
 * Fragment that shows the login form, checks that both fields are filled in and passes the
 * credentials to the presenter. When the presenter returns a result, a "nurse" account's details
 * are saved in Prefs and the user is sent to a status screen or the home screen, depending on the
 * saved status. After that the device token is sent. Errors hide the loading indicator and show a
 * toast.
 */
package com.sysator.carenetukemployee.ui.login;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.iid.FirebaseInstanceId;
import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;
import com.sysator.carenetukemployee.domain.model.login.LoginModel;
import com.sysator.carenetukemployee.ui.base.BaseFragment;
import com.sysator.carenetukemployee.ui.forgotpassword.ForgotPasswordActivity;
import com.sysator.carenetukemployee.ui.home.HomeActivity;
import com.sysator.carenetukemployee.ui.status.StatusActivity;
import com.pixplicity.easyprefs.library.Prefs;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Objects;

public final class LoginFragment extends BaseFragment implements LoginContract.View {

    /**
     * Set by the LoginPresenter constructor through setPresenter. The login button's handler uses
     * it, so the presenter must exist before the first click.
     */
    private LoginContract.Presenter mPresenter;
    @BindView(R.id.btn_login)
    public Button mLogin;
    @BindView(R.id.et_username)
    public TextView tvUsername;
    @BindView(R.id.et_password)
    public TextView tvPassword;
    @BindView(R.id.forgot_password)
    public  TextView mForgotPassword;
    @BindView(R.id.text_login_title)
    TextView mLoginTitle;
    @BindView(R.id.text_contact)
    TextView mContact;

    @BindView(R.id.loading)
    AVLoadingIndicatorView mLoading;



    public LoginFragment() {
        // Required empty public constructor
    }

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Views are bound before setFonts and clickActions because both of them use the bound fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_login_layout, container, false);
        ButterKnife.bind(this,view);
        setFonts();
        clickActions();
        return view;
    }

    private void setFonts() {
        // requireNonNull throws if the fragment is not attached to an activity.
        Typeface font = Typeface.createFromAsset(Objects.requireNonNull(getActivity()).getAssets(), "fonts/Karla_Bold.ttf");
        Typeface fontReg = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Karla_Regular.ttf");

        mLoginTitle.setTypeface(fontReg);
        tvUsername.setTypeface(fontReg);
        tvPassword.setTypeface(fontReg);
        mLogin.setTypeface(fontReg);
        mForgotPassword.setTypeface(font);
        mContact.setTypeface(font);
    }

    private void clickActions()
    {
        mLogin.setOnClickListener(v -> {
            // The && stops at the first failed check, so only one toast appears, and the username
            // is checked first. The length is measured before trim, so input made only of spaces
            // passes and is sent as an empty string.
            if (validUsername(tvUsername) && validPassword(tvPassword)) {
                // The indicator is hidden again in onError, in login(), or when the account is not
                // a nurse.
                mLoading.setVisibility(View.VISIBLE);
                mPresenter.loginapp(getActivity(),tvUsername.getText().toString().trim(),tvPassword.getText().toString().trim());
            }
        });
        mForgotPassword.setOnClickListener(v->{
            startActivity(new Intent(getActivity(), ForgotPasswordActivity.class));
        });

    }

    /**
     * The check is on length alone. For example, an empty field shows "Invalid password" and
     * returns false, while "a" returns true.
     */
    private boolean validPassword(TextView password) {
        if (password.length() > 0)
            return true;
        Toast.makeText(getActivity(), "Invalid password", Toast.LENGTH_SHORT).show();
        return false;
    }

    private boolean validUsername(TextView username) {
        if (username.length() > 0 )
            return true;
        Toast.makeText(getActivity(), "Invalid username", Toast.LENGTH_SHORT).show();
        return false;
    }


    @Override
    public <T> void onSuccess(T baseModel) {
        // Posted to the UI thread because it touches views and starts activities. A reply that
        // arrives after the screen has gone is dropped.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            // Results that are not a LoginModel are ignored, and the loading indicator stays
            // visible.
            if (baseModel instanceof LoginModel) {
                LoginModel loginModel = (LoginModel) baseModel;
                // Only the user type "nurse" is accepted, in any letter case. Any other valid
                // login is shown the same message as bad credentials.
                if(loginModel.getData().getUser().getUserableType().equalsIgnoreCase("nurse")) {

                    // These values are saved before login() runs, because login() reads "status"
                    // to pick the next screen.
                    Prefs.putString("accesstoken", loginModel.getData().getAccessToken());
                    Prefs.putString("first_name", loginModel.getData().getUser().getUserable().getFirstName());
                    Prefs.putString("last_name", loginModel.getData().getUser().getUserable().getLastName());
                    Prefs.putString("middle_name", loginModel.getData().getUser().getUserable().getMiddleName());
                    Prefs.putString("email", loginModel.getData().getUser().getEmail());
                    Prefs.putString("contact_no", loginModel.getData().getUser().getUserable().getContactNo());
                    Prefs.putString("avatar", loginModel.getData().getUser().getUserable().getAvatarUrl());
                    Prefs.putString("average_rating", loginModel.getData().getUser().getUserable().getAverageRating());
                    Prefs.putString("status", loginModel.getData().getUser().getUserable().getStatus());

                    login();
                    // The token can be null. The log only records whether it was received, never
                    // the token itself.
                    String token = FirebaseInstanceId.getInstance().getToken();
                    Log.d("FIREBASE TOKEN: ", token != null ? "received" : "null");
                    mPresenter.updateToken(getActivity(),token);
                }
                else {
                    mLoading.hide();
                    Toast.makeText(getActivity(),"Invalid username or password",Toast.LENGTH_SHORT).show();

                }
            }
        });

    }


    /**
     * If the saved status is "0", the user goes to StatusActivity. Any other value, including a
     * missing one (which defaults to ""), goes to HomeActivity. In both cases the login activity
     * is finished so Back does not return to it.
     */
    private void login() {
        mLoading.hide();
        if (Prefs.getString("status", "").equalsIgnoreCase("0")) {
            startActivity(new Intent(getActivity(), StatusActivity.class));
            Objects.requireNonNull(getActivity()).finish();
        } else {
            startActivity(new Intent(getActivity(), HomeActivity.class));
            Objects.requireNonNull(getActivity()).finish();

        }
    }

    /**
     * Errors are shown on the UI thread and dropped once the fragment is detached.
     */
    @Override
    public void onError(APIError error) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() ->{
            mLoading.hide();
            // A server "Unauthorized" reply, in any letter case, is replaced by the app's own
            // string resource. Any other error shows the server's text as it is.
            if (error.getError().equalsIgnoreCase("Unauthorized")){
                getActivity().runOnUiThread(() ->{

                        Toast.makeText(getActivity(), getResources().getString(R.string.msg_valid_email), Toast.LENGTH_SHORT).show();});

            } else {
                getActivity().runOnUiThread(() -> {
                    Toast.makeText(getActivity(), error.getError(), Toast.LENGTH_SHORT).show();
                });
            }
        });
    }

    /**
     * LoginActivity implements this interface, but its body is empty.
     */
    public interface OnLoginFragmentInteractionListener {
        void onLoginFragmentInteraction();
    }
}
