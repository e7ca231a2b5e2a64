/*
 * Loads the shared device XML file in the constructor and gives subclasses the parsed document and
 * the root's child elements. Subclasses edit those elements, then call writeXmlFile to overwrite
 * the file with the whole document. A subclass constructor runs this load first, so each new
 * instance reads the file as it was last written.
 */
package org.lanlelio.parsexml;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;

/**该类的作用：
 * XML文件的初始化
 * 最基本文件数据的转换
 * 包括：document, list
 *
 */
public class  XmlFileInitialization {	
	/**
	 * Resolves to the xmldata folder under the data directory, followed by Devices.xml.
	 */
	protected static final String FILENAME = XmlFileTransfer.DEFAULTFILE + XmlFileTransfer.DEFAULT;//数据库文件路径
	
	protected Document document = null;//解析得到的XML文档
	protected List<Element> list = null;
	protected Element root = null;
	
	
	//------------------预处理文件------------------
		
		public XmlFileInitialization(){
			try{
				File file = new File(FILENAME); //文件名称
				SAXReader reader = new SAXReader();               //解析器
				// These three features stop the parser from pulling in external entities or
				// external DTDs that the file refers to.
				reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				
				//导入文件
				document = reader.read(file);
				Element root = document.getRootElement();
				list = root.elements();
				

			}catch(Exception e){
				e.printStackTrace();
			}
			
		}
		//------------------生成XML文件------------------
		protected void writeXmlFile(){
			try{
				FileOutputStream out = new FileOutputStream(FILENAME);
				OutputFormat xmlformat = OutputFormat.createPrettyPrint();
				//设置文件编码
				xmlformat.setEncoding("UTF-8");
				//生成文件
				XMLWriter writer = new XMLWriter(out,xmlformat);
				// Writes the in-memory document with pretty-printed indentation in UTF-8,
				// replacing the file's previous contents.
				writer.write(document);
				writer.close();
				//关闭
				out.close();
				
				
			}catch(Exception e){
				e.printStackTrace();
			}
			
		}
}
