/*
 * Shows one of three informational cards, choosing title, description and image from the integer
 * "data" argument. onCreateView inflates the layout and binds the three views first, because
 * setFonts and the argument switch both write to those views.
 */
package com.sysator.carenetukemployee.ui.home.top;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.ui.base.BaseFragment;

public class TopFragment extends BaseFragment {
    @BindView(R.id.img_home)
    ImageView mJobicon;
    @BindView(R.id.text_title)
    TextView mJobTiltle;
    @BindView(R.id.text_description)
    TextView mDescription;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_top_layout, container, false);
        ButterKnife.bind(this, view);
        setFonts();
        // The fragment must be created with an arguments Bundle. A missing "data" key reads as 0
        // and selects the first card.
        int data = getArguments().getInt("data");
        if (data == 0) {
            mJobTiltle.setText(getResources().getString(R.string.msg_find_job_requirement));
            mDescription.setText(getResources().getString(R.string.msg_find_job_requirement_desc));
            mJobicon.setImageDrawable(getResources().getDrawable(R.drawable.img_job_req));
        } else if (data == 1) {
            mJobTiltle.setText(getResources().getString(R.string.msg_find_confirm));
            mDescription.setText(getResources().getString(R.string.msg_find_job_confirm_desc));
            mJobicon.setImageDrawable(getResources().getDrawable(R.drawable.img_confirm));
        } else if (data == 2) {
            mJobTiltle.setText(getResources().getString(R.string.msg_one_time_payment));
            mDescription.setText(getResources().getString(R.string.msg_find_job_payment_desc));
            mJobicon.setImageDrawable(getResources().getDrawable(R.drawable.img_payment_date));
        }
        return view;
    }

    private void setFonts() {
        // The font is loaded from the activity's assets, so the fragment must be attached when
        // onCreateView runs.
        Typeface face = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Karla_Bold.ttf");
        mJobTiltle.setTypeface(face);
        mDescription.setTypeface(face);
    }

}
