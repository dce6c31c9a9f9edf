/*
 * Looks up a single code, a whole code list or a list of code list IDs for the given search
 * criteria. Each method creates its own code list data transaction from the factory under the same
 * persistence name and passes the criteria to it. Any DataException is logged and not rethrown, so
 * the caller only sees a fallback value. No state is shared between calls, and no call order is
 * required.
 */
package oracle.retail.stores.pos.manager.codelist;

import java.util.List;

import oracle.retail.stores.common.utility.LocalizedCodeIfc;
import oracle.retail.stores.domain.arts.CodeListDataTransaction;
import oracle.retail.stores.domain.arts.DataTransactionFactory;
import oracle.retail.stores.domain.utility.CodeList;
import oracle.retail.stores.domain.utility.CodeListIfc;
import oracle.retail.stores.domain.utility.CodeListSearchCriteriaIfc;
import oracle.retail.stores.domain.utility.CodeSearchCriteriaIfc;
import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.foundation.tour.manager.Manager;
import oracle.retail.stores.pos.manager.ifc.CodeListManagerIfc;

//--------------------------------------------------------------------------
/**
    CodeListManager looks up codes, code lists and code list IDs
    through the code list data transaction.
**/
//--------------------------------------------------------------------------
public class CodeListManager extends Manager implements CodeListManagerIfc
{

    public CodeListManager()
    {
    }
    
    public LocalizedCodeIfc getCode(CodeSearchCriteriaIfc criteria) 
    {
        CodeListDataTransaction dataTransaction = null;
		// Stays null if the lookup throws, so callers must handle a null code.
		LocalizedCodeIfc localizedCode = null;

		// create data transaction
  		dataTransaction = (CodeListDataTransaction)DataTransactionFactory.create(
  		                "persistence_CodeListDataTransaction");
  							
  		try
		{
		    localizedCode = dataTransaction.getCode(criteria);
		}
		catch (DataException e)
		{
			logger.error( "Failed to lookup Code: "+e);
		}

		return localizedCode;	    
    }
    
    public CodeListIfc getCodeList(CodeListSearchCriteriaIfc criteria) 
    {
        CodeListDataTransaction dataTransaction = null;
        // This pre-built CodeList is returned unchanged when the lookup throws, so this method
        // returns a non-null object on failure, unlike its neighbours.
        CodeListIfc codeList = new CodeList();

		// create data transaction
  		dataTransaction = (CodeListDataTransaction)DataTransactionFactory.create(
  		                "persistence_CodeListDataTransaction");
  							
  		try
		{
		    // On success the default object is replaced by the transaction's result.
		    codeList = dataTransaction.getCodeList(criteria);
		}
		catch (DataException e)
		{
			logger.error( "Failed to lookup the CodeList: "+e);
		}

		return codeList;	    
    }
    
    public List <String> getCodeListIDs(CodeListSearchCriteriaIfc criteria) 
    {
        CodeListDataTransaction dataTransaction = null;
        // Stays null when the lookup fails, which callers cannot tell apart from a null result
        // returned by the transaction.
        List <String> listIDs = null;
        
        // create data transaction
  		dataTransaction = (CodeListDataTransaction)DataTransactionFactory.create(
  		                "persistence_CodeListDataTransaction");
  							
  		try
		{
  		    listIDs = dataTransaction.getCodeListIDs(criteria);
		}
  		catch (DataException e)
  		{
  			logger.error("Failed to lookup Code List IDs: "+e);
  		}

  		return listIDs;        
    }
}
