package com.dralalia.wordParser;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import org.apache.commons.io.FileUtils;

public class App {

	/**
	 * Runs the per-patient pipeline: Word file to images, HTML, PDF, split, merge and stamped
	 * report. An exception for one patient is printed and ends only that patient's report.
	 */
	public static void main(String args[]) {
		try {
			System.out.println("Starting the utility...");
			String sourcePath;
			Properties configFile = new Properties();
			// config.properties is read from the parent of the working directory, not from the
			// working directory itself.
			try (FileInputStream configStream = new FileInputStream(
					new File(new File(System.getProperty("user.dir")).getParent()) + "//config.properties")) {
				configFile.load(configStream);
			}
			sourcePath = configFile.getProperty("sourcePath");
			System.out.println("sourcePath: " + sourcePath);
			String tempPath = configFile.getProperty("tempPath");
			String destPath = configFile.getProperty("reportPath");

			File sourceDir = new File(sourcePath);
			// Every entry, file or folder, is treated as a patient, in the order list() returns.
			// If sourcePath is not a directory this is null and the next line throws.
			String[] patientNames = sourceDir.list();

			System.out.println("Total patients: " + patientNames.length);

			// cleanDirectory throws if tempPath does not exist or is not a directory, which ends
			// the run before any patient.
			System.out.println("cleaning temp....");

			//Clearing the temp directory before adding any records to it
			FileUtils.cleanDirectory(new File(tempPath));

			System.out.println("Temp is clean...");

			// Loop for each patient with folders
			for (int i = 0; i < patientNames.length; i++) {
				try {

				System.out.println("Parsing for patient: " + (i + 1) + " with name:" + patientNames[i]);

				// Creating directory with the name of patient
				String iPatient = tempPath + "//" + patientNames[i];
				File patientDir = new File(iPatient);
				patientDir.mkdir();

				/**
				 * List of subfolders to be created in temp directory
				 */
				String extractedImagesPath = iPatient + "//" + "inputImages";
				String scaledImagesPath = iPatient + "//" + "scaledImagesPath";
				String croppedImagesPath = iPatient + "//" + "croppedImagesPath";
				String inputHtmlPath = iPatient + "//" + "inputHtmlPath";
				String outPdf = iPatient + "//" + "pdfFromHtml";
				String splitPdfFolder = iPatient + "//" + "splitPdfFolder";
				String mergedPDFPath = iPatient + "//mergedPDFPath";
                
				//creating the directories
				new File(extractedImagesPath).mkdir();
				new File(scaledImagesPath).mkdir();
				new File(croppedImagesPath).mkdir();
				new File(inputHtmlPath).mkdir();
				new File(outPdf).mkdir();
				new File(splitPdfFolder).mkdir();
				new File(mergedPDFPath).mkdir();

				System.out.println("word file path===========");

				// Access word file inside the sub folder
				String sourceDocPath = sourcePath+ "/" +patientNames[i]+ "/" + "OVER.docx";

				System.out.println("word file path===========" + sourceDocPath);

				// Access the IPR-1.pdf file and TPR-1.pdf files
				String iprPath = sourcePath + "/" + patientNames[i] + "/" + "IPR-1.pdf";
				String tprPath = sourcePath + "/" + patientNames[i] + "/" + "TPR-1.pdf";

				// Input : sourceDocPath: word file path for this iteration
				// extractedImagesPath : extracted image folder
				ImageParser ip = new ImageParser(sourceDocPath, extractedImagesPath);
				// Each stage reads the folder the previous stage filled, so the order must stay.
				ip.extractImages();

				// Input: extractedImagesPath : extracted Images folder source
				// scaledImagesPath : extracted Images folder to be scaled
				// croppedImagesPath : extracted Images folder cropped for HTML
				// image source
				ModifyImages mi = new ModifyImages(extractedImagesPath, scaledImagesPath, croppedImagesPath);
				mi.scaleImages();
				mi.cropScaledImages();

				// Input: sourceDocPath: Word file path for this document
				// inputHtmlPath: Folder for the word file to be cleaned
				// Save function generates the HtmlFile from the parsed Word
				// document
				GenerateHtml gh = new GenerateHtml(sourceDocPath, inputHtmlPath);
				gh.save();

				// From here inputHtmlPath names index2.html inside the folder, and outPdf names
				// OVER.pdf, not folders.
				inputHtmlPath = inputHtmlPath + "/" + "index2.html";

				outPdf = outPdf + "/" + "OVER.pdf";

				// Input: inputHtmlPath : HTML report file path
				// outPdf : PDF file path to be generated for the HTMl
				HtmlToPdfConversion htp = new HtmlToPdfConversion(inputHtmlPath, outPdf);
				htp.createPdf();

				// Input: destPath : Final folder to store all merged PDFs
				String reportPath =destPath+ "//" + patientNames[i] + "-" + GenerateHtml.caseId;
				// Both names use GenerateHtml.caseId, which is read only after gh.save() has run
				// for this patient.
				String mergePdfFile = mergedPDFPath+"//"+patientNames[i] + "-" + GenerateHtml.caseId;
				// filename is the text between the first and second "//" of reportPath, so
				// destPath must not contain "//". Example: destPath D:/reports, patient P1 and
				// caseId C9 give D:/reports//P1-C9, so filename is P1-C9 and the report is
				// D:/reports//P1-C9/P1-C9.pdf.
				String[] caseName=reportPath.split("//");
			    String filename=caseName[1];
			    new File(reportPath).mkdir();
			    reportPath=reportPath+"/"+filename+".pdf";
			    mergePdfFile=mergedPDFPath+"/"+filename+".pdf";

				// Input: outPdf : The OVER.pdf file path
				// splitPdfFolder : Folder path to store the splitted pdfs
				SplitPdf splitPDF = new SplitPdf();
				
				splitPDF.split(outPdf, splitPdfFolder);

				// Input: iprPath : Path for IPR-1.pdf file
				//splitPdfFolder : Folder path from where Over.pdf was splitted into different pdfs
				// mergePdfFile : PDF file path where the splitted pdfs to be combined
				MergePdfs mp = new MergePdfs(tprPath, splitPdfFolder, iprPath, mergePdfFile);
				mp.merge();

				// Input: mergePdfFile : PDF file path of merged document 
				// reportPath : Final pdf path where the report needs to be stored
				EditPDF editPDF = new EditPDF();
				// EditPDF reads GenerateHtml's static fields, so it must run after gh.save() for
				// the same patient.
				editPDF.addingContent(mergePdfFile,reportPath);

				System.out.println(i+1 + "th patient's report created successfully....");
				} catch (Exception e) {
					System.out.println("Error in creating the report of patient " + patientNames[i] + ", " + e);
				}
			}
		} catch (Exception e) {
			System.out.println("Error in reading properties file, " + e);
		}    
	}

}
