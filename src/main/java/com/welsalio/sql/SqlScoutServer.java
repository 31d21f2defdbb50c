/*
 * Runs a request server on a local socket for the app's SQLite databases. The constructor binds
 * the socket and starts a background RequestHandler. That handler reads one line of XML per
 * connection and answers only peers that hold the DUMP permission. The reply comes from
 * processRequest, which reads a numeric command from the XML and lists databases or tables, runs
 * queries, or inserts and updates rows. Each reply is a freshly built DOM document serialized back
 * to a string. The serverSocket field is shared: the constructor sets it, and the handler thread
 * sets it to null when accept fails, which ends the loop.
 */
package com.welsalio.sql;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class SqlScoutServer {

	/**
	 * Decoded string table, indexed by position everywhere in the class, so reordering entries
	 * changes element names, queries and log text.
	 */
	private static final String[] strings;
	private final Context context;
	/**
	 * Stays null if binding fails, in which case the handler loop exits at once.
	 */
	private LocalServerSocket serverSocket;

	// Decodes the XOR-encoded string table
	static {
		final String[] array = new String[] {
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", ""
		};

		// Each character is XORed with a key that cycles every five positions; for example,
		// position 7 gives 7 % 5 = 2, so key 102.
		for (int i = 0; i < array.length; ++i) {

			final char[] chars = array[i].toCharArray();

			for (int index = 0; index < chars.length; ++index) {

				final int key;

				switch (index % 5) {
					case 0:
						key = 74;
						break;
					case 1:
						key = 16;
						break;
					case 2:
						key = 102;
						break;
					case 3:
						key = 20;
						break;
					default:
						key = 103;
						break;
				}

				chars[index] = (char) (key ^ chars[index]);
			}

			// Interning makes equal decoded strings share one instance.
			array[i] = new String(chars).intern();
		}

		strings = array;
	}

	private SqlScoutServer(@NonNull final Context context, @NonNull final String scoutServer) {

		this.context = context;

		// The socket name is a fixed prefix plus the caller's name; the String constructor of
		// LocalServerSocket binds in the abstract namespace, not a file path.
		final String socket = strings[22] + scoutServer;

		try {

			this.serverSocket = new LocalServerSocket(socket);

			if (Log.isLoggable(strings[25], Log.INFO)) {

				Log.i(strings[20], String.format(strings[24], socket));
			}

		} catch (final IOException io) {

			Log.e(strings[23], String.format(strings[21], scoutServer), io);
		}

		// Runs even if binding failed; the handler then sees a null socket and returns
		// immediately.
		this.startServer();
	}

	public static void create(@NonNull final Context context, @NonNull final String scoutServer) {

		// No reference is kept here; the instance stays reachable through the running handler
		// thread, whose inner RequestHandler holds the outer object.
		new SqlScoutServer(context, scoutServer);
	}

	private void startServer() {

		try {

			final Thread thread = new Thread(new RequestHandler());

			thread.start();

		} catch (final Throwable t) {

			// Catches failures such as a thread that cannot be started, so create() never throws
			// to its caller.
			Log.i(strings[0], strings[1], t);
		}
	}

	@NonNull
	private String processRequest(@NonNull final String string) {

		final StringReader reader = new StringReader(string);

		try {

			final DocumentBuilder documentBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			final Document document = documentBuilder.parse(new InputSource(reader));
			final Element root = document.getDocumentElement();

			// A root element with any other name gets the default response, not an error.
			if (!strings[33].equals(root.getNodeName())) {

				return SqlScoutServer.this.getDefaultResponse();
			}

			// Children are read by position: 0 is the command, 1 the database, 2 the SQL, 3
			// optional parameters. Whitespace between elements becomes text nodes and shifts these
			// positions, so the request XML must have none.
			final Node childNode =  root.getChildNodes().item(0);

			if (strings[31].equals(childNode.getNodeName())) {

				// A non-numeric command throws NumberFormatException, which the catch below turns
				// into an error reply.
				return SqlScoutServer.this.handleCommand(
						Integer.parseInt(childNode.getTextContent()),
						root);
			}

		} catch (final Throwable t) {

			try {

				// Any failure, including SQL errors from the handlers, is reported to the client
				// as XML carrying the exception message.
				return this.errorXml(t.getMessage());

			} catch (final Throwable e) {

				// Last-resort reply used when even the error XML cannot be built.
				return strings[32];
			}

		} finally {

			closeQuietly(reader);
		}

		return SqlScoutServer.this.getDefaultResponse();
	}

	@NonNull
	private String getDefaultResponse() {

		return strings[34];
	}

	@NonNull
	private String errorXml(@NonNull final String e) throws ParserConfigurationException, TransformerException {

		final DocumentBuilder documentBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		final Document document = documentBuilder.newDocument();

		final Element rootElement = document.createElement(strings[35]);
		document.appendChild(rootElement);

		final Element exception = document.createElement(strings[36]);
		rootElement.appendChild(exception);

		// CDATA keeps characters such as < in the message from breaking the markup.
		exception.appendChild(document.createCDATASection(e));

		return this.documentToString(document);
	}

	@NonNull
	private String handleCommand(final int command, @NonNull final Element rootElement) throws TransformerException, ParserConfigurationException {

		final NodeList args = rootElement.getChildNodes();
		// A missing or misnamed database element yields null, and every command then falls through
		// to the default response.
		final String database = this.getChildText(args);

		if (database != null) {

			switch (command) {

				// Command 1 only checks existence: a matching name from the app's database list
				// gives an empty result set, and an unknown name breaks to the default response.
				case 1: {

					final String[] dbs = this.context.databaseList();

					for (final String d : dbs) {

						if (d.equals(database)) {

							return this.emptyResponse();
						}
					}
				}

				break;

				case 2:

					return this.dumpTables(database);

				case 3: {
					// Command 3 accepts an empty query, unlike commands 4 to 6, because appendRows
					// builds its own SQL around it.
					final Node sql = args.item(2);

					if (strings[28].equals(sql.getNodeName())) {

						final String query = this.getCdataText(sql);

						if (query != null) {

							return this.queryToXml(database, query);
						}
					}
				}

				break;

				case 4: {

					final Node sql = args.item(2);

					if (strings[27].equals(sql.getNodeName())) {

						final String query = this.getCdataText(sql);

						if (query != null && !query.isEmpty()) {

							return this.queryTableXml(database, query);
						}
					}
				}

				break;

				case 5: {

					final Node sql = args.item(2);

					if (strings[29].equals(sql.getNodeName())) {

						final String query = this.getCdataText(sql);

						if (query != null && !query.isEmpty()) {

							// Parameters are optional; with only three children, the statement
							// runs unbound.
							final Node params = args.getLength() < 4 ? null : args.item(3);

							return this.insertRow(database, query, params);
						}
					}
				}

				break;

				case 6: {

					final Node sql = args.item(2);

					if (strings[26].equals(sql.getNodeName())) {

						final String query = this.getCdataText(sql);

						if (query != null && !query.isEmpty()) {

							final Node params = args.getLength() < 4 ? null : args.item(3);

							return this.executeUpdate(database, query, params);
						}
					}
				}

				break;
			}
		}

		return SqlScoutServer.this.getDefaultResponse();
	}

	@Nullable
	private String getCdataText(@NonNull final Node element) {

		// Only a CDATA first child counts; plain text content returns null, so clients must wrap
		// values in CDATA.
		final Node cdata = element.getFirstChild();

		if (cdata instanceof CDATASection) {

			return ((CDATASection) cdata).getTextContent();
		}

		return null;
	}

	@Nullable
	private String getChildText(@NonNull final NodeList element) {

		final Node db = element.item(1);

		if (strings[41].equals(db.getNodeName())) {

			return this.getCdataText(db);
		}

		return null;
	}

	@NonNull
	private String insertRow(@NonNull final String dbPath, @NonNull final String query, @Nullable final Node params) throws ParserConfigurationException, TransformerException {

		final Element rootElement = createRootElement();
		final Document document = rootElement.getOwnerDocument();

		final SQLiteDatabase sqLiteDatabase = this.openDatabase(dbPath);

		try {

			final SQLiteStatement statement = this.compileStatement(sqLiteDatabase, query, params);
			// executeInsert returns the new row id, or -1 when no row was inserted.
			final long insertId = statement.executeInsert();

			this.appendLongElement(rootElement, insertId);

		} finally {

			// Closing in finally releases the database even when compiling or executing throws;
			// the exception still propagates to processRequest.
			sqLiteDatabase.close();
		}

		return this.documentToString(document);
	}

	@NonNull
	private String executeUpdate(@NonNull final String dbPath, @NonNull final String query, @Nullable final Node params) throws ParserConfigurationException, TransformerException {

		final Element rootElement = createRootElement();
		final Document document = rootElement.getOwnerDocument();

		final SQLiteDatabase sqLiteDatabase = this.openDatabase(dbPath);

		try {

			final SQLiteStatement statement = this.compileStatement(sqLiteDatabase, query, params);
			// Reports the number of rows the statement changed.
			final long update = statement.executeUpdateDelete();

			this.appendLongElement(rootElement, update);

		} finally {

			sqLiteDatabase.close();
		}

		return this.documentToString(document);
	}

	/**
	 * Wraps a single number, such as the row id or the change count, in one child element of the
	 * root.
	 */
	private void appendLongElement(final Element rootElement, final long insertId) {

		final Document document = rootElement.getOwnerDocument();

		final Element longElement = document.createElement(strings[19]);
		rootElement.appendChild(longElement);

		longElement.appendChild(document.createTextNode(String.valueOf(insertId)));
	}

	@NonNull
	private String queryToXml(@NonNull String dbPath, @NonNull final String query) throws ParserConfigurationException, TransformerException {

		final Element rootElement = createRootElement();
		final Document document = rootElement.getOwnerDocument();

		this.appendRows(dbPath, query, rootElement);

		return this.documentToString(document);
	}

	@NonNull
	private String dumpTables(@NonNull final String dbPath) throws ParserConfigurationException, TransformerException {

		final Element rootElement = createRootElement();
		final Document document = rootElement.getOwnerDocument();

		final Element tables = document.createElement(strings[39]);
		rootElement.appendChild(tables);

		final SQLiteDatabase sqLiteDatabase = this.openDatabase(dbPath);

		try {

			// Runs a fixed query with one bound argument and emits the first column of each row as
			// a CDATA element.
			final Cursor cursor = sqLiteDatabase.rawQuery(
					strings[40],
					new String[] { strings[38] });

			try {

				while (cursor.moveToNext()) {

					final String table = cursor.getString(0);

					final Element columns = document.createElement(strings[37]);
					tables.appendChild(columns);

					columns.appendChild(document.createCDATASection(table));
				}

			} finally {

				cursor.close();
			}

		} finally {

			sqLiteDatabase.close();
		}

		return this.documentToString(document);
	}

	@NonNull
	private String queryTableXml(@NonNull final String dbPath, @NonNull final String table) throws ParserConfigurationException, TransformerException {

		final Element rootElement = createRootElement();
		final Document document = rootElement.getOwnerDocument();

		final Element tv = document.createElement(strings[2]);
		rootElement.appendChild(tv);

		final Element columnNames = document.createElement(strings[7]);
		tv.appendChild(columnNames);

		final SQLiteDatabase sqLiteDatabase = this.openDatabase(dbPath);

		try {

			// Despite its name, table holds a complete SQL statement sent from the client and run
			// as is.
			final Cursor cursor = sqLiteDatabase.rawQuery(table, null);

			try {

				final String[] names = cursor.getColumnNames();
				final int columnCount = cursor.getColumnCount();

				// Column names are written first, so each row's cells can be matched to them by
				// position.
				for (int i = columnCount, j = 0; j < i; ++j) {

					final Element name = document.createElement(strings[4]);
					columnNames.appendChild(name);

					final String value = names[j];
					name.appendChild(document.createCDATASection(value));
				}

				final Element rs = document.createElement(strings[5]);
				tv.appendChild(rs);

				while (cursor.moveToNext()) {

					final Element r = document.createElement(strings[8]);
					rs.appendChild(r);

					for (int i = columnCount, j = 0; j < i; ++j) {

						final Element c = document.createElement(strings[9]);
						r.appendChild(c);

						final Element value = document.createElement(strings[6]);
						c.appendChild(value);

						// The numeric type code is also written with each cell, matching the codes
						// bindParameters accepts, so a client can send a value back with its type.
						// For example, an integer cell 42 gives value "42" and type 1
						// (FIELD_TYPE_INTEGER).
						final int type = cursor.getType(j);

						final String text;

						switch (type) {

							case Cursor.FIELD_TYPE_BLOB: {

								// Blobs are turned into text with the class charset, the same
								// charset bindParameters uses to turn text back into bytes.
								text = new String(cursor.getBlob(j), this.getCharset());
							}

							break;

							case Cursor.FIELD_TYPE_NULL: {

								text = null;
							}

							break;

							case Cursor.FIELD_TYPE_INTEGER:
							case Cursor.FIELD_TYPE_FLOAT:
							case Cursor.FIELD_TYPE_STRING:
							default:

								text = cursor.getString(j);
								break;
						}

						value.appendChild(document.createCDATASection(text));

						final Element inferred = document.createElement(strings[3]);
						c.appendChild(inferred);

						inferred.appendChild(document.createTextNode(String.valueOf(type)));
					}
				}

			} finally {

				cursor.close();
			}

		} finally {

			sqLiteDatabase.close();
		}

		return this.documentToString(document);
	}

	private SQLiteStatement compileStatement(@NonNull final SQLiteDatabase sqLiteDatabase, @NonNull final String query, @Nullable final Node params) {

		final SQLiteStatement statement = sqLiteDatabase.compileStatement(query);

		if (params != null) {

			this.bindParameters(statement, params);
		}

		return statement;
	}

	/**
	 * Accepts connections on the server socket and answers each request whose peer holds the DUMP
	 * permission, as adb's shell does.
	 */
	private class RequestHandler implements Runnable {

		private RequestHandler() {
		}

		@Override
		public void run() {

			while (serverSocket != null) {

				final LocalSocket socket;

				try {

					// Blocks until a client connects; one request is handled per connection, and
					// the socket is closed afterwards.
					socket = serverSocket.accept();

				} catch (final IOException io) {

					// An accept failure ends the server permanently; nothing restarts it.
					serverSocket = null;
					return;
				}

				BufferedReader reader = null;
				Writer writer = null;

				try {

					reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
					// Only the first line is read, so the whole XML request must be sent without
					// line breaks.
					final String request = reader.readLine();

					// Permission is checked against the peer's pid and uid; without it, or on an
					// empty stream, nothing is written and the connection is simply closed.
					if (request != null && context.checkPermission(Manifest.permission.DUMP, socket.getPeerCredentials().getPid(),
							socket.getPeerCredentials().getUid()) == PackageManager.PERMISSION_GRANTED) {

						writer = new OutputStreamWriter(socket.getOutputStream(), "UTF-8");
						writer.write(processRequest(request));
						writer.flush();
					}

				} catch (final IOException ignore) {

				} finally {

					closeQuietly(reader, writer);

					try {

						socket.close();

					} catch (final IOException ignore) {
					}
				}
			}
		}
	}

	/**
	 * Each child of parameters is a pair: a CDATA value, then a type code. Child j binds to
	 * placeholder j + 1, because SQLite indices start at 1; for example, the second child with
	 * type 1 and value "7" calls bindLong(2, 7).
	 */
	private void bindParameters(@NonNull final SQLiteStatement statement, @NonNull final Node parameters) {

		final NodeList children = parameters.getChildNodes();

		for (int i = children.getLength(), j = 0; j < i; ++j) {

			final NodeList keyValue = children.item(j).getChildNodes();

			// A value without CDATA comes back null. Only the null type accepts that; the other
			// types throw, and the request ends as an error reply.
			final String value = this.getCdataText(keyValue.item(0));
			final int type = Integer.parseInt(keyValue.item(1).getTextContent());

			final int index = j + 1;

			switch (type) {

				case Cursor.FIELD_TYPE_BLOB: {

					statement.bindBlob(index, value.getBytes(this.getCharset()));
				}

				break;

				case Cursor.FIELD_TYPE_NULL: {

					statement.bindNull(index);
				}

				break;

				case Cursor.FIELD_TYPE_INTEGER: {

					statement.bindLong(index, Long.parseLong(value));
				}

				break;

				case Cursor.FIELD_TYPE_FLOAT: {

					statement.bindDouble(index, Double.parseDouble(value));
				}

				break;

				case Cursor.FIELD_TYPE_STRING:
				default:

					statement.bindString(index, value);
					break;
			}
		}
	}

	private void appendRows(@NonNull final String dbPath, @NonNull final String query, @NonNull final Element rootElement) {

		final Document document = rootElement.getOwnerDocument();

		final Element rs = document.createElement(strings[16]);
		rootElement.appendChild(rs);

		final SQLiteDatabase sqLiteDatabase = this.openDatabase(dbPath);

		try {

			// The client's text is appended to a fixed prefix, and the result must have at least
			// six columns because columns 1, 2, 3 and 5 are read by index.
			final Cursor cursor = sqLiteDatabase.rawQuery(strings[15] + query + "", null);

			try {

				while(cursor.moveToNext()) {

					final Element row = document.createElement(strings[13]);
					rs.appendChild(row);

					final Element column1 = document.createElement(strings[17]);
					row.appendChild(column1);

					column1.appendChild(document.createCDATASection(cursor.getString(1)));

					final Element column2 = document.createElement(strings[14]);
					row.appendChild(column2);

					column2.appendChild(document.createCDATASection(cursor.getString(2)));

					final Element column3 = document.createElement(strings[12]);
					row.appendChild(column3);

					column3.appendChild(document.createTextNode(cursor.getString(3)));

					final Element column4 = document.createElement(strings[11]);
					row.appendChild(column4);

					column4.appendChild(document.createTextNode(cursor.getString(5)));
				}
			} finally {

				cursor.close();
			}
		} finally {

			sqLiteDatabase.close();
		}
	}

	@NonNull
	private SQLiteDatabase openDatabase(@NonNull final String dbPath) {

		// The name is resolved against the app's own database directory. Opening without the
		// create flag fails on a missing file rather than creating it.
		return SQLiteDatabase.openDatabase(this.context.getDatabasePath(dbPath).getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE);
	}

	@NonNull
	private String emptyResponse() throws ParserConfigurationException, TransformerException {

		final Element rootElement = createRootElement();
		final Document document = rootElement.getOwnerDocument();

		final Element rs = document.createElement(strings[10]);
		rootElement.appendChild(rs);

		return this.documentToString(document);
	}

	@NonNull
	private String documentToString(@NonNull final Document document) throws TransformerException {

		// A new transformer per call, with default output settings.
		final Transformer transformer = TransformerFactory.newInstance().newTransformer();
		final StringWriter writer = new StringWriter();

		final StreamResult result = new StreamResult(writer);
		transformer.transform(new DOMSource(document), result);

		return writer.toString();
	}

	@NonNull
	private Charset getCharset() {

		return Charset.forName(strings[18]);
	}

	/**
	 * Null entries are skipped because the reader or writer may never have been created when an
	 * exception cut the request short.
	 */
	private static void closeQuietly(@NonNull final Closeable... closeables) {

		for (final Closeable c : closeables) {

			if (c != null) {

				try {

					c.close();

				} catch (final IOException ignore) {
				}
			}
		}
	}

	@NonNull
	private static Element createRootElement() throws ParserConfigurationException {

		// Each response gets its own Document, and callers reach it through getOwnerDocument on
		// the returned root.
		final DocumentBuilder documentBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		final Document document = documentBuilder.newDocument();

		final Element rootElement = document.createElement(strings[30]);
		document.appendChild(rootElement);
		return rootElement;
	}
}
