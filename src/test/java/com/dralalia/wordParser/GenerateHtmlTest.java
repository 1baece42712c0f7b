/*
 * Writes an OVER.docx from TestFiles.fields, runs GenerateHtml.save on it and checks both
 * index2.html and the static fields save leaves set. Fields are read by paragraph index, so each
 * test starts from the 74 placeholders and overrides only the ones it checks.
 */
package com.dralalia.wordParser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GenerateHtmlTest {

	@TempDir
	Path dir;

	String save(String[] fields) throws Exception {
		File docx = dir.resolve("OVER.docx").toFile();
		TestFiles.docx(docx, fields, 0);
		new GenerateHtml(docx.getPath(), dir.toString()).save();
		return Files.readString(dir.resolve("index2.html"));
	}

	@Test
	void takesTheFieldsByPositionAndWritesThemInTheirPlaces() throws Exception {
		String[] fields = TestFiles.fields("CaseID: SR-0012345", "Clinic ID   : Smile Clinic");
		// Paragraph 20 holds an ampersand. The output must drop it, leaving two spaces where it
		// was, and must contain no & anywhere.
		fields[20] = "Arch & form";

		String html = save(fields);

		assertEquals("SR-0012345", GenerateHtml.caseId);
		assertEquals("Asha Verma", GenerateHtml.name);
		assertEquals("Dr Rao", GenerateHtml.doctor);
		assertEquals("Smile Clinic", GenerateHtml.clinic);
		// The expected text puts the name's first letter in a paragraph of its own and two spaces
		// before the name in the greeting.
		assertTrue(html.contains(">A</p>") && html.contains("Hello  Asha Verma</p>"), html);
		assertTrue(html.contains("Case ID: SR-0012345</p>"), html);
		assertTrue(html.contains("<li>Arch  form </li><li>field22</li>"), html);
		assertTrue(html.contains("<li>field19</li><li>field21</li>"), html);
		// Paragraphs 71 and 67 must share one list item, joined with no space, with 71 first.
		assertTrue(html.contains("<li>field71field67</li>"), html);
		assertFalse(html.contains("&"), html);
		assertTrue(html.contains("Best Regards"), html);
	}

	@Test
	void leavesOutTheSignOffWhenCharacter14OfThePatientIdIs5() throws Exception {
		// Here character 14 of the patient-id field is 5. The page must then end right after its
		// closing tags, with no sign-off.
		String html = save(TestFiles.fields("CaseID: SR-0015345", "Clinic ID   : Smile Clinic"));

		assertFalse(html.contains("Best Regards"), html);
		assertTrue(html.endsWith("</div></body></html>"), html);
	}

	@Test
	void printsAndThrowsItsErrorForADocumentWithTooFewFields() throws Exception {
		File docx = dir.resolve("OVER.docx").toFile();
		TestFiles.docx(docx, new String[] { "only", "three", "fields" }, 0);

		// printed wraps assertThrows, so the message is captured while save must still throw.
		String printed = TestFiles.printed(() -> assertThrows(RuntimeException.class,
				() -> new GenerateHtml(docx.getPath(), dir.toString()).save()));

		assertTrue(printed.contains("Some error has occured in writing to file in generate html java"), printed);
	}
}
