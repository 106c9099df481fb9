package com.teltezo.claimit.framework.persistance.db;

import java.util.Objects;

/**
 * One allergy entry of an allergy-list task, stored as JSON inside the task's answers. Two entries
 * are equal when name, dates, resolved flag and comment match, which is what the duplicate check
 * needs: an edit that changes only the comment is not a duplicate of the stored entry.
 */
public class Allergies {

    private String medicineName;
    private String startMonth;
    private String startYear;
    private String endMonth;
    private String endYear;
    /**
     * 0 or 1 rather than a boolean; equals compares it as a number.
     */
    private int diagnosisResolved;
    /**
     * Left out of equals and hashCode, so a soft-deleted copy still equals the live entry with the
     * same fields.
     */
    private String deletedAt;
    private String comment;

    public String getMedicineName() {
        return medicineName;
    }

    public String getStartMonth() {
        return startMonth;
    }

    public String getStartYear() {
        return startYear;
    }

    public String getEndMonth() {
        return endMonth;
    }

    public String getEndYear() {
        return endYear;
    }

    /**
     * 1 once the diagnosis is resolved.
     */
    public int isDiagnosisResolved() {
        return diagnosisResolved;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public void setMedicineName(String medicineName) {
        this.medicineName = medicineName;
    }

    public void setStartMonth(String startMonth) {
        this.startMonth = startMonth;
    }

    public void setStartYear(String startYear) {
        this.startYear = startYear;
    }

    public void setEndMonth(String endMonth) {
        this.endMonth = endMonth;
    }

    public void setEndYear(String endYear) {
        this.endYear = endYear;
    }

    public void setDiagnosisResolved(int diagnosisResolved) {
        this.diagnosisResolved = diagnosisResolved;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets an instance of a subclass equal an Allergies entry.
        if (!(o instanceof Allergies)) return false;
        Allergies other = (Allergies) o;
        return diagnosisResolved == other.diagnosisResolved
                && Objects.equals(medicineName, other.medicineName)
                && Objects.equals(startMonth, other.startMonth)
                && Objects.equals(startYear, other.startYear)
                && Objects.equals(endMonth, other.endMonth)
                && Objects.equals(endYear, other.endYear)
                && Objects.equals(comment, other.comment);
    }

    @Override
    public int hashCode() {
        // Must hash exactly the fields equals compares. Adding a field to one means adding it to
        // the other, or hash-based sets miss equal entries.
        return Objects.hash(medicineName, startMonth, startYear, endMonth, endYear, diagnosisResolved, comment);
    }
}
