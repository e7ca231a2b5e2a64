/*
 * Builds a new Sensor element with name, ID, Type, Location, Link and UpdateTime children, adds it
 * under the document root and saves the whole document back to the shared data file.
 */
package org.lanlelio.parsexml;

import java.util.Date;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

//直接继承自XmlFileInitialization
public class XmlFileAddNode extends XmlFileInitialization{
	/**
	 * This is captured when the object is created, so UpdateTime records when the instance was
	 * built rather than when addNode runs.
	 */
	private Date currenttime = new Date();
	/**
	 * 1、生成一个新的Sensor节点
	 * 2、将该节点添加到根元素下并写回文件
	 * @param name
	 * @param id
	 * @param type
	 * @param location
	 * @param link
	 */
	public void addNode(String name, String id, String type, String location, String link){
		
		//创建节点
		try{	
			Element newElement = DocumentHelper.createElement("Sensor");
			Element sensorName = newElement.addElement("name");
			Element sensorId = newElement.addElement("ID");
			Element sensorType = newElement.addElement("Type");
			Element sensorLocation = newElement.addElement("Location");
			Element sensorLink = newElement.addElement("Link");
			Element sensorUpdateTime = newElement.addElement("UpdateTime");
			
			sensorName.setText(name);   // 给内容设置值
			sensorId.setText(id);
			sensorType.setText(type);
			sensorLocation.setText(location);
			sensorLink.setText(link);
			sensorUpdateTime.setText(currenttime.toString());
			// The list comes from root.elements(), which dom4j backs with the root element, so
			// adding the Sensor here makes it a child of the root.
			list.add(newElement);
			
			writeXmlFile(); //将设备加载至文件中
		}catch(Exception e){
			e.printStackTrace();

		}
		
	}

}
