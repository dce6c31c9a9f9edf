/*
 * Gives translators shared helpers that append child elements holding text, booleans, dates or
 * timestamps to a given DOM parent. setParentDocument must be called before any helper, because
 * every element is created by that document. DOM failures are rethrown as XMLConversionException
 * naming the element.
 */
package oracle.retail.stores.domain.ixretail.log;

import java.text.SimpleDateFormat;

import oracle.retail.stores.domain.utility.EYSDate;
import oracle.retail.stores.foundation.utility.xml.XMLConversionException;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

//--------------------------------------------------------------------------
/**
    Base of the translators that write domain values as XML elements into a
    parent document.
**/
//--------------------------------------------------------------------------
public abstract class AbstractIXRetailTranslator
{
    /** pattern of a date element */
    public static final String DATE_FORMAT = "yyyy-MM-dd";

    /** pattern of a timestamp element */
    public static final String TIMESTAMP_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS";

    /** document the elements are created in */
    protected Document parentDocument = null;

    /** element the translator appends to */
    protected Element parentElement = null;

    /**
     * Must be set before any create method is called, because they use it without a null check.
     */
    public void setParentDocument(Document doc)
    {
        parentDocument = doc;
    }

    /**
     * Stored for subclasses. The helpers below append to the parent they are passed, not to this
     * field.
     */
    public void setParentElement(Element element)
    {
        parentElement = element;
    }

    /**
     * Appends to the parent an element holding the value as text; a null value gives an
     * empty element.
     */
    protected Element createTextNodeElement(String name, String value, Element parent)
        throws XMLConversionException
    {
        try
        {
            // The element belongs to the parent document. If the parent is a node of another
            // document, appendChild throws a DOMException, which is rethrown below.
            Element element = parentDocument.createElement(name);
            // A null value leaves the element empty instead of writing the text "null".
            if (value != null)
            {
                element.appendChild(parentDocument.createTextNode(value));
            }
            parent.appendChild(element);
            return element;
        }
        catch (DOMException e)
        {
            // Keeps the DOMException as the cause.
            throw new XMLConversionException("Cannot create element " + name, e);
        }
    }

    /**
     * Appends an element holding "true" or "false".
     */
    protected Element createTextNodeElement(String name, boolean value, Element parent)
        throws XMLConversionException
    {
        // String.valueOf writes lowercase true or false.
        return createTextNodeElement(name, String.valueOf(value), parent);
    }

    /**
     * Appends an element holding the date as yyyy-MM-dd.
     */
    protected Element createDateTextNodeElement(String name, EYSDate value, Element parent)
        throws XMLConversionException
    {
        // A new SimpleDateFormat on each call keeps calls from sharing that class, which is not
        // thread safe. It formats in the JVM's default time zone, and a null value throws
        // NullPointerException.
        return createTextNodeElement(name, new SimpleDateFormat(DATE_FORMAT).format(value.dateValue()), parent);
    }

    /**
     * Appends an element holding the date and time to the millisecond.
     */
    protected Element createTimestampTextNodeElement(String name, EYSDate value, Element parent)
        throws XMLConversionException
    {
        // Hours run from 0 to 23 and milliseconds always take three digits. No zone offset is
        // written.
        return createTextNodeElement(name, new SimpleDateFormat(TIMESTAMP_FORMAT).format(value.dateValue()), parent);
    }
}
