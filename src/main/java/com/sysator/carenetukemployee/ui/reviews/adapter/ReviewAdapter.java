/*
 * Fills a RecyclerView with review records, one review_list_item_layout row per entry.
 * onCreateViewHolder inflates a row and wraps it in a MyViewHolder. The holder looks up the four
 * views once and sets the Karla fonts through the adapter's activity. onBindViewHolder then copies
 * one record's fields into those views. The adapter keeps the caller's list reference, so
 * getItemCount and binding read the list's current contents.
 */
package com.sysator.carenetukemployee.ui.reviews.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.domain.model.reviewlist.Datum;

import java.util.List;

public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.MyViewHolder> {
    /**
     * The caller's list, stored by reference; it must be non-null, because getItemCount calls
     * size() on it.
     */
    private List<Datum> reviewList;
    private Activity mActivity;

    public ReviewAdapter(Activity mActivity,List<Datum> reviewList) {
        this.reviewList = reviewList;
        this.mActivity = mActivity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.review_list_item_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A recycled row shows the previous review until each view is set, so a missing field
        // clears its view.
        if(reviewList.get(position).getDescription()!=null){
            holder.mDescription.setText(reviewList.get(position).getDescription());
        }else{
            holder.mDescription.setText(null);
        }
        if(reviewList.get(position).getRatableName()!=null){
            // The title line joins the name and the raw rating text, e.g. name "Ward A" with
            // rating "4" gives "Ward A | 4".
            String strMessage = reviewList.get(position).getRatableName() +" | " +reviewList.get(position).getRating();
            holder.mUserName.setText(strMessage);
        }else{
            holder.mUserName.setText(null);
        }
        if(reviewList.get(position).getRating()!=null){
            // The rating arrives as text and is parsed to a star value, e.g. "3.5" fills three and
            // a half stars.
            holder.mRating.setRating(Float.parseFloat(reviewList.get(position).getRating()));
        }else{
            holder.mRating.setRating(0);
        }
        if(reviewList.get(position).getRatableAvatarUrl()!=null){
            Glide.with(mActivity).load(reviewList.get(position).getRatableAvatarUrl()).into(holder.mProfile);
        }else{
            // Clearing first cancels any avatar load still pending for this recycled view, so that
            // load cannot later overwrite the placeholder.
            Glide.clear(holder.mProfile);
            holder.mProfile.setImageResource(R.drawable.img_home);
        }
    }

    @Override
    public int getItemCount() {
        return reviewList.size();
    }

/**
 * The holder is an inner (non-static) class so its constructor can reach the adapter's mActivity
 * for font assets. Views are looked up once per row here rather than on every bind.
 */
public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView mDescription, mUserName;
        RatingBar mRating;
        ImageView mProfile;

        public MyViewHolder(View view) {
            super(view);

            mDescription = view.findViewById(R.id.description);
            mUserName = view.findViewById(R.id.text_title);
            mRating = view.findViewById(R.id.rating);
            mProfile = view.findViewById(R.id.img_user);
            setFonts();
        }
    private void setFonts() {
        Typeface boldFont = Typeface.createFromAsset(mActivity.getAssets(),
                "fonts/Karla_Bold.ttf");
        Typeface regularFont = Typeface.createFromAsset(mActivity.getAssets(),
                "fonts/Karla_Regular.ttf");
        mUserName.setTypeface(boldFont);
        mDescription.setTypeface(regularFont);
    }
    }
}
