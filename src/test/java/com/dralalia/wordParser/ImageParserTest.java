package com.dralalia.wordParser;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;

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
			assertEquals(30 + i, image.getWidth());
			assertEquals(i * 9, image.getRGB(0, 0) >> 16 & 0xFF);
		}
	}
}
