/*
 * Holds the image settings of a timed task: its category, chart and reference-image titles, a
 * reference image URL, an input type and a list of chart options, all filled by Gson from the
 * annotated keys.
 */
package com.teltezo.claimit.framework.api.entity.stagetask;

import com.google.gson.annotations.SerializedName;
import com.teltezo.claimit.framework.api.entity.imageuploadtask.ImageType;

import java.util.List;

public class TimeTaskImageDetails {
    @SerializedName("image_category")
    private ImageCategory imageCategory;
    @SerializedName("chartButtonTitle")
    private String chartButtonTitle;
    @SerializedName("showChart")
    private boolean showChart;
    @SerializedName("chartTitle")
    private String chartTitle;
    /**
     * The key "showTimeline" fills showTimeLine and "refButtonTitle" fills refBUttonTitle; the
     * JSON must match the annotation spellings, not the field spellings.
     */
    @SerializedName("showTimeline")
    private boolean showTimeLine;
    @SerializedName("refButtonTitle")
    private String refBUttonTitle;
    @SerializedName("refImageURL")
    private String refImageUrl;
    @SerializedName("chartOptions")
    private List<ImageType> mChartOptionsList;
    @SerializedName("input_type")
    private String inputType;
    /**
     * Categories come only from "stool_images", "diaper_images" or "product_image"; any other
     * string, including "product_images" with an s, leaves imageCategory null.
     */
    public enum ImageCategory {
        @SerializedName("stool_images")STOOL_IMAGES,
        @SerializedName("diaper_images")DIAPER_IMAGES,
        @SerializedName("product_image")PRODUCT_IMAGE
    }



    public ImageCategory getImageCategory() {
        return imageCategory;
    }

    public boolean isShowTimeLine() {
        return showTimeLine;
    }

    public String getChartTitle() {
        return chartTitle;
    }

    public String getRefImageUrl() {
        return refImageUrl;
    }

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public String getChartButtonTitle() {
        return chartButtonTitle;
    }

    public List<ImageType> getmChartOptionsList() {
        return mChartOptionsList;
    }
}
