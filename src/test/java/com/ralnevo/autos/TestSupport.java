package com.ralnevo.autos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.ralnevo.MyApp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.Socket;
import java.util.function.BooleanSupplier;

/**
 * Shared steps of the screen tests: the stand-in catalogue server, waiting for the answers that
 * RequestTask posts to the main looper, and following the screens that one screen starts.
 */
final class TestSupport {
	static final int PORT = 8765;
	static final String SERVER = "http://localhost:" + PORT + "/";

	/**
	 * Starts stubs/catalogue_server.py unless something already answers on its port.
	 */
	static synchronized void startServer() throws Exception {
		if (answers()) {
			return;
		}
		Process server = new ProcessBuilder("python3", "stubs/catalogue_server.py", String.valueOf(PORT))
				.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
		long end = System.currentTimeMillis() + 10000;
		while (!answers()) {
			if (!server.isAlive() || System.currentTimeMillis() > end) {
				throw new IllegalStateException("the stand-in catalogue server did not start");
			}
			Thread.sleep(50);
		}
	}

	private static boolean answers() {
		try (Socket socket = new Socket("127.0.0.1", PORT)) {
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Runs the main looper until the condition holds, for at most ten seconds.
	 */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for the screen to change");
			}
			Thread.sleep(20);
		}
	}

	static MyApp app() {
		return (MyApp) RuntimeEnvironment.getApplication();
	}

	/**
	 * Checks that from started the given screen, and starts that screen as Android would.
	 */
	static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/**
	 * Waits for the list's data and returns the row at the position, as the list would show it.
	 */
	static View row(ListView list, int position) throws InterruptedException {
		waitFor(() -> list.getAdapter() != null);
		return list.getAdapter().getView(position, null, list);
	}
}
