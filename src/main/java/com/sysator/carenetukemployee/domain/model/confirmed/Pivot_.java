/*
 * Maps a JSON object pairing nurse_id with addqualification_id, both held as Strings and passed
 * through unchanged by the accessors.
 */
package com.sysator.carenetukemployee.domain.model.confirmed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pivot_ {

    @SerializedName("nurse_id")
    @Expose
    private String nurseId;
    /**
     * Bound to the "addqualification_id" key, which differs from the "qualification_id" key used
     * by Pivot.
     */
    @SerializedName("addqualification_id")
    @Expose
    private String addqualificationId;

    public String getNurseId() {
        return nurseId;
    }

    public void setNurseId(String nurseId) {
        this.nurseId = nurseId;
    }

    public String getAddqualificationId() {
        return addqualificationId;
    }

    public void setAddqualificationId(String addqualificationId) {
        this.addqualificationId = addqualificationId;
    }
}
