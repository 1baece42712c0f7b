package com.dralalia.wordParser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.io.FileUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AppTest {

	@TempDir
	Path root;

	/** Runs App.main with the given folder as working directory, as the start command does. */
	static void runIn(File workingDir) {
		String userDir = System.getProperty("user.dir");
		System.setProperty("user.dir", workingDir.getAbsolutePath());
		try {
			App.main(new String[0]);
		} finally {
			System.setProperty("user.dir", userDir);
		}
	}

	@Test
	void writesTheStampedReportOfEachPatient() throws Exception {
		File code = root.resolve("code").toFile();
		FileUtils.copyDirectory(new File("code/marvin"), new File(code, "marvin"));
		Files.writeString(root.resolve("config.properties"), "sourcePath=" + root.resolve("source")
				+ "\ntempPath=" + root.resolve("temp") + "\nreportPath=" + root.resolve("reports") + "\n");
		File patient = root.resolve("source/P1").toFile();
		patient.mkdirs();
		root.resolve("temp").toFile().mkdir();
		root.resolve("reports").toFile().mkdir();
		TestFiles.docx(new File(patient, "OVER.docx"),
				TestFiles.fields("CaseID: SR-0012345", "Clinic ID   : Smile Clinic"), 26);
		TestFiles.pdf(new File(patient, "IPR-1.pdf"), "IPR sheet of P1");
		TestFiles.pdf(new File(patient, "TPR-1.pdf"), "TPR report of P1");

		runIn(code);

		try (PDDocument report = PDDocument.load(root.resolve("reports/P1-SR-0012345/P1-SR-0012345.pdf").toFile())) {
			assertEquals(9, report.getNumberOfPages());
			PDFTextStripper stripper = new PDFTextStripper();
			stripper.setStartPage(2);
			stripper.setEndPage(2);
			String page2 = stripper.getText(report);
			assertTrue(page2.contains("TPR report of P1"), page2);
			assertTrue(page2.contains("Asha Verma") && page2.contains("Dr Rao") && page2.contains("SR-0012345"), page2);
			stripper.setStartPage(8);
			stripper.setEndPage(8);
			assertTrue(stripper.getText(report).contains("IPR sheet of P1"));
		}
	}
}
