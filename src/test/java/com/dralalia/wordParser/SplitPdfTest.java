/*
 * Splits a three-page PDF into its own folder and reads each numbered part back.
 */
package com.dralalia.wordParser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.file.Path;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SplitPdfTest {

	@TempDir
	Path dir;

	@Test
	void writesEachPageAsANumberedPdf() throws Exception {
		File pdf = dir.resolve("OVER.pdf").toFile();
		TestFiles.pdf(pdf, "first", "second", "third");

		new SplitPdf().split(pdf.getPath(), dir.toString());

		String[] texts = { "first", "second", "third" };
		for (int i = 0; i < texts.length; i++) {
			try (PDDocument page = PDDocument.load(dir.resolve((i + 1) + ".pdf").toFile())) {
				assertEquals(1, page.getNumberOfPages());
				assertEquals(texts[i], TestFiles.text(page, 1).trim());
			}
		}
		// Finding no 4.pdf shows that only one file per page is written, numbered from 1.
		assertFalse(dir.resolve("4.pdf").toFile().exists());
	}
}
