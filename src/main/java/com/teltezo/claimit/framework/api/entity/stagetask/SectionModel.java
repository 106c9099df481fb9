/*
 * Describes one section of a stage with its header, description, icon, tag and color as strings.
 * Gson fills the fields by their own names when it parses the "section" list of StageDetails, and
 * each field has a plain getter and setter.
 */
package com.teltezo.claimit.framework.api.entity.stagetask;

public class SectionModel {
    /**
     * color is kept as the raw JSON string; no parsing or format check happens here.
     */
    private String color;
    private String sectionHeader;
    private String sectionIcon;
    private String sectionTag;
    private String sectionDescription;
    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSectionHeader() {
        return sectionHeader;
    }

    public void setSectionHeader(String sectionHeader) {
        this.sectionHeader = sectionHeader;
    }

    public String getSectionIcon() {
        return sectionIcon;
    }

    public void setSectionIcon(String sectionIcon) {
        this.sectionIcon = sectionIcon;
    }

    public String getSectionTag() {
        return sectionTag;
    }

    public void setSectionTag(String sectionTag) {
        this.sectionTag = sectionTag;
    }

    public String getSectionDescription() {
        return sectionDescription;
    }

    public void setSectionDescription(String sectionDescription) {
        this.sectionDescription = sectionDescription;
    }
}
