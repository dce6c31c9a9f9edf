package oracle.retail.stores.pos.manager.journal;

import java.util.Date;

import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.domain.ixretail.log.AbstractIXRetailTranslator;
import oracle.retail.stores.domain.transaction.TransactionIDIfc;
import oracle.retail.stores.domain.utility.EYSDate;
import oracle.retail.stores.foundation.manager.ifc.journal.JournalFormatterIfc;
import oracle.retail.stores.foundation.manager.ifc.journal.JournalableIfc;
import oracle.retail.stores.foundation.utility.xml.XMLConversionException;
import oracle.retail.stores.foundation.utility.xml.XMLUtility;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

//--------------------------------------------------------------------------
/**
The POSJournalFormatter class formats journal entries as ejournal XML
documents.
**/
//--------------------------------------------------------------------------
public class POSJournalFormatter extends AbstractIXRetailTranslator implements JournalFormatterIfc, JournalConstantsIfc
{

    /**
     * Revision number supplied by source-code-control system
     **/
    public static String revisionNumber = "$Revision: /main/11 $";
    
    /**
     * The default sequence number length. Used if no length is supplied via
     * the TransactionIDSequenceNumberLength property.
     */
    public static final int DEFAULT_SEQUENCE_NUMBER_LENGTH = 4;
    
    /**
     * The default schema location.
     */
    protected String schemaLocation = "ejournal.xsd";

    /**
     * The expected sequence number length.
     */
    protected int expectedSequenceNumberLength = 0;
    
    /**
     * Initialize the sequence number length
     */
    public void initialize()
    {
    	// Defaults to "4" when the property is absent. A non-numeric value makes parseInt throw
    	// NumberFormatException. Before this runs, the expected length is 0, so any non-empty
    	// transaction ID gets formatted.
    	String sequenceNumberLengthProperty = DomainGateway.getProperty("TransactionIDSequenceNumberLength", Integer.toString(DEFAULT_SEQUENCE_NUMBER_LENGTH));
    	expectedSequenceNumberLength = Integer.parseInt(sequenceNumberLengthProperty);
    }

    /**
     * Format a JournalableIfc object in a String XML format.
     * @param entry
     * @return
     * @throws Exception
     */
	public String formatJournal(JournalableIfc entry) throws Exception
	{
		Document doc = XMLUtility.createDocument("ejournal", true);
		Element rootElement = doc.getDocumentElement();

		// Every call builds a new document and points the parent fields at it before any element
		// is created. createJournalEntryElement and subclass hooks append to these fields.
		this.setParentDocument(doc);
		this.setParentElement(rootElement);

		// Ties the unqualified ejournal elements to the schema file given by schemaLocation, which
		// defaults to "ejournal.xsd".
		rootElement.setAttribute("xmlns:xsi","http://www.w3.org/2001/XMLSchema-instance");
		rootElement.setAttribute("xsi:noNamespaceSchemaLocation", this.getSchemaLocation());

		// Creates an journal entry
		this.createJournalEntryElement(entry);
		//Additional processing can be done here
		performAdditionalProcessing(entry);
		//build the XML string from the document
		String xml = XMLUtility.buildXMLString(doc);
		return xml;
	}
    
	//-----------------------------------------------------------------	
	/**
	   createJournalEntryElement will create the Document Nodes and append
	   them to the parent element.
	   @param entry to create the journal for
	   @return the journal entry element
	**/
	//-----------------------------------------------------------------	
	public Element createJournalEntryElement(JournalableIfc entry)
	throws XMLConversionException
	{
		Element journalEntryElement = parentDocument.createElement("ejournalEntry");

		// Start and end times are written with timestamp elements. The business day is written
		// with a date-only element.
		Date date = entry.getTimestampAs360Date().dateValue();
		EYSDate eDate = new EYSDate(date);
		createTimestampTextNodeElement("startTime", eDate, journalEntryElement);
		
		date = entry.getEndTimestampAs360Date().dateValue();
		eDate = new EYSDate(date);
		createTimestampTextNodeElement("endTime", eDate, journalEntryElement);

		date = entry.getBusinessDayDateAs360Date().dateValue();
		eDate = new EYSDate(date);
		createDateTextNodeElement("BusinessDayDate", eDate, journalEntryElement);

		// Stays "0" for entries without a transaction and for non-transaction entries.
		String sequenceNumber = "0";
		// a non-transaction entry keeps the default sequence number
		if (entry.getTransaction() != null && entry.getEntryType() != JournalableIfc.ENTRY_TYPE_NONTRANSACTION)
		{
			sequenceNumber = getSequenceNumber(entry.getTransaction());
		}
		createTextNodeElement("SequenceNumber", sequenceNumber, journalEntryElement);

		createTextNodeElement("WorkstationID", entry.getWorkstationID(), journalEntryElement);

		createTextNodeElement("RetailStoreID", entry.getStoreNumber(), journalEntryElement);

		String value = "transaction";
		if (entry.getEntryType() == JournalableIfc.ENTRY_TYPE_NONTRANSACTION)
		{
			value = "nontransaction";
		}
		createTextNodeElement("type", value, journalEntryElement);

		// entry types 3 and 1 did not complete normally
		boolean normalCompletion = true;
		if (entry.getEntryType() == 3
				|| entry.getEntryType() == 1)
		{
			normalCompletion = false;
		}
		createTextNodeElement("normalCompletion", normalCompletion, journalEntryElement);

		Element tapeElement = parentDocument.createElement("tape");

		// CDATA keeps characters such as < and & in the journal text without escaping them into
		// entities.
		CDATASection elementCDATA = parentDocument.createCDATASection(entry.getText());
		tapeElement.appendChild(elementCDATA);

		journalEntryElement.appendChild(tapeElement);

		// Append the journal entry to the root element
		parentElement.appendChild(journalEntryElement);

		return journalEntryElement;
	}	// end createJournalEntryElement

    /**
     * Return the sequence number to be used in the EJournal for the specified
     * transaction. If the actual transaction ID is longer than
     * expectedSequenceNumberLength, the formatted sequence number of the
     * transaction ID is used.
     * 
     * @param tranID the transaction ID
     * @return the sequence number to use in the EJournal
     */
	private String getSequenceNumber(String tranID)
	{
        String sequenceNumber = tranID;
        // Only IDs longer than the expected length are formatted. With length 4, "157" and "0157"
        // are kept as they are, but a 14-character transaction ID is replaced by its formatted
        // sequence number.
        if (tranID.length() > expectedSequenceNumberLength)
        {
            TransactionIDIfc transactionID = DomainGateway.getFactory().getTransactionIDInstance();
            transactionID.setTransactionID(tranID);
            sequenceNumber = transactionID.getFormattedTransactionSequenceNumber();
        }
        return (sequenceNumber);
	}

	/**
	 * Is called after createJournalEntryElement so other
	 * subclasses can add custom element/text/attributes
	 * 
	 * @param entry The entry for journaling
	 */
	public void performAdditionalProcessing(JournalableIfc entry) throws Exception
	{}
	
	public void completeProcessing() throws Exception
	{}
	
	   /**
     * Sets up the journal schemaLocation
     * 
     * @param value
     */
	public void setSchemaLocation(String value)
	{
		schemaLocation = value;
	}

	/**
	 * Gets the location of the journal schema file.
	 * 
	 * @return journal schema location
	 */
	public String getSchemaLocation()
	{
		return schemaLocation;
	}
	
}
