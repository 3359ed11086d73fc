package com.veltefen.util;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Calls one operation of the promotion web service as a SOAP 1.1 POST and returns the text of its
 * &lt;operation&gt;Result element. Throws when the call fails.
 */
public class WSCaller {
	public static final String NAMESPACE = "http://tempuri.org/";
	
	// service address, a setting (system property ws.url); the default is the stand-in on this machine
	public static String serviceUrl = System.getProperty("ws.url", "http://localhost:8089/PrService.asmx");
	
	public String CallWsOperation(String dataParam, String operationName, String soapActionName) throws Exception {
		String envelope = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
				+ "<" + operationName + " xmlns=\"" + NAMESPACE + "\"><dataParam>" + dataParam + "</dataParam></" + operationName + ">"
				+ "</soap:Body></soap:Envelope>";
		HttpURLConnection conn = (HttpURLConnection) new URL(serviceUrl).openConnection();
		try {
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			conn.setRequestProperty("SOAPAction", "\"" + soapActionName + "\"");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(envelope.getBytes("UTF-8"));
			}
			try (InputStream in = conn.getInputStream()) {
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				factory.setNamespaceAware(true);
				return factory.newDocumentBuilder().parse(in)
						.getElementsByTagNameNS(NAMESPACE, operationName + "Result").item(0).getTextContent();
			}
		} finally {
			conn.disconnect();
		}
	}
}
