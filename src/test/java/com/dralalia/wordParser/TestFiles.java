package com.dralalia.wordParser;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

import javax.imageio.ImageIO;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.xwpf.usermodel.Document;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

/**
 * Makes the inputs of the report: an OVER.docx whose paragraphs hold GenerateHtml's fields by
 * index, with distinct pictures, and PDFs with one text line a page.
 */
class TestFiles {

	/** The 74 fields GenerateHtml reads, each long enough for the substrings it takes. */
	static String[] fields(String patientId, String clinicId) {
		String[] fields = new String[74];
		for (int i = 0; i < fields.length; i++) {
			fields[i] = "field" + i;
		}
		fields[3] = patientId;
		fields[5] = "Patient: Asha Verma";
		fields[9] = clinicId;
		fields[11] = "Operator   : Dr Rao";
		fields[13] = "01022023";
		fields[14] = "01022023 10:30 AM";
		return fields;
	}

	/** Writes the fields as paragraphs and pictures image1.png to image{pictures}.png. */
	static void docx(File file, String[] fields, int pictures) throws Exception {
		XWPFDocument doc = new XWPFDocument();
		for (String field : fields) {
			doc.createParagraph().createRun().setText(field);
		}
		for (int i = 1; i <= pictures; i++) {
			doc.addPictureData(png(30 + i, 20, new Color(i * 9, 100, 200)), Document.PICTURE_TYPE_PNG);
		}
		try (FileOutputStream out = new FileOutputStream(file)) {
			doc.write(out);
		}
		doc.close();
	}

	static byte[] png(int width, int height, Color color) throws Exception {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics graphics = image.getGraphics();
		graphics.setColor(color);
		graphics.fillRect(0, 0, width, height);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	/** Writes a PDF with one A4 page for each text. */
	static void pdf(File file, String... texts) throws Exception {
		try (PDDocument doc = new PDDocument()) {
			for (String text : texts) {
				PDPage page = new PDPage(PDRectangle.A4);
				doc.addPage(page);
				try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
					content.beginText();
					content.setFont(PDType1Font.HELVETICA, 12);
					content.newLineAtOffset(100, 400);
					content.showText(text);
					content.endText();
				}
			}
			doc.save(file);
		}
	}

	/** The text of one page, counted from 1. */
	static String text(PDDocument doc, int page) throws Exception {
		PDFTextStripper stripper = new PDFTextStripper();
		stripper.setStartPage(page);
		stripper.setEndPage(page);
		return stripper.getText(doc);
	}

	/** How many pictures one page, counted from 1, draws. */
	static int images(PDDocument doc, int page) throws Exception {
		int images = 0;
		PDResources resources = doc.getPage(page - 1).getResources();
		for (COSName name : resources.getXObjectNames()) {
			if (resources.getXObject(name) instanceof PDImageXObject) {
				images++;
			}
		}
		return images;
	}

	/** Runs the action with user.dir set to the folder, as the program is started in it. */
	static void inWorkingDir(File workingDir, Runnable action) {
		String userDir = System.getProperty("user.dir");
		System.setProperty("user.dir", workingDir.getAbsolutePath());
		try {
			action.run();
		} finally {
			System.setProperty("user.dir", userDir);
		}
	}

	/** What the action prints. */
	static String printed(Runnable action) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			action.run();
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}
}
