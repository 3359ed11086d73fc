/*
 * Runs a SOAP operation on a WSThreadCaller worker and blocks the calling thread until it answers.
 * The shared static Utility.rslt is set to the "START" marker, the worker overwrites it with the
 * reply or the exception text, and this method polls every 5 ms until the marker is gone.
 */
package com.veltefen.util;

import android.app.Activity;

import com.veltefen.greetingcard.util.Utility;

public class WSConsumeHelper {
	public static final String OPERATION_GET_INTERNAL_PR_NAME = "GetInternalPr";
	
	// SOAP Action url
	public static final String SOAP_GET_INTERNAL_PR_ACTION = "http://tempuri.org/" + OPERATION_GET_INTERNAL_PR_NAME;		
	
	public static String callInternalPr(final Activity theActivity, final String dataParam){
		String rslt = "Error";
		try {

			Utility.rslt = "START";
		    WSThreadCaller callerWs  = new WSThreadCaller(dataParam, OPERATION_GET_INTERNAL_PR_NAME, SOAP_GET_INTERNAL_PR_ACTION );
		    callerWs.join();
		    callerWs.start();
		    
		    // wait until the worker thread replaces the marker value
		    while(Utility.rslt == "START" )
		    {
		        try {
		            Thread.sleep(5); // 5ms
		        } catch (Exception e) {} 
		    }
		    
		    // A null reply, or any exception thrown before this point, leaves the result as
		    // "Error".
		    rslt = Utility.rslt != null ? Utility.rslt : "Error";
			
		} catch (Exception e) {
		}
		return rslt;
	}
}
