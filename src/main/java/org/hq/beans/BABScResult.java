/*
 * Stores one student's result as strings and, whenever marks are set, turns them into a percentage
 * of 800, a percentage remark and a division wrapped in HTML colour markup. ResultBase writes
 * these fields to a Parcel through the getters and rebuilds them through the setters.
 */
package org.hq.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class BABScResult extends ResultBase {

	/**
	 * Divisor for the percentage: 600 marks give 600 / 800 * 100 = 75.0, a first division.
	 */
	private final int BABSC_TOTAL_NUMBERS = 800;
	
	/**
	 * No field here has an initializer, so values stored while ResultBase's Parcel constructor
	 * runs these setters are not reset afterwards.
	 */
	private String RollNumber;
	private String Name;
	private String FatherName;
	private String College;
	private String Marks;
	private String Remarks;
	private String Division;
	private String ResultClass;

	public BABScResult() {
	}

	public BABScResult(Parcel source) {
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
		Marks = marks;
		try {
			// Non-integer marks fall through to the NA division
			Integer.parseInt(marks);
			float percentage = Float.parseFloat(marks) / BABSC_TOTAL_NUMBERS * 100;
			
			DecimalFormat df = new DecimalFormat("##0.00", new DecimalFormatSymbols(Locale.US));
			// Rounds to two decimals with US symbols so the separator is always a dot that
			// Double.valueOf can read; 500 marks give 62.5, formatted "62.50", stored as 62.5 and
			// shown as "62.5%".
			double finalPercentage = Double.valueOf(df.format(Double.parseDouble(Float.toString(percentage))));
			
			// Setting remarks
			setStudentRemarks(finalPercentage + "%");
			
			// Setting division
			if(finalPercentage < 45) {
				// Below 45 is third, 45 up to but not including 60 is second, and 60 or more is
				// first.
				setStudentDivision("<font color='red'>Third division</font>");
			} else if(finalPercentage >= 45 && finalPercentage < 60) {
				setStudentDivision("<font color='orange'>Second division</font>");
			} else if(finalPercentage >= 60){
				setStudentDivision("<font color='green'>First division</font>");
			}
		} catch(NumberFormatException nfe) {
			// Any marks Integer.parseInt rejects, such as "Fail", an empty string or null, end
			// here, and the remark is left as it was.
			setStudentDivision("<b>NA</b>");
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

	public static final Parcelable.Creator<BABScResult> CREATOR = new Parcelable.Creator<BABScResult>() {
        public BABScResult createFromParcel(Parcel source) {
            return new BABScResult(source);
        }
        
        public BABScResult[] newArray(int size) {
            return new BABScResult[size];
        }
    };

	@Override
	public void setStudentDivision(String division) {
		Division = division;
	}
}
