/*
 * Serializes a HashMap into a JSON object string whose keys and values are all quoted text, and
 * toJson wraps that object in a one-element JSON array.
 */
package com.cyrelia.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class SyHashmapToJson {
	public static String hashMapToJson(HashMap map) 
	{ 
	    String string = "{"; 
	    for (Iterator it = map.entrySet().iterator(); it.hasNext();) { 
	        Map.Entry pair = (Map.Entry) it.next(); 
	        string += JSONObject.quote(String.valueOf(pair.getKey()))+":"; 
	        // Each value is stringified before quoting, so a number 5 becomes "5" and null becomes
	        // "null".
	        string += JSONObject.quote(String.valueOf(pair.getValue()))+","; 
	    } 
	    // drop the trailing comma after the last pair
	    if (!map.isEmpty()) {
	        string = string.substring(0,string.lastIndexOf(","));
	    }
	    string += "}"; 
	    return string; 
	}
	
	public String toJson(HashMap<String, Object> tmpMap){  
        String  jsonStr = "[";  
        jsonStr += hashMapToJson(tmpMap);    
        jsonStr += "]";  
        return jsonStr;  
    }
}
