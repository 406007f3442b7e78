/*
 * Shows the forgot-password screen, checks the typed email locally, asks ForgotPasswordPresenter
 * to send a reset request and shows the server's answer in a toast. onCreate must keep its order
 * of layout, view binding, fonts, presenter and listeners, because each step uses the views or
 * presenter set up before it. Results come back through onSuccess and onError, which post their
 * work to the UI thread.
 */
package com.sysator.carenetukemployee.ui.forgotpassword;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.data.repository.coreutils.CEUtils;
import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;
import com.sysator.carenetukemployee.domain.model.forgotpassword.ForgotPassword;
import com.sysator.carenetukemployee.ui.base.BaseActivity;

public class ForgotPasswordActivity extends BaseActivity implements ForgotPasswordContract.View{
    @BindView(R.id.reset_password)
    Button mResetPassword;

    @BindView(R.id.back_to_login)
    TextView mBackToLogin;

    @BindView(R.id.email)
    EditText mEmail;

    @BindView(R.id.text_forgot_password)
    TextView mForgotPassword;

    @BindView(R.id.text_description)
    TextView mDescription;

    private ForgotPasswordContract.Presenter mPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgot_password_layout);
        ButterKnife.bind(ForgotPasswordActivity.this);
        setFonts();
        // The presenter's constructor also calls setPresenter with itself, which assigns this same
        // instance to mPresenter again.
        mPresenter = new ForgotPasswordPresenter(this,this);
        clickActions();
    }

    private void setFonts() {
        // Both fonts are loaded from assets on every onCreate. The bold one goes to the title, and
        // the regular one to the description, button, link and input.
        Typeface tfb = Typeface.createFromAsset(getAssets(),"fonts/Karla_Bold.ttf");
        Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/Karla_Regular.ttf");
        mForgotPassword.setTypeface(tfb);
        mDescription.setTypeface(tf);
        mResetPassword.setTypeface(tf);
        mBackToLogin.setTypeface(tf);
        mEmail.setTypeface(tf);
    }

    private void clickActions() {
        /*                      RESET PASSWORD                                */
        mResetPassword.setOnClickListener( v -> {
            // Only an address that passes CEUtils.emailValidator reaches the presenter. Anything
            // else gets the valid-email toast and sends no request.
            if (CEUtils.emailValidator(mEmail.getText().toString())) {
                mPresenter.forgotpassword(ForgotPasswordActivity.this,mEmail.getText().toString());
            } else {
                Toast.makeText(ForgotPasswordActivity.this,getResources().getString(R.string.msg_enter_valid_email),Toast.LENGTH_SHORT).show();
            }
        });

        /*                      BACK TO LOGIN                                 */
        mBackToLogin.setOnClickListener( v ->
            finish()
        );

    }

    @Override
    public void setPresenter(ForgotPasswordContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onSuccess(ForgotPassword forgotPassword) {
        // Posted to the UI thread because the callback may arrive on another thread. On success
        // the field is cleared and the server's metadata message is shown.
        runOnUiThread(() -> {
            mEmail.setText("");
            Toast.makeText(ForgotPasswordActivity.this,forgotPassword.getMetadata().getMessage(),Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onError(APIError apiError) {
        runOnUiThread(() -> Toast.makeText(ForgotPasswordActivity.this,apiError.getError(),Toast.LENGTH_SHORT).show());
    }
}
