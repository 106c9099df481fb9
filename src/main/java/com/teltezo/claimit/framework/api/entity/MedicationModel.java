/*
 * Gson model holding units and dailyFrequency as string lists, plus a month count read from
 * no_of_past_months_allowed. Each list stays null when the JSON omits its key, and the count
 * defaults to 0.
 */
package com.teltezo.claimit.framework.api.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedicationModel {
    private List<String> units;
    private List<String> dailyFrequency;

    @SerializedName("no_of_past_months_allowed")
    public int noOfPastMonthsAllowed;

    public MedicationModel() {

    }

    public List<String> getUnits() {
        return units;
    }

    public List<String> getDailyFrequency() {
        return dailyFrequency;
    }

    public int getNoOfPastMonthsAllowed() {
        return noOfPastMonthsAllowed;
    }

    public void setNoOfPastMonthsAllowed(int noOfPastMonthsAllowed) {
        this.noOfPastMonthsAllowed = noOfPastMonthsAllowed;
    }
}
