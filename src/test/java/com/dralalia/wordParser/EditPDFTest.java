/*
 * Stamps a blank nine-page PDF with EditPDF and reads back the text and picture counts of pages 1
 * and 2. The expected names and ids come from GenerateHtml's static fields, so stamp sets every
 * one of them before each run. The run's user.dir is the project's own code folder.
 */
package com.dralalia.wordParser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EditPDFTest {

	static final String CONTACT = "www.smilereport.example";

	@TempDir
	Path dir;

	/** Stamps a blank 9-page merged PDF for a patient, from the shipped code/ folder. */
	PDDocument stamp(String patientId, String clinicId) throws Exception {
		GenerateHtml.name = "Asha Verma";
		GenerateHtml.doctor = "Dr Rao";
		GenerateHtml.caseId = "SR-0012345";
		GenerateHtml.clinic = "Smile Clinic";
		GenerateHtml.ClinicID = clinicId;
		// clinicType holds the patient-id field as characters. Character 14 of "CaseID:
		// SR-0015345" is the 5, while in SR-0012345 it is 2, and that one character is what
		// differs between the two tests.
		GenerateHtml.clinicType = patientId.toCharArray();
		File merged = dir.resolve("merged.pdf").toFile();
		TestFiles.pdf(merged, "1", "2", "3", "4", "5", "6", "7", "8", "9");
		File report = dir.resolve("report.pdf").toFile();

		TestFiles.inWorkingDir(new File("code"), () -> new EditPDF().addingContent(merged.getPath(), report.getPath()));

		return PDDocument.load(report);
	}

	@Test
	void stampsTheNameAndCaseIdRowsFromPageTwoOn() throws Exception {
		// Page 1 must carry the doctor, the clinic, the heading and the contact line, but not the
		// name and case-id rows. Those rows start on page 2, along with five pictures.
		try (PDDocument report = stamp("CaseID: SR-0012345", "Clinic ID   : Smile Clinic")) {
			String page1 = TestFiles.text(report, 1);
			assertFalse(page1.contains("Patient Name:") || page1.contains("Case ID:"), page1);
			assertTrue(page1.contains("Treating Doctor:") && page1.contains("Dr Rao") && page1.contains("Smile Clinic"), page1);
			assertTrue(page1.contains("Smile Assessment") && page1.contains(CONTACT), page1);
			String page2 = TestFiles.text(report, 2);
			assertTrue(page2.contains("Patient Name:") && page2.contains("Asha Verma"), page2);
			assertTrue(page2.contains("Case ID:") && page2.contains("SR-0012345"), page2);
			assertEquals(5, TestFiles.images(report, 2));
		}
	}

	@Test
	void leavesOutTheShortClinicIdAndForClinicType5TheContactLineAndLogo() throws Exception {
		// The clinic-id field is "Clinic ID" with nothing after it. GenerateHtml.clinic still
		// holds Smile Clinic, yet no clinic name may appear, and page 2 has four pictures instead
		// of five.
		try (PDDocument report = stamp("CaseID: SR-0015345", "Clinic ID")) {
			String page2 = TestFiles.text(report, 2);
			assertTrue(page2.contains("Clinic:"), page2);
			assertFalse(page2.contains("Smile Clinic") || page2.contains(CONTACT), page2);
			assertEquals(4, TestFiles.images(report, 2));
		}
	}

	@Test
	void throwsWhenTheMergedPdfIsMissing() {
		// A missing merged PDF must come out as a RuntimeException, not only as a printed message.
		assertThrows(RuntimeException.class, () -> new EditPDF().addingContent(dir.resolve("merged.pdf").toString(),
				dir.resolve("report.pdf").toString()));
	}
}
