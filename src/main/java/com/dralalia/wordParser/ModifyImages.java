package com.dralalia.wordParser;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * Fits the extracted pictures to the 250x190 orthoImage boxes of the HTML report: each picture is
 * scaled to the smallest size that covers the box, keeping its aspect ratio, then its centre is
 * cropped to the box.
 */
public class ModifyImages {
	static final int WIDTH = 250;
	static final int HEIGHT = 190;
	String extractedImagesPath;
	String scaledImagesPath;
	String croppedImagesPath;

	public ModifyImages(String extractedImagesPath, String scaledImagesPath, String croppedImagesPath) {
		this.extractedImagesPath = extractedImagesPath;
		this.scaledImagesPath = scaledImagesPath;
		this.croppedImagesPath = croppedImagesPath;
	}

	public void scaleImages() {
		try {
			for (File file : new File(extractedImagesPath).listFiles()) {
				BufferedImage image = ImageIO.read(file);
				int width = WIDTH;
				int height = HEIGHT;
				// A picture wider than the box keeps the box's height, a taller one its width.
				if ((long) image.getWidth() * HEIGHT >= (long) image.getHeight() * WIDTH) {
					width = (int) Math.round((double) image.getWidth() * HEIGHT / image.getHeight());
				} else {
					height = (int) Math.round((double) image.getHeight() * WIDTH / image.getWidth());
				}
				BufferedImage scaled = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
				Graphics2D g = scaled.createGraphics();
				g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
				g.drawImage(image, 0, 0, width, height, null);
				g.dispose();
				ImageIO.write(scaled, "png", new File(scaledImagesPath, file.getName()));
			}
			System.out.println("Images scaled successfully......");
		} catch (Exception e) {
			System.out.println("Error in scaling images : " + e);
		}
	}

	public void cropScaledImages() {
		try {
			for (File file : new File(scaledImagesPath).listFiles()) {
				BufferedImage image = ImageIO.read(file);
				BufferedImage cropped = image.getSubimage((image.getWidth() - WIDTH) / 2,
						(image.getHeight() - HEIGHT) / 2, WIDTH, HEIGHT);
				ImageIO.write(cropped, "png", new File(croppedImagesPath, file.getName()));
			}
			System.out.println("Images cropped successfully......");
		} catch (Exception e) {
			System.out.println("Error in cropping images : " + e);
		}
	}
}
