/*
 * Renders an HTML file to a PDF with openhtmltopdf's PdfRendererBuilder. The constructor stores
 * the input and output paths, and createPdf feeds the file to the builder and streams the result.
 * Failures are only printed, never rethrown, so a caller can't tell whether a PDF was produced.
 */
package com.dralalia.wordParser;

import com.openhtmltopdf.pdfboxout.PdfRendererBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class HtmlToPdfConversion {
String inFile;
String outPdf;
public HtmlToPdfConversion(String inFile,String outPdf)
{
this.inFile=inFile;
this.outPdf=outPdf;
}
public void createPdf()
{
	
					// The output file is opened before rendering starts, so a failed render can
					// leave an empty or partial PDF behind.
					try (OutputStream outputStream = new FileOutputStream(outPdf))
					{
						    
						        PdfRendererBuilder builder = new PdfRendererBuilder();
						        builder.useFastMode();
						        File inputFile = new File(inFile);
						        builder.withFile(inputFile);
						        builder.toStream(outputStream);
						        builder.run();
						     System.out.println("pdf generated from html successfully ....");
						    
					}catch (Exception e) {
						
						System.out.println("Error in creating pdf... "+e);
					}				
}
}
