/*
 * Stores one student's result as strings and, whenever marks are set, derives a percentage remark
 * and an HTML-coloured division from the marks and the stored class. The class has to be set
 * before the marks, since setStudentMarks calls getStudentClass().equals and a null class throws
 * NullPointerException; ResultBase's Parcel constructor keeps that order. ResultBase and CREATOR
 * carry the record through a Parcel.
 */
package org.hq.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FScResult extends ResultBase {
	
	/**
	 * Class "11" marks are divided by 550 and class "12" marks by 1100.
	 */
	private final int FSC_TOTAL_NUMBER_11TH = 550;
	private final int FSC_TOTAL_NUMBER_12TH = 1100;
	
	/**
	 * Reaching this percentage on the 550 scale makes a class "11" result be recomputed on the
	 * 1100 scale.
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

	public FScResult() {
	}

	public FScResult(Parcel source) {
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
				float percentage = Float.parseFloat(marks) / FSC_TOTAL_NUMBER_11TH * 100;
				if(percentage >= INFAFSC_PERCENTAGE_THRESHOLD) {
					// For example, 500 marks give 500 / 550 * 100 ≈ 90.91, which reaches 90, so
					// they become 500 / 1100 * 100 ≈ 45.45, a second division.
					percentage = Float.parseFloat(marks) / FSC_TOTAL_NUMBER_12TH * 100;
				}
				percentageText = Float.toString(percentage);
			} else if(getStudentClass().equals("12")) {
				percentageText = Float.toString(Float.parseFloat(marks) / FSC_TOTAL_NUMBER_12TH * 100);
			}
			
			DecimalFormat df = new DecimalFormat("##0.00", new DecimalFormatSymbols(Locale.US));
			// An unknown class leaves the text empty, so parseDouble throws NumberFormatException
			// and the catch below runs; otherwise two-decimal rounding turns class "12" with 770
			// marks into 70.0 and the remark "70.0%".
			double finalPercentage = Double.valueOf(df.format(Double.parseDouble(percentageText)));
			
			// Setting remarks
			setStudentRemarks(finalPercentage + "%");
			
			// Setting division
			if(finalPercentage < 45) {
				// The bands are under 45 for third, 45 up to but not including 60 for second, and
				// 60 and above for first.
				setStudentDivision("<font color='red'>Third division</font>");
			} else if(finalPercentage >= 45 && finalPercentage < 60) {
				setStudentDivision("<font color='orange'>Second division</font>");
			} else if(finalPercentage >= 60){
				setStudentDivision("<font color='green'>First division</font>");
			}
		} catch(NumberFormatException nfe) {
			// Reached for non-integer marks or an unknown class; no remark is written, so the
			// earlier one stays.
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

	public static final Parcelable.Creator<FScResult> CREATOR = new Parcelable.Creator<FScResult>() {
        public FScResult createFromParcel(Parcel source) {
            return new FScResult(source);
        }
        
        public FScResult[] newArray(int size) {
            return new FScResult[size];
        }
    };

	@Override
	public void setStudentDivision(String division) {
		Division = division;
	}
}
