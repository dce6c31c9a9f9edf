package oracle.retail.stores.pos.services.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Interface for a serial validation response.
 */
public interface SerialValidationResponseIfc extends Serializable
{
    
    /**
     *  returns response map
     *  @return  HashMap <String,String> response map
     */
    public HashMap<String, String> getResponseMap();
    
    /**
     *  sets response map
     *  @param  responseMap  response map
     */
    public void setResponseMap(HashMap<String, String> responseMap);
    
    /**
     *  returns item list for complete Items master
     *  @return  ArrayList completeItemList
     */
    public ArrayList getCompleteItemListFromResponse();
    
    /**
     *  returns item list for sellable Items master
     *  @return  ArrayList sellableItemList
     */
    public ArrayList getSellableItemListFromResponse();

}
