/*
 * Binds job entries from a list shared with JobRequirementActivity into folding-cell rows and
 * routes row actions back out. onCreateViewHolder inflates a row and MyViewHolder binds its views;
 * onBindViewHolder fills both faces of the cell from the job at that position and sets fresh click
 * listeners. The interest button calls sendInterest on the view interface, the contact button
 * places a phone call once CALL_PHONE is granted, and the share button opens a chooser for a
 * plain-text message. Because the list is held by reference, rows added by the activity appear
 * after it calls notifyDataSetChanged.
 */
package com.sysator.carenetukemployee.ui.jobrequirement;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.data.repository.coreutils.CEUtils;
import com.sysator.carenetukemployee.domain.model.jobs.Datum;
import com.ramotion.foldingcell.FoldingCell;

import java.util.List;

public class JobRequirementAdapter extends RecyclerView.Adapter<JobRequirementAdapter.MyViewHolder> {
    private JobRequirementContract.View mView;
    /**
     * Held by reference, not copied. getItemCount and every bind read it, so whoever changes it
     * must notify the adapter.
     */
    private List<Datum> jobList;
    private Activity activity;

    public JobRequirementAdapter(Activity activity, List<Datum> list, JobRequirementContract.View mView) {
        this.jobList = list;
        this.activity = activity;
        this.mView = mView;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params from the
        // RecyclerView, while leaving the adding of the row to the RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.job_list_item_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Listeners are set on every bind, replacing those left from the job this row showed
        // before.
        holder.mTitleView.setOnClickListener(view -> holder.mFolding.toggle(false));
        holder.mContentView.setOnClickListener(view -> holder.mFolding.toggle(false));
        // Each field is written when present and cleared when missing, so a recycled view shows
        // nothing of the job it showed before.
        if (jobList.get(position).getShiftDate() != null) {
            // The folded and unfolded faces get the same text, "Job on " followed by the date
            // CEUtils.getDate returns.
            String shiftDate = CEUtils.getDate(jobList.get(position).getShiftDate());
            holder.mShiftDate.setText("Job on " + shiftDate);
            holder.mContentDate.setText("Job on " + shiftDate);
        } else {
            holder.mShiftDate.setText(null);
            holder.mContentDate.setText(null);
        }
        if (jobList.get(position).getHourlyRate() != null) {
            // The rate is shown as given with " /hr" appended; for example, 12.5 becomes "12.5
            // /hr".
            holder.mHourlyRate.setText(jobList.get(position).getHourlyRate() + " /hr");
            holder.mContentRatePerHour.setText(jobList.get(position).getHourlyRate() + " /hr");
        } else {
            holder.mHourlyRate.setText(null);
            holder.mContentRatePerHour.setText(null);
        }
        if (jobList.get(position).getSection() != null) {
            holder.mDescription.setText(jobList.get(position).getSection());
            holder.mDescContent.setText(jobList.get(position).getSection());
        } else {
            holder.mDescription.setText(null);
            holder.mDescContent.setText(null);
        }
        if (jobList.get(position).getShiftSection() != null) {
            holder.mShiftType.setText(jobList.get(position).getShiftSection());
            holder.mContentShiftType.setText(jobList.get(position).getShiftSection());
        } else {
            holder.mShiftType.setText(null);
            holder.mContentShiftType.setText(null);
        }

        if (jobList.get(position).getStartTime() != null) {
            // Only one view each takes the start and end times, and both are formatted by
            // CEUtils.getTime.
            String startTime = CEUtils.getTime(jobList.get(position).getStartTime());
            holder.mStartVal.setText(startTime);
        } else {
            holder.mStartVal.setText(null);
        }
        if (jobList.get(position).getEndTime() != null) {
            String endTime = CEUtils.getTime(jobList.get(position).getEndTime());
            holder.mEndVal.setText(endTime);
        } else {
            holder.mEndVal.setText(null);
        }
        // The value 1 shows both interested labels and hides the interest button; any other value
        // does the reverse.
        if (jobList.get(position).getInterestedNurse() == 1) {
            holder.mContentInterested.setVisibility(View.VISIBLE);
            holder.mSendInterest.setVisibility(View.VISIBLE);
            holder.mInterest.setVisibility(View.GONE);

        } else {
            holder.mSendInterest.setVisibility(View.GONE);
            holder.mContentInterested.setVisibility(View.GONE);
            holder.mInterest.setVisibility(View.VISIBLE);
        }

            // The position is captured at bind time, and the job id is read from it at click time.
            // The activity then sets page to 0 and asks the presenter to send the interest.
            holder.mInterest.setOnClickListener(view -> mView.sendInterest(jobList.get(position).getId(),position));

        holder.mContactUs.setOnClickListener(view -> {
            // Without CALL_PHONE, the tap only asks for it with request code 123 and places no
            // call, so the user must tap again after granting.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE},
                        123);
            }else {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                // The number comes from the job's postable contact number, prefixed with "tel:" so
                // that ACTION_CALL dials it directly.
                callIntent.setData(Uri.parse("tel:"+ jobList.get(position).getPostable().getContactNo()));
                activity.startActivity(callIntent);
            }

        });

        holder.mShareBtn.setOnClickListener(view -> shareAction());
    }

    /**
     * Wraps an ACTION_SEND text intent in a chooser, so the user picks the target app each time.
     * The clear-when-task-reset flag removes the chosen app's screen from this task when the task
     * is reset.
     */
    public void shareAction() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Staffing App");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "http://www.staffing-app.example");

        activity.startActivity(Intent.createChooser(shareIntent, "Share with your friends"));
    }

    @Override
    public int getItemCount() {
        // Reads the shared list directly, so the count follows the activity's addAll calls.
        return jobList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_descripion)
        TextView mDescription;
        @BindView(R.id.text_shift_date)
        TextView mShiftDate;
        @BindView(R.id.text_shift_type)
        TextView mShiftType;
        @BindView(R.id.share_btn)
        ImageView mShareBtn;
        @BindView(R.id.img_send_interest)
        TextView mSendInterest;
        @BindView(R.id.cell_title_view)
        FrameLayout mTitleView;
        @BindView(R.id.cell_content_view)
        FrameLayout mContentView;
        @BindView(R.id.folding_cell)
        FoldingCell mFolding;
        @BindView(R.id.text_rate_per_hour)
        TextView mHourlyRate;
        @BindView(R.id.content_date)
        TextView mContentDate;
        @BindView(R.id.content_rate_per_hour)
        TextView mContentRatePerHour;
        @BindView(R.id.content_shift_type)
        TextView mContentShiftType;
        @BindView(R.id.statrt_val)
        TextView mStartVal;
        @BindView(R.id.end_val)
        TextView mEndVal;
        @BindView(R.id.btn_contact)
        Button mContactUs;
        @BindView(R.id.btn_interest)
        Button mInterest;
        @BindView(R.id.content_interested)
        TextView mContentInterested;
        @BindView(R.id.desc_content)
        TextView mDescContent;

        public MyViewHolder(View view) {
            super(view);
            // Fills the annotated fields from this row's view through the matching binding class;
            // this must run before onBindViewHolder reads them.
            ButterKnife.bind(this, view);
        }
    }
}
