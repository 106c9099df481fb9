/*
 * Describes one help desk entry: button and chat titles, FAQ and call-now text, trial and
 * coordinator data, an ID, a phone number, and two flags that hide the call and chat buttons.
 * Instances come from the "helpDesk" list of Token's JSON and can be passed between Android
 * components as Parcels. A Parcel keeps no field names, so writeToParcel and readIn must list the
 * eleven fields in the same order and with the same types.
 */
package com.teltezo.claimit.framework.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HelpDeskModel implements Parcelable {
    private String buttonTitle;
    private String faqContent;
    private String chatTitle;
    private String callNowLabel;
    private String callNowContent;
    private String trialId;
    private String coordinatorTitle;
    private int helpDeskID;
    private String phoneNo;
    private boolean hideCallButton;
    private boolean hideChatButton;

    /**
     * Fills a new instance in exactly writeToParcel's order: seven strings, the int helpDeskID,
     * the phone string, then two flag bytes. A new field must go at the same position in both
     * methods, or every later field reads shifted data.
     */
    private void readIn(Parcel in) {
        buttonTitle = in.readString();
        faqContent = in.readString();
        chatTitle = in.readString();
        callNowLabel = in.readString();
        callNowContent = in.readString();
        trialId = in.readString();
        coordinatorTitle = in.readString();
        helpDeskID = in.readInt();
        phoneNo = in.readString();
        hideCallButton = in.readByte() != 0;
        hideChatButton = in.readByte() != 0;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public String getFaqContent() {
        return faqContent;
    }

    public String getChatTitle() {
        return chatTitle;
    }

    public String getCallNowLabel() {
        return callNowLabel;
    }

    public String getCallNowContent() {
        return callNowContent;
    }

    public String getCoordinatorTitle() {
        return coordinatorTitle;
    }

    public int getHelpDeskID() {
        return helpDeskID;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public boolean isHideCallButton() {
        return hideCallButton;
    }

    public boolean isHideChatButton() {
        return hideChatButton;
    }

    public String getTrialId() {
        return trialId;
    }

    /**
     * This is the class's only setter, so trialId is the one field a caller can change after
     * parsing or unparcelling.
     */
    public void setTrialId(String trialId) {
        this.trialId = trialId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(buttonTitle);
        out.writeString(faqContent);
        out.writeString(chatTitle);
        out.writeString(callNowLabel);
        out.writeString(callNowContent);
        out.writeString(trialId);
        out.writeString(coordinatorTitle);
        out.writeInt(helpDeskID);
        out.writeString(phoneNo);
        // Each flag goes out as a byte of 1 or 0, and readIn maps it back with != 0.
        out.writeByte((byte) (hideCallButton ? 1 : 0));
        out.writeByte((byte) (hideChatButton ? 1 : 0));
    }

    /**
     * Uses the implicit no-argument constructor followed by readIn, because the class declares no
     * constructor that takes a Parcel.
     */
    public static final Parcelable.Creator<HelpDeskModel> CREATOR = new Parcelable.Creator<HelpDeskModel>() {
        public HelpDeskModel createFromParcel(Parcel in) {
            final HelpDeskModel ts = new HelpDeskModel();
            ts.readIn(in);
            return ts;
        }

        public HelpDeskModel[] newArray(int size) {
            return new HelpDeskModel[size];
        }
    };

    /**
     * Puts the boolean flags in quotes like the strings, so hideCallButton prints as 'true' or
     * 'false'.
     */
    @Override
    public String toString() {
        return "HelpDeskModel{" +
                "buttonTitle='" + buttonTitle + '\'' +
                ", faqContent='" + faqContent + '\'' +
                ", chatTitle='" + chatTitle + '\'' +
                ", callNowLabel='" + callNowLabel + '\'' +
                ", callNowContent='" + callNowContent + '\'' +
                ", trialId='" + trialId + '\'' +
                ", coordinatorTitle='" + coordinatorTitle + '\'' +
                ", helpDeskID=" + helpDeskID +
                ", phoneNo='" + phoneNo + '\'' +
                ", hideCallButton='" + hideCallButton + '\'' +
                ", hideChatButton='" + hideChatButton + '\'' +
                '}';
    }
}
