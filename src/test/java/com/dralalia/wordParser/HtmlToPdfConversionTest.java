/*
 * Converts a small HTML page holding one PNG to PDF and checks the text and picture count of its
 * single page.
 */
package com.dralalia.wordParser;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HtmlToPdfConversionTest {

	@TempDir
	Path dir;

	@Test
	void rendersAnHtmlFileWithARelativeImage() throws Exception {
		Files.createDirectory(dir.resolve("croppedImagesPath"));
		Files.write(dir.resolve("croppedImagesPath/image17.png"), TestFiles.png(40, 30, Color.RED));
		Files.createDirectory(dir.resolve("inputHtmlPath"));
		Path html = Files.writeString(dir.resolve("inputHtmlPath/index2.html"),
				"<html><body><p>Report</p><img src=\"../croppedImagesPath/image17.png\" /></body></html>");

		new HtmlToPdfConversion(html.toString(), dir.resolve("OVER.pdf").toString()).createPdf();

		try (PDDocument pdf = PDDocument.load(dir.resolve("OVER.pdf").toFile())) {
			assertEquals("Report", TestFiles.text(pdf, 1).trim());
			assertEquals(1, TestFiles.images(pdf, 1));
		}
	}
}
