/*
 * Wraps the JAXP DOM builder and transformer: createDocument starts a document with one root
 * element, buildXMLString serializes a tree to text, and getChildElements and getElementText read
 * element structure and content.
 */
package oracle.retail.stores.foundation.utility.xml;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

//--------------------------------------------------------------------------
/**
    Static helpers to create, read and print DOM documents.
**/
//--------------------------------------------------------------------------
public class XMLUtility
{
    /**
     * Creates an empty document whose root element has the given name.
     * @param rootName name of the root element
     * @param namespaceAware whether the document builder is namespace aware
     */
    public static Document createDocument(String rootName, boolean namespaceAware)
        throws ParserConfigurationException
    {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // The root below is made with createElement, so it carries no namespace URI whatever this
        // flag is.
        factory.setNamespaceAware(namespaceAware);
        Document doc = factory.newDocumentBuilder().newDocument();
        doc.appendChild(doc.createElement(rootName));
        return doc;
    }

    /**
     * Prints the document as an XML string in UTF-8.
     */
    public static String buildXMLString(Document doc) throws TransformerException
    {
        // A transformer built without a stylesheet copies the tree to the output unchanged.
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        // Output goes to a StringWriter, so this setting names UTF-8 in the XML declaration rather
        // than encoding bytes.
        transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        StringWriter writer = new StringWriter();
        transformer.transform(new DOMSource(doc), new StreamResult(writer));
        return writer.toString();
    }

    /**
     * Returns the child elements (not the deeper descendants) of the element, in order.
     */
    public static Element[] getChildElements(Element element)
    {
        List<Element> children = new ArrayList<Element>();
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling())
        {
            // Text, comment and other non-element children are skipped; an element with no element
            // children gives an empty array.
            if (node.getNodeType() == Node.ELEMENT_NODE)
            {
                children.add((Element) node);
            }
        }
        return children.toArray(new Element[children.size()]);
    }

    /**
     * Returns the text of the element without surrounding white space.
     */
    public static String getElementText(Element element)
    {
        // getTextContent joins the text of all descendants, so <a> x <b>y</b> </a> gives " x y "
        // before trim and "x y" after.
        return element.getTextContent().trim();
    }
}
