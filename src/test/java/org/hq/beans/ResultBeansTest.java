/*
 * Checks the grading the result beans do when marks are set, and that ResultData with its results
 * and SearchParameter comes back whole from a Parcel. Each grading case goes through graded(),
 * which sets the class, a preset remark and the marks. It then compares the remark, a percentage,
 * and the division HTML.
 */
package org.hq.beans;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;

import org.hq.common.SearchParameter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultBeansTest {

	private static final String THIRD = "<font color='red'>Third division</font>";
	private static final String SECOND = "<font color='orange'>Second division</font>";
	private static final String FIRST = "<font color='green'>First division</font>";
	private static final String NA = "<b>NA</b>";

	private static IResult graded(IResult result, String studentClass, String marks) {
		result.setStudentClass(studentClass);
		// Remarks start as "Absent", so a case that still expects "Absent" shows the bean left
		// them untouched.
		result.setStudentRemarks("Absent");
		result.setStudentMarks(marks);
		return result;
	}

	private static void assertGrade(String remarks, String division, IResult result) {
		assertEquals(remarks, result.getStudentRemarks());
		assertEquals(division, result.getStudentDivision());
	}

	@Test
	public void divisionsChangeAt45And60PercentOfTheFullMarks() {
		Map<Supplier<IResult>, String> beans = Map.of(MatricResult::new, "10", FAResult::new, "12", FScResult::new, "12");
		for (Map.Entry<Supplier<IResult>, String> bean : beans.entrySet()) {
			// Classes 10 and 12 are out of 1100. 494/1100 is 44.909, shown as 44.91%, just under
			// the 45% second-division line, and 660/1100 is exactly the 60% first-division line.
			assertGrade("44.91%", THIRD, graded(bean.getKey().get(), bean.getValue(), "494"));
			assertGrade("45.0%", SECOND, graded(bean.getKey().get(), bean.getValue(), "495"));
			assertGrade("60.0%", FIRST, graded(bean.getKey().get(), bean.getValue(), "660"));
		}
		// BA/BSc takes no class and is out of 800. 359/800 is 44.875, shown as 44.88%, while 360
		// and 480 hit 45% and 60%.
		assertGrade("44.88%", THIRD, graded(new BABScResult(), null, "359"));
		assertGrade("45.0%", SECOND, graded(new BABScResult(), null, "360"));
		assertGrade("60.0%", FIRST, graded(new BABScResult(), null, "480"));
	}

	@Test
	public void gradesTheSameWhereTheDeviceWritesADecimalComma() {
		Locale locale = Locale.getDefault();
		// A German default locale writes decimals with a comma, yet the same strings must come
		// out; the old locale is restored even when an assertion fails.
		Locale.setDefault(Locale.GERMANY);
		try {
			divisionsChangeAt45And60PercentOfTheFullMarks();
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void ninthAndEleventhAreRescoredOutOf1100From90PercentOf550() {
		Map<Supplier<IResult>, String> beans = Map.of(MatricResult::new, "9", FAResult::new, "11", FScResult::new, "11");
		for (Map.Entry<Supplier<IResult>, String> bean : beans.entrySet()) {
			// Below 495, ninth and eleventh marks are taken out of 550, so 494/550 gives 89.82%,
			// first division. From 495, which is 90% of 550, they are taken out of 1100, giving
			// 45.0%.
			assertGrade("89.82%", FIRST, graded(bean.getKey().get(), bean.getValue(), "494"));
			assertGrade("45.0%", SECOND, graded(bean.getKey().get(), bean.getValue(), "495"));
		}
	}

	@Test
	public void marksThatAreNoWholeNumberOrOfAnUnknownClassGiveNA() {
		for (IResult result : Arrays.asList(new MatricResult(), new FAResult(), new FScResult(), new BABScResult())) {
			// Marks that are not a whole number leave the remark as it was and give NA; the same
			// bean is reused for both calls.
			assertGrade("Absent", NA, graded(result, "10", "Absent"));
			assertGrade("Absent", NA, graded(result, "10", "512.5"));
		}
		// A class belonging to another bean, such as 12 for Matric or 9 for FSc, also gives NA.
		assertGrade("Absent", NA, graded(new MatricResult(), "12", "600"));
		assertGrade("Absent", NA, graded(new FAResult(), "10", "600"));
		assertGrade("Absent", NA, graded(new FScResult(), "9", "600"));
	}

	@Test
	public void mastersMarksAreAPassOrTheFailuresText() {
		// For masters, numeric marks stay and the remark becomes Pass; any other text turns the
		// marks into Fail and becomes the remark.
		IResult pass = graded(new MAMScResult(), null, "812");
		assertEquals("812", pass.getStudentMarks());
		assertEquals("Pass", pass.getStudentRemarks());
		IResult fail = graded(new MAMScResult(), null, "Fail in Paper II");
		assertEquals("Fail", fail.getStudentMarks());
		assertEquals("Fail in Paper II", fail.getStudentRemarks());
	}

	private static List<String> fields(IResult r) {
		return Arrays.asList(r.getStudentRno(), r.getStudentName(), r.getStudentFatherName(), r.getStudentInstitute(),
				r.getStudentClass(), r.getStudentMarks(), r.getStudentRemarks(), r.getStudentDivision());
	}

	@Test
	public void resultDataSurvivesAParcelWithEveryField() {
		IResult matric = graded(new MatricResult(), "9", "500");
		matric.setStudentRno("100101");
		matric.setStudentName("Ali Raza");
		matric.setStudentFatherName("Raza Khan");
		matric.setStudentInstitute("Govt High School");
		IResult masters = graded(new MAMScResult(), null, "Fail in Paper II");
		IResult absent = graded(new FScResult(), "12", "Absent");
		ResultData data = new ResultData();
		data.setResults(Arrays.asList(matric, masters, absent, graded(new BABScResult(), null, "520")));
		data.setTotalResultsCount(42);
		data.setSearchParameter(new SearchParameter("mt", "9", "Ali", "Name", 3, 20, "mt2016", "2016"));

		Parcel parcel = Parcel.obtain();
		data.writeToParcel(parcel, 0);
		// Reading must start at the front of the parcel, where writing began.
		parcel.setDataPosition(0);
		ResultData copy = ResultData.CREATOR.createFromParcel(parcel);

		assertEquals(42, copy.getTotalResultsCount());
		SearchParameter p = copy.getSearchParameter();
		assertEquals(Arrays.asList("mt", "9", "Ali", "Name", 3, 20, "mt2016", "2016"), Arrays.asList(p.getSearchClass(),
				p.getSearchClassLevel(), p.getSearchData(), p.getSearchBy(), p.getPageNumber(), p.getRecordsPerPage(),
				p.getTargetTable(), p.getResultYear()));
		assertEquals(data.getResults().size(), copy.getResults().size());
		for (int i = 0; i < data.getResults().size(); i++) {
			// Comparing classes checks that each result comes back as the same bean subtype, not
			// only with equal fields.
			assertEquals(data.getResults().get(i).getClass(), copy.getResults().get(i).getClass());
			assertEquals(fields(data.getResults().get(i)), fields(copy.getResults().get(i)));
		}
	}
}
