/*
 * Shows the nurse's notifications in a list with an unread counter and keeps both in step with
 * mark-read and delete replies. On view creation it binds views, sets up the activity header and
 * requests the list. Replies come as onSuccess with the whole list or a marked row's position, as
 * deleteSuccess with a removed position, or as onError. Each reply is applied with runOnUiThread
 * and dropped when there is no activity. notificationList is the shared state, and every change
 * recomputes the counter from it.
 */
package com.sysator.carenetukemployee.ui.notifications;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;
import com.sysator.carenetukemployee.domain.model.notifications.Data;
import com.sysator.carenetukemployee.domain.model.notifications.NurseNotifications;
import com.sysator.carenetukemployee.ui.base.BaseFragment;
import com.sysator.carenetukemployee.ui.notifications.adapter.NotificationAdapter;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class NotificationsFragment extends BaseFragment implements NotificationsContract.View {
    private TextView mHeading;
    private NotificationsContract.Presenter mPresenter;
    @BindView(R.id.loading)
    AVLoadingIndicatorView mLoading;
    @BindView(R.id.linaer_top)
    LinearLayout mTop;
    private LinearLayout mHeadTop;
    private LinearLayout mHead;
    /**
     * It starts empty so getUnreadCount works before the first load; it is replaced wholesale by a
     * loaded list, then edited in place by marks and deletes.
     */
    private List<Data> notificationList = new ArrayList<>();

    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.notification_fragment, container, false);
        ButterKnife.bind(this, root);
        // The presenter's constructor calls setPresenter with itself, so mPresenter ends up
        // holding the same object either way.
        mPresenter = new NotificationsPresenter(getActivity(), this);
        init();
        mPresenter.getNotifications(getActivity());
        return root;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void init() {
        initViews();
        setFonts();
        includeHead();
        swipeHandling();
    }

    /**
     * Method to set fonts type face
     */
    private void setFonts() {
        Typeface bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Karla_Bold.ttf");
        Typeface regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Karla_Regular.ttf");
        // These bound views exist only after ButterKnife.bind in onCreateView, which is why
        // setFonts runs from init afterwards.
        mNotificationHead.setTypeface(bold);
        mNoNotifications.setTypeface(regular);
        mUnReadCount.setTypeface(regular);
    }

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.text_notification_head)
    TextView mNotificationHead;
    @BindView(R.id.text_no_notifications)
    TextView mNoNotifications;
    @BindView(R.id.text_unread_count)
    TextView mUnReadCount;

    /**
     * initialising views
     */
    private void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mHead = getActivity().findViewById(R.id.head_layout);
        mHeadTop = getActivity().findViewById(R.id.home_head);
        mHeading = getActivity().findViewById(R.id.text_head);
    }

    /**
     * The method is used to update the head portion of fragment.
     */
    private void includeHead() {
        // The header is shared with the activity: the titled bar is shown and the home header
        // hidden while this screen is up.
        mHead.setVisibility(View.VISIBLE);
        mHeadTop.setVisibility(View.GONE);
        mHeading.setText(getResources().getString(R.string.msg_notifications));
    }


    /**
     * Null until a non-empty list loads; the mark-read and delete branches notify it, so they need
     * a loaded list.
     */
    private NotificationAdapter notificationAdapter;

    @Override
    public void setPresenter(NotificationsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public <T> void onSuccess(T data) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (data instanceof NurseNotifications) {
                    NurseNotifications notifications = (NurseNotifications) data;
                    // A reply whose data is null leaves the screen as it was, apart from hiding
                    // the loader below.
                    if (notifications.getData() != null) {
                        if (notifications.getData() != null) {
                            if (!notifications.getData().isEmpty()) {
                                notificationList = notifications.getData();
                                // For example, 5 notifications of which 2 have no read_at show
                                // Unread(2/5).
                                mUnReadCount.setText("Unread(" + getUnreadCount() + "/" + notificationList.size() + ")");
                                // Each load builds a new adapter on the same list object the
                                // fragment keeps, so later in-place edits show after
                                // notifyDataSetChanged.
                                notificationAdapter = new NotificationAdapter(getActivity(), notificationList, this);
                                mRecyclerView.setAdapter(notificationAdapter);
                                mNoNotifications.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                mNoNotifications.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            mNoNotifications.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                    }
                } else if (data instanceof Integer) {
                    int position = (Integer) data;
                    // Any non-null read_at makes getUnreadCount skip this entry, so after marking
                    // a previously unread row the counter falls by one, for example from
                    // Unread(2/5) to Unread(1/5).
                    notificationList.get(position).setRead_at("2019-01-07 08:47:35");
                    notificationAdapter.notifyDataSetChanged();
                    mUnReadCount.setText("Unread(" + getUnreadCount() + "/" + notificationList.size() + ")");
                }
                mLoading.hide();
            });
        }

    }

    private int getUnreadCount() {
        int count = 0;
        for (Data data : notificationList) {
            // Unread means read_at is null; the count is rebuilt by a full pass each time rather
            // than kept as a running total.
            if (data.getRead_at() == null) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void onError(APIError e) {
        // Like results, an error that arrives after the fragment is detached is dropped.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            mLoading.hide();
            // The loader is hidden on failure too, and the error's message is shown briefly.
            Toast.makeText(getActivity(), e.getError(), Toast.LENGTH_SHORT).show();

        });
    }

    @Override
    public void markAsRead(int position) {
        // position must be a current index in notificationList, since the id is read from it
        // before the request is sent.
        mPresenter.markAsRead(getActivity(), notificationList.get(position).getId(), position);
    }

    @Override
    public void delete(int position) {
        mPresenter.delete(getActivity(), notificationList.get(position).getId(), position);
    }

    @Override
    public void deleteSuccess(int position) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            // Removal by index shifts every later entry down by one, so a position captured before
            // an earlier delete now points at the entry that followed it.
            notificationList.remove(position);
            notificationAdapter.notifyDataSetChanged();
            mUnReadCount.setText("Unread(" + getUnreadCount() + "/" + notificationList.size() + ")");
            if (notificationList.size() == 0) {
                mNoNotifications.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void swipeHandling() {
        // Both overrides only forward to the base class, so scrolling changes nothing here.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int scrollState) {
                super.onScrollStateChanged(recyclerView, scrollState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

}
