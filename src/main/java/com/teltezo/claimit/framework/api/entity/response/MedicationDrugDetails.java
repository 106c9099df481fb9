package com.teltezo.claimit.framework.api.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One drug from the drug lookup: id, name and the strengths it comes in.
 */
public class MedicationDrugDetails {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    /**
     * The strength texts as sent; null, not empty, when the key is absent.
     */
    @SerializedName("strength")
    private List<String> strength;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<String> getStrength() {
        return strength;
    }
}
