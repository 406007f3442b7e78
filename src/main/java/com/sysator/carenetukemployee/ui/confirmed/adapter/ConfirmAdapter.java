/*
 * Shows confirmed jobs in a RecyclerView, one row per NhomeConfirmedJob, and passes row taps to
 * the screen's ConfirmedContract.View. onCreateViewHolder inflates a row, and its holder binds the
 * views and sets the fonts once. onBindViewHolder then fills the row from the job at that
 * position. Views whose data is missing are cleared, so a recycled row never keeps text or an
 * image from another job.
 */
package com.sysator.carenetukemployee.ui.confirmed.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.data.repository.coreutils.CEData;
import com.sysator.carenetukemployee.domain.model.confirmed.NhomeConfirmedJob;
import com.sysator.carenetukemployee.ui.confirmed.ConfirmedContract;

import java.util.List;

public class ConfirmAdapter extends RecyclerView.Adapter<ConfirmAdapter.MyViewHolder> {
    /**
     * Held as passed in and read by position on every bind; its size is the item count.
     */
    private List<NhomeConfirmedJob> jobList;
    /**
     * Used to load fonts from assets and as the Glide context for avatars.
     */
    private Activity activity;
    /**
     * Receives job taps so the screen can open the job's details.
     */
    private ConfirmedContract.View mView;

    public ConfirmAdapter(Activity activity, List<NhomeConfirmedJob> jobList, ConfirmedContract.View view) {
        this.activity = activity;
        this.jobList = jobList;
        this.mView = view;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.confirmed_list_item_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        if (jobList.get(position).getNhome() != null) {
            // For example, a home named "Oak House" gives the title "Job @Oak House", and the same
            // name fills the hospital line.
            String title = "Job @" + jobList.get(position).getNhome().getName();
            holder.mTitle.setText(title);
            holder.mHospitalName.setText(jobList.get(position).getNhome().getName());
        } else {
            // A recycled row still shows its previous job, so missing parts clear their views.
            holder.mTitle.setText(null);
            holder.mHospitalName.setText(null);
        }
        StringBuilder sb = new StringBuilder();
        if (jobList.get(position).getShift() != null) {
            Log.e("FORMA:::", jobList.get(position).getShiftDate() + "");
            // Gives text such as "Date: <formatted date> | Shift: <shift>". It is shown only when
            // the job has a shift, even though the date comes from getShiftDate.
            sb.append("Date: " + CEData.getFormatedDate(jobList.get(position).getShiftDate()) + " | Shift: " +
                    jobList.get(position).getShift());
            holder.mShiftDate.setText(sb.toString());
        } else {
            holder.mShiftDate.setText(null);
        }
        // A new listener is set on every bind and replaces the one from the row's earlier job. It
        // hands the job and the tapped view to the screen.
        holder.mJobItem.setOnClickListener(view -> {
            mView.goToJobDetails(jobList.get(position), view);
        });
        // The avatar loads only when both the home and its avatar value are present.
        if (jobList.get(position).getNhome() != null && jobList.get(position).getNhome().getAvatar() != null)
            Glide.with(activity).load(jobList.get(position).getNhome().getAvatar()).into(holder.mProfileImg);
        else {
            // Clearing cancels any Glide load still pending for this recycled image view, so it
            // cannot later overwrite the placeholder.
            Glide.clear(holder.mProfileImg);
            holder.mProfileImg.setImageResource(R.drawable.img_home);
        }
    }

    @Override
    public int getItemCount() {
        return jobList.size();
    }

    /**
     * Not static, so setFonts can reach the adapter's activity for its assets.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_title)
        TextView mTitle;
        @BindView(R.id.text_hospital_name)
        TextView mHospitalName;
        @BindView(R.id.user)
        ImageView mProfileImg;
        @BindView(R.id.text_shift_date)
        TextView mShiftDate;
        @BindView(R.id.linear_item)
        LinearLayout mJobItem;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            setFonts();
        }

        private void setFonts() {

            // Fonts are read from assets each time a holder is created. Bold is used for the shift
            // line and regular for the title and hospital name.
            Typeface bold = Typeface.createFromAsset(activity.getAssets(),
                    "fonts/Karla_Bold.ttf");
            Typeface regular = Typeface.createFromAsset(activity.getAssets(),
                    "fonts/Karla_Regular.ttf");
            mTitle.setTypeface(regular);
            mShiftDate.setTypeface(bold);
            mHospitalName.setTypeface(regular);
        }
    }
}
