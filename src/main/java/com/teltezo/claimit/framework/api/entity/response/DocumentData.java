/*
 * Document entry decoded from JSON by Gson and passed between Android components as a Parcelable.
 * writeToParcel and readIn must stay in lock-step, with the same fields, types and order, because
 * a Parcel is read back by position. The nested Status enum is stored in the parcel as its
 * ordinal, so both directions depend on the order in which its constants are declared.
 */
package com.teltezo.claimit.framework.api.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DocumentData implements Parcelable {

  private String label;

  private String content;

  private String name;

  private int version;

  @SerializedName("trial_documents_versions_id")
  private int trialDocumentsVersionId;

  private String file;

  private Status status;

  @SerializedName("signed_date")
  private String signedDate;

  @SerializedName("updated_date")
  private String updatedDate;

  @SerializedName("taskID")
  private long taskID;

  @SerializedName("taskDetails")
  private String taskDetails;

  /**
   * Mirrors writeToParcel field for field: three strings, two ints, a string, the status ordinal,
   * two strings, a long and a string. A new field must be inserted at the same position on both
   * sides, or every later read shifts and yields wrong values.
   */
  private void readIn(Parcel in) {
    label = in.readString();
    content = in.readString();
    name = in.readString();
    version = in.readInt();
    trialDocumentsVersionId = in.readInt();
    file = in.readString();
    // The ordinal indexes Status.values(): 0 gives INCOMPLETE, 1 COMPLETE, 2 REJECTED, and any
    // other number throws ArrayIndexOutOfBoundsException.
    status = Status.values()[in.readInt()];
    signedDate = in.readString();
    updatedDate = in.readString();
    taskID = in.readLong();
    taskDetails = in.readString();

  }

  public static final Creator<DocumentData> CREATOR = new Creator<DocumentData>() {

    @Override
    public DocumentData createFromParcel(Parcel in) {
      // Built through the no-argument constructor, then filled in place by readIn.
      DocumentData data = new DocumentData();
      data.readIn(in);
      return data;
    }

    @Override
    public DocumentData[] newArray(int size) {
      return new DocumentData[size];
    }
  };

  public long getTaskID() {
    return taskID;
  }

  public void setTaskID(long taskID) {
    this.taskID = taskID;
  }

  /**
   * Needed by CREATOR, which creates an empty instance before readIn fills it.
   */
  public DocumentData(){

  }

  public DocumentData(String label, String content, String name, int version, int trialDocumentsVersionId, String file, Status status, String signedDate, String updatedDate,long taskID,String taskDetails) {
    this.label = label;
    this.content = content;
    this.name = name;
    this.version = version;
    this.trialDocumentsVersionId = trialDocumentsVersionId;
    this.file = file;
    this.status = status;
    this.signedDate = signedDate;
    this.updatedDate = updatedDate;
    this.taskID = taskID;
    this.taskDetails = taskDetails;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public int getVersion() {
    return version;
  }

  public void setVersion(int version) {
    this.version = version;
  }

  public int getTrialDocumentsVersionId() {
    return trialDocumentsVersionId;
  }

  public String getFile() {
    return file;
  }

  public void setFile(String file) {
    this.file = file;
  }

  public Status getStatus() {
    return status;
  }

  public void setStatus(Status status) {
    this.status = status;
  }

  public String getSignedDate() {
    return signedDate;
  }

  public String getUpdatedDate() {
    return updatedDate;
  }

  @Override
  public int describeContents() {
    // Returning 0 declares that the parcelled contents hold no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(label);
    dest.writeString(content);
    dest.writeString(name);
    dest.writeInt(version);
    dest.writeInt(trialDocumentsVersionId);
    dest.writeString(file);
    // A null status is written as 0, so after a round trip it comes back as INCOMPLETE rather than
    // null.
    if (status != null)
      dest.writeInt(status.ordinal());
    else
      dest.writeInt(0);
    dest.writeString(signedDate);
    dest.writeString(updatedDate);
    dest.writeLong(taskID);
    dest.writeString(taskDetails);
  }

  public String getTaskDetails() {
    return taskDetails;
  }

  public void setTaskDetails(String taskDetails) {
    this.taskDetails = taskDetails;
  }

  public enum Status implements Parcelable {

    @SerializedName("incomplete")
    INCOMPLETE, @SerializedName("complete")
    COMPLETE, @SerializedName("rejected")
    REJECTED;

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // Uses the same ordinal format DocumentData writes for its status field; reordering the
      // constants changes what every stored ordinal means.
      dest.writeInt(ordinal());
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {

      @Override
      public Status createFromParcel(Parcel in) {

        return Status.values()[in.readInt()];
      }

      @Override
      public Status[] newArray(int size) {
        return new Status[size];
      }
    };
  }
}
