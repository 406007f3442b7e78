/*
 * Maps a JSON object pairing nurse_id with shift_id, both held as Strings that the accessors pass
 * through unchanged.
 */
package com.sysator.carenetukemployee.domain.model.confirmed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pivot__ {

    @SerializedName("nurse_id")
    @Expose
    private String nurseId;
    /**
     * A missing key leaves it null, and a numeric id arrives as text.
     */
    @SerializedName("shift_id")
    @Expose
    private String shiftId;

    public String getNurseId() {
        return nurseId;
    }

    public void setNurseId(String nurseId) {
        this.nurseId = nurseId;
    }

    public String getShiftId() {
        return shiftId;
    }

    public void setShiftId(String shiftId) {
        this.shiftId = shiftId;
    }
}
