/*
 * Builds a report of transactions still waiting in the data manager's transaction queues. There
 * are two separate outputs. getQueuedTransactions fills report items on first use from
 * getReportableQueuedTransactions, which unwraps each QueuedDataTransactionIfc entry and keeps the
 * transaction writes that carry a POS transaction. getFormattedJournal builds journal text from
 * getJournalHeader, then one addQueueToJournal pass per queue, then a footer; it tests each queue
 * entry itself for TransactionWriteDataTransaction instead of unwrapping it. Both outputs read the
 * queues fresh through getDataManager and share no state beyond the store, register and cashier
 * fields.
 */
package oracle.retail.stores.pos.reports;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.domain.arts.TransactionWriteDataTransaction;
import oracle.retail.stores.domain.transaction.TransactionIfc;
import oracle.retail.stores.domain.utility.EYSDate;
import oracle.retail.stores.foundation.manager.ifc.DataManagerIfc;
import oracle.retail.stores.foundation.manager.ifc.data.DataTransactionIfc;
import oracle.retail.stores.foundation.manager.ifc.data.DataTransactionQueueIfc;
import oracle.retail.stores.foundation.manager.ifc.data.QueuedDataTransactionIfc;
import oracle.retail.stores.foundation.tour.gate.Gateway;
import oracle.retail.stores.foundation.utility.LocaleMap;
import oracle.retail.stores.pos.manager.ifc.UtilityManagerIfc;
import oracle.retail.stores.utility.I18NHelper;

import org.apache.log4j.Logger;

/**
 * This class generates a report which lists all transactions inside the data
 * queues and waiting to be flushed.
 */
@SuppressWarnings("serial")
public class QueuedTransactionsReport extends RegisterReport
{

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -8690819964088968444L;
    /**
     * logger
     */
    private static Logger logger = Logger.getLogger(QueuedTransactionsReport.class);
    /**
     * These are the transactions that are to be printed on the reports.
     */
    protected QueuedTransactionReportItem[] queuedTransactions;

    /**
     * Constructs the QueuedTransactionsReport object.
     *
     * @param queuedTransactions
     * @param storeID
     * @param registerID
     * @param cashierID
     */
    public QueuedTransactionsReport(QueuedTransactionReportItem[] queuedTransactions,
            String storeID,
            String registerID,
            String cashierID)
    {
        // The array is stored as given; passing null defers building the items until
        // getQueuedTransactions is first called.
        setQueuedTransactions(queuedTransactions);
        setStoreID(storeID);
        setRegisterID(registerID);
        setCashierID(cashierID);
        setDocumentType("QueuedTransactionsReport");
    }

    /**
     * Returns the queued transactions for this report.
     *
     * @return Queued transactions for this report
     */
    public QueuedTransactionReportItem[] getQueuedTransactions()
    {
        // Only null triggers the queue scan. The scan returns an empty array rather than null, so
        // a report with nothing queued scans once and then keeps that empty result.
        if (queuedTransactions == null)
        {
            queuedTransactions = getReportableQueuedTransactions();
        }
        return queuedTransactions;
    }

    /**
     * Sets the queued transactions for this report.
     *
     * @param queuedTransactions Queued transactions for this report
     */
    public void setQueuedTransactions(QueuedTransactionReportItem[] queuedTransactions)
    {
        this.queuedTransactions = queuedTransactions;
    }

    /**
     * Determines if any queued transactions exist.
     *
     * @return Whether queued transactions exist
     */
    public boolean hasQueuedTransactions()
    {
        // Calling this can trigger the queue scan through getQueuedTransactions.
        QueuedTransactionReportItem[] qtxns = getQueuedTransactions();
        return qtxns != null && qtxns.length > 0;
    }

