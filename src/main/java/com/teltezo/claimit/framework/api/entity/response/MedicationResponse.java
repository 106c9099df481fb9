/*
 * Medication lookup reply read by Gson: "drug" fills a single detail object, "drugs" a list of
 * them, and "error" a message. Any key the JSON lacks leaves its field null, so a reader must
 * null-check whichever of the three it uses.
 */
package com.teltezo.claimit.framework.api.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedicationResponse {

    @SerializedName("drug")
    private MedicationDrugDetails mDrugDetails;

    @SerializedName("drugs")
    private List<MedicationDrugDetails> mMedicationDrugDetails;

    /**
     * Unannotated, so it is matched against the JSON key "error".
     */
    private String error;

    public MedicationDrugDetails getmDrugDetails() {
        return mDrugDetails;
    }

    public void setmDrugDetails(MedicationDrugDetails mDrugDetails) {
        this.mDrugDetails = mDrugDetails;
    }

    public List<MedicationDrugDetails> getmMedicationDrugDetails() {
        return mMedicationDrugDetails;
    }

    public void setmMedicationDrugDetails(List<MedicationDrugDetails> mMedicationDrugDetails) {
        this.mMedicationDrugDetails = mMedicationDrugDetails;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
