/*
 * Requests component resources straight from the /pjsf.resource/ path with a plain HTTP
 * connection, checking the status code and content type.
 */
package com.alderia.jsf;

import static org.junit.Assert.assertEquals;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;

public class ResourceIT {

	private static HttpURLConnection get(String path) throws Exception {
		return (HttpURLConnection) new URL(Pages.BASE + "/pjsf.resource/" + path).openConnection();
	}

	@Test
	public void servesAComponentResourceWithItsType() throws Exception {
		HttpURLConnection connection = get("processBar.ProcessBarRenderer/images/bar_head.gif");
		assertEquals(200, connection.getResponseCode());
		assertEquals("image/gif", connection.getContentType());
	}

	@Test
	public void refusesANameThatClimbsOut() throws Exception {
		// A name whose .. segments leave the component's folder is answered with 404.
		assertEquals(404, get("processBar.ProcessBarRenderer/images/../../x.gif").getResponseCode());
	}
}
