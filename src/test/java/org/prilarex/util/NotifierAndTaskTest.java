/*
 * Tests VNotifier delivery, removal and ordering, and the event sequence of AVBaseAsyncTask.
 * Notifiers are built with a handler that either collects posted runnables, so delivery can be
 * stepped, or runs them at once. Tasks are held on a latch so a cancel can arrive before they
 * finish.
 */
package org.prilarex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.prilarex.comm.VCommException;
import org.prilarex.util.notifier.IVNotifierListener;
import org.prilarex.util.notifier.VNotifier;
import org.prilarex.util.task.AVBaseAsyncTask;
import org.prilarex.util.task.EVAsyncTaskEvent;

public class NotifierAndTaskTest {

	/**
	 * JUnit creates a new instance for each test, so this list starts empty in every test.
	 */
	private final List<String> heard = new ArrayList<>();

	private IVNotifierListener listener(String name) {
		return (type, data) -> heard.add(name + ":" + type + "=" + data);
	}

	@Test
	public void notifierDeliversByKeyInOrderThroughItsHandler() {
		List<Runnable> posted = new ArrayList<>();
		// Notifications are only posted here; nothing reaches a listener until the test runs what
		// was posted.
		VNotifier notifier = VNotifier.createNotifier(posted::add);
		IVNotifierListener second = listener("b");
		notifier.addListener("screen", 1, listener("a"));
		notifier.addListener("screen", 1, second);
		notifier.addListener("other", 2, listener("c"));

		notifier.notifyListener(1, "x");
		assertEquals(0, heard.size());
		// One posted runnable delivers to both type-1 listeners, in the order they were added.
		posted.remove(0).run();
		assertEquals(List.of("a:1=x", "b:1=x"), heard);

		heard.clear();
		notifier.removeListener(1, second);
		notifier.notifyListener(1, "y");
		notifier.notifyListener(2, "z");
		// Type 3 has no listener, so only y and z are heard.
		notifier.notifyListener(3, "nobody");
		posted.forEach(Runnable::run);
		assertEquals(List.of("a:1=y", "c:2=z"), heard);

		heard.clear();
		posted.clear();
		notifier.removeListeners("screen");
		notifier.removeListeners(2);
		notifier.notifyListener(1, "gone");
		notifier.notifyListener(2, "gone");
		// After removal by key and by type, notifying posts nothing at all.
		assertEquals(0, posted.size());
	}

	@Test
	public void listenersRemovedWhileNotifiedOrNeverAddedLeaveTheOthers() {
		VNotifier notifier = VNotifier.createNotifier(Runnable::run);
		IVNotifierListener[] once = new IVNotifierListener[1];
		// Removes itself during its own delivery; a still hears x, so the removal does not skip
		// the next listener.
		once[0] = (type, data) -> {
			heard.add("once:" + type + "=" + data);
			notifier.removeListener(type, once[0]);
		};
		notifier.addListener("screen", 1, once[0]);
		notifier.addListener("screen", 1, listener("a"));
		notifier.notifyListener(1, "x");
		notifier.notifyListener(1, "y");
		assertEquals(List.of("once:1=x", "a:1=x", "a:1=y"), heard);

		heard.clear();
		// Removing a listener that is already gone changes nothing.
		notifier.removeListener(1, once[0]);
		notifier.notifyListener(1, "z");
		assertEquals(List.of("a:1=z"), heard);
	}

	/**
	 * onTaskDo waits on release for up to 10 s, then throws code 3 when result is null.
	 * Reassigning result lets the same task succeed on a second run.
	 */
	private static final class Task extends AVBaseAsyncTask<String> {
		final CountDownLatch release = new CountDownLatch(1);
		String result;

		Task(String result) {
			this.result = result;
		}

		@Override
		public String onTaskDo() throws VCommException {
			try {
				release.await(10, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				throw new VCommException(0, "interrupted");
			}
			if (result == null) {
				throw new VCommException(3, "no result");
			}
			return result;
		}
	}

	private static List<String> run(Task task, boolean cancel) throws InterruptedException {
		List<String> events = new ArrayList<>();
		CountDownLatch ended = new CountDownLatch(1);
		// The tag 6 comes back with each event; ended is released by whichever end event arrives.
		task.executeTask(6, (event, tag, t) -> {
			events.add(event + " " + tag);
			if (event == EVAsyncTaskEvent.TASK_SUCCEED || event == EVAsyncTaskEvent.TASK_FAIL
					|| event == EVAsyncTaskEvent.TASK_CANCEL) {
				ended.countDown();
			}
		});
		if (cancel) {
			// Cancel comes before release, while onTaskDo is still waiting.
			task.cancelTask();
		}
		task.release.countDown();
		assertTrue(ended.await(10, TimeUnit.SECONDS));
		return events;
	}

	@Test
	public void taskReportsStartReadyDoneThenItsEndWithItsTag() throws InterruptedException {
		Task ok = new Task("done");
		assertEquals(List.of("TASK_START 6", "TASK_READY 6", "TASK_DONE 6", "TASK_SUCCEED 6"), run(ok, false));
		assertEquals("done", ok.getResult());

		Task failing = new Task(null);
		// Index 3 is the fourth event, the one that ends the task.
		assertEquals("TASK_FAIL 6", run(failing, false).get(3));
		assertEquals(3, ((VCommException) failing.getError()).getCode());
		failing.result = "second";
		assertEquals("TASK_SUCCEED 6", run(failing, false).get(3));

		Task canceled = new Task("late");
		assertEquals("TASK_CANCEL 6", run(canceled, true).get(3));
	}
}
