/*
 * Stores one student's result as strings; setting marks only records pass or fail, and no
 * percentage or division is derived, so the division is whatever setStudentDivision last stored.
 * ResultBase and CREATOR carry it through a Parcel.
 */
package org.hq.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class MAMScResult extends ResultBase {

	private String RollNumber;
	private String Name;
	private String FatherName;
	private String College;
	private String Marks;
	private String Remarks;
	private String Division;
	private String ResultClass;

	public MAMScResult() {
	}

	public MAMScResult(Parcel source) {
		super(source);
	}

	@Override
	public String getStudentRno() {
		return RollNumber;
	}

	@Override
	public String getStudentName() {
		return Name;
	}

	@Override
	public String getStudentFatherName() {
		return FatherName;
	}

	@Override
	public String getStudentMarks() {
		return Marks;
	}

	@Override
	public String getStudentRemarks() {
		return Remarks;
	}

	@Override
	public String getStudentInstitute() {
		return College;
	}

	@Override
	public void setStudentRno(String rno) {
		RollNumber = rno;
	}

	@Override
	public void setStudentName(String name) {
		Name = name;
	}

	@Override
	public void setStudentFatherName(String fatherName) {
		FatherName = fatherName;
	}

	@Override
	public void setStudentInstitute(String Institute) {
		College = Institute;
	}

	@Override
	public void setStudentMarks(String marks) {
		// The raw text is stored first and replaced below only when it is not an integer.
		Marks = marks;
		try {
			// Numeric marks mean a pass; anything else is the failure remark
			Integer.parseInt(marks);
			
			// Setting remarks
			setStudentRemarks("Pass");
			
		} catch(NumberFormatException nfe) {
			// Integer.parseInt rejects decimals, words, empty text and null, so marks "X" are
			// stored as "Fail" with "X" kept as the remark.
			Marks = "Fail";
			// On a Parcel rebuild the written marks are already "Fail", so this sets the remark to
			// "Fail"; ResultBase then reads the written remark and stores "X" again.
			setStudentRemarks(marks);
		}
	}

	@Override
	public void setStudentRemarks(String remarks) {
		Remarks = remarks;
	}

	@Override
	public String getStudentDivision() {
		return Division;
	}
	
	@Override
	public void setStudentClass(String studentClass) {
		ResultClass = studentClass;
	}
	
	@Override
	public String getStudentClass() {
		return ResultClass;
	}

	public static final Parcelable.Creator<MAMScResult> CREATOR = new Parcelable.Creator<MAMScResult>() {
        public MAMScResult createFromParcel(Parcel source) {
            return new MAMScResult(source);
        }
        
        public MAMScResult[] newArray(int size) {
            return new MAMScResult[size];
        }
    };

	@Override
	public void setStudentDivision(String division) {
		Division = division;
	}
}
