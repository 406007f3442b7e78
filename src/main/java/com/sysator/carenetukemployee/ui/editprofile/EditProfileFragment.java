/*
 * Lets the user edit their profile, starting from values stored in Prefs. Once the view is created
 * it binds views, sets fonts, wires clicks and fills the form from Prefs. Save validates the
 * fields, copies them and any picked image (compressed) into userData, and hands it to the
 * presenter. onSuccess writes the returned profile back to Prefs and finishes the activity with
 * result 120; onError hides the spinner and shows the message. Tapping the photo opens the image
 * picker, whose result arrives through the host activity and is kept in imageFile until the next
 * save.
 */
package com.sysator.carenetukemployee.ui.editprofile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;
import com.sysator.carenetukemployee.domain.model.editprofile.ProfileEdit;
import com.sysator.carenetukemployee.domain.model.editprofile.Userable;
import com.sysator.carenetukemployee.ui.base.BaseFragment;
import com.pixplicity.easyprefs.library.Prefs;
import com.wang.avi.AVLoadingIndicatorView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;

public final class EditProfileFragment extends BaseFragment implements EditProfileContract.View {
    @BindView(R.id.linear_save)
    LinearLayout mSave;
    @BindView(R.id.linear_close)
    LinearLayout mClose;
    @BindView(R.id.linear_frame)
    FrameLayout mTopFrame;
    @BindView(R.id.linear_parent)
    LinearLayout mParent;
    @BindView(R.id.first_name)
    EditText mFirstName;
    @BindView(R.id.last_name)
    EditText mLastName;
    @BindView(R.id.middle_name)
    EditText mMiddleName;
    @BindView(R.id.email)
    TextView mEmail;
    @BindView(R.id.mobile_number)
    EditText mMobile;
    @BindView(R.id.profile_image)
    ImageView mProfileImg;
    @BindView(R.id.username)
    TextView muserName;
    @BindView(R.id.rating)
    RatingBar mRating;
    @BindView(R.id.text_personal_info)
    TextView mPersonalInfo;
    @BindView(R.id.text_update_profile)
    TextView mUpdateProfile;
    @BindView(R.id.text_firstname)
    TextView mFNameHead;
    @BindView(R.id.text_middle_name)
    TextView mMNameHead;
    @BindView(R.id.text_last_name)
    TextView mLNameHead;
    @BindView(R.id.text_email_address)
    TextView mEmailHead;
    @BindView(R.id.text_mobile_no)
    TextView mMobieHead;
    @BindView(R.id.loading)
    AVLoadingIndicatorView mLoading;
    /**
     * The image last chosen in the picker. It is null until one is picked, and only then is a
     * photo attached on save.
     */
    private Image imageFile;

    public EditProfileFragment() {
    }

    public static EditProfileFragment newInstance() {
        return new EditProfileFragment();
    }

    private EditProfileContract.Presenter mPresenter;
    /**
     * One object is reused for every save attempt. Its text fields are overwritten from the form
     * each time.
     */
    private Userable userData = new Userable();

    @Override
    public void setPresenter(EditProfileContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before fonts, listeners and prefilled values touch them, so the
        // order of the calls below matters.
        View view = inflater.inflate(R.layout.fragment_edit_profile_layout, container, false);
        ButterKnife.bind(this, view);
        setFonts();
        clickActions();
        setUserDetails();
        return view;
    }

    private void setFonts() {
        Typeface bold = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Karla_Bold.ttf");
        Typeface regular = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Karla_Regular.ttf");
        muserName.setTypeface(bold);
        mPersonalInfo.setTypeface(bold);
        mUpdateProfile.setTypeface(regular);
        mFNameHead.setTypeface(regular);
        mFirstName.setTypeface(regular);
        mMNameHead.setTypeface(regular);
        mMiddleName.setTypeface(regular);
        mLNameHead.setTypeface(regular);
        mLastName.setTypeface(regular);
        mEmailHead.setTypeface(regular);
        mEmail.setTypeface(regular);
        mMobile.setTypeface(regular);
        mMobieHead.setTypeface(regular);
    }

    private void setUserDetails() {
        // First name, email, phone, avatar and rating default to null, and then the matching view
        // keeps its layout content. Last and middle names default to a single space.
        String firstName = Prefs.getString("first_name", null);
        String lastName = Prefs.getString("last_name", " ");
        String middleName = Prefs.getString("middle_name", " ");
        String email = Prefs.getString("email", null);
        String mobile = Prefs.getString("contact_no", null);
        String imageUrl = Prefs.getString("avatar", null);
        String averageRating = Prefs.getString("average_rating", null);
        if (firstName != null)
            mFirstName.setText(firstName);
        if (lastName != null)
            mLastName.setText(lastName);
        if (middleName != null)
            mMiddleName.setText(middleName);
        if (email != null)
            mEmail.setText(email);
        if (mobile != null)
            mMobile.setText(mobile);
        if (imageUrl != null)
            Glide.with(getActivity()).load(imageUrl).into(mProfileImg);
        if (averageRating != null) {
            // The rating is stored as text; for example "4.5" becomes four and a half stars.
            float avg = Float.parseFloat(averageRating);
            mRating.setRating(avg);
        }
        StringBuilder sb = new StringBuilder();
        // Joins first, middle and last names with single spaces. For example, "Ann", "Kay" and
        // "Lee" give "Ann Kay Lee". Without a first name the header keeps its layout text.
        sb.append(firstName + " " + middleName + " " + lastName);
        if (firstName != null)
            muserName.setText(sb.toString());
    }


