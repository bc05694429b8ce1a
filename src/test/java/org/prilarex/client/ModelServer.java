/*
 * Runs a plain JDK HttpServer on a free loopback port, and every path is handled by handle().
 * handle reads the whole body, sends multipart posts to upload(), and sends other requests to
 * answer() with the decoded content field, which comes from the body or, when the body is empty,
 * from the query string. The reply is always sent with status 200 as UTF-8 text. A VModelException
 * from parsing becomes the reply text itself. Replies are serialized in the same format that was
 * detected in the request.
 */
package org.prilarex.client;

import com.dt.news.tv.data.NewsItem;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.prilarex.comm.model.VFileRequestModel;
import org.prilarex.comm.model.VRequestModel;
import org.prilarex.comm.model.VResponseModel;
import org.prilarex.model.VModelException;
import org.prilarex.model.VModelOperateException;
import org.prilarex.model.VMultipleModel;
import org.prilarex.model.serialize.EVSerializeFormat;

/**
 * A local server for the request tests. It reads the request model from the "content" field of a
 * form, a query or a multipart body, and answers by protocol: 1 a NewsItem titled "re:" + the
 * request's (or its first model's) title, 2 no body, 3 code 7 "denied", 4 text that is no model, 5 (an upload) a
 * NewsItem whose content lists each uploaded file as key=text.
 */
final class ModelServer {

	private final HttpServer server;

	ModelServer() throws IOException {
		// Port 0 lets the system choose a free port, which url() reads back; backlog 0 means the
		// system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		// ISO-8859-1 maps each byte to one char, so multipart bytes pass through intact and can be
		// decoded again as UTF-8 later.
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
		// String.valueOf turns a missing header into the text null, so startsWith below cannot
		// throw.
		String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
		String reply;
		try {
			if (type.startsWith("multipart/form-data")) {
				// The boundary is everything after boundary=, which is nine characters long.
				reply = upload(body, type.substring(type.indexOf("boundary=") + 9));
			} else {
				// Everything after content= up to the end is taken, so content has to be the last
				// field.
				String form = body.isEmpty() ? exchange.getRequestURI().getRawQuery() : body;
				reply = answer(URLDecoder.decode(form.substring(form.indexOf("content=") + 8), StandardCharsets.UTF_8));
			}
		} catch (VModelException e) {
			reply = e.getMessage();
		}
		byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
		// Length is given in bytes, not chars, because the UTF-8 reply can hold multi-byte text.
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static EVSerializeFormat formatOf(String text) {
		// Text that opens with a brace followed by a quote is taken as standard JSON; anything
		// else is taken as the fast format.
		return text.startsWith("{\"") ? EVSerializeFormat.STANDARD_JSON : EVSerializeFormat.FAST_JSON;
	}

	private static String answer(String text) throws VModelException {
		EVSerializeFormat format = formatOf(text);
		VRequestModel request = new VRequestModel();
		request.deserialize(format, text);
		VResponseModel response;
		switch (request.getProtocol()) {
			case 1:
				NewsItem asked;
				try {
					// A single NewsItem is tried first; if the body holds several models, the cast
					// fails and the first model of the multiple body is used.
					asked = (NewsItem) request.getBody(NewsItem.class);
				} catch (VModelOperateException e) {
					asked = ((VMultipleModel) request.getBody(VMultipleModel.class)).get(0, NewsItem.class);
				}
				NewsItem body = new NewsItem().setTitle("re:" + asked.getTitle()).setContent("from server");
				response = new VResponseModel(1, request.getTag(), body, 1, null);
				break;
			case 2:
				response = new VResponseModel(2, request.getTag(), null, 1, null);
				break;
			case 3:
				response = VResponseModel.getErrorResponseData(3, request.getTag(), 7, "denied");
				break;
			// Protocol 4 and any unknown protocol get plain text that no client can parse as a
			// model.
			default:
				return "no model";
		}
		return response.serialize(format);
	}

	private static String upload(String body, String boundary) throws VModelException {
		String json = null;
		StringBuilder files = new StringBuilder();
		// Splitting on --boundary also leaves a preamble and a closing part; these have no blank
		// line after headers and are skipped.
		for (String part : body.split("--" + boundary)) {
			int headersEnd = part.indexOf("\r\n\r\n");
			if (headersEnd < 0) {
				continue;
			}
			String headers = part.substring(0, headersEnd);
			// The last two characters of each part are the line break before the next boundary, so
			// they are dropped.
			String content = part.substring(headersEnd + 4, part.length() - 2);
			// Skips the six characters of name=" to reach the field name, which ends at the next
			// quote.
			int name = headers.indexOf("name=\"") + 6;
			String key = headers.substring(name, headers.indexOf('"', name));
			if (headers.contains("filename=")) {
				files.append(key).append('=').append(content).append(';');
			} else {
				// The non-file part holds the model text, so its bytes are decoded again as UTF-8.
				json = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
			}
		}
		EVSerializeFormat format = formatOf(json);
		VFileRequestModel request = new VFileRequestModel();
		request.deserialize(format, json);
		NewsItem asked = (NewsItem) request.getBody(NewsItem.class);
		NewsItem reply = new NewsItem().setTitle(asked.getTitle() + " x" + request.getFileList().count())
				.setContent(files.toString());
		return new VResponseModel(5, request.getTag(), reply, 1, null).serialize(format);
	}
}
