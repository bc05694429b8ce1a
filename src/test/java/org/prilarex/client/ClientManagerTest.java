/*
 * Tests VClientManager end to end against ModelServer, which is started on a free loopback port
 * before each test and stopped after it. Each request posts a NewsItem model and reads the reply
 * model. The assertions cover what each EVModelOperation returns, how server errors and dead
 * connections become VCommException texts and codes, and how request pack lists run asynchronously
 * through a listener. The client keeps the config object it was built with, so changing the config
 * after the client is built, as several tests do, changes where the next request goes.
 */
package org.prilarex.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dt.news.tv.data.NewsItem;
import com.dt.news.tv.mobile.StubNews;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.prilarex.comm.VCommException;
import org.prilarex.comm.file.VCommFileList;
import org.prilarex.comm.model.VResponseModel;
import org.prilarex.comm.request.EVModelOperation;
import org.prilarex.comm.request.EVRequestIOType;
import org.prilarex.comm.request.IVRequestResultPack;
import org.prilarex.comm.request.IVTextRequestPack;
import org.prilarex.comm.request.VRequestResultPackList;
import org.prilarex.comm.request.VRequesterUtil;
import org.prilarex.model.IVModel;
import org.prilarex.model.VMultipleModel;
import org.prilarex.model.serialize.EVSerializeFormat;
import org.prilarex.util.task.EVAsyncTaskEvent;
import org.prilarex.util.task.IVAsyncTask;
import org.prilarex.util.task.IVAsyncTaskListener;

