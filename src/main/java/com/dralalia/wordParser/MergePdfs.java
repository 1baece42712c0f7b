/*
 * Merges several PDFs into one file with PDFBox's PDFMergerUtility. The pages come from seven
 * numbered files, 1.pdf to 7.pdf in a folder, with two more files inserted at fixed places. The
 * constructor stores the paths. merge builds the list of sources, merges them, and on any failure
 * prints the stack trace and rethrows.
 */
package com.dralalia.wordParser;

import java.io.File;
import java.util.ArrayList;

import org.apache.pdfbox.io.MemoryUsageSetting;
import org.apache.pdfbox.multipdf.PDFMergerUtility;

public class MergePdfs {
	String tprPath;
	String splitPdfFolder;
	String iprPath;
	String mergePdfFile;
public MergePdfs(String tprPath,String splitPdfFolder,String iprPath,String mergePdfFile) 
{
	this.tprPath=tprPath;
	this.splitPdfFolder=splitPdfFolder;
	this.iprPath=iprPath;
	this.mergePdfFile=mergePdfFile;
}
public void merge()
{
	try 
	{
		System.out.println("Merging pdfs.....");
		File tpr = new File(tprPath);
		ArrayList<File> list = new ArrayList<>();
		// i runs from 1 to 7, giving exactly seven numbered paths.
		for(int i=1;i<8;i++)
		{
			String path=splitPdfFolder+"/"+i+".pdf";
			// Turns any "//" in the built path into a single "/".
			path=path.replace("//", "/");
			File op = new File(path);
			
			list.add(op);
		}
		
		File ipr = new File(iprPath);
		PDFMergerUtility PDFmerger = new PDFMergerUtility();

		// Setting the destination file
		PDFmerger.setDestinationFileName(mergePdfFile);
		
		// The resulting order is 1.pdf, tpr, 2.pdf to 6.pdf, ipr, 7.pdf.
		int count=1;
		for(File splitPage:list)
		{
			// count is the 1-based position of splitPage in the list, so tpr goes just before
			// 2.pdf and ipr just before 7.pdf.
			if(count==2)
			{
				PDFmerger.addSource(tpr);
			}
			if(count==7)
			{
				PDFmerger.addSource(ipr);
			}
			PDFmerger.addSource(splitPage);
			count++;
		}
		

		// setupTempFileOnly buffers the merge in temporary files instead of main memory.
		PDFmerger.mergeDocuments(MemoryUsageSetting.setupTempFileOnly());
		System.out.println("Merged successful....");
		System.out.println("Final report ready......");
	}
	catch(Exception e) 
	{
		System.out.println("Some exception occured while merging pdfs "+e);
		e.printStackTrace();
		throw new RuntimeException(e);
	}

}
 
}
