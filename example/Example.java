/*
 * Runs the library end to end: it adds a thermometer and a hygrometer, gives the thermometer one
 * event, then converts the stored data to JSON, RDF and HTML, and finally converts a posted XML
 * snippet to JSON and prints the result.
 */
import org.lanlelio.parsexml.XmlFileAddEvent;
import org.lanlelio.parsexml.XmlFileAddNode;
import org.lanlelio.parsexml.XmlFileTransfer;
import org.lanlelio.parsexml.XmlFileTransferWebService;

//示例：添加设备和事件，转换数据库文件，再转换一段提交的XML内容
public class Example {
	public static void main(String[] args) {
		new XmlFileAddNode().addNode("thermometer", "T-01", "temperature", "room 101", "http://localhost/sensor/T-01");
		new XmlFileAddNode().addNode("hygrometer", "H-01", "humidity", "room 102", "http://localhost/sensor/H-01");
		new XmlFileAddEvent().addEvent("thermometer", "temperature above 30");

		XmlFileTransfer transfer = new XmlFileTransfer();
		for (String style : new String[] {"json", "rdf", "html"}) {
			transfer.xmlTransfer(XmlFileTransfer.DEFAULT, style);
		}

		XmlFileTransferWebService service = new XmlFileTransferWebService();
		// The posted document needs the same Devices/Sensor layout the library writes, with one
		// child element per field and Event entries inside each Sensor.
		service.transferService("<Devices><Sensor><name>barometer</name><ID>B-01</ID><Type>pressure</Type>"
				+ "<Location>roof</Location><Link>http://localhost/sensor/B-01</Link><UpdateTime>now</UpdateTime>"
				+ "<Event>pressure falling</Event></Sensor></Devices>", "json");
		System.out.println(service.readFile("json"));
	}
}
