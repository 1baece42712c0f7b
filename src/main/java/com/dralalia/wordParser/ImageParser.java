package com.dralalia.wordParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import javax.imageio.ImageIO;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFPictureData;

/**
 * Writes every picture embedded in a .docx to a folder.
 */
public class ImageParser {
String filePath;
String tempPath;

public ImageParser(String sourcePath,String extractedImagesPath)
{
this.filePath=sourcePath;
this.tempPath=extractedImagesPath;
}
public void extractImages()
{
	
	
		
        try (FileInputStream fis = new FileInputStream(new File(filePath)); XWPFDocument doc = new XWPFDocument(fis))
        {
            List<XWPFPictureData>   pictures = doc.getAllPictures();
            for (int i = 0;i<pictures.size(); i++) 
            {
                byte[]   byteArray = pictures.get(i).getData();
                BufferedImage   image = ImageIO.read(new ByteArrayInputStream(byteArray));
                // Each picture is re-encoded as PNG and keeps its name from the document, so a
                // later picture with the same name overwrites the earlier one. ImageIO.read
                // returns null for formats it can't decode, such as vector pictures, which are
                // skipped.
                if (image == null) continue;
                ImageIO.write(image, "png", new File(tempPath,pictures.get(i).getFileName()));
                
            }
            
          System.out.println("Images extracted successfully......");
        }
        
    catch (Exception e)
        {
            System.out.println("Error in image parsing java : " + e);
            
        }
	
}
}
