/*
 * Worker thread that makes one WSCaller.CallWsOperation call with the values given to its
 * constructor and stores the reply in the shared static Utility.rslt, which
 * WSConsumeHelper.callInternalPr polls.
 */
package com.veltefen.util;

import com.veltefen.greetingcard.util.Utility;

public class WSThreadCaller extends Thread {
	private WSCaller wsCaller;
	private String dataParam;
	private String operationName;
	private String soapActionName;
	
    public WSThreadCaller(String _dataParam, String _operationName, String _soapActionName ) {
    	dataParam = _dataParam;
    	operationName = _operationName;
    	soapActionName = _soapActionName;
    }
    
    @Override
    public void run() {
		// call webservice operation
		try {
			wsCaller = new WSCaller();
			Utility.rslt = wsCaller.CallWsOperation(dataParam, operationName, soapActionName);
		} catch (Exception ex) {
			// Storing the exception text also replaces the "START" marker, so the polling caller
			// still stops waiting when the call fails.
			Utility.rslt = ex.toString();
		}
    }
}