    /**
     * Adds queue to the journal.
     *
     * @param transactions
     * @param buff The buffer
     */
    protected void addQueueToJournal(Enumeration<DataTransactionIfc> transactions, StringBuilder buff)
    {
        Locale journalLocale           = null;
       
        // Every label in this method is resolved in the journaling locale.
        journalLocale  = LocaleMap.getLocale("locale_Journaling");
        
        // This runs once per queue, so each empty queue adds its own "no queue" line to the
        // buffer.
        if (!transactions.hasMoreElements())
        {
            String noQueueTransaction = I18NHelper.getString("EJournal", "JournalEntry.ClearQueue.NoQueue", null, journalLocale);
            buff.append(noQueueTransaction).append("\n");
        }
        DataTransactionIfc dtran = null;
        // The utility manager is looked up once per queue and is used only to translate
        // transaction type text.
        UtilityManagerIfc utilityObj =(UtilityManagerIfc)Gateway.getDispatcher().getManager("UtilityManager");
        while (transactions.hasMoreElements())
        {
            dtran = transactions.nextElement();
            // Entries of any other type are skipped and add nothing to the buffer, not even a
            // blank line.
            if (dtran instanceof TransactionWriteDataTransaction)
            {
                TransactionWriteDataTransaction transaction = (TransactionWriteDataTransaction)dtran;
                if((transaction.getARTSTransaction() != null) && (transaction.getARTSTransaction().getPosTransaction() != null))
                {
                    TransactionIfc tran = transaction.getARTSTransaction().getPosTransaction();
                    EYSDate timeStamp = tran.getTimestampBegin();
        
                    Object[] transDataArgs = { tran.getTransactionID() };
                    buff.append(I18NHelper.getString("EJournal", "JournalEntry.TransactionNumberLabel", transDataArgs, journalLocale)).append("\n");
                    // The transaction type code indexes TYPE_DESCRIPTORS. The descriptor serves as
                    // both the lookup key and the default text.
                    String transactionType = utilityObj.retrieveCommonText(TransactionIfc.TYPE_DESCRIPTORS[tran.getTransactionType()],TransactionIfc.TYPE_DESCRIPTORS[tran.getTransactionType()],journalLocale);
                    Object[] dataArgs = { transactionType};
                    buff.append(I18NHelper.getString("EJournal", "JournalEntry.TypeLabel", dataArgs, journalLocale)).append("\n");
                    // The timestamp uses SHORT date and time styles in the report's default
                    // locale, while the labels around it use the journaling locale.
                    dataArgs = new Object[] { timeStamp.toFormattedString(DateFormat.SHORT, DateFormat.SHORT, getDefaultLocale())};
                    buff.append(I18NHelper.getString("EJournal", "JournalEntry.ClearQueue.DateTime", dataArgs, journalLocale)).append("\n");
                }
                else
                {
                    // If the ARTS or POS transaction is missing, only the UNKNOWN text is written
                    // and an error is logged; the newline after it comes from the line that
                    // follows.
                    String UnknownType = utilityObj.retrieveCommonText("UNKNOWN","UNKNOWN",journalLocale);
                    buff.append(UnknownType);
                    logger.error("Unable to generate report entry. ARTS Transaction is NULL in Transaction Write Data Transaction");
                 }
                // A blank line separates the journal entries.
                buff.append("\n");
            }
        }
    }

    /**
     * Gets the formatted journal.
     *
     * @return The formatted journal
     */
    public String getFormattedJournal()
    {
        StringBuilder buff = new StringBuilder();

        buff.append("\n");

        // add queue report header
        buff.append(getJournalHeader("Queue Report")).append("\n");

        buff.append("\n");

        // add queued transactions
        DataManagerIfc dataManager = getDataManager();
        // The queues are read again here rather than taken from the queuedTransactions field, so
        // the journal reflects the queue contents at call time.
        DataTransactionQueueIfc[] queues = dataManager.getDataTransactionQueues();
        // With no queues, the journal holds only the header and the footer.
        if (queues != null)
        {
            for (int i = 0; i < queues.length; i++)
            {
                Enumeration<DataTransactionIfc> tranx = queues[i].getTransactions();
                // Each queue appends to the shared buffer in array order.
                addQueueToJournal(tranx, buff);
            }
        }

        // add queue report footer
        buff.append("\n");
        // The footer is a fixed literal and is not looked up through I18NHelper, unlike the other
        // labels.
        buff.append("------------ END OF REPORT ------------\n");

        return (buff.toString());
    }

