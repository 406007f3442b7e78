/*
 * Shows group jobs as RecyclerView rows and opens JobRequirementActivity for the tapped group.
 * onCreateViewHolder inflates a row, and MyViewHolder binds its views through ButterKnife.
 * onBindViewHolder then fills those views from the list entry at the given position. The list is
 * kept as passed in, so getItemCount and every bind read the caller's current contents.
 */
package com.sysator.carenetukemployee.ui.grouprequirement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import com.sysator.carenetukemployee.domain.model.groupjobs.Address;
import com.sysator.carenetukemployee.domain.model.groupjobs.GroupJobData;
import com.sysator.carenetukemployee.ui.grouprequirement.GroupRequirementContract;
import com.sysator.carenetukemployee.ui.jobrequirement.JobRequirementActivity;

import java.util.List;

public class RequirementAdapter extends RecyclerView.Adapter<RequirementAdapter.MyViewHolder> {

    private Activity activity;
    private List<GroupJobData> groupList;
    private GroupRequirementContract.View mView;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_title)
        TextView mHospitalName;
        @BindView(R.id.text_address)
        TextView mAddress;
        @BindView(R.id.text_mobile)
        TextView mMobileNo;
        @BindView(R.id.text_rate_per_hour)
        TextView mHourlyRate;
        @BindView(R.id.img_hospital)
        ImageView mHospitalImg;
        @BindView(R.id.l_group_item)
        LinearLayout mGroupItem;
        @BindView(R.id.total_count)
        TextView mTotalCount;

        public MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated MyViewHolder binding, so each id
            // must exist in requirement_list_item_layout.
            ButterKnife.bind(this, view);
        }
    }


    public RequirementAdapter(Activity activity, List<GroupJobData> groupList, GroupRequirementContract.View view) {
        this.groupList = groupList;
        this.activity = activity;
        this.mView = view;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.requirement_list_item_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        if (groupList.get(position).getName() != null) {
            String str = groupList.get(position).getName();
            // Upper-cases only the first character and leaves the rest as is, e.g. "st mary" shows
            // as "St mary"; an empty name stays empty.
            String capitalized = str.isEmpty() ? str : str.substring(0, 1).toUpperCase() + str.substring(1);
            holder.mHospitalName.setText(capitalized);
        } else
            holder.mHospitalName.setText(null);

        // A recycled row still shows its previous group, so a missing value clears its view.
        if (groupList.get(position).getContactNo() != null)
            holder.mMobileNo.setText(groupList.get(position).getContactNo());
        else
            holder.mMobileNo.setText(null);

        if (groupList.get(position).getHourlyRate() != null)
            holder.mHourlyRate.setText(groupList.get(position).getHourlyRate() + " /hr");
        else
            holder.mHourlyRate.setText(null);

        // A count of zero or less hides the badge with GONE, which also frees its space in the
        // row, e.g. 3 shows "3" and 0 shows nothing.
        if (groupList.get(position).getJobCount() > 0) {
            holder.mTotalCount.setVisibility(View.VISIBLE);
            holder.mTotalCount.setText(String.valueOf(groupList.get(position).getJobCount()));
        } else
            holder.mTotalCount.setVisibility(View.GONE);


        if (groupList.get(position).getAvatarUrl() != null) {
            Glide.with(activity).load(groupList.get(position).getAvatarUrl()).into(holder.mHospitalImg);
        } else {
            // Cancelling any pending Glide load for this recycled view keeps an earlier group's
            // image from replacing the placeholder once it arrives.
            Glide.clear(holder.mHospitalImg);
            holder.mHospitalImg.setImageResource(R.drawable.img_home);
        }

        // getAddress dereferences the address, so every entry must carry a non-null Address.
        String address = getAddress(groupList.get(position).getAddress());
        holder.mAddress.setText(address);

        // The lambda captures the bind-time position and reads the list again only when clicked.
        holder.mGroupItem.setOnClickListener(v -> {
            Intent intent = new Intent(activity, JobRequirementActivity.class);
            String str = groupList.get(position).getName();
            // Same first-letter capitalisation as the title, but a null name passes through as a
            // null extra instead of failing.
            String capitalized = str == null || str.isEmpty() ? str : str.substring(0, 1).toUpperCase() + str.substring(1);
            intent.putExtra("HOSPITAL_NAME", capitalized);
            intent.putExtra("HOME_ID", groupList.get(position).getId());
            activity.startActivity(intent);
        });
    }

    /**
     * Joins five address parts, each followed by one space, so "A","B","C","D","E" gives "A B C D
     * E " with a trailing space; a null part appears as the text "null" through string
     * concatenation.
     */
    private String getAddress(Address address) {
        return address.getAddressLine1() + " " + address.getCity() + " " + address.getState() +
                " " + address.getCountry() + " " + address.getPostcode() + " ";
    }

    @Override
    public int getItemCount() {
        // The row count is the list's current size, so a changed list needs the adapter notified
        // before rows reflect it.
        return groupList.size();
    }
}
