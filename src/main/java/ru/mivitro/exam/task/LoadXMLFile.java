package ru.mivitro.exam.task;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import ru.mivitro.ivlib.display.CommonActivity;

/**
 * Reads one topic file from assets: the root "topic" element gives the id and the title, and
 * each "task" element one task.
 */
public class LoadXMLFile {

    public LoadXMLFile() {}

    public void load(CommonActivity activity, String path, Topic topic) {
        try (InputStream fXmlFile = activity.getAssets().open(path)) {
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc = dBuilder.parse(fXmlFile);
            doc.getDocumentElement().normalize();
            topic.parseXML(doc.getDocumentElement());
            parseXML(doc.getElementsByTagName("task"), topic);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Creates a task for each "task" node
    public void parseXML(NodeList nodeList, Topic topic) {
        for (int i = 0; i < nodeList.getLength(); i++) {
            Task task = new Task();
            task.parseXML((Element) nodeList.item(i));
            topic.getTasks().add(task);
        }
    }
}
