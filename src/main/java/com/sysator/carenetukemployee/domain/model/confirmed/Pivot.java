/*
 * Maps a JSON object pairing a nurse_id with a qualification_id; Gson fills both as Strings and
 * the accessors pass them through.
 */
package com.sysator.carenetukemployee.domain.model.confirmed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pivot {

    /**
     * A JSON number here is read as its text, so 42 becomes "42".
     */
    @SerializedName("nurse_id")
    @Expose
    private String nurseId;
    @SerializedName("qualification_id")
    @Expose
    private String qualificationId;

    public String getNurseId() {
        return nurseId;
    }

    public void setNurseId(String nurseId) {
        this.nurseId = nurseId;
    }

    public String getQualificationId() {
        return qualificationId;
    }

    public void setQualificationId(String qualificationId) {
        this.qualificationId = qualificationId;
    }
}
