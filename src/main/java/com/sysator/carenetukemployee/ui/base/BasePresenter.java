package com.sysator.carenetukemployee.ui.base;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * A common presenter
 * <h1>BasePresenter</h1>
 */
public class BasePresenter {
    /**
     * A core context object
     */
    protected Context mContext;

    /**
     * @param context Application context
     */
    public void subscribe(@NonNull Context context) {
        // Storing a context is what marks the presenter as subscribed.
        mContext = context;
    }

    /**
     * @return Returns the subscription status, i.e. if presenter is in currently subscribed status or not
     */
    public boolean isSubscribed() {
        // This class never clears the context, so once subscribed the presenter stays subscribed.
        return mContext != null;
    }
}
