/*
 * Runs App.main end to end in a temporary tree and checks what it prints and the report PDF it
 * writes. Each run sets user.dir to a code folder and captures System.out. The first test writes
 * config.properties in the temporary root, beside that folder rather than inside it.
 */
package com.dralalia.wordParser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.io.FileUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AppTest {

	@TempDir
	Path root;

	@Test
	void writesTheStampedReportOfEachPatientAndGoesOnAfterOneThatFails() throws Exception {
		File code = root.resolve("code").toFile();
		// Gives the temporary working folder the same marvin folder that the project's code folder
		// has.
		FileUtils.copyDirectory(new File("code/marvin"), new File(code, "marvin"));
		Files.writeString(root.resolve("config.properties"), "sourcePath=" + root.resolve("source")
				+ "\ntempPath=" + root.resolve("temp") + "\nreportPath=" + root.resolve("reports") + "\n");
		File patient = root.resolve("source/P1").toFile();
		patient.mkdirs();
		// Patient A gets an empty folder. The asserts below expect an error printed for A while
		// P1's report is still created.
		root.resolve("source/A").toFile().mkdir();
		root.resolve("temp").toFile().mkdir();
		root.resolve("reports").toFile().mkdir();
		TestFiles.docx(new File(patient, "OVER.docx"),
				TestFiles.fields("CaseID: SR-0012345", "Clinic ID   : Smile Clinic"), 26);
		TestFiles.pdf(new File(patient, "IPR-1.pdf"), "IPR sheet of P1");
		TestFiles.pdf(new File(patient, "TPR-1.pdf"), "TPR report of P1");

		String printed = TestFiles.printed(() -> TestFiles.inWorkingDir(code, () -> App.main(new String[0])));

		assertTrue(printed.contains("Error in creating the report of patient A, "), printed);
		// Counts the success lines as split pieces minus one. String.split drops trailing empty
		// pieces, so the count holds only while the phrase is not the last text printed. Exactly
		// one report, P1's, must succeed.
		assertEquals(1, printed.split("report created successfully").length - 1, printed);

		try (PDDocument report = PDDocument.load(root.resolve("reports/P1-SR-0012345/P1-SR-0012345.pdf").toFile())) {
			// Nine pages are seven pages of the patient's own document plus one TPR page and one
			// IPR page. By the order MergePdfsTest checks, those two land on pages 2 and 8.
			assertEquals(9, report.getNumberOfPages());
			String page2 = TestFiles.text(report, 2);
			assertTrue(page2.contains("TPR report of P1"), page2);
			assertTrue(page2.contains("Asha Verma") && page2.contains("Dr Rao") && page2.contains("SR-0012345"), page2);
			assertTrue(TestFiles.text(report, 8).contains("IPR sheet of P1"));
		}
	}

	@Test
	void printsItsErrorWithoutConfigProperties() {
		File code = root.resolve("code").toFile();
		code.mkdir();

		String printed = TestFiles.printed(() -> TestFiles.inWorkingDir(code, () -> App.main(new String[0])));

		// With no config.properties anywhere in the temporary tree, the run must print this error
		// instead of letting an exception escape main.
		assertTrue(printed.contains("Error in reading properties file"), printed);
	}
}
