/*
 * Checks the allergy entries entered on screen and hands valid ones to the interactor to save or
 * update. onCreate must run first: it fills the title and spinners and reads
 * no_of_past_months_allowed from the task details JSON into noOfMonths, which
 * isMonthDifferenceValid depends on. onSubmit and onUpdate run their checks in a fixed order
 * (name, date order or future date, month window, duplicate) and show only the first error found.
 * Dates are built as "Month, Year" strings where either part may contain "Unknown", and the
 * helpers parse them with the Joda patterns "MMM, YYYY" or a year-only "YYYY". While a save runs,
 * the save button is disabled, and it is re-enabled only when the save fails.
 */
package com.teltezo.claimit.presentation.medication.allergies;

import android.text.TextUtils;

import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.persistance.db.Allergies;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

import java.util.List;
import java.util.Locale;

import org.joda.time.Months;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONException;
import org.json.JSONObject;

public class AllergiesPresenterImpl implements AllergiesContract.Presenter {

    private final AllergiesContract.View view;
    private final AllergiesContract.Interactor interactor;
    /**
     * Stays 0 when the task details lack the key or are not valid JSON; 0 switches the
     * month-window check off.
     */
    private int noOfMonths;

    public AllergiesPresenterImpl(AllergiesContract.View view, AllergiesContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void onCreate(long taskId) {
        TaskTable taskTable = interactor.getTaskTable(taskId);
        view.setUpTitle(taskTable.getTaskTitle());
        view.setMonthSpinner(interactor.getMonths());
        view.setYearSpinner(interactor.getYears());
        String taskDetails = taskTable.getTaskDetails();
        // Invalid JSON is caught and printed, leaving noOfMonths unchanged, while the title and
        // spinners are already set.
        try {
            JSONObject taskDetailObject = new JSONObject(taskDetails);
            if (taskDetailObject.has("no_of_past_months_allowed")) {
                noOfMonths = taskDetailObject.getInt("no_of_past_months_allowed");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTitleAndButtonText(long taskId) {
        // Only the title is set here; the button text is not changed.
        TaskTable taskTable = interactor.getTaskTable(taskId);
        view.setUpTitle(taskTable.getTaskTitle());

    }

    @Override
    public void onSubmit(long taskId, Allergies allergie, boolean isFuture) {
        // Loaded before validation so that the duplicate check can use it; contains relies on how
        // Allergies defines equals.
        List<Allergies> allergiesList = DatabaseHelper.getAllergiesList(taskId);
        // For example, "Jan" and "2020" give "Jan, 2020"; the parsing below needs the comma, and
        // the month must be text the English "MMM" pattern accepts or must contain "Unknown".
        String startDate = allergie.getStartMonth() + ", " + allergie.getStartYear();
        String endDate = allergie.getEndMonth() + ", " + allergie.getEndYear();
        if (TextUtils.isEmpty(allergie.getMedicineName())) {
            view.showAllergiesNameError();
        } else if (checkFutureDate(allergie.isDiagnosisResolved() == 1, startDate, endDate)) {
            view.showDateErrorFuture();
        } else if (!isDateValid(allergie.isDiagnosisResolved() != 1, startDate, endDate)) {
            view.showDateError();
        } else if (!isMonthDifferenceValid(isFuture, startDate, endDate)) {
            view.showAfterDateError();
        } else if (allergiesList.contains(allergie)) {
            view.showDuplicateError();
        } else {
            // Disabled before the save starts; only onError turns it back on, because success
            // leaves the screen.
            view.setSaveButton(false);
            interactor.saveAllergie(allergie, taskId, new Listener<Boolean>() {
                @Override
                public void onNext(Boolean isUpdated) {
                    super.onNext(isUpdated);
                    view.navigateToList();
                }

                @Override
                public void onError(Throwable error) {
                    super.onError(error);
                    view.setSaveButton(true);
                    view.showError(error.getMessage());
                }
            });
        }
    }

    @Override
    public void onUpdate(Allergies medicine, long taskId, int index, boolean isFuture) {
        // The stored list is reloaded so that the interactor can replace the entry at index and
        // rewrite the whole array.
        final List<Allergies> allergiesList = DatabaseHelper.getAllergiesList(taskId);
        String startDate = medicine.getStartMonth() + ", " + medicine.getStartYear();
        String endDate = medicine.getEndMonth() + ", " + medicine.getEndYear();

        if (TextUtils.isEmpty(medicine.getMedicineName())) {
            view.showAllergiesNameError();
        } else if (!isDateValid(isFuture, startDate, endDate)) {
            if (checkFutureDate(isFuture, startDate, endDate)) {
                view.showDateErrorFuture();
            } else {
                view.showDateError();
            }
        } else if (!isMonthDifferenceValid(isFuture, startDate, endDate)) {
            view.showAfterDateError();
        } else if (allergiesList.contains(medicine)) {
            view.showDuplicateError();
        } else {
            view.setSaveButton(false);
            interactor.updateAllergy(medicine, allergiesList, index, taskId, new Listener<Boolean>() {
                @Override
                public void onNext(Boolean isUpdated) {
                    super.onNext(isUpdated);
                    view.navigateToList();
                }

                @Override
                public void onError(Throwable error) {
                    super.onError(error);
                    view.setSaveButton(true);
                    view.showError(error.getMessage());
                }
            });
        }
    }

    /**
     * Returns true only when isFuture is true and the start lies after the end. With both months
     * known, for example start "Mar, 2020" and end "Jan, 2020", it is true if the start month is
     * not after now. When either part is "Unknown", only the years are compared, start year
     * greater than end year.
     */
    private boolean checkFutureDate(boolean isFuture, String startDate, String endDate) {
        boolean isFutureRequired = false;

        DateTimeFormatter dtfStartDate = DateTimeFormat.forPattern("MMM, YYYY").withLocale(Locale.ENGLISH);
        if (isFuture) {
            //Pattern found
            if (!startDate.contains("Unknown") && !endDate.contains("Unknown")) {
                // With the "MMM, YYYY" pattern a date parses to the first day of that month, so
                // two entries in the same month count as equal.
                org.joda.time.DateTime parsedStartDate = org.joda.time.DateTime.parse(startDate, dtfStartDate);
                org.joda.time.DateTime parsedEndDate = org.joda.time.DateTime.parse(endDate, dtfStartDate);
                if (parsedStartDate != null && parsedEndDate != null) {
                    boolean isStartDateAfterCurrentDate = parsedStartDate.isAfterNow();
                    isFutureRequired = parsedEndDate.isBefore(parsedStartDate) && !isStartDateAfterCurrentDate;
                }
            } else if (startDate.contains("Unknown") && endDate.contains("Unknown")) {
                // split(",")[1] keeps only the year, so "Unknown, 2019" compares as 2019; a string
                // without a comma throws ArrayIndexOutOfBoundsException here.
                org.joda.time.DateTime parsedStartDate = org.joda.time.DateTime.parse(startDate.split(",")[1].trim(), DateTimeFormat.forPattern("YYYY"));
                org.joda.time.DateTime parsedEndDate = org.joda.time.DateTime.parse(endDate.split(",")[1].trim(), DateTimeFormat.forPattern("YYYY"));
                boolean isStartDateAfterCurrentDate = parsedStartDate.getYear() > parsedEndDate.getYear();
                isFutureRequired = isStartDateAfterCurrentDate;
            } else if (startDate.contains("Unknown") || endDate.contains("Unknown")) {
                DateTimeFormatter yearFormatiing = DateTimeFormat.forPattern("YYYY");
                // The start is parsed by year alone, whichever side is unknown.
                org.joda.time.DateTime parsedStartDate = org.joda.time.DateTime.parse(startDate.split(",")[1].trim(), yearFormatiing);

                if (endDate.contains("Unknown") && !startDate.contains("Unknown")) {
                    org.joda.time.DateTime parsedEndDate = org.joda.time.DateTime.parse(endDate.split(",")[1].trim(), yearFormatiing);
                    boolean isStartDateAfterCurrentDate = parsedStartDate.getYear() > parsedEndDate.getYear();
                    isFutureRequired = isStartDateAfterCurrentDate;
                }

                else if(!endDate.contains("Unknown") && startDate.contains("Unknown"))
                {
                    // The known end date is parsed in full, but only its year is compared.
                    org.joda.time.DateTime parsedEndDate = org.joda.time.DateTime.parse(endDate, DateTimeFormat.forPattern("MMM, YYYY").withLocale(Locale.ENGLISH));
                    boolean isStartDateAfterCurrentDate = parsedStartDate.getYear() > parsedEndDate.getYear();
                    isFutureRequired = isStartDateAfterCurrentDate;
                }
            }
        }
        return isFutureRequired;
    }


    private boolean isDateValid(boolean isFuture, String startDate, String endDate) {
        boolean isDateValid = true;
        DateTimeFormatter dtfStartDate = DateTimeFormat.forPattern("MMM, YYYY").withLocale(Locale.ENGLISH);
        // When isFuture is true only the start is checked. An unknown-month start parses to
        // January 1 of its year, so "Unknown, 2024" passes whenever that day has already begun.
        if (isFuture) {
            // from past to present
            org.joda.time.DateTime parsedStartDate = startDate.contains("Unknown") ?
                    org.joda.time.DateTime.parse(startDate.split(",")[1].trim(), DateTimeFormat.forPattern("YYYY"))
                    : org.joda.time.DateTime.parse(startDate, dtfStartDate);
            isDateValid = parsedStartDate.isBeforeNow();
        } else {
            //Pattern found
            if (!startDate.contains("Unknown") && !endDate.contains("Unknown")) {
                org.joda.time.DateTime parsedStartDate = org.joda.time.DateTime.parse(startDate, dtfStartDate);
                org.joda.time.DateTime parsedEndDate = org.joda.time.DateTime.parse(endDate, dtfStartDate);
                boolean isStartDateAfterCurrentDate = parsedEndDate.isAfterNow();
                // Valid when the start is on or before the end and the end month is not after now;
                // for example "Jan, 2020" to "Mar, 2020" is valid, and an end in the current month
                // passes because it parses to that month's first day.
                isDateValid = !(!parsedStartDate.isEqual(parsedEndDate) && !parsedStartDate.isBefore(parsedEndDate) || isStartDateAfterCurrentDate);
            } else {
                DateTimeFormatter yearFormatiing = DateTimeFormat.forPattern("YYYY");
                // Reached when at least one month is unknown; the start is reduced to its year and
                // the case analysis is left to isValidDate.
                org.joda.time.DateTime parsedStartDate = org.joda.time.DateTime.parse(startDate.split(",")[1].trim(), yearFormatiing);
                isDateValid = isValidDate(endDate, startDate, yearFormatiing, parsedStartDate);
            }
        }

        return isDateValid;
    }

    /**
     * Judges date pairs in which at least one part may be unknown, using the start year given by
     * the caller and choosing a rule by which side contains "Unknown".
     */
    private boolean isValidDate(String endDate, String startDate, DateTimeFormatter yearFormatiing, org.joda.time.DateTime parsedStartDate) {
        boolean isDateValid = false;

        if (endDate.contains("Unknown") && !startDate.contains("Unknown")) {
            // Together with the next line this requires the full start month to be before now; the
            // end then only needs a year at or after the start year.
            boolean isStartDateAfterCurrentDate = !(org.joda.time.DateTime.parse(startDate, DateTimeFormat.forPattern("MMM, YYYY").withLocale(Locale.ENGLISH)).isAfterNow());
            isStartDateAfterCurrentDate = org.joda.time.DateTime.parse(startDate, DateTimeFormat.forPattern("MMM, YYYY").withLocale(Locale.ENGLISH)).isBeforeNow() && isStartDateAfterCurrentDate;
            org.joda.time.DateTime parsedEndDate = org.joda.time.DateTime.parse(endDate.split(",")[1].trim(), yearFormatiing);
            boolean isYearBefore = parsedStartDate.getYear() <= parsedEndDate.getYear();
            isDateValid = isStartDateAfterCurrentDate && isYearBefore;
        } else if (endDate.contains("Unknown") && startDate.contains("Unknown")) {
            // With both months unknown, only start year <= end year matters; neither year is
            // compared with today.
            org.joda.time.DateTime parsedEndDate = org.joda.time.DateTime.parse(endDate.split(",")[1].trim(), yearFormatiing);
            boolean isYearBefore = parsedStartDate.getYear() <= parsedEndDate.getYear();
            isDateValid = isYearBefore;
        } else if (!endDate.contains("Unknown") && startDate.contains("Unknown")) {
            // Start month unknown: the known end month must not be after now, and the start year
            // must not exceed the end year.
            boolean isStartDateAfterCurrentDate = !(org.joda.time.DateTime.parse(endDate, DateTimeFormat.forPattern("MMM, YYYY").withLocale(Locale.ENGLISH)).isAfterNow());
            isStartDateAfterCurrentDate = parsedStartDate.getYear() <= org.joda.time.DateTime.parse(endDate, DateTimeFormat.forPattern("MMM, YYYY").withLocale(Locale.ENGLISH)).getYear() && isStartDateAfterCurrentDate;
            isDateValid = isStartDateAfterCurrentDate;
        } else {
            // Reached when neither string contains "Unknown": both sides compare as January 1 of
            // their years, and the end year must not have started after now.
            org.joda.time.DateTime parsedEndDate = org.joda.time.DateTime.parse(endDate.split(",")[1].trim(), yearFormatiing);
            boolean isStartDateEquals = parsedStartDate.isEqual(parsedEndDate);
            boolean isStartDateBefore = parsedStartDate.isBefore(parsedEndDate);
            boolean isValidStartDate = isStartDateEquals || isStartDateBefore;
            boolean isEndDateValid = !(org.joda.time.DateTime.parse(endDate.split(",")[1].trim(), yearFormatiing)).isAfterNow();
            isDateValid = isValidStartDate && isEndDateValid;
        }
        return isDateValid;
    }

    /**
     * Limits how far apart the start and end may be when isFuture is false and noOfMonths is
     * positive; otherwise it returns true at once.
     */
    private boolean isMonthDifferenceValid(boolean isFuture, String startDate, String endDate) {
        boolean monthDifference = true;
        if (isFuture) {

            return true;
        }
        if (noOfMonths == 0) {

            return true;
        }
        boolean isStartDateUnknown = startDate.contains("Unknown");
        boolean isEndDateUnknown = endDate.contains("Unknown");

        DateTimeFormatter yearFormat = DateTimeFormat.forPattern("YYYY");
        // Both year parts are parsed before the branch, so both strings need a comma even when the
        // months are known.
        org.joda.time.DateTime parsedStartDate = org.joda.time.DateTime.parse(startDate.split(",")[1].trim(), yearFormat);
        org.joda.time.DateTime parsedEndDate = org.joda.time.DateTime.parse(endDate.split(",")[1].trim(), yearFormat);

        DateTimeFormatter dtfStartDate = DateTimeFormat.forPattern("MMM, YYYY").withLocale(Locale.ENGLISH);
        if (!isStartDateUnknown && !isEndDateUnknown) {
            org.joda.time.DateTime simpleParsedStartDate = org.joda.time.DateTime.parse(startDate, dtfStartDate);
            org.joda.time.DateTime simpleParsedEndDate = org.joda.time.DateTime.parse(endDate, dtfStartDate);
            // With both months known, for example "Jan, 2020" to "Jun, 2020" gives 5, which passes
            // when noOfMonths is 5 or more; a negative difference, end before start, also passes.
            int diffInMonths = Months.monthsBetween(simpleParsedStartDate, simpleParsedEndDate).getMonths();

            monthDifference = diffInMonths <= noOfMonths;
        } else {
            // With a month unknown only the years count: 2021 to 2022 gives 1 and passes if the
            // current month number is at most noOfMonths, for example March (3) with 6, but fails
            // in August (8); the same year always passes and two or more years apart always fails.
            int diffInYears = org.joda.time.Years.yearsBetween(parsedStartDate, parsedEndDate).getYears();

            boolean isLessthanTwoYears = diffInYears < 2;
            org.joda.time.DateTime currentDate = new org.joda.time.DateTime();
            int currentMonth = currentDate.getMonthOfYear();
            monthDifference = isLessthanTwoYears && (diffInYears == 0 || currentMonth <= noOfMonths);
        }
        return monthDifference;
    }

}
