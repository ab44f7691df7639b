/*
 * Shared Parcelable base for the result records: writeToParcel sends eight strings from the
 * IResult getters, and the Parcel constructor feeds them back to the setters in the same order.
 */
package org.hq.beans;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ResultBase implements Parcelable, IResult {
	
	ResultBase() {}

	protected ResultBase(Parcel source) {
		setStudentRno(source.readString());
		setStudentName(source.readString());
		setStudentFatherName(source.readString());
		setStudentInstitute(source.readString());
		setStudentClass(source.readString());
		// Class comes before marks because the subclasses' setStudentMarks may read it; remarks
		// and division come after, so written values replace those derived here.
		setStudentMarks(source.readString());
		setStudentRemarks(source.readString());
		setStudentDivision(source.readString());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getStudentRno());
		dest.writeString(getStudentName());
		dest.writeString(getStudentFatherName());
		dest.writeString(getStudentInstitute());
		dest.writeString(getStudentClass());
		dest.writeString(getStudentMarks());
		dest.writeString(getStudentRemarks());
		dest.writeString(getStudentDivision());
	}
}
