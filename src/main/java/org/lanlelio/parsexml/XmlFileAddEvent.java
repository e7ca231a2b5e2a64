/*
 * Appends an Event child holding the given text to each Sensor in the loaded document whose name
 * child matches, then saves the whole document back to the shared data file.
 */
package org.lanlelio.parsexml;

import java.util.Iterator;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

//直接继承自XmlFileInitialization
public class XmlFileAddEvent extends XmlFileInitialization{
	

	/** 添加事件节点操作
	 * 为名称匹配的Sensor节点添加Event子节点，并写回文件
	 */
		public void addEvent(String sensorname,String event){
			
			for (Iterator it = list.iterator(); it.hasNext();){
				Element eleSensor = (Element) it.next();
				if(sensorname.equals(eleSensor.element("name").getText())){
					Element eleEvent = DocumentHelper.createElement("Event");		
					eleEvent.setText(event);
					
					eleSensor.add(eleEvent);
				}
				
			}

			
			writeXmlFile(); //将设备加载至文件中
		}
	

}
