package com.dralalia.wordParser;

import java.io.File;
import java.util.List;

import org.apache.pdfbox.multipdf.Splitter;
import org.apache.pdfbox.pdmodel.PDDocument;

/**
 * Writes each page of a PDF as a PDF of its own, named 1.pdf, 2.pdf, ... in page order, which is
 * what MergePdfs reads.
 */
public class SplitPdf {

	public void split(String pdfPath, String splitPdfFolder) {
		try (PDDocument document = PDDocument.load(new File(pdfPath))) {
			List<PDDocument> pages = new Splitter().split(document);
			for (int i = 0; i < pages.size(); i++) {
				try (PDDocument page = pages.get(i)) {
					page.save(new File(splitPdfFolder, (i + 1) + ".pdf"));
				}
			}
			System.out.println("Pdf split successfully......");
		} catch (Exception e) {
			System.out.println("Error in splitting pdf : " + e);
		}
	}
}
