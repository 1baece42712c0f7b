/*
 * Stamps every page of a merged report PDF with banner, logo and footer images, patient details, a
 * page number and a section title, and writes the result to a new file. The patient fields and
 * clinic flags come from GenerateHtml's static fields, so they hold whatever the last GenerateHtml
 * run set. One loop visits each page, and the page index picks the layout and the headings.
 */
package com.dralalia.wordParser;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Image;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;

import java.io.FileOutputStream;

public class EditPDF {

	public void addingContent(String mergePdfFile,String reportPath){

		try {

			PdfReader reader = new PdfReader(mergePdfFile);
			// The stamper reads mergePdfFile and writes to reportPath, and the output file is only
			// complete once the stamper is closed.
			PdfStamper stamper = new PdfStamper(reader, new FileOutputStream(reportPath));
			PdfContentByte canvas = null;
			int i=0;
			BaseFont base=null;
			String userdir = System.getProperty("user.dir");
			// The banner is loaded twice because scaleAbsolute and setAbsolutePosition change the
			// Image itself.
			Image headerBanner = Image.getInstance(userdir.concat("/marvin/Images/banner.png"));
			Image footerBanner = Image.getInstance(userdir.concat("/marvin/Images/banner.png"));
			Image logo = Image.getInstance(userdir.concat("/marvin/Images/logo.png"));
			Image smile = Image.getInstance(userdir.concat("/marvin/Images/smile.jpg"));
			Image circle = Image.getInstance(userdir.concat("/marvin/Images/circle.png"));
			// The font is embedded (true), so it travels inside the PDF; any text shown with it
			// must be representable in Cp1252.
			base = BaseFont.createFont(userdir.concat("/marvin/Fonts/MuseoSansRounded.ttf"), 
					"Cp1252", true);
			 
			// iText numbers pages from 1, so the loop runs from 1 to the page count inclusive, and
			// over-content draws on top of each page's existing content.
			for(i=1;i <= reader.getNumberOfPages(); i++) {
				canvas = stamper.getOverContent(i);

				// Page 8 gets a smaller header (290x58 at x=32 instead of 400x80 at x=0) and skips
				// the patient block below.
				if(i==8){
					headerBanner.scaleAbsolute(290,58);
					headerBanner.setAbsolutePosition(32,762);
					canvas.addImage(headerBanner);
					
					// Element 14 of clinicType decides whether the logo and the footer contact
					// line appear; a shorter array throws here, and the catch below rethrows it.
					if(GenerateHtml.clinicType[14]!='5'){
						logo.scaleAbsolute(78,58);
						logo.setAbsolutePosition(32,762);
						canvas.addImage(logo);
					}
				}
				else{
					headerBanner.scaleAbsolute(400,80);
					headerBanner.setAbsolutePosition(0,762);
					canvas.addImage(headerBanner);
					if(GenerateHtml.clinicType[14]!='5'){
					logo.scaleAbsolute(110,80);
					logo.setAbsolutePosition(0,762);
					canvas.addImage(logo);
					}
				}
				// Coordinates are in points from the bottom-left corner: the footer banner spans
				// the bottom, with the circle and page number on its left and the smile image at
				// x=550.
				footerBanner.scaleAbsolute(550,30);
				footerBanner.setAbsolutePosition(0,0);
				canvas.addImage(footerBanner);

				circle.scaleAbsolute(20,20);
				circle.setAbsolutePosition(6,5);
				canvas.addImage(circle);

				smile.scaleAbsolute(45,45);
				smile.setAbsolutePosition(550,0);
				canvas.addImage(smile);
				
				if(GenerateHtml.clinicType[14]!='5'){
				canvas.beginText();
				canvas.setColorFill(BaseColor.WHITE);
				canvas.setFontAndSize(base,14);
				canvas.setTextMatrix(100,10);
				canvas.showText("www.smilereport.example | info@smilereport.example | +00-0-000-000-000");                             
				canvas.endText();
				}

				// Labels are orange at x=404 and values are black just right of them at the same
				// heights (822 name, 806 doctor, 790 clinic, 774 case ID); page 1 shows only the
				// doctor and clinic rows.
				if(i!=8){
					canvas.beginText();
					canvas.setColorFill(new BaseColor(245,131,32));
					canvas.setFontAndSize(base,10);
					if(i!=1){
					canvas.setTextMatrix(404,822);
					canvas.showText("Patient Name:");
					}
					canvas.setTextMatrix(404,806);
					canvas.showText("Treating Doctor:");
					canvas.setTextMatrix(404,790);
					canvas.showText("Clinic:");
					if(i!=1){
					canvas.setTextMatrix(404,774);
					canvas.showText("Case ID:");
					}
					canvas.endText();

					canvas.beginText();
					canvas.setColorFill(BaseColor.BLACK);
					canvas.setFontAndSize(base,10);
					if(i!=1){
						canvas.setTextMatrix(471,822);
						canvas.showText(GenerateHtml.name);
					}
					canvas.setTextMatrix(482,806);
					canvas.showText(GenerateHtml.doctor);
					// The clinic name is drawn only when ClinicID is longer than 14 characters,
					// though the Clinic label is always drawn.
					if(GenerateHtml.ClinicID.length() > 14){
						canvas.setTextMatrix(435,790);
						canvas.showText(GenerateHtml.clinic);
					}
					if(i!=1){
						canvas.setTextMatrix(444,774);
						canvas.showText(GenerateHtml.caseId);
					}
					canvas.endText();
				}

				
				// Only pages 1 to 9 get a number, and pages 3, 8 and 9 also get an annexure label;
				// later pages get neither a number nor a title.
				canvas.beginText();
				canvas.setColorFill(BaseColor.BLACK);
				canvas.setFontAndSize(base,12);
				canvas.setTextMatrix(12,10);
				if(i==1){canvas.showText("1");}
				if(i==2){canvas.showText("2");}
				if(i==3){canvas.showText("3");
				canvas.setFontAndSize(base,10);
				canvas.setTextMatrix(38,738);
				canvas.showText("ANNEXURE-1");
				}
				if(i==4){canvas.showText("4");}
				if(i==5){canvas.showText("5");}
				if(i==6){canvas.showText("6");}
				if(i==7){canvas.showText("7");}
				if(i==8){canvas.showText("8");
				canvas.setFontAndSize(base,10);
				canvas.setTextMatrix(38,828);
				canvas.showText("ANNEXURE-2");}
				if(i==9){canvas.showText("9");
				canvas.setFontAndSize(base,10);
				canvas.setTextMatrix(38,738);
				canvas.showText("ANNEXURE-3");
				}

				canvas.endText();
				
				// Each section title is drawn in white 20-point text over the header banner, at a
				// position chosen for that page.
				canvas.beginText();
				canvas.setColorFill(BaseColor.WHITE);
				canvas.setFontAndSize(base,20);
				if(i==1){
					canvas.setTextMatrix(150,795);
					canvas.showText("Smile Assessment");
				}
				if(i==2){
					canvas.setTextMatrix(175,805);
					canvas.showText("Treatment");
					canvas.setTextMatrix(150,785);
					canvas.showText("Planning Report");
				}
				if(i==3 || i==4 || i==5){
					canvas.setTextMatrix(150,795);
					canvas.showText("Overview Report");
				}
				if(i==6 || i==7){
					canvas.setTextMatrix(177,815);
					canvas.showText("Comparison of");
					canvas.setTextMatrix(150,795);
					canvas.showText("Pre & Post Treatment");
					canvas.setTextMatrix(215,775);
					canvas.showText("Views");
				}
				if(i==8){
					canvas.setTextMatrix(150,785);
					canvas.showText("IPR Sheet");
				}
				if(i==9){
					canvas.setTextMatrix(200,805);
					canvas.showText("Tooth");
					canvas.setTextMatrix(150,785);
					canvas.showText("Movement Report");
				}
				canvas.endText();   
			}
			// Closing the stamper writes the output, so it comes before the reader is closed.
			stamper.close();
			reader.close();
		}catch(Exception e){
			// Errors are printed and thrown on, so the caller knows no complete report was written.
			e.printStackTrace();
			throw new RuntimeException(e);
		}

	}

}
