/*
 * Shows the messages screen. It inflates its layout, binds views, creates its presenter, and turns
 * on the hosting activity's shared header with the messages title. The header views belong to the
 * activity, so initViews must run before includeHead fills them in.
 */
package com.sysator.carenetukemployee.ui.messages;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.ui.base.BaseFragment;

public class MessagesFragment extends BaseFragment implements MessagesContract.View {

    private MessagesContract.Presenter mPresenter;

    public LinearLayout mHead;
    private TextView mHeading;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_messages_layout, container, false);
        ButterKnife.bind(this, root);
        mPresenter = new MessagesPresenter(getActivity(), this);
        clickActions();
        initViews();
        includeHead();
        return root;
    }

    private void initViews() {
        // These are looked up in the activity rather than in root, so the hosting activity's
        // layout must contain head_layout and text_head or the calls in includeHead fail on null.
        mHead = getActivity().findViewById(R.id.head_layout);
        mHeading = getActivity().findViewById(R.id.text_head);
    }

    private void includeHead() {
        mHead.setVisibility(View.VISIBLE);
        mHeading.setText(getResources().getString(R.string.msg_message));
    }

    @Override
    public void setPresenter(MessagesContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * click actions handling here
     */
    private void clickActions() {

    }
}