public class ClientManagerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Fresh for each test, so a config change made in one test does not carry over to the next.
	 */
	private ModelServer server;
	private VClientConfig config;
	private VClientManager client;

	@Before
	public void startServer() throws Exception {
		server = new ModelServer();
		config = new VClientConfig();
		config.setHttpTextUrl(server.url());
		config.setHttpFileUrl(server.url());
		client = new VClientManager(config);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Every request model has id 5; only the title varies, and the server echoes that title back.
	 */
	private static NewsItem asking(String title) {
		return new NewsItem().setId("5").setTitle(title);
	}

	private IVModel request(int protocol, IVModel model, EVModelOperation operation) throws VCommException {
		return client.requestText(EVRequestIOType.HTTP, protocol, model, operation, NewsItem.class);
	}

	private VCommException failure(int protocol, EVModelOperation operation) {
		try {
			request(protocol, asking("hello"), operation);
			throw new AssertionError("request succeeded");
		} catch (VCommException e) {
			return e;
		}
	}

	@Test
	public void textRequestPostsTheModelAndReadsTheReplyModel() throws VCommException {
		// The server builds a new NewsItem, so under REPLACE the reply has no id.
		NewsItem reply = (NewsItem) request(1, asking("hello"), EVModelOperation.REPLACE);
		assertEquals("re:hello", reply.getTitle());
		assertFalse(reply.hasId());
	}

	@Test
	public void standardJsonOverAGetQueryWorksTheSame() throws VCommException {
		// With a null HTTP method the model travels in the query string, so the title with
		// non-ASCII text and & has to survive URL encoding both ways.
		config.setSerializeFormat(EVSerializeFormat.STANDARD_JSON);
		config.setRequestHttpMethod(null);
		NewsItem reply = (NewsItem) request(1, asking("中文 & more"), EVModelOperation.REPLACE);
		assertEquals("re:中文 & more", reply.getTitle());
	}

	@Test
	public void modelOperationsDecideWhatTheReplyGives() throws VCommException {
		NewsItem asked = asking("hello");
		// MERGE returns the sent model itself, with the server's title and content written into it
		// and the id 5 kept.
		assertSame(asked, request(1, asked, EVModelOperation.MERGE));
		assertEquals("{ ID=5  TITLE=re:hello  CONTENT=from server }", asked.toString());

		NewsItem first = asking("one");
		VMultipleModel both = new VMultipleModel();
		both.add(first);
		both.add(asking("two"));
		// With several models sent, MERGE returns and updates the first one.
		assertSame(first, request(1, both, EVModelOperation.MERGE));
		assertEquals("re:one", first.getTitle());

		// Protocol 2 replies with no body. The IGNORE_ operations give null, and the UN operations
		// give null even when a body does come back. REPLACE and MERGE with no body fail with the
		// no-content text.
		assertNull(request(2, asking("hello"), EVModelOperation.IGNORE_REPLACE));
		assertNull(request(2, asking("hello"), EVModelOperation.IGNORE_MERGE));
		assertNull(request(1, asking("hello"), EVModelOperation.UNREPLACE));
		assertNull(request(1, asking("hello"), EVModelOperation.UNMERGE));
		assertEquals("未返回内容", failure(2, EVModelOperation.REPLACE).getText());
		assertEquals("未返回内容", failure(2, EVModelOperation.MERGE).getText());
	}

	@Test
	public void failedRepliesAndConnectionsBecomeFailedResults() {
		VCommException denied = failure(3, EVModelOperation.REPLACE);
		// The server's own error code 7 and its text pass through unchanged; an unreadable reply
		// (protocol 4) gives code 0.
		assertEquals(7, denied.getCode());
		assertEquals("denied", denied.getText());
		assertEquals(0, failure(4, EVModelOperation.REPLACE).getCode());

		config.setHttpTextUrl(StubNews.deadUrl());
		assertEquals("通讯错误", failure(1, EVModelOperation.REPLACE).getText());
	}

	@Test
	public void mergeWithoutARequestModelFails() {
		// A MERGE pack with no request model; buildResultPack is called directly with a ready
		// reply, so no server is involved.
		IVTextRequestPack pack = new IVTextRequestPack() {
			public EVRequestIOType getIOType() {
				return EVRequestIOType.HTTP;
			}

			public EVModelOperation getModelOperation() {
				return EVModelOperation.MERGE;
			}

			public int getProtocol() {
				return 1;
			}

			public IVModel getRequestModel() {
				return null;
			}

			public Class<? extends IVModel> getResponseModelClass() {
				return NewsItem.class;
			}
		};
		IVRequestResultPack result = VRequesterUtil.buildResultPack(pack,
				new VResponseModel(1, 0, new NewsItem(), 1, null), config);
		// Merging needs a sent model, so the result fails with the null-model text and carries no
		// reply model.
		assertFalse(result.isSucceed());
		assertEquals("发送Model为Null，不能合并", result.getText());
		assertNull(result.getResponseModel());
	}

	/**
	 * Records each event as "event tag" and keeps the last task so its result can be read. The
	 * latch opens on either success or failure.
	 */
	private static final class Recorder<T> implements IVAsyncTaskListener<T> {
		final List<String> events = new ArrayList<>();
		final CountDownLatch ended = new CountDownLatch(1);
		IVAsyncTask<T> task;

		@Override
		public void onEvent(EVAsyncTaskEvent event, int tag, IVAsyncTask<T> task) {
			events.add(event + " " + tag);
			this.task = task;
			if (event == EVAsyncTaskEvent.TASK_SUCCEED || event == EVAsyncTaskEvent.TASK_FAIL) {
				ended.countDown();
			}
		}

		void await() throws InterruptedException {
			// Fails the test if the task has not ended within 10 seconds.
			assertTrue(ended.await(10, TimeUnit.SECONDS));
		}
	}

	@Test
	public void packListsAreSentInOrderAndKeepFailedResults() throws InterruptedException {
		Recorder<VRequestResultPackList> recorder = new Recorder<>();
		// Tag 2 with a protocol 1 pack and a protocol 3 pack; the second one failing must not stop
		// the list.
		client.requestPackListWithTask(client.getRequestPackList(
				client.getRequestTextPack(EVRequestIOType.HTTP, 1, asking("a"), EVModelOperation.REPLACE, NewsItem.class),
				client.getRequestTextPack(EVRequestIOType.HTTP, 3, asking("b"), EVModelOperation.REPLACE, NewsItem.class)),
				2, recorder);
		recorder.await();
		Iterator<IVRequestResultPack> results = recorder.task.getResult().iterator();
		// Results come back in the order the packs were given, one per pack; the failed one keeps
		// its text.
		assertEquals("re:a", ((NewsItem) results.next().getResponseModel()).getTitle());
		IVRequestResultPack second = results.next();
		assertFalse(second.isSucceed());
		assertEquals("denied", second.getText());
		assertFalse(results.hasNext());
	}

	@Test
	public void uploadSendsTheModelAndEachFileInOnePost() throws Exception {
		// Each file holds five ASCII bytes, which is why the second reports length 5.
		File a = folder.newFile("a.txt");
		Files.write(a.toPath(), "hello".getBytes(StandardCharsets.UTF_8));
		File b = folder.newFile("b.txt");
		Files.write(b.toPath(), "world".getBytes(StandardCharsets.UTF_8));
		// add takes either a File or a path string.
		VCommFileList files = new VCommFileList().add("first", a).add("second", b.getPath());
		assertEquals(5L, files.get("second").getFileLength());

		NewsItem reply = (NewsItem) client.requestFile(EVRequestIOType.HTTP, 5, asking("doc"),
				EVModelOperation.REPLACE, NewsItem.class, files);
		// The server appends the file count to the title and lists each file part as key=text.
		assertEquals("doc x2", reply.getTitle());
		assertEquals("first=hello;second=world;", reply.getContent());
		// Emptied here, so the failing request below sends the model only; the dead file address
		// still gives the communication-error text.
		files.clear();
		assertEquals(0, files.count());

		config.setHttpFileUrl(StubNews.deadUrl());
		try {
			client.requestFile(EVRequestIOType.HTTP, 5, asking("doc"), EVModelOperation.REPLACE, NewsItem.class, files);
			fail();
		} catch (VCommException e) {
			assertEquals("通讯错误", e.getText());
		}
	}
}
