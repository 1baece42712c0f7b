/*
 * Builds OVER.docx files with known pictures, runs ImageParser.extractImages into a folder and
 * reads back the numbered PNGs.
 */
package com.dralalia.wordParser;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.apache.poi.xwpf.usermodel.Document;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImageParserTest {

	@TempDir
	Path dir;

	@Test
	void writesEachPictureAsPngUnderItsOwnName() throws Exception {
		File docx = dir.resolve("OVER.docx").toFile();
		TestFiles.docx(docx, new String[] { "text" }, 3);

		new ImageParser(docx.getPath(), dir.toString()).extractImages();

		for (int i = 1; i <= 3; i++) {
			BufferedImage image = ImageIO.read(dir.resolve("image" + i + ".png").toFile());
			// Picture i is 30 + i pixels wide with a red channel of 9 * i, so width and red
			// together show that picture i became image{i}.png. For i = 2 that is 32 pixels wide
			// with red 18.
			assertEquals(30 + i, image.getWidth());
			assertEquals(i * 9, image.getRGB(0, 0) >> 16 & 0xFF);
		}
	}

	@Test
	void skipsAPictureItCannotDecodeAndWritesTheNextOne() throws Exception {
		File docx = dir.resolve("OVER.docx").toFile();
		try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(docx)) {
			doc.addPictureData("vector drawing".getBytes(), Document.PICTURE_TYPE_EMF);
			doc.addPictureData(TestFiles.png(40, 20, Color.RED), Document.PICTURE_TYPE_PNG);
			doc.write(out);
		}

		new ImageParser(docx.getPath(), dir.toString()).extractImages();

		// The undecodable EMF takes number 1 without producing a readable file. The PNG must
		// therefore appear as image2.png, 40 pixels wide.
		assertEquals(40, ImageIO.read(dir.resolve("image2.png").toFile()).getWidth());
	}
}
