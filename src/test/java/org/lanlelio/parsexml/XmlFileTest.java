/*
 * JUnit tests for adding sensors and events and for the conversions. Before each test, the working
 * data directory is rebuilt from a fresh copy of data/, so sensors added in one test never leak
 * into another. Each test adds sensors through XmlFileAddNode, then re-parses the device file with
 * dom4j or reads the converted output files to check the result.
 */
package org.lanlelio.parsexml;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class XmlFileTest {
	private static final Path DATA = Paths.get(XmlFileTransfer.DATADIR);

	//每个测试使用data/的新副本
	@BeforeEach
	public void copyData() throws IOException {
		if (Files.exists(DATA)) {
			try (Stream<Path> old = Files.walk(DATA)) {
				// Sorting in reverse order visits children before their parent directories, so
				// each directory is already empty when its own delete runs.
				old.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			}
		}
		Path source = Paths.get("data");
		try (Stream<Path> paths = Files.walk(source)) {
			for (Path path : (Iterable<Path>) paths::iterator) {
				// Each source path is mapped to the same relative place under DATA, for example
				// data/a/b.xml becomes DATA/a/b.xml.
				Path target = DATA.resolve(source.relativize(path).toString());
				if (Files.isDirectory(path)) {
					Files.createDirectories(target);
				} else {
					Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
	}

	private static List<Element> sensors() throws Exception {
		Document document = new SAXReader().read(new File(XmlFileInitialization.FILENAME));
		return document.getRootElement().elements("Sensor");
	}

	private static String read(String file) throws IOException {
		return new String(Files.readAllBytes(DATA.resolve(file)), "UTF-8");
	}

	private static void addTwoSensors() {
		new XmlFileAddNode().addNode("thermometer", "T-01", "temperature", "room 101", "http://localhost/T-01");
		new XmlFileAddNode().addNode("hygrometer", "H-01", "humidity", "room 102", "http://localhost/H-01");
	}

	@Test
	public void addNodeWritesSensorsToFile() throws Exception {
		addTwoSensors();
		List<Element> sensors = sensors();
		assertEquals(2, sensors.size());
		Element second = sensors.get(1);
		assertEquals("hygrometer", second.elementText("name"));
		assertEquals("H-01", second.elementText("ID"));
		assertEquals("humidity", second.elementText("Type"));
		assertEquals("room 102", second.elementText("Location"));
		assertEquals("http://localhost/H-01", second.elementText("Link"));
		// The UpdateTime value is not fixed by the call, so the test only checks that it is
		// filled.
		assertFalse(second.elementText("UpdateTime").isEmpty());
		assertEquals("thermometer", sensors.get(0).elementText("name"));
	}

	@Test
	public void addEventOnlyUnderMatchingSensor() throws Exception {
		addTwoSensors();
		new XmlFileAddEvent().addEvent("hygrometer", "humidity above 80");
		List<Element> sensors = sensors();
		assertEquals(0, sensors.get(0).elements("Event").size());
		assertEquals("humidity above 80", sensors.get(1).elementText("Event"));

		//写回时只有缩进空白会变化
		String before = sensors.get(0).getParent().asXML().replaceAll(">\\s+", ">");
		new XmlFileAddEvent().addEvent("nobody", "lost event");
		assertEquals(before, sensors().get(0).getParent().asXML().replaceAll(">\\s+", ">"));
	}

	@Test
	public void xmlTransferToEachStyle() throws Exception {
		addTwoSensors();
		new XmlFileAddEvent().addEvent("thermometer", "temperature above 30");
		new XmlFileAddEvent().addEvent("thermometer", "sensor \"reset\"");
		XmlFileTransfer transfer = new XmlFileTransfer();
		for (String style : new String[] {"json", "rdf", "html"}) {
			transfer.xmlTransfer(XmlFileTransfer.DEFAULT, style);
			String output = read(style + "data/Devices." + style);
			for (String text : new String[] {"thermometer", "hygrometer", "temperature above 30", "reset"}) {
				assertTrue(output.contains(text), style + ": " + text);
			}
		}
		// Both thermometer events must appear as one JSON array in the order they were added, with
		// the inner quotes escaped as backslash-quote.
		assertTrue(read("jsondata/Devices.json").contains("\"Event\": [\"temperature above 30\", \"sensor \\\"reset\\\"\"]"));
	}

	@Test
	public void transferServiceConvertsPostedContent() {
		addTwoSensors();
		XmlFileTransferWebService service = new XmlFileTransferWebService();
		service.transferService("<Devices><Sensor><name>barometer</name><Event>pressure falling</Event></Sensor></Devices>", "json");
		String json = service.readFile("json").toString();
		assertTrue(json.contains("{\"name\": \"barometer\", \"Event\": [\"pressure falling\"]}"), json);
		// The output must come from the posted XML alone; the sensors already stored in the file
		// must not appear.
		assertFalse(json.contains("thermometer"));
	}
}
