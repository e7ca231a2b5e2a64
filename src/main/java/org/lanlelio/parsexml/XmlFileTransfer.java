/*
 * Converts an XML file from the xmldata folder into JSON, RDF or HTML. It applies the matching
 * XSLT stylesheet and writes the result to a separate output folder for each format.
 * getOutputFormat picks the stylesheet and also sets the FORMAT extension and OUTDIR folder, which
 * xmlTransfer then uses to name the output, so it must run first. Every folder sits under a data
 * directory that the parsexml.data system property can override. Both the input parser and the
 * transformer factory are told not to load external DTDs or entities.
 */
package org.lanlelio.parsexml;

import java.io.File;

import javax.xml.XMLConstants;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

//根据输入XML文件，转换对象，输出对象到文件
public class XmlFileTransfer {
	/**
	 * This is read once when the class loads, and every other path here is built by appending to
	 * it.
	 */
	protected static final String DATADIR = System.getProperty("parsexml.data", "/Users/demo/Desktop/Database/data/"); //数据文件夹，可由系统属性parsexml.data指定
	protected static final String DEFAULTFILE = DATADIR + "xmldata/";  //数据库文件路径
	private static final String DIRPATH = DATADIR + "XSLT/";     //存放样式表的根路径
	public static final String DEFAULT = "Devices.xml";
	/**
	 * Instance state that getOutputFormat writes and xmlTransfer reads afterwards, so an instance
	 * keeps the choice made by its latest call.
	 */
	private String FORMAT=null;  //输出文件格式
	private String OUTDIR=null;  //输出文件路径
	protected String DEFAULTDIR = DATADIR; //输出文件的根路径

	public void xmlTransfer(String filename,String style){
		
		
		String stylesheet = getOutputFormat(style); //根据用户选择的格式，装载相应的格式样式表
	    File styleSheet = new File(stylesheet);
	    StreamSource styleSource = new StreamSource(styleSheet);
	    
	    // Example: filename Devices.xml with style json gives Devices.json, written under the data
	    // directory in jsondata/, while the input is read from xmldata/Devices.xml.
	    String outputFilename = filename.replace(".xml", FORMAT);
	    StreamResult outputTarget = new StreamResult(DEFAULTDIR+OUTDIR+outputFilename);
	    Transformer transform;
	    
	    try {
			TransformerFactory factory = TransformerFactory.newInstance();
			try {
				//禁止加载外部DTD和外部实体
				factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
			} catch (IllegalArgumentException e) {
				//当前实现不支持该属性时忽略
			}
			transform = factory.newTransformer(styleSource);

			//输入文件不加载外部DTD和外部实体
			SAXParserFactory parserFactory = SAXParserFactory.newInstance();
			parserFactory.setNamespaceAware(true);
			parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			parserFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			XMLReader xmlReader = parserFactory.newSAXParser().getXMLReader();
			// The input path is resolved against the xmldata folder, not against the output root
			// held in DEFAULTDIR.
			SAXSource xmlSource = new SAXSource(xmlReader, new InputSource(DEFAULTFILE+filename));

			transform.transform(xmlSource,outputTarget);

		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (TransformerConfigurationException e) {
			e.printStackTrace();
		} catch (TransformerFactoryConfigurationError e) {
			e.printStackTrace();
		} catch (TransformerException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 根据用户输入的格式选择样式表
	 * @param style
	 * @return
	 */
	private String getOutputFormat(String style){
		if("json".equals(style)){
			FORMAT = ".json";
			OUTDIR = "jsondata/";
			return DIRPATH+"ToJson.xsl";
		}
		else if("rdf".equals(style)){
			FORMAT = ".rdf";
			OUTDIR = "rdfdata/";
			return DIRPATH+"ToRdf.xsl";
		}
		else if("html".equals(style)){
			FORMAT = ".html";
			OUTDIR = "htmldata/";
			return DIRPATH+"ToHtml.xsl";
		}
		// Any other style returns an empty path and leaves FORMAT and OUTDIR as they were.
		return "";
	}
	
}
