/*
 * Runs ModifyImages' scale step and then its crop step on a wide and a tall picture, and checks
 * the sizes and the cropped colours. The crop reads the scaled folder, so scaleImages must run
 * first.
 */
package com.dralalia.wordParser;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModifyImagesTest {

	@TempDir
	Path dir;

	@Test
	void scalesEachPictureToCoverTheBoxAndCropsItsCentre() throws Exception {
		File extracted = Files.createDirectory(dir.resolve("extracted")).toFile();
		File scaled = Files.createDirectory(dir.resolve("scaled")).toFile();
		File cropped = Files.createDirectory(dir.resolve("cropped")).toFile();
		// A wide picture, black at both ends and white in its middle 200 pixels, and a tall one.
		BufferedImage wide = new BufferedImage(500, 100, BufferedImage.TYPE_INT_RGB);
		Graphics graphics = wide.getGraphics();
		graphics.setColor(Color.WHITE);
		graphics.fillRect(150, 0, 200, 100);
		ImageIO.write(wide, "png", new File(extracted, "image17.png"));
		ImageIO.write(new BufferedImage(100, 400, BufferedImage.TYPE_INT_RGB), "png", new File(extracted, "image18.png"));

		ModifyImages mi = new ModifyImages(extracted.getPath(), scaled.getPath(), cropped.getPath());
		mi.scaleImages();
		mi.cropScaledImages();

		BufferedImage scaledWide = ImageIO.read(new File(scaled, "image17.png"));
		BufferedImage scaledTall = ImageIO.read(new File(scaled, "image18.png"));
		// 500x100 is wider than 250:190 because 500*190 >= 100*250. Its height becomes 190 and its
		// width round(500*190/100) = 950. For 100x400 the width stays 250 and the height becomes
		// round(400*250/100) = 1000.
		assertEquals(950, scaledWide.getWidth());
		assertEquals(190, scaledWide.getHeight());
		assertEquals(250, scaledTall.getWidth());
		assertEquals(1000, scaledTall.getHeight());
		for (String name : new String[] { "image17.png", "image18.png" }) {
			BufferedImage image = ImageIO.read(new File(cropped, name));
			assertEquals(250, image.getWidth());
			assertEquals(190, image.getHeight());
		}
		BufferedImage croppedWide = ImageIO.read(new File(cropped, "image17.png"));
		// The crop covers x = (950-250)/2 = 350 to 599. The white band, columns 150 to 349 at 1.9
		// times scale, spans about 285 to 665, so both corners fall well inside it.
		assertEquals(Color.WHITE.getRGB(), croppedWide.getRGB(0, 0));
		assertEquals(Color.WHITE.getRGB(), croppedWide.getRGB(249, 189));
	}
}