    private void clickActions() {
        mSave.setOnClickListener(view -> {
            // isValidDetails returns null when every check passes, otherwise the message to toast.
            String msg = isValidDetails();
            if (msg == null) {
                mLoading.setVisibility(View.VISIBLE);
                userData.setFirstName(mFirstName.getText().toString());
                userData.setLastName(mLastName.getText().toString());
                userData.setMiddleName(mMiddleName.getText().toString());
                userData.setEmail(mEmail.getText().toString());
                userData.setContactNo(mMobile.getText().toString());
                // A photo is attached only after one has been picked; the file path comes from the
                // picker's image.
                if (imageFile != null) {
                    File actualImage = new File(imageFile.getPath());
                    // Falls back to the original image if compression fails
                    File compressedImage = actualImage;
                    try {
                        // Compressor writes a smaller copy of the picture and returns that file,
                        // which is the one sent.
                        compressedImage = new Compressor(getActivity()).compressToFile(actualImage);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    userData.setUserImage(compressedImage);
                }

                // The answer comes back through onSuccess or onError, and both hide the spinner.
                mPresenter.editprofile(getActivity(), userData);
                mLoading.setVisibility(View.VISIBLE);
                userData.setFirstName(mFirstName.getText().toString());
                userData.setLastName(mLastName.getText().toString());
                userData.setMiddleName(mMiddleName.getText().toString());
                userData.setEmail(mEmail.getText().toString());
                userData.setContactNo(mMobile.getText().toString());

            } else
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        });
        // Close returns RESULT_CANCELED with an empty intent, so the caller can tell nothing was
        // saved.
        mClose.setOnClickListener(view -> {
            Intent returnIntent = new Intent();
            getActivity().setResult(Activity.RESULT_CANCELED, returnIntent);
            getActivity().finish();
        });
        // The empty listener makes the frame clickable, so taps on it are consumed rather than
        // passed to views behind it.
        mTopFrame.setOnClickListener(view -> {
        });
        mProfileImg.setOnClickListener(view -> {
            // The picker is started with the activity, so its result lands in the activity's
            // onActivityResult, which forwards it here.
            ImagePicker.create(getActivity()).start();
        });
    }

    private boolean isValidEmail(String email) {
        String emailPattern = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        if (email.matches(emailPattern)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @return returns null when validation is successful, returns String having error, if validation is unsuccessful.
     */
    private String isValidDetails() {
        // Checks run in order and stop at the first failure. For example, an empty first name and
        // a short phone give only "Enter First Name.". The phone needs at least five characters:
        // "1234" fails and "12345" passes. The middle name is optional, and the email is only
        // checked for being non-empty.
        if (mFirstName.getText().toString().length() == 0) {
            return "Enter First Name.";
        } else if (mLastName.getText().toString().length() == 0) {
            return "Enter Last Name.";
        } else if (mEmail.getText().toString().length() == 0) {
            return "Enter Email.";
        } else if (mMobile.getText().toString().length() < 5) {
            return "Enter Valid Mobile Number.";
        }
        return null;
    }

    @Override
    public void onSuccess(ProfileEdit profileEdit) {
        // The result may arrive off the main thread, so all view and toast work is posted to the
        // UI thread. A reply that arrives after the screen has closed is dropped.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            Toast.makeText(getActivity(), getResources().getString(R.string.msg_message_update_success),
                    Toast.LENGTH_SHORT).show();
            // Writes under the same keys setUserDetails reads, so the form shows the saved values
            // the next time it opens.
            Prefs.putString("first_name", profileEdit.getData().getUserable().getFirstName());
            Prefs.putString("last_name", profileEdit.getData().getUserable().getLastName());
            Prefs.putString("middle_name", profileEdit.getData().getUserable().getMiddleName());
            Prefs.putString("email", profileEdit.getData().getEmail());
            Prefs.putString("contact_no", profileEdit.getData().getUserable().getContactNo());
            Prefs.putString("avatar", profileEdit.getData().getUserable().getAvatarUrl());
            Prefs.putString("average_rating", profileEdit.getData().getUserable().getAverageRating());
            mLoading.hide();
            Intent returnIntent = new Intent();
            // Result code 120 tells the launching activity that the profile was saved.
            getActivity().setResult(120, returnIntent);
            getActivity().finish();
        });
    }

    @Override
    public void onError(APIError apiError) {
        if (getActivity() == null) {
            return;
        }
        // Hides the spinner and toasts the server's error text; the screen stays open so the user
        // can try again.
        getActivity().runOnUiThread(() -> {
            mLoading.hide();
            Toast.makeText(getActivity(), apiError.getError(), Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Implemented by activities that contain this fragment to receive
     * interactions from it.
     */
    public interface OnEditProfileFragmentInteractionListener {
        void onEditProfileFragmentInteraction();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Keeps the first picked image for the next save and decodes it into a bitmap as a
        // preview. The placeholder background is removed and 10 pixels of padding are added on
        // each side.
        imageFile = ImagePicker.getFirstImageOrNull(data);
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getPath());
        mProfileImg.setImageBitmap(bitmap);
        mProfileImg.setBackground(null);
        mProfileImg.setPadding(10, 10, 10, 10);
        mProfileImg.requestLayout();
        super.onActivityResult(requestCode, resultCode, data);
    }
}
