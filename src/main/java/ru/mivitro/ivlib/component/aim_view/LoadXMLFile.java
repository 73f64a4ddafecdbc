/*
 * Reads an XML file from the app assets and turns each "obj" element into a drawable
 * GraphicElement subclass, chosen by the element's "type" attribute. load clears the list, parses
 * the file with the DOM parser and hands the "obj" nodes to parseXML. parseXML creates the
 * matching element, lets it read its own child nodes, and then appends it. loadElements does all
 * of this with a fresh instance and returns the filled list.
 */
package ru.mivitro.ivlib.component.aim_view;

import android.app.Activity;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class LoadXMLFile 
{
	ArrayList<GraphicElement> gElements = new ArrayList<>();

	public LoadXMLFile(){}

	public void load(Activity activity, String path)
	{
		// The list is cleared first so that a repeated load on one instance replaces the earlier
		// result instead of adding to it. Any failure while opening or parsing is only printed,
		// and the list keeps whatever was added before the failure.
		gElements.clear();
		try (InputStream fXmlFile = activity.getAssets().open(path))
		{
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			Document doc = dBuilder.parse(fXmlFile);
			doc.getDocumentElement().normalize();
			// getElementsByTagName matches "obj" elements at any depth, in document order.
			parseXML(doc.getElementsByTagName("obj"));
	    	}
		catch (Exception e) {
	    		e.printStackTrace();
	    	}
	}

	// Creates a graphic element for each "obj" node by its "type" attribute
	public boolean parseXML(NodeList nodeList)
	{
	    for (int temp = 0; temp < nodeList.getLength(); temp++) 
	    {
			Node nNode = nodeList.item(temp);
			Element element = (Element) nNode;
			GraphicElement.Type type = GraphicElement.Type.find(GraphicElement.getValueAttribute("type", element));
			GraphicElement ge = null;
			switch (type) {
				case Line:
					ge = new LineGE();
					break;
				case Perimeter:
					ge = new PerimeterGE();
					break;
				case Round:
					ge = new RoundGE();
					break;
				case Circle:
					ge = new CircleGE();
					break;
				case Scale:
					ge = new ScaleGE();
					break;
				case Text:
					ge = new TextGE();
					break;
				case Rectangle:
					ge = new RectangleGE();
					break;
			}
			// A type with no case in the switch leaves ge null, so that node is skipped.
			if(ge != null) {
				ge.parseXML(nodeList.item(temp));
				gElements.add(ge);
			}
	    }
	    return true;
	}

	public static ArrayList<GraphicElement> loadElements(Activity activity, String path)
	{
		LoadXMLFile lxf = new LoadXMLFile();
		lxf.load(activity, path);
		return lxf.getElements();
	}
	
	public ArrayList<GraphicElement> getElements() {		
		return gElements;
	}
}