    /**
     * Gets the journal header.
     *
     * @param title The report title
     * @return the journal header
     */
    public String getJournalHeader(String title)
    {
        Locale journalLocale           = null;
        
        // The header labels are resolved in the journaling locale, like the entry lines.
        journalLocale  = LocaleMap.getLocale("locale_Journaling");
        StringBuilder buff = new StringBuilder();

        // add the title
        buff.append(I18NHelper.getString("EJournal", "JournalEntry.ClearQueue.Title", null, journalLocale)).append("\n");
        buff.append("\n");
        // add the training mode indicator
        if (isTrainingMode() == true)
        {
            // In training mode an indicator line and a blank line are added below the title.
            buff.append(I18NHelper.getString("EJournal", "JournalEntry.ClearQueue.TrainingMode", null, journalLocale)).append("\n");
            buff.append("\n");
        }

        // date and time
        buff.append(DomainGateway.getFactory().getEYSDateInstance().toFormattedString() + " " + DomainGateway.getFactory().getEYSTimeInstance().toFormattedString()).append("\n");

        // The store ID is passed as a format argument to the localized label pattern.
        Object[] dataArgs = new Object[] { getStoreID() };
        // store ID
        String storeId = I18NHelper.getString("EJournal", "JournalEntry.StoreLabel", dataArgs, journalLocale);
        buff.append(storeId).append("\n");
        // register ID
        dataArgs = new Object[] { getRegisterID() };
        String registerId = I18NHelper.getString("EJournal", "JournalEntry.RegisterLabel", dataArgs, journalLocale);
        buff.append(registerId).append("\n");

        // A non-empty associate name adds a sales associate line after the cashier ID; otherwise
        // only the cashier ID is printed. Both branches end with a blank line.
        if (!getAssocName().equals(""))
        {
            // cashier ID
            dataArgs = new Object[] { getCashierID() };
            String cashierId = I18NHelper.getString("EJournal", "JournalEntry.CashierIDLabel", dataArgs, journalLocale);
            buff.append(cashierId).append("\n");
            // cashier name
            dataArgs = new Object[] { getAssocName() };
            String assocLabel = I18NHelper.getString("EJournal", "JournalEntry.SalesAssociateLabel", dataArgs, journalLocale);
            buff.append(assocLabel).append("\n");
            buff.append("\n");
        }
        else
        {
            // cashier ID
            dataArgs = new Object[] { getCashierID() };
            String cashierId = I18NHelper.getString("EJournal", "JournalEntry.CashierIDLabel", dataArgs, journalLocale);
            buff.append(cashierId).append("\n");
            buff.append("\n");
        }

        // Together with the blank line from either branch above, this leaves two blank lines
        // between the header and the first entry.
        buff.append("\n");

        // return header
        return buff.toString();
    }

    /**
     * Returns reportable queued transactions. Currently uses all transactions
     * in all queues. However, not all transactions in the queue are TXND
     * transactions so we must determine that list.
     *
     * @return QueuedTransactionReportItem[] Queued transactions for this report
     */
    public static QueuedTransactionReportItem[] getReportableQueuedTransactions()
    {
        // This method is static, so it does not depend on any report instance's state; it reads
        // the live queues every time it is called.
        DataManagerIfc dm = getDataManager();
        DataTransactionQueueIfc[] queues = dm.getDataTransactionQueues();
        List<QueuedTransactionReportItem> list = new ArrayList<QueuedTransactionReportItem>();
        if (queues != null)
        {
            for (int i = 0; i < queues.length; i++)
            {
                Enumeration<DataTransactionIfc> transactions = queues[i].getTransactions();
                while (transactions.hasMoreElements())
                {
                    DataTransactionIfc dtran = transactions.nextElement();
                    // Only wrapped queue entries are considered, and the data transaction inside
                    // each wrapper is the one that gets examined.
                    if (dtran instanceof QueuedDataTransactionIfc)
                    {
                        DataTransactionIfc dataTran = ((QueuedDataTransactionIfc)dtran).getDataTransaction();
        
                        if (dataTran instanceof TransactionWriteDataTransaction)
                        {
                            TransactionWriteDataTransaction transaction = (TransactionWriteDataTransaction)dataTran;
                            // Entries without an ARTS or POS transaction are logged and dropped,
                            // so the item count can be lower than the number of queued entries.
                            if((transaction.getARTSTransaction() != null) && (transaction.getARTSTransaction().getPosTransaction() != null))
                            {
                                TransactionIfc tran = transaction.getARTSTransaction().getPosTransaction();
                                QueuedTransactionReportItem reportItem = new QueuedTransactionReportItem(
                                        tran.getTimestampBegin(), tran.getTransactionID(), tran.getTransactionType());
                                list.add(reportItem);
                            }
                            else
                            {
                                logger.error("Unable to generate report entry. ARTS Transaction is NULL in Transaction Write Data Transaction");
                            }
     
                        }
                    }
                }
            }
        }
        // The result is an empty array, never null, when there are no queues or no entry
        // qualifies.
        return list.toArray(new QueuedTransactionReportItem[list.size()]);
    }

    /**
     * Static method to get an instance to the DataManager.
     * @return an instance to the DataManager
     */
    public static DataManagerIfc getDataManager()
    {
        // The manager is looked up by name through the Gateway dispatcher on every call and cast
        // to DataManagerIfc.
        DataManagerIfc dm = (DataManagerIfc)Gateway.getDispatcher().getManager("DataManager");
        return dm;
    }
}
