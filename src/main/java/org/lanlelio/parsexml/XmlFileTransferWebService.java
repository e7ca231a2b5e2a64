/*
 * Lets a caller send XML text for conversion. transferService saves the text as InputFile.xml in
 * the xmldata folder and runs the inherited transform. readFile then returns the converted
 * InputFile result for the chosen format from that format's output folder.
 */
package org.lanlelio.parsexml;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

public class XmlFileTransferWebService extends XmlFileTransfer{

	private static final String TEMPFILENAME = "InputFile.xml";
	
	public void transferService(String content, String style){
		try{
			File file = new File(DEFAULTFILE+TEMPFILENAME);
			FileOutputStream out = new FileOutputStream(file);
			// getBytes uses the platform default charset, and each call overwrites the temporary
			// input left by the previous one.
			out.write(content.getBytes());
			out.close();
			xmlTransfer(TEMPFILENAME,style);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public StringBuffer readFile(String type){

		StringBuffer strBuf = new StringBuffer();
		String filename = null;
		
		if("json".equals(type)){
			filename = DEFAULTDIR+"jsondata/InputFile.json";
		}
		else if("rdf".equals(type)){
			filename = DEFAULTDIR+"rdfdata/InputFile.rdf";
		}
		else if("html".equals(type)){
			filename = DEFAULTDIR+"htmldata/InputFile.html";
		}
		
		File file = new File(filename);
		FileReader fr = null;
		BufferedReader bfr= null;
		try {
			fr = new FileReader(file);
			bfr = new BufferedReader(fr);
			
			String line = bfr.readLine();
			
			while(line != null){
				// readLine strips line terminators, so a newline is added back after every line,
				// including the last.
				strBuf.append(line).append("\n");
				line = bfr.readLine();
			}
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The readers are closed after the loop whether or not reading succeeded, and either one
		// may still be null if opening the file failed.
		try {
			if (bfr != null) {
				bfr.close();
			}
			if (fr != null) {
				fr.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		

		return strBuf;
		
	}
	
	
	public static void main(String args[]){
		XmlFileTransferWebService test = new XmlFileTransferWebService();
		StringBuffer strBuf = test.readFile("json");
		// Prints whatever JSON output is already in the jsondata folder; it does not run a
		// transform first.
		System.out.println(strBuf);
	}
}
