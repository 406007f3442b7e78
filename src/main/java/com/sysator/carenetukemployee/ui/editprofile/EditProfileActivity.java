/*
 * Hosts the edit-profile screen. It puts an EditProfileFragment into the content frame and pairs
 * it with an EditProfilePresenter. The presenter's start and stop follow the activity's onStart
 * and onStop. Image-picker results come to the activity first and are passed on to the fragment,
 * which previews the picture and keeps it for upload.
 */
package com.sysator.carenetukemployee.ui.editprofile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.esafirm.imagepicker.features.ImagePicker;
import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.ui.base.BaseActivity;

public class EditProfileActivity extends BaseActivity implements
        EditProfileFragment.OnEditProfileFragmentInteractionListener {
    EditProfileContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile_layout);
        // After a configuration change the fragment manager restores the earlier fragment. A new
        // one is added only when none is found, so two fragments never stack in the frame.
        EditProfileFragment editProfileFragment = (EditProfileFragment) getSupportFragmentManager()
                .findFragmentById(R.id.frame_layout_content);
        if (editProfileFragment == null) {
            editProfileFragment = EditProfileFragment.newInstance();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.frame_layout_content, editProfileFragment);
            fragmentTransaction.commit();
        }
        // A presenter is built on every onCreate, for either the restored fragment or the new one.
        mPresenter = new EditProfilePresenter(this, editProfileFragment);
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
    public void onEditProfileFragmentInteraction() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results the image picker recognises are forwarded; all others go straight to the
        // default handling below.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            EditProfileFragment editProfileFragment = (EditProfileFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.frame_layout_content);
            editProfileFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
