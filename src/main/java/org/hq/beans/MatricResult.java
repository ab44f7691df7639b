/*
 * Stores one student's result as strings and, whenever marks are set, derives a percentage remark
 * and an HTML-coloured division from the marks and the stored class, which is "9" or "10". The
 * class must already be set, because setStudentMarks calls getStudentClass().equals and a null
 * class throws NullPointerException; ResultBase's Parcel constructor reads the class before the
 * marks. ResultBase and CREATOR carry the record through a Parcel.
 */
package org.hq.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MatricResult extends ResultBase {
	
	/**
	 * Class "9" marks are divided by 550 and class "10" marks by 1100.
	 */
	private final int MATRIC_TOTAL_NUMBER_9TH = 550;
	private final int MATRIC_TOTAL_NUMBER_10TH = 1100;
	
	/**
	 * A class "9" percentage on the 550 scale at or above this value is recomputed on the 1100
	 * scale.
	 */
	private final int MATRIC_PERCENTAGE_THRESHOLD = 90;

	private String RollNumber;
	private String Name;
	private String FatherName;
	private String School;
	private String Marks;
	private String Remarks;
	private String Division;
	private String ResultClass;

	public MatricResult() {
	}

	public MatricResult(Parcel source) {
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
		return School;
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
		School = Institute;
	}

	@Override
	public void setStudentMarks(String marks) {
		Marks = marks;
		try {
			// Non-integer marks fall through to the NA division
			Integer.parseInt(marks);
			// Stays empty for an unknown class, which also ends in the NA division
			String percentageText = "";
			
			if(getStudentClass().equals("9")) {
				float percentage = Float.parseFloat(marks) / MATRIC_TOTAL_NUMBER_9TH * 100;
				if(percentage >= MATRIC_PERCENTAGE_THRESHOLD) {
					// For example, 495 marks give 90.0 on the 550 scale, which meets the
					// threshold, so they become 495 / 1100 * 100 = 45.0, a second division.
					percentage = Float.parseFloat(marks) / MATRIC_TOTAL_NUMBER_10TH * 100;
				}
				percentageText = Float.toString(percentage);
			} else if(getStudentClass().equals("10")) {
				percentageText = Float.toString(Float.parseFloat(marks) / MATRIC_TOTAL_NUMBER_10TH * 100);
			}
			
			DecimalFormat df = new DecimalFormat("##0.00", new DecimalFormatSymbols(Locale.US));
			// Any class but "9" or "10" leaves the text empty and parseDouble throws
			// NumberFormatException; otherwise US-symbol rounding to two decimals turns class "10"
			// with 990 marks into 90.0 and the remark "90.0%".
			double finalPercentage = Double.valueOf(df.format(Double.parseDouble(percentageText)));
			
			// Setting remarks
			setStudentRemarks(finalPercentage + "%");
			
			// Setting division
			if(finalPercentage < 45) {
				// Percentages under 45 are third, 45 to just under 60 are second, and 60 or more
				// are first.
				setStudentDivision("<font color='red'>Third division</font>");
			} else if(finalPercentage >= 45 && finalPercentage < 60) {
				setStudentDivision("<font color='orange'>Second division</font>");
			} else if(finalPercentage >= 60){
				setStudentDivision("<font color='green'>First division</font>");
			}
		} catch(NumberFormatException nfe) {
			// Non-integer marks or an unknown class end here with the remark left unchanged.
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

	public static final Parcelable.Creator<MatricResult> CREATOR = new Parcelable.Creator<MatricResult>() {
        public MatricResult createFromParcel(Parcel source) {
            return new MatricResult(source);
        }
        
        public MatricResult[] newArray(int size) {
            return new MatricResult[size];
        }
    };

	@Override
	public void setStudentDivision(String division) {
		Division = division;
	}
}
