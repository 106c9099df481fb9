/*
 * Carries two flags, itHelpDesk and studyCoordinator, and moves them through Android Parcels as
 * one byte each, read back in the order they were written.
 */
package com.teltezo.claimit.framework.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Chat implements Parcelable {
    private final boolean itHelpDesk;
    private final boolean studyCoordinator;

    /**
     * Reads the flags in the order writeToParcel writes them, so swapping either side would
     * exchange the two values. Any nonzero byte reads as true.
     */
    public Chat(Parcel parcel) {
        itHelpDesk = parcel.readByte() != 0;
        studyCoordinator = parcel.readByte() != 0;
    }

    public boolean isItHelpDesk() {
        return itHelpDesk;
    }

    public boolean isStudyCoordinator() {
        return studyCoordinator;
    }

    @Override
    public String toString() {
        return "ClassPojo [itHelpDesk = " + itHelpDesk + ", studyCoordinator = " + studyCoordinator + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeByte((byte) (itHelpDesk ? 1 : 0));
        out.writeByte((byte) (studyCoordinator ? 1 : 0));
    }

    /**
     * Rebuilds each instance through the Parcel constructor, which is the class's only
     * constructor.
     */
    public static final Parcelable.Creator<Chat> CREATOR = new Parcelable.Creator<Chat>() {
        public Chat createFromParcel(Parcel in) {
            return new Chat(in);
        }

        public Chat[] newArray(int size) {
            return new Chat[size];
        }
    };
}
