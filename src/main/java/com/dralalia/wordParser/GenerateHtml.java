/*
 * Reads a Word document with Apache POI, joins the text of all its paragraphs into one
 * comma-separated list, and takes fields from fixed positions in it to fill an HTML report named
 * index2.html in the output directory. The constructor only stores the two paths. save does all
 * the work in one pass: read the paragraphs, split the text, cut fixed-length prefixes off some
 * fields, build the markup, drop every '&', then write the file. Several parsed values are also
 * kept in static fields, so all instances share them and they hold whatever the most recent call
 * to save assigned.
 */
package com.dralalia.wordParser;

import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.util.List;

import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;

public class GenerateHtml{
/**
 * Path of the Word document that save opens with a FileInputStream.
 */
String sourcePath;
/**
 * A directory, not a file: save appends "/index2.html" to it to build the output path.
 */
String inputHtmlPath;
/**
 * Static, so these values are shared by every instance and can be read from anywhere in the
 * package; each stays null until a call to save has got far enough to assign it.
 */
static String caseId;
static String name;
static String clinic;
static String doctor;
/**
 * Characters of the patient-id field, kept so that save can test the character at index 14 when
 * choosing the closing paragraph.
 */
static char []clinicType;
/**
 * Set to empty and then to the tenth comma-separated piece on each save; clinic is taken from it
 * only when it has at least 14 characters.
 */
static String ClinicID;
 /**
  * Nothing is opened or checked here, so a bad path only shows up when save runs.
  */
 public GenerateHtml(String sourcePath,String inputHtmlPath) 
{
this.sourcePath=sourcePath;
this.inputHtmlPath=inputHtmlPath;
}
/**
 * Works in one pass: all paragraph texts become one string, that string is split on commas, fields
 * are picked by position, and the filled template is written as a single string.
 */
public void save()
{
	
		// Any failure, including a document with too few fields or values that are too short, is
		// printed and thrown on, so the caller knows the report was not generated. The output is
		// always named index2.html. The file is created before any field is parsed, so a later
		// failure can still leave it behind.
		try (FileInputStream fis = new FileInputStream(sourcePath);
				XWPFDocument xdoc = new XWPFDocument(OPCPackage.open(fis));
				BufferedWriter bw = new BufferedWriter(new FileWriter(inputHtmlPath+"/"+"index2.html")))
		{
	  
	        int count = 0;

	        // iterate through the paragraphs on the document
	        List<XWPFParagraph> paragraphList = xdoc.getParagraphs();
	        // Each paragraph's text is followed by a comma, so an empty paragraph still becomes an
	        // empty piece and later pieces keep their positions; a comma inside a paragraph splits
	        // it, which shifts every later index by one.
	        String text = "";
	        for (XWPFParagraph paragraph : paragraphList) 
	        {
	            text += paragraph.getText();
	            text+=",";
	            count++;
	        }
	        	// String.split drops trailing empty strings. A document with no paragraphs yields
	        	// one empty piece, so reading parts[3] throws and the error reaches the caller
	        	// through the catch block.
	        	String []parts = text.split("\\,");
	        	 String PatientId="";
	             String SSN="";
	             String patientName="";
	             String Address="";
	             String City="";
	             String Country="";
	               ClinicID="";
	             String CaseId="";
	             String Operator="";
	             String Comment="";
	             String Date="";
	             String ScanDate="";
	             String dt="";
	      	       String month="";
	      	          String year="";
	      	          	String sdt="";
		      	      String smonth="";
		      	          String syear="";
		      	          String stime="";
	             
	             int index=0;
	             // Every pass reads the same fixed positions, so the values after the loop are the
	             // ones a single pass would give; the loop always runs at least once because split
	             // never returns an empty array.
	             for(String element:parts)
	        	{
	        		
	        		  PatientId=parts[3].trim();
	        		  SSN=parts[4].trim();
	        		  patientName=parts[5].trim();
	        		  Address=parts[6].trim();
	        		  City=parts[7].trim();
	        		  Country=parts[8].trim();
	        		  ClinicID=parts[9].trim();
	        		  CaseId=parts[10].trim();
	        		  Operator=parts[11].trim();
	        		  Comment=parts[12].trim();
	        		  Date=parts[13].trim();
	        		   // Date is cut into two, two and four characters: "12345678" gives dt "12",
	        		   // month "34", year "5678". A value shorter than eight characters throws
	        		   // StringIndexOutOfBoundsException.
	        		   dt = Date.substring(0,2);
	          	       month = Date.substring(2,4);
	          	 	   year = Date.substring(4,8);
	        		  ScanDate=parts[14].trim();
	        		  // ScanDate needs at least 17 characters, and stime is the nine characters at
	        		  // positions 8 to 16: "12345678ABCDEFGHI" gives sdt "12", smonth "34", syear
	        		  // "5678" and stime "ABCDEFGHI".
	        		  sdt=ScanDate.substring(0,2);
		      	      smonth=ScanDate.substring(2,4);
		      	      syear=ScanDate.substring(4,8);
		      	      stime=ScanDate.substring(8,17);
		        		index++;
		        		
	        	}
	             
	             // The initial in the round badge is patientNameChars[9], the character that
	             // starts the static name. The greeting instead shows patientName from index 8,
	             // one character earlier.
	             char []patientNameChars=patientName.toCharArray();
	             // Each substring drops a fixed-length prefix: the case id keeps the characters
	             // from index 8 on, the name from 9 and the doctor from 13. A field shorter than
	             // its prefix throws.
	             caseId=PatientId.substring(8);
	             name=patientName.substring(9);
	             doctor=Operator.substring(13);
	             // A ClinicID of exactly 14 characters makes clinic empty. With a shorter one
	             // clinic is not assigned at all, so it keeps the value from an earlier call, or
	             // null.
	             if(ClinicID.length()>=14)
	             {
	            	 clinic=ClinicID.substring(14);
	             }
	    
	        		 // The template places pieces by position up to parts[73], so a document with
	        		 // fewer than 74 comma-separated pieces throws before anything is written.
	        		 // Some list items join two pieces with no separator, such as parts[54]
	        		 // followed by parts[59]. Image and font sources are relative URLs, resolved
	        		 // against the location the page is rendered from.
	        		 String html="<html><head><style>"
	        		 		+ "@font-face{src: url(\"../../../code/marvin/Fonts/GothamBook.ttf\");font-family: GothamBook;}"
	        		 		+ "@font-face{src: url(\"../../../code/marvin/Fonts/MuseoSansRounded.ttf\");font-family: MuseoSansRounded;}"
	        		 		+ ".heading{font-family: MuseoSansRounded;}"
	        		 		+"body {width: 100%;margin: 0px;font-family: GothamBook;}table {width: 100%;margin-left: 0px;margin-right: 0px;}ul li::before {font-size: 30px;color: #007bff;font-weight: bold;display: inline-block;}p.groove {border-style: groove;}"
+ ".center {text-align: center;}.OrthoCenterCaption {margin: auto;margin-bottom: 20px;margin-top: 10px;display: table;font-weight: bold;font-size: 15pt;}"
+ ".child{display: inline-block;vertical-align: middle;}.orthoImage{width: 250px;height: 190px;}"
+"</style></head><body><div><br/>"
	        		 +"<br/><br/><br/><br/>"
						+"<div class='parent'>"
							+"<div class='child' style='height:48px;width:48px;background-color:#D3D3D3;border-radius:100%;text-align:center;margin-right:6px;'><p style='font-size:35px;margin-top:4px;' class='heading'>"+patientNameChars[9]+"</p></div>"
							+"<div class='child'><p style='font-size:40px;color:#F58320;padding-bottom:0px;margin-bottom:0px;' class='heading'>Hello "+patientName.substring(8)+"</p>"
								+"<p style='font-size:18px;padding-top:0px;margin-top:0px;' class='heading'>Case ID: "+PatientId.substring(8)+"</p>"
							+"</div>"
						+"</div>"
						+"<p style='font-size:25px;color:#54BDE3;line-height:120%;'>Get ready for the memorable journey towards your perfect smile!! Your customised treatment plan is ready based on your desire. Let’s explore the digital design of your comprehensive treatment plan.</p>"
						+"<br/><br/><br/><br/><br/>"
						+"<span class=\"OrthoCenterCaption\">PRE-TREATMENT VIEW</span>"
						+"<br/><table cellpadding='1' cellspacing='1'><tr><td><p class='center'><img src = \"../croppedImagesPath/image17.png\" class='orthoImage' alt='No Image' /></p></td><td><p class='center'><img src = \"../croppedImagesPath/image19.png\" class='orthoImage' alt='No Image'/></p></td></tr><tr><td><p class='center'><img src = \"../croppedImagesPath/image21.png\" class='orthoImage' alt='No Image'/></p></td><td><p class='center'><img src = \"../croppedImagesPath/image20.png\" class='orthoImage' alt='No Image' /></p></td></tr>"
						+"</table>"
					+"</div>"
					+"<div>"
					+"<br/><br/><br/><br/><br/>"
					+"<span class=\"OrthoCenterCaption\">Ideal Arch Analysis</span>"
					+"<br/>"
				+"<table><tr><td><ul><li>"+ parts[20].trim()+" </li><li>"+parts[22].trim()+"</li></ul></td><td><ul style='list-style-type:none;'><li>"+parts[19].trim()+"</li><li>"+parts[21].trim()+"</li></ul></td></tr>"
				+"<tr><td><p class='center'>Overview</p></td><td><p class='center'>Ideal curve</p></td></tr><tr><td><p class='center groove' style='margin-top:-164.5px;'><img src=\"../inputImages/image10.png\" width='220' alt=''></img></p></td><td><p class='center groove' style='margin-top:-10px;'><img src=\"../inputImages/image9.png\"  width='330' height='400' alt=''></img></p></td></tr>"
				+"<br/><br/><br/><tr><td colspan='2' align='left'><p class='heading'><b>"+parts[26].trim()+"</b><hr></hr></p></td></tr>"
				+"<tr><td><p style='margin-top:-18px;'><ul><li>"+parts[28].trim()+" </li><li>"+parts[29].trim()+"</li><li>"+parts[30].trim()+"</li></ul></p></td><td> <p style='margin-top:-40px;'><ul><li>"+parts[27].trim()+"</li></ul></p></td></tr>"
				+"</table>"
				+"<br/><br/><br/><br/><br/><br/>"
				+"</div>"
				+"<div>"
					+"<br/><br/><br/><br/><br/>"
					+"<span class=\"OrthoCenterCaption\">Tooth Width Analysis</span>"
					+"<br/><table border='0' cellpadding='1' cellspacing='1' width='100%'>"
					+"<tr><td valign='top'>"+parts[38].trim()+" <b>"+parts[37].trim()+"</b></td></tr>" 
					+ "<tr><td colspan='3'><br/><p class='heading'><b>"+parts[40].trim()+"</b><br></br><hr></hr></p></td></tr>"
				+"<tr><td valign='top'><img valign='top' src=\"../inputImages/image11.png\" width='250' height='170' alt='' ></img></td><td align='right' colspan='2' valign='top'><img src=\"../inputImages/image12.png\" width='430' height='230' alt=''></img></td></tr>"
				+"<tr><td colspan='3'><br/><p class='heading'><b>"+parts[41].trim()+"</b><br></br><hr></hr></p></td></tr>"
				+"<tr><td valign='top'><img src=\"../inputImages/image13.png\" width='250' height='170' alt=''></img></td><td align='right' colspan='2'><img src=\"../inputImages/image14.png\" width='430' height='230' alt=''></img></td></tr>"
				+"<tr><td colspan='3'><br/><p class='heading'><b>"+parts[42].trim()+" </b><br></br><hr></hr></p></td></tr>"
				+"<tr><td><p style='margin-top:-30px;'><ul> <li>"+parts[44].trim()+" </li> <li>"+parts[45].trim()+"</li> <li>"+parts[46].trim()+"</li></ul></p></td><td><p style='margin-top:-40px;'><ul><li>"+parts[43].trim()+"</li></ul></p></td></tr>"
		        +"</table>"
				+"<br/><br/><br/>"
				+"</div>"
				+"<div>"
					+"<br/><br/><br/><br/><br/>"
					+"<span class=\"OrthoCenterCaption\">Bolton Analysis</span>"
					+"<br/>"
				+"<table border='0' cellpadding='1' cellspacing='1' width='100%'>"
					+"<tr><td colspan='3' valign='top'><p class='heading'><b>"+parts[53].trim()+"</b><hr></hr></p></td></tr>"
					+"<tr><td><p style='margin-top:-30px;'><ul><li>"+parts[54].trim()+parts[59].trim()+"</li><li>"+parts[55].trim()+parts[58].trim()+"</li><li>"+parts[56].trim()+parts[57].trim()+"</li></ul></p></td><td ><p style='margin-top:-40px;'><ul><li>"+parts[60].trim()+parts[61].trim()+"</li></ul></p></td></tr>"
					+"<tr><td></td><td align='right'  valign='top'><p align='right'><img src=\"../inputImages/image15.png\" alt='' style='margin-top:-40px;'  width='220' height='300'></img></p></td></tr>"
					+"<tr><td colspan='3'><p class='heading'><b>OVERALL BOLTON ANALYSIS</b><hr></hr></p></td></tr>"
					+"<tr><td> <p style='margin-top:-30px;'><ul><li>"+parts[71].trim()+parts[67].trim()+"</li><li>"+parts[72].trim()+parts[68].trim()+"</li><li>"+parts[73].trim()+parts[69].trim()+"</li></ul></p></td><td> <p style='margin-top:-40px;'><ul> <li>"+parts[70].trim()+"</li></ul></p></td></tr>"
					+"<tr><td></td><td align='right' valign='top' ><p align='right'><img src=\"../inputImages/image16.png\" alt='' style='margin-top:-46px;' width='220' height='300'></img></p></td></tr>"
				+"</table>"				
				+"</div>"
				+"<div>"
					+"<br/><br/><br/><br/><br/><br/>"
					+"<table border='0' cellpadding='1' cellspacing='1' width='100%' style='margin-top:-50px;'>"
					+"<tr><td colspan='3' align='center'><p style='font-size: 16px;'><b>Front View</b></p></td></tr>"
					+"<tr align='center'><td><p>Pre - Treatment </p></td><td><p>Post - Treatment</p></td></tr>"
					+"<tr align='center'><td><img src=\"../croppedImagesPath/image17.png\" class='orthoImage' alt=''></img></td><td><img src=\"../croppedImagesPath/image22.png\" class='orthoImage'  alt=''></img></td></tr>"
					+"</table>"
					+"<br/>"
					+"<table border='0' cellpadding='1' cellspacing='1' width='100%'>"
					+"<tr ><td colspan='3' align='center'><p style='font-size: 16px;'><b>Right View</b></p></td></tr>"
					+"<tr align='center'><td><p>Pre - Treatment </p></td><td><p>Post - Treatment</p></td></tr>"
					+"<tr align='center'><td><img src=\"../croppedImagesPath/image18.png\" class='orthoImage' alt=''></img></td><td><img src=\"../croppedImagesPath/image23.png\" class='orthoImage' alt=''></img></td></tr>"
					+"</table>"
				+"</div>"
				+"<div class='pageborder'>"
					+"<br/>"
					+"<table border='0' cellpadding='1' cellspacing='1' width='100%' >"
					+"<tr><td colspan='3' align='center'><p style='font-size: 16px;'><b>Left View</b></p></td></tr>"
					+"<tr align='center'><td><p>Pre - Treatment </p></td><td><p>Post - Treatment</p></td></tr>"
					+"</table>"
					+"<table border='0' cellpadding='1' cellspacing='1' width='100%'>"
					+"<tr align='center'><td><img src=\"../croppedImagesPath/image19.png\" class='orthoImage' alt=''></img></td><td><img src=\"../croppedImagesPath/image24.png\" class='orthoImage' alt=''></img></td></tr>"
					+"</table>"
				+"</div>"
				+"<div>"
					+"<br/><br/><br/><br/><br/><br/>"
					+"<table border='0' cellpadding='1' cellspacing='1' width='100%' style='margin-top:-50px;'>"
					+"<tr><td colspan='3' align='center'><p style='font-size: 16px;'><b>Upper View</b></p></td></tr>"
					+"<tr align='center'><td><p>Pre - Treatment </p></td><td><p>Post - Treatment</p></td></tr>"
					+"<tr align='center'><td><img src=\"../croppedImagesPath/image21.png\" class='orthoImage' alt=''></img></td><td><img src=\"../croppedImagesPath/image25.png\" class='orthoImage' alt=''></img></td></tr>"
					+"</table>"
					+"<br/>"
					+"<table border='0' cellpadding='1' cellspacing='1' width='100%'>"
					+"<tr><td colspan='3' align='center'><p style='font-size: 16px;'><b>Lower View</b></p></td></tr>"
					+"<tr align='center'><td><p>Pre - Treatment </p></td><td><p>Post - Treatment</p></td></tr>"
					+"<tr align='center'><td><img src=\"../croppedImagesPath/image20.png\" class='orthoImage' alt=''></img></td><td><img src=\"../croppedImagesPath/image26.png\" class='orthoImage' alt=''></img></td></tr>"
					+"</table>"
					+"<br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/>"
				+"</div>"
				+"<div>"
					+"<br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/>"
					+"<p style='font-size:25px;color:#54BDE3;line-height:120%;'>Do reach out to our team if you have any further questions and we’d be happy to have our executives speak to you. Have a great day, and remember, <span style='color:#F58320;'> keep smiling.</span></p>"
					+"<br/>";
	            // PatientId needs at least 15 characters here. The "Best Regards" paragraph is
	            // added for every character at index 14 except '5'.
	            clinicType = PatientId.toCharArray();
	             if(clinicType[14]!='5')
	        	{
	        		html+="<p style='font-size:25px;color:#F58320;line-height:120%;margin-bottom:0px;padding-bottom:0px;'>Best Regards <br/> (Team 32Watts)</p>";
	        	}
					// This is appended after the optional paragraph, so the last div and the
					// document close in both cases.
					html+="</div></body></html>";
					
					
			// Removing a character shortens html, which is why the loop re-reads html.length() on
			// every pass and steps back to the character that moved into place.
			String result="";
			// strip ampersands from the generated markup
	        for(int i=0;i<html.length();i++)
	        {
	       	 // Every '&' is removed, including any in text taken from the document. Trace of
	       	 // "a&&b": at i=1 it becomes "a&b", i drops to 0, and the loop's i++ checks index 1
	       	 // again, which removes the second '&' and leaves "ab".
	       	 if(html.charAt(i)=='&')
	       	 {
	       		 result=html.substring(0,i)+html.substring(i+1);
	       		 html=result;
	       		 i--;
	       	 }
	        }
	        // The writer is closed by try-with-resources, which flushes its buffer; the file is
	        // complete only after that close.
	        bw.write(html);

	        System.out.println("Text extracted successfully...... ");
	        System.out.println("Html file generated successfully......");
		}
		catch(Exception ex)
		{
			System.out.println("Some error has occured in writing to file in generate html java "+ex);
			// The RuntimeException keeps the original exception as its cause.
			throw new RuntimeException(ex);
		}
}
}
