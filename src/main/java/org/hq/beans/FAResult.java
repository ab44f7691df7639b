/*
 * Stores one student's result as strings and, whenever marks are set, derives a percentage remark
 * and an HTML-coloured division from the marks and the stored class. The class must be set first,
 * because setStudentMarks calls getStudentClass().equals, which throws NullPointerException on a
 * null class; ResultBase's Parcel constructor reads the class before the marks. ResultBase and
 * CREATOR carry the record through a Parcel.
 */
package org.hq.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FAResult extends ResultBase {

	/**
	 * Divisors: class "11" uses 550 and class "12" uses 1100.
	 */
	private final int FA_TOTAL_NUMBER_11TH = 550;
	private final int FA_TOTAL_NUMBER_12TH = 1100;
	
	/**
	 * A class "11" percentage on the 550 scale that reaches this value is recomputed on the 1100
	 * scale.
	 */
	private final int INFAFSC_PERCENTAGE_THRESHOLD = 90;
	
	private String RollNumber;
	private String Name;
	private String FatherName;
	private String College;
	private String Marks;
	private String Remarks;
	private String Division;
	private String ResultClass;

	public FAResult() {
	}

	public FAResult(Parcel source) {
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
			// Stays empty for an unknown class, which also ends in the NA division
			String percentageText = "";
			
			if(getStudentClass().equals("11")) {
				float percentage = Float.parseFloat(marks) / FA_TOTAL_NUMBER_11TH * 100;
				if(percentage >= INFAFSC_PERCENTAGE_THRESHOLD) {
					// For example, 520 marks give 520 / 550 * 100 ≈ 94.55, which reaches 90, so
					// they become 520 / 1100 * 100 ≈ 47.27, a second division.
					percentage = Float.parseFloat(marks) / FA_TOTAL_NUMBER_12TH * 100;
				}
				percentageText = Float.toString(percentage);
			} else if(getStudentClass().equals("12")) {
				percentageText = Float.toString(Float.parseFloat(marks) / FA_TOTAL_NUMBER_12TH * 100);
			}
			
			DecimalFormat df = new DecimalFormat("##0.00", new DecimalFormatSymbols(Locale.US));
			// With any class other than "11" or "12" the text is empty and parseDouble throws
			// NumberFormatException; otherwise the value is rounded to two decimals, so class "12"
			// with 880 marks gives 80.0 and the remark "80.0%".
			double finalPercentage = Double.valueOf(df.format(Double.parseDouble(percentageText)));
			
			// Setting remarks
			setStudentRemarks(finalPercentage + "%");
			
			// Setting division
			if(finalPercentage < 45) {
				// Under 45 is third, 45 to just under 60 is second, and 60 or more is first.
				setStudentDivision("<font color='red'>Third division</font>");
			} else if(finalPercentage >= 45 && finalPercentage < 60) {
				setStudentDivision("<font color='orange'>Second division</font>");
			} else if(finalPercentage >= 60){
				setStudentDivision("<font color='green'>First division</font>");
			}
		} catch(NumberFormatException nfe) {
			// Non-integer marks or an unknown class land here, and the remark keeps its earlier
			// value.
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

	public static final Parcelable.Creator<FAResult> CREATOR = new Parcelable.Creator<FAResult>() {
        public FAResult createFromParcel(Parcel source) {
            return new FAResult(source);
        }
        
        public FAResult[] newArray(int size) {
            return new FAResult[size];
        }
    };

	@Override
	public void setStudentDivision(String division) {
		Division = division;
	}
}
