/*
 * Shows the account screen: the profile name, photo and rating from stored preferences, the menu
 * labels in Karla fonts, and a heading in the host activity's header. Tapping edit opens the
 * profile editor and reloads the details when it returns. Tapping sign out asks AccountPresenter
 * to log out, then at once clears preferences, cancels notifications and replaces the task with
 * the login screen. onLogoutSuccess repeats that sign-out when the server answers, if the fragment
 * still has an activity.
 */
package com.sysator.carenetukemployee.ui.account;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.domain.model.logout.Logout;
import com.sysator.carenetukemployee.ui.base.BaseFragment;
import com.sysator.carenetukemployee.ui.editprofile.EditProfileActivity;
import com.sysator.carenetukemployee.ui.login.LoginActivity;
import com.pixplicity.easyprefs.library.Prefs;
import com.wang.avi.AVLoadingIndicatorView;

public class AccountFragment extends BaseFragment implements AccountContract.View {

    @BindView(R.id.linear_edit)
    public LinearLayout mEditProfile;

    /**
     * Not bound by ButterKnife; initViews looks it up in the host activity's layout.
     */
    public LinearLayout mHead;

    @BindView(R.id.text_signout)
    public TextView mSignout;

    @BindView(R.id.profile_image)
    public ImageView mProfileImg;

    @BindView(R.id.name)
    public TextView mUserName;

    @BindView(R.id.rating)
    public RatingBar mRating;
    private LinearLayout mHeadLay;

    @BindView(R.id.text_payment)
    TextView mPayment;

    @BindView(R.id.text_val_payment)
    TextView mPaymentVal;

    @BindView(R.id.text_edit)
    TextView mEdit;

    @BindView(R.id.text_val_edit)
    TextView mEditVal;

    @BindView(R.id.text_about)
    TextView mAbout;

    @BindView(R.id.text_val_about)
    TextView mAboutVal;

    @BindView(R.id.text_insurance)
    TextView mInsurance;

    @BindView(R.id.text_val_insurance)
    TextView mInsuranceVal;

    @BindView(R.id.text_report_issue)
    TextView mReportIssue;

    @BindView(R.id.text_val_report_issue)
    TextView mReportIssueVal;

    @BindView(R.id.text_settings)
    TextView mSettings;

    @BindView(R.id.text_val_settings)
    TextView mSettingsVal;

    @BindView(R.id.loading)
    AVLoadingIndicatorView mLoading;

    /**
     * Lives in the host activity, so setFonts and includeHead throw NullPointerException if that
     * layout has no text_head view.
     */
    private TextView mHeading;

    private AccountContract.Presenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_layout, container, false);
        // Binding must come first, since every later step touches the bound fields; initViews must
        // then run before setFonts, which styles mHeading.
        ButterKnife.bind(this, view);
        initViews();
        setFonts();
        includeHead();
        setUserDetails();
        // The presenter receives this fragment as its view so it can call onLogoutSuccess back.
        mPresenter = new AccountPresenter(getActivity(), this);
        clickActions();
        return view;
    }

    private void initViews() {
        mHead = getActivity().findViewById(R.id.head_layout);
        mHeading = getActivity().findViewById(R.id.text_head);
        mHeadLay = getActivity().findViewById(R.id.home_head);
    }

    private void includeHead() {

        mHeading.setText(getResources().getString(R.string.msg_accounts));
    }

    private void setFonts() {

        // Both faces are loaded from the app's assets on every call, and a missing font file makes
        // createFromAsset throw.
        Typeface bold = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Karla_Bold.ttf");
        Typeface regular = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Karla_Regular.ttf");
        mPayment.setTypeface(regular);
        mPaymentVal.setTypeface(regular);

        mUserName.setTypeface(bold);
        mEdit.setTypeface(regular);
        mEditVal.setTypeface(regular);

        mAbout.setTypeface(regular);
        mAboutVal.setTypeface(regular);

        mInsurance.setTypeface(regular);
        mInsuranceVal.setTypeface(regular);

        mReportIssue.setTypeface(regular);
        mReportIssueVal.setTypeface(regular);

        mSettings.setTypeface(regular);
        mSettingsVal.setTypeface(regular);

        mSignout.setTypeface(regular);

        mHeading.setTypeface(bold);

    }

    private void setUserDetails() {

        // First name defaults to null, so the label is set only when a name was stored; middle and
        // last names default to a space. For example, Ann with no middle name and last name Lee
        // gives "Ann" + " " + " " + " " + "Lee", leaving three spaces between Ann and Lee.
        String prfFName = Prefs.getString("first_name", null);
        String prfLName = Prefs.getString("last_name", " ");
        String prfMName = Prefs.getString("middle_name", " ");
        String prfImg = Prefs.getString("avatar", null);
        String prfRate = Prefs.getString("average_rating", null);

        if (prfFName != null)
            mUserName.setText(prfFName + " " + prfMName + " " + prfLName);

        if (prfImg != null) {
            Glide.with(getActivity()).load(prfImg).into(mProfileImg);
        }

        if (prfRate != null) {
            // The stored rating is text: "4.5" sets a rating of 4.5, while a non-numeric value
            // makes parseFloat throw NumberFormatException.
            mRating.setRating(Float.parseFloat(prfRate));
        }

    }
    private void clickActions() {
        // Starts the editor with request code 120; onActivityResult reloads the details when the
        // editor returns result code 120, whatever the request code.
        mEditProfile.setOnClickListener(v -> startActivityForResult(new Intent(getActivity(),EditProfileActivity.class),120));
        mSignout.setOnClickListener(v -> {
            // Local sign-out runs right after the logout call here, and again in onLogoutSuccess
            // if the fragment is still attached by then.
            mLoading.setVisibility(View.VISIBLE);
            mPresenter.logout(getActivity());
            Prefs.clear();
            NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
            // Login starts before finishAffinity closes this activity and those below it in the
            // task with the same affinity, so Back cannot return to signed-in screens.
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finishAffinity();
        });
    }

    @Override
    public void setPresenter(AccountContract.Presenter presenter) {
        // Replaces the presenter created in onCreateView when a caller injects one.
        mPresenter = presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // the edit profile screen reports a saved profile with result code 120
        if (resultCode == 120) {
            setUserDetails();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLogoutSuccess(Logout logout) {
        // The click handler has already signed out. A reply that arrives after this screen has
        // gone does nothing, as it would otherwise clear a session begun since.
        if (getActivity() == null) {
            return;
        }
        // Clears stored preferences, drops posted notifications, opens login and closes the old
        // activities, the same steps as the sign-out click.
        Prefs.clear();
        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        startActivity(new Intent(getActivity(), LoginActivity.class));
        getActivity().finishAffinity();
    }
}
