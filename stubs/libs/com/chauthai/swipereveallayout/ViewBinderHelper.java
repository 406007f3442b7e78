// Stand-in for the unserved library com.chauthai.swipereveallayout (ViewBinderHelper): remembers
// each id's open/closed state so recycled SwipeRevealLayout rows show the state of the id they
// are bound to.
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class ViewBinderHelper {
    private final Map<String, Boolean> openById = new HashMap<>();
    private final Map<SwipeRevealLayout, String> idByLayout = new WeakHashMap<>();

    public void bind(SwipeRevealLayout layout, String id) {
        idByLayout.remove(layout); // the restore below belongs to the new id only
        if (Boolean.TRUE.equals(openById.get(id))) layout.open(false);
        else layout.close(false);
        idByLayout.put(layout, id);
        layout.binder = this;
    }

    void stateChanged(SwipeRevealLayout layout, boolean open) {
        String id = idByLayout.get(layout);
        if (id != null) openById.put(id, open);
    }
}
