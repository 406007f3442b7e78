/*
 * Lets the user activate or deactivate their account status. The button sends "activate", and an
 * incoming "status" extra sends "deactivate" straight away. onSuccess stores the returned status
 * under the "status" preference that the splash screen routes on. Once the status is active, it
 * moves on to home, or to login when no session token is saved.
 */
package com.sysator.carenetukemployee.ui.status;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.data.repository.remote.CECore.APIBuilder;
import com.sysator.carenetukemployee.domain.model.status.Status;
import com.sysator.carenetukemployee.ui.home.HomeActivity;
import com.sysator.carenetukemployee.ui.login.LoginActivity;
import com.pixplicity.easyprefs.library.Prefs;

public class StatusActivity extends AppCompatActivity implements StatusContract.View {

    private StatusContract.Presenter mPresenter;
    @BindView(R.id.btn_activate) Button mActivate;
    public StatusActivity() {
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status);
        // Binding must come before the listener setup below, because it fills mActivate.
        ButterKnife.bind(this);

        mPresenter = new StatusPresenter(this, this);
        mActivate.setOnClickListener(mActivateListener);
        if(getIntent().hasExtra("status")){
            mPresenter.updateStatus(this, "deactivate");
        }
    }
    @Override
    public void onSuccess(Status status) {
        // Only the first entry is read; a null or empty list changes nothing and keeps the user on
        // this screen.
        if(status.getData()!=null && !status.getData().isEmpty()){
            Prefs.putString("status",
                    String.valueOf(status.getData().get(0).getStatus()));
            // Any status other than 1 is saved, but the user stays on this screen.
            if(status.getData().get(0).getStatus()==1){
                if (!APIBuilder.getToken().equalsIgnoreCase("")) {
                    startActivity(new Intent(StatusActivity.this, HomeActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(StatusActivity.this, LoginActivity.class));
                    finish();
                }
            }

        }
    }
    View.OnClickListener mActivateListener = view -> {
        mPresenter.updateStatus(this, "activate");
    };
    @Override
    public void setPresenter(StatusContract.Presenter statusContractPresenter) {
        mPresenter = statusContractPresenter;
    }
}
