/*
 * Declares the string getters and setters shared by all result records, which ResultBase uses to
 * write them to a Parcel and rebuild them.
 */
package org.hq.beans;

public interface IResult {
	
	public String getStudentRno();
	public String getStudentName();
	public String getStudentFatherName();
	public String getStudentInstitute();
	public String getStudentMarks();
	public String getStudentRemarks();
	
	public String getStudentDivision();
	public String getStudentClass();
	
	public void setStudentRno(String rno);
	public void setStudentName(String name);
	public void setStudentFatherName(String fatherName);
	public void setStudentInstitute(String Institute);
	/**
	 * Each implementation here also sets the remark, the division or both, so later setter calls
	 * can overwrite what this derives.
	 */
	public void setStudentMarks(String marks);
	public void setStudentRemarks(String remarks);
	
	public void setStudentDivision(String division);
	public void setStudentClass(String studentClass);
}
