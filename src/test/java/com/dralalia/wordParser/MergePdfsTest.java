/*
 * Merges nine numbered one-page PDFs with a TPR PDF and an IPR PDF, then checks the page order by
 * each page's text.
 */
package com.dralalia.wordParser;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MergePdfsTest {

	@TempDir
	Path dir;

	@Test
	void putsTprAfterPageOneAndIprBeforePageSeven() throws Exception {
		File split = Files.createDirectory(dir.resolve("split")).toFile();
		for (int i = 1; i <= 9; i++) {
			TestFiles.pdf(new File(split, i + ".pdf"), "page" + i);
		}
		TestFiles.pdf(dir.resolve("TPR-1.pdf").toFile(), "TPR");
		TestFiles.pdf(dir.resolve("IPR-1.pdf").toFile(), "IPR");
		File merged = dir.resolve("merged.pdf").toFile();

		// Arguments run TPR path, split folder, IPR path, output path.
		new MergePdfs(dir.resolve("TPR-1.pdf").toString(), split.getPath(), dir.resolve("IPR-1.pdf").toString(),
				merged.getPath()).merge();

		// Only split pages 1 to 7 are used. TPR follows page 1 and IPR precedes page 7, while
		// pages 8 and 9 are left out, giving nine pages in all.
		String[] order = { "page1", "TPR", "page2", "page3", "page4", "page5", "page6", "IPR", "page7" };
		try (PDDocument doc = PDDocument.load(merged)) {
			assertEquals(order.length, doc.getNumberOfPages());
			for (int i = 0; i < order.length; i++) {
				assertEquals(order[i], TestFiles.text(doc, i + 1).trim());
			}
		}
	}
}
